/*
 * Gson model holding one address, read from the address key; null when the key is absent.
 */
package edu.brareren.common.models.help;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HelpEmail implements Serializable {

    @SerializedName("address")
    @Expose
    private String address;

    public String getAddress() {
        return address;
    }

}
