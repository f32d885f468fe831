/*
 * A process-wide Gson with a fixed date pattern that honours each direction of @Expose separately.
 * Fields without @Expose are serialized and deserialized as usual, and a field is skipped only in
 * the direction its annotation turns off. getInstance returns the one instance, which the holder
 * class creates on first use.
 */
package com.brisaren.chaoka.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.lang.reflect.Type;

public class WrappedGson {
    private final Gson mGson;

    private final ExclusionStrategy mSerialExclusion = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes fi) {
            final Expose expose = fi.getAnnotation(Expose.class);
            return null != expose && !expose.serialize();
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    };
    private final ExclusionStrategy mDeserialExclusion = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes fi) {
            final Expose expose = fi.getAnnotation(Expose.class);
            return null != expose && !expose.deserialize();
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    };

    private WrappedGson() {
        // Dates use a 24-hour year-month-day hours:minutes:seconds text form in both directions.
        mGson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .addSerializationExclusionStrategy(mSerialExclusion)
                .addDeserializationExclusionStrategy(mDeserialExclusion)
                .create();
    }

    /**
     * The JVM initializes this class once, on the first getInstance call, so creation is lazy and
     * happens only once even across threads.
     */
    private static final class Holder {
        private static final WrappedGson sInst = new WrappedGson();
    }

    public static WrappedGson getInstance() {
        return WrappedGson.Holder.sInst;
    }


    public String toJson(final Object src) {
        return mGson.toJson(src);
    }


    /**
     * A null type is rejected here with IllegalArgumentException before Gson sees it.
     */
    public <T> T fromJson(final String json, final Type type) {
        if (type == null) throw new IllegalArgumentException("type is null!");
        return mGson.<T>fromJson(json, type);
    }


    public <T> T fromJson(final String json, final Class<T> type) {
        if (type == null) throw new IllegalArgumentException("type is null!");
        return mGson.<T>fromJson(json, type);
    }
}
