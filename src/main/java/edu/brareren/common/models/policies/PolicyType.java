package edu.brareren.common.models.policies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A policy type, or a policy category: both levels share this shape.
 */
public class PolicyType {

    /**
     * Must not be null: it is the path id for the next level.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
