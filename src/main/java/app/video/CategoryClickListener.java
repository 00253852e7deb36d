/*
 * Click handler for a CategoryFragment whose action picks the behaviour. Action 0 opens
 * VideoListActivity with fixed search, category and sub-category extras and the app name as the
 * category name. Any other value disables the retry button and reruns the fragment's onResume to
 * retry the load.
 */
package app.video;

import android.content.Intent;
import android.view.View;

import com.beltebex.diycardideas.R;
import com.beltebex.diycardideas.VideoListActivity;

public final class CategoryClickListener implements View.OnClickListener {

    public final int action;
    public final CategoryFragment fragment;

    public CategoryClickListener(CategoryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                CategoryFragment categoryFragment = this.fragment;
                Intent intent = new Intent(categoryFragment.getContext(), VideoListActivity.class);
                intent.putExtra("search_query", "DIY+Greeting+Cards+Ideas");
                intent.putExtra("cat_name", categoryFragment.getResources().getString(R.string.app_name));
                intent.putExtra("subcat_id", "");
                intent.putExtra("cat_id", "15");
                categoryFragment.startActivity(intent);
                break;
            }
            default: {
                // Disabling blocks further taps until showCategories re-enables the button when
                // the list is still empty.
                this.fragment.retryButton.setEnabled(false);
                this.fragment.onResume();
            }
        }

    }
}
