package com.beltebex.diycardideas.notification;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import api.ApiClient;
import api.ApiService;

import app.video.ApiCallback;

import prefs.PrefManager;

import retrofit2.Call;

/**
 * Started through startRegistration on Android O and later. Older versions call startService
 * directly.
 */
public class RegistrationIntentService extends JobIntentService {

    public PrefManager helper;

    /**
     * startRegistration passes 1, not this constant.
     */
    public static final int JOB_ID = 0;

    public String token;

    public static void startRegistration(Context context, Intent intent) {
        // Enqueue the work under job id 1
        enqueueWork(context, RegistrationIntentService.class, 1, intent);
    }

    public static void enqueueWork(Context context, Intent intent) {
        startRegistration(context, intent);
    }

    /**
     * Fetches the config with the stored token and stores it through ApiCallback's config branch,
     * with the installed version code to compare against the latest one.
     */
    @Override
    public void onHandleWork(Intent intent) {
        helper = new PrefManager(this);
        token = helper.preferences.getString("token", "");
        Call call = ApiClient.getClient().create(ApiService.class).getConfig("6", token);
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            new ApiCallback(this, versionCode, 2).onResponse(call, call.execute());
        } catch (Exception e) {
            new ApiCallback(this, 0, 2).onFailure(call, e);
        }
    }
}
