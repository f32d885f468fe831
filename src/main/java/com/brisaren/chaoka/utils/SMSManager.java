/*
 * Runs one process-wide 60-second countdown and shows it on whichever TextView was last bound.
 * getInstance builds the single instance from the application context. bindView swaps the target,
 * and start and cancel drive the shared timer. Each tick disables the view and shows the remaining
 * whole seconds, and onFinish re-enables it with a resend label.
 */
package com.brisaren.chaoka.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class SMSManager {


    /**
     * Held weakly so the long-lived singleton does not keep a closed screen's view alive; ticks
     * and finish do nothing once it is collected.
     */
    private WeakReference<TextView> bindView;

    private SMSManager(Context context) {
        mContext = context.getApplicationContext();
    }

    private Context mContext;

    private static SMSManager instance;

    public static SMSManager getInstance(Context context) {
        if (instance == null) {
            instance = new SMSManager(context);
        }

        return instance;
    }

    public void bindView(TextView textView) {
        bindView = new WeakReference<>(textView);
    }

    public void start() {
        mCountDownTimer.start();
    }

    public void cancel() {
        mCountDownTimer.cancel();
    }

    /**
     * Runs 60000 ms in total, with a tick every 1000 ms.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if(bindView == null) return;

            TextView mTextView = bindView.get();

            if(mTextView != null){
                mTextView.setClickable(false);

                SpannableString spannableString = new SpannableString(millisUntilFinished / 1000 + "s");

                // Colours characters 0 to 2 red: at 59000 ms the text is "59s" and only "59" turns
                // red, while below ten seconds, as in "9s", the whole text is red.
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                mTextView.setText(spannableString);
            }
        }

        @Override
        public void onFinish() {

            if(bindView == null) return;

            TextView mTextView = bindView.get();

            if(mTextView != null){
                mTextView.setText("重新发送");

                mTextView.setClickable(true);
            }
        }
    };


}
