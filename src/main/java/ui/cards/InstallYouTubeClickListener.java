/*
 * Builds an ACTION_VIEW intent for the store URI and starts it through the adapter's context on
 * every press; the dialog and which arguments are ignored, and kind is only stored.
 */
package ui.cards;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * INSTALL button of the missing-YouTube dialog (kinds 1 and 2): opens YouTube's store page.
 */
public final class InstallYouTubeClickListener implements DialogInterface.OnClickListener {

    public final VideoAdapter adapter;
    public final int kind;

    public InstallYouTubeClickListener(VideoAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.google.android.youtube")));
    }
}
