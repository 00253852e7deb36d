/*
 * Appodeal interstitial listener for the category list. When the ad shows, it flags the adapter.
 * When the ad is dismissed, it opens the position the adapter recorded. The remaining callbacks
 * ignore their events.
 */
package app.video;

import com.appodeal.ads.InterstitialCallbacks;

import ui.cards.CategoryAdapter;

/**
 * Kind 1: opens the chosen category once the interstitial closes.
 */
public final class InterstitialCallback implements InterstitialCallbacks {

    public final CategoryAdapter adapter;
    public final int kind;

    public InterstitialCallback(CategoryAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onInterstitialShown() {
        adapter.adShown = true;
    }

    @Override
    public final void onInterstitialClosed() {
        // selectedPosition is read when the ad closes, so the adapter must set it before showing
        // the ad.
        CategoryAdapter.openCategory(adapter, adapter.selectedPosition);
    }

    @Override
    public final void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
    }

    @Override
    public final void onInterstitialShowFailed() {
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialExpired() {
    }
}
