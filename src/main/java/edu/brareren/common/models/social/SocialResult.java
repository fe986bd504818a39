package edu.brareren.common.models.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialResult {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Opened in a web view when the row is tapped.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

}
