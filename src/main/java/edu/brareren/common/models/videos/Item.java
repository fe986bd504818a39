package edu.brareren.common.models.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One search result.
 */
public class Item {

    @SerializedName("id")
    @Expose
    private Id id;
    /**
     * Must be present, as must its thumbnails.high object.
     */
    @SerializedName("snippet")
    @Expose
    private Snippet snippet;

    public Id getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

}
