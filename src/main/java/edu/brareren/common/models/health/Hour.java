/*
 * One row of a health service's hours list: a title paired with its duration text. Serializable
 * because HealthServicesResult travels in a Bundle with its lists.
 */
package edu.brareren.common.models.health;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Hour implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Free text shown as is, for example "8:00 AM - 5:00 PM".
     */
    @SerializedName("duration")
    @Expose
    private String duration;

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

}
