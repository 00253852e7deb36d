package com.beltebex.diycardideas.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import b0.y_2;
import b0.z_2;

import l.e0_2;

/**
 * Started through startRegistration on Android O and later. Older versions call startService
 * directly.
 */
public class RegistrationIntentService extends z_2 {

    public e0_2 helper;

    /**
     * startRegistration passes 1, not this constant.
     */
    public static final int JOB_ID = 0;

    public String token;

    public static void startRegistration(Context context, Intent intent) {
        ComponentName componentName = new ComponentName(context, RegistrationIntentService.class);
        // Enqueue the work under job id 1
        synchronized (z_2.h) {
            y_2 workEnqueuer = z_2.b(context, componentName, true, 1);
            workEnqueuer.b(1);
            workEnqueuer.a(intent);
        }
    }
}
