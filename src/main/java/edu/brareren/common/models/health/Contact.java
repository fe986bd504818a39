/*
 * A contact of a health service or a counseling service, read by Gson from title, email and phone.
 * It is Serializable because HealthServicesResult carries its contact list in a Bundle.
 */
package edu.brareren.common.models.health;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Contact implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * When not null, tapping the contact opens mail instead of the dialer.
     */
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Shown and dialed when email is null.
     */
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
