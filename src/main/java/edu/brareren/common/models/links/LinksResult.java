package edu.brareren.common.models.links;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinksResult {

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
