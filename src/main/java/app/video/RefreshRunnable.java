/*
 * Posted to the UI queue by CategoryFragment. Action 0 turns the swipe spinner on, and any other
 * value notifies the fragment's existing adapter, which must already be set.
 */
package app.video;

public final class RefreshRunnable implements Runnable {

    public final int action;

    public final CategoryFragment fragment;

    public RefreshRunnable(CategoryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0:
                this.fragment.swipeRefresh.setRefreshing(true);
                break;
            default:
                this.fragment.adapter.notifyDataSetChanged();
        }

    }
}
