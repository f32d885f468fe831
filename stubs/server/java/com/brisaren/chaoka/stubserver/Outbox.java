package com.brisaren.chaoka.stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * What the server "sends" to phones: SMS codes (login and bank card) and picture codes. Each one is
 * kept here for tests and printed to System.out as the phone (or the picture) would show it.
 */
public class Outbox {
    public static final String SMS = "SMS";
    public static final String PICTURE = "picture";

    public static final class Message {
        public final String to;
        public final String kind;
        public final String code;
        public final String text;
        public final long time;

        Message(String to, String kind, String code, String text, long time) {
            this.to = to;
            this.kind = kind;
            this.code = code;
            this.text = text;
            this.time = time;
        }

        @Override
        public String toString() {
            return kind + " to " + to + ": " + text;
        }
    }

    private final List<Message> messages = new ArrayList<>();

    synchronized void send(String to, String kind, String code, String text) {
        Message m = new Message(to, kind, code, text, System.currentTimeMillis());
        messages.add(m);
        System.out.println("[outbox] " + m);
    }

    public synchronized List<Message> messages() {
        return new ArrayList<>(messages);
    }

    /** The latest SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return last(phone, SMS);
    }

    /** The code drawn in the latest picture made for this phone, or null. */
    public synchronized String lastPictureCode(String phone) {
        return last(phone, PICTURE);
    }

    private String last(String phone, String kind) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.to.equals(phone) && m.kind.equals(kind)) {
                return m.code;
            }
        }
        return null;
    }
}
