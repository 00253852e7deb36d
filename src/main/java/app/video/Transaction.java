package app.video;

import com.beltebex.diycardideas.VideoListActivity;
import com.beltebex.diycardideas.model.VideoEntry;
import com.beltebex.diycardideas.model.VideoItem;

import io.realm.Realm;

/**
 * Kind 0 stores the page of videos just received and advances lastLoadedId; kind 2 clears the
 * stored videos when the page size changed.
 */
public final class Transaction implements Realm.Transaction {

    public final Object owner;
    public final int kind;

    public Transaction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void execute(Realm realm) {
        if (kind == 0) {
            VideoListActivity a = (VideoListActivity) owner;
            for (VideoItem v : a.pageVideos) {
                int id = Integer.parseInt(v.id);
                realm.copyToRealm(new VideoEntry(id, a.categoryId, a.searchQuery, v.videoId, v.title, v.description, "US", v.created));
                a.lastLoadedId = id;
            }
        } else {
            realm.delete(VideoEntry.class);
        }
    }
}
