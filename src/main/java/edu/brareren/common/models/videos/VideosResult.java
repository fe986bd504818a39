package edu.brareren.common.models.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the YouTube Data API v3 search call.
 */
public class VideosResult {

    /**
     * Must be present: callers read its size without a null check.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items = null;

    public List<Item> getItems() {
        return items;
    }

}
