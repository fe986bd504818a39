/*
 * Fetches an RSS feed through the XML client; the blog call encodes its argument as one segment
 * before /feed, while the news call inserts it unencoded so its slashes stay separators.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.rss.RSSFeed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RSSService {
    @GET("{department}/feed")
    Call<RSSFeed> getUNMCBlogFeed(@Path("department") String address);

    @GET("{url}")
    Call<RSSFeed> getUNMCNewsFeed(@Path(value = "url", encoded = true) String address);
}
