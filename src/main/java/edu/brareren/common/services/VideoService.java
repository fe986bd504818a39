/*
 * Searches the YouTube Data API for videos on a channel, 50 results per request, with the API key
 * passed as a query parameter.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.videos.VideosResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoService {
    /**
     * q is marked encoded, so Retrofit inserts it as given and the caller must percent-encode
     * spaces and reserved characters.
     */
    @GET("search?part=snippet&maxResults=50&type=video")
    Call<VideosResult> getSearchVideos(@Query(value = "q", encoded = true) String searchQuery, @Query("channelId") String channel, @Query("key") String key);

    @GET("search?part=snippet&maxResults=50&order=date&type=video")
    Call<VideosResult> getVideos(@Query("channelId") String channel, @Query("key") String key);
}
