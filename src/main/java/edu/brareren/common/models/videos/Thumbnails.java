package edu.brareren.common.models.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumbnails {

    /**
     * The list uses the high resolution thumbnail only.
     */
    @SerializedName("high")
    @Expose
    private Thumbnail high;

    public Thumbnail getHigh() {
        return high;
    }

}
