package edu.brareren.common.models.library;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of library hours, for example a building or a season.
 */
public class LibraryHourTypeResult {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("library_hours")
    @Expose
    private List<LibraryHour> libraryHours = null;

    /**
     * Used by Gson when it builds an instance from JSON.
     */
    public LibraryHourTypeResult() {
    }

    /**
     * Builds an entry with a name and no hours, such as the Holidays row added after the server
     * list.
     */
    public LibraryHourTypeResult(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<LibraryHour> getLibraryHours() {
        return libraryHours;
    }

}
