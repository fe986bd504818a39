package edu.brareren.common.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsFeed {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Address of the RSS feed. Addresses on blog.university.example go through the blog service;
     * others must start with https://app1.university.example/feed/, which is stripped before the
     * request.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

}
