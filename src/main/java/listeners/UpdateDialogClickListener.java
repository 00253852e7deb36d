/*
 * Handles the force-update dialog's buttons. The action is fixed by kind, and which is not used.
 * Update starts the store page with the splash still open beneath it; Cancel finishes the splash
 * activity.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.beltebex.diycardideas.SplashActivity;

/**
 * Force-update dialog: 0 Update opens the store page, 1 Cancel closes the app.
 */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;
    public final int kind;

    public UpdateDialogClickListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } else {
            // Only the splash activity is finished here.
            activity.finish();
        }
    }
}
