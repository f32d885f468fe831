/*
 * Sends broadcasts limited by setPackage to this app's own package, so only its receivers get
 * them; extras are added only when given.
 */
package com.brisaren.chaoka.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Sends a broadcast inside the app.
 */
public class SendBroadCastUtil {
    private final Context context;

    public SendBroadCastUtil(Context context) {
        this.context = context;
    }

    public void sendBroad(String action, Bundle extras) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }
}
