package edu.brareren.common.models.library;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LibraryHour implements Serializable {

    @SerializedName("day")
    @Expose
    private String day;
    /**
     * 24-hour time in the form H:mm, for example "7:30" or "22:00". Equal open and close times are
     * shown as 24/7 access.
     */
    @SerializedName("open_time")
    @Expose
    private String openTime;
    /**
     * Same form as openTime. "0:00" is shown as MIDNIGHT.
     */
    @SerializedName("close_time")
    @Expose
    private String closeTime;

    public String getDay() {
        return day;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

}
