package edu.brareren.common.models.counseling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the counseling service list. Only the title is shown.
 */
public class CounselingServiceResult {

    /**
     * Passed to the info screen, which requests counseling/{id}.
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

    public String getTitle() {
        return title;
    }

}
