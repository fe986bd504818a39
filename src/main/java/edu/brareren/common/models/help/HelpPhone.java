/*
 * Gson model holding one phone number, read from the number key; null when the key is absent.
 */
package edu.brareren.common.models.help;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HelpPhone implements Serializable {

    @SerializedName("number")
    @Expose
    private String number;

    public String getNumber() {
        return number;
    }

}
