package tasks;

import app.video.CategoryFragment;
import app.video.PlayVideoClickListener;

import com.beltebex.diycardideas.SplashActivity;
import com.beltebex.diycardideas.model.SubCategory;
import com.beltebex.diycardideas.model.SubCategoryItem;
import com.beltebex.diycardideas.model.VideoEntry;
import com.beltebex.diycardideas.model.VideoInfo;

import io.realm.w_2;

/**
 * Store changes run inside a transaction, chosen by kind: 27 caches the sub-categories just
 * fetched, 28 removes a favourite, 29 clears the cached lists for the periodic sync.
 */
public final class MainThreadTask implements w_2.Transaction {

    public final Object owner;
    public final int kind;

    public MainThreadTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void execute(w_2 realm) {
        switch (kind) {
            case 27: {
                realm.j0(SubCategory.class).a("cat_id", "15").b().deleteAllFromRealm();
                for (SubCategoryItem c : ((CategoryFragment) owner).categories) {
                    realm.copyToRealm(new SubCategory(c.id, c.cat_id, c.name, c.keyword, c.image));
                }
                break;
            }
            case 28: {
                PlayVideoClickListener l = (PlayVideoClickListener) owner;
                realm.j0(VideoInfo.class).a("videoId", l.playVideo.videoId).b().deleteAllFromRealm();
                break;
            }
            default: {
                // Favourites (VideoInfo) are kept; the server lists are fetched again.
                realm.delete(VideoEntry.class);
                realm.delete(SubCategory.class);
                ((SplashActivity) owner).settings.saveSyncDate();
            }
        }
    }
}
