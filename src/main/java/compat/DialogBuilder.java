/*
 * Records dialog settings in a DialogParams and copies them onto an AppCompat AlertDialog.Builder
 * in create. Only the title has a setter here; other values are written to params directly.
 */
package compat;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Collects a dialog's texts and buttons in params, then builds the AlertDialog.
 */
public final class DialogBuilder {

    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public final DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public final AlertDialog create() {
        // Every field is passed as it stands, so any text left unset stays null, and cancelable is
        // true unless changed.
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setCancelable(params.cancelable)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .setNeutralButton(params.neutralText, params.neutralListener)
                .create();
    }
}
