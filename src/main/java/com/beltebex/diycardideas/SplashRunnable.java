package com.beltebex.diycardideas;

/**
 * Kind 12: the splash delay; goes on only while the splash is still in front.
 */
public final class SplashRunnable implements Runnable {

    public final SplashActivity activity;
    public final int kind;

    public SplashRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (MyApplication.sessionStarted) {
            activity.checkForceUpdate();
        }
    }
}
