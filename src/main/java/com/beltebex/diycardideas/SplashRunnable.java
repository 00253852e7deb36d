package androidx.activity;

import com.beltebex.diycardideas.MyApplication;
import com.beltebex.diycardideas.SplashActivity;

/**
 * Kind 12: the splash delay; goes on only while the splash is still in front.
 */
public final class i_2 implements Runnable {

    public final SplashActivity activity;
    public final int kind;

    public i_2(SplashActivity activity, int kind) {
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
