/*
 * Declares the wallpaper service's HTTP endpoints for Retrofit; each method returns an unexecuted
 * Call, and Gson turns its JSON body into ImagesResponse or CategoriesResponse. Fixed query values
 * live in the path strings, and @Query arguments are appended to them.
 */
package com.soltara.a4kwallpapers.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import com.soltara.a4kwallpapers.model.CategoriesResponse;
import com.soltara.a4kwallpapers.model.ImagesResponse;

public interface WallpaperApi {

    /**
     * A leading slash resolves the path against the base URL's host root, dropping any path the
     * base URL has. Paths without one, as in the category and id endpoints, resolve relative to
     * the base URL.
     */
    @GET("/images/shuffle?screen[width]=720&screen[height]=1080&lang=en&limit=4&offset=20")
    Call<ImagesResponse> getShuffledPreview();

    @GET("/images/shuffle?screen[width]=720&screen[height]=1080&lang=en&limit=15&offset=0")
    Call<ImagesResponse> getShuffledDefault();

    @GET("/images/shuffle?screen[width]=720&screen[height]=1080&lang=en&limit=15")
    Call<ImagesResponse> getShuffledPage(@Query("offset") int offset);

    @GET("/images?screen[width]=720&screen[height]=1080&lang=en&limit=90&sort=date")
    Call<ImagesResponse> searchImages(@Query("query") String query, @Query("offset") int offset);

    @GET("images?screen[width]=720&screen[height]=1080&lang=en&limit=15&sort=date")
    Call<ImagesResponse> getCategoryImagesPaged(@Query("category_id") int categoryId, @Query("offset") int offset);

    @GET("images?screen[width]=720&screen[height]=1080&lang=en&limit=9&offset=0&sort=date")
    Call<ImagesResponse> getCategoryImages(@Query("category_id") int categoryId);

    @GET("categories?lang=en&limit=100&offset=0&screen[width]=720&screen[height]=1080&new_time_from=2018-05-26T03:04:36Z")
    Call<CategoriesResponse> getCategories();

    /**
     * Screen size and one image id come from the arguments and are sent as the screen[width],
     * screen[height] and ids[] query parameters.
     */
    @GET("images?&lang=en")
    Call<ImagesResponse> getImagesByIds(@Query("screen[width]") int width, @Query("screen[height]") int height, @Query("ids[]") int imageId);
}
