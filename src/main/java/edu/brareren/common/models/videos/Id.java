package edu.brareren.common.models.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The id object of a search result.
 */
public class Id {

    /**
     * Opened as https://youtu.be/{videoId} when tapped.
     */
    @SerializedName("videoId")
    @Expose
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

}
