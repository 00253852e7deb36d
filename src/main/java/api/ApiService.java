/*
 * Declares three GET endpoints for Retrofit to resolve against the shared client's base URL, with
 * every argument sent as a query parameter. Each method returns an unstarted Call that the caller
 * enqueues.
 */
package api;

import com.beltebex.diycardideas.model.ConfigResponse;
import com.beltebex.diycardideas.model.SubCategoryListResponse;
import com.beltebex.diycardideas.model.VideoListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    @GET("subcategories")
    Call<SubCategoryListResponse> getSubCategories(@Query("api_key") String apiKey, @Query("app_id") String appId,
                                                   @Query("cat_id") String catId);

    /**
     * page and regionCode are plain strings; the pull-to-refresh path sends page "1" and region
     * "US".
     */
    @GET("videos")
    Call<VideoListResponse> getVideos(@Query("api_key") String apiKey, @Query("app_id") String appId,
                                      @Query("cat_id") String catId, @Query("query") String query,
                                      @Query("regionCode") String regionCode, @Query("page") String page);

    /**
     * Unlike the other two endpoints, config takes a token instead of api_key.
     */
    @GET("config")
    Call<ConfigResponse> getConfig(@Query("app_id") String appId, @Query("token") String token);
}
