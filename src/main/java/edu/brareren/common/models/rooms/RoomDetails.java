package edu.brareren.common.models.rooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One booking of a room.
 */
public class RoomDetails {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Local time in the form yyyy-MM-dd'T'HH:mm:ss.SSS, for example "2024-03-05T09:00:00.000".
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    /**
     * Same form as startTime.
     */
    @SerializedName("end_time")
    @Expose
    private String endTime;

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

}
