/*
 * Handles the rate prompt's buttons. The action is fixed by kind at construction, and which is not
 * used. It writes the isRate flag through the activity's shared preferences editor.
 */
package app.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.beltebex.diycardideas.MenuActivity;

/**
 * Rate prompt buttons: 0 Rate Now opens the store page, 1 No,Thanks; both stop the prompt. 2
 * Later keeps it.
 */
public final class RateDialogClickListener implements DialogInterface.OnClickListener {

    public final MenuActivity activity;
    public final int kind;

    public RateDialogClickListener(MenuActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Later returns before the isRate write, so the prompt stays enabled.
        if (kind == 2) {
            return;
        }
        // commit writes synchronously, before the store page is opened.
        activity.ratePrefsEditor.putBoolean("isRate", false).commit();
        if (kind == 0) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        }
    }
}
