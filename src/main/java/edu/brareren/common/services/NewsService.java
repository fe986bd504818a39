/*
 * Loads news types from the mobile base URL, then the feeds for one type id placed in the path as
 * news/feeds/{typeID}.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.news.NewsFeed;
import edu.brareren.common.models.news.NewsType;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface NewsService 
{
    @GET("news/types")
    Call<List<NewsType>> getTypes();

    @GET("news/feeds/{typeID}")
    Call<List<NewsFeed>> getFeeds(@Path("typeID") int typeID);
}
