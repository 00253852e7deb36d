/*
 * Subclasses implement onLoadMore and must set layoutManager before the first scroll. loading
 * blocks further requests until the item count grows past previousTotal, which marks the last
 * requested page as arrived.
 */
package scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number when the list is scrolled near its end.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public int previousTotal;
    public boolean loading;
    public int currentPage;
    public int visibleThreshold = 5;
    public LinearLayoutManager layoutManager;

    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleCount = recyclerView.getChildCount();
        int totalCount = layoutManager.getItemCount();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        // More items than last time means the page requested earlier has arrived, so a new request
        // may follow.
        if (loading && totalCount > previousTotal) {
            loading = false;
            previousTotal = totalCount;
        }
        // Example: 40 items, 8 children and first visible 27 give 40 - 8 = 32 <= 27 + 5 = 32, so
        // the next page is requested.
        if (!loading && totalCount - visibleCount <= firstVisible + visibleThreshold) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }
}
