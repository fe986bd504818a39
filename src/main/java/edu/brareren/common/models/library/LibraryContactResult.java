package edu.brareren.common.models.library;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LibraryContactResult {

    /**
     * Must not be null: a contact without email is sent to SMS when its title contains "text".
     */
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * When not null, the row shows an email icon and tapping opens mail.
     */
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;

    public String getTitle() {
        return title;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

}
