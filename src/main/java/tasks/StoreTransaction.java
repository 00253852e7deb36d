package tasks;

import app.video.CategoryFragment;
import app.video.PlayVideoClickListener;

import com.beltebex.diycardideas.SplashActivity;
import com.beltebex.diycardideas.model.SubCategory;
import com.beltebex.diycardideas.model.SubCategoryItem;
import com.beltebex.diycardideas.model.VideoEntry;
import com.beltebex.diycardideas.model.VideoInfo;

import io.realm.Realm;

/**
 * Store changes run inside a transaction, chosen by kind: 27 caches the sub-categories just
 * fetched, 28 removes a favourite, 29 clears the cached lists for the periodic sync.
 */
public final class StoreTransaction implements Realm.Transaction {

    public final Object owner;
    public final int kind;

    public StoreTransaction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void execute(Realm realm) {
        switch (kind) {
            case 27: {
                realm.where(SubCategory.class).equalTo("cat_id", "15").findAll().deleteAllFromRealm();
                for (SubCategoryItem c : ((CategoryFragment) owner).categories) {
                    realm.copyToRealm(new SubCategory(c.id, c.cat_id, c.name, c.keyword, c.image));
                }
                break;
            }
            case 28: {
                PlayVideoClickListener l = (PlayVideoClickListener) owner;
                realm.where(VideoInfo.class).equalTo("videoId", l.playVideo.videoId).findAll().deleteAllFromRealm();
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
