package edu.brareren.common.models.health;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One health location. HealthServicesFragment also builds one in code from an id and a name.
 */
public class HealthLocationResult {

    /**
     * Must be set: it is turned into text and requested as health/services/{id}.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
