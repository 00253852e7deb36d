/*
 * Realm transaction that replaces the stored ImageLink rows with one row per custom ad in the
 * config response body.
 */
package common;

import app.video.ApiCallback;

import com.beltebex.diycardideas.model.ConfigResponse;
import com.beltebex.diycardideas.model.CustomAd;
import com.beltebex.diycardideas.model.ImageLink;

import io.realm.Realm;

import retrofit2.Response;

/**
 * Replaces the stored custom ads with those of the config response.
 */
public final class CustomAdsTransaction implements Realm.Transaction {

    public final ApiCallback callback;
    public final Response response;

    public CustomAdsTransaction(ApiCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void execute(Realm realm) {
        // Deleting first means a missing or empty custom_ads list leaves no ads stored. Because
        // this runs in one transaction, the delete and the inserts commit together.
        realm.delete(ImageLink.class);
        ConfigResponse config = (ConfigResponse) response.body();
        if (config.custom_ads != null) {
            for (CustomAd ad : config.custom_ads) {
                realm.copyToRealm(new ImageLink(ad.image, ad.name, ad.link));
            }
        }
    }
}
