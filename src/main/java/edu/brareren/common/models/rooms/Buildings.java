package edu.brareren.common.models.rooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Buildings {

    /**
     * Sent as the building path segment and shown as the rooms list title. Gson also accepts a JSON
     * number here.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
