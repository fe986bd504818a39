package edu.brareren.common.models.emergency;

/**
 * One entry of the fixed emergency tables in Emergency. Each entry has either a phone number or an
 * email address, and the other one is null.
 */
public class EmergencyContact {

    private String name;
    private String phone;
    private String email;

    public EmergencyContact(String name, String phone, String email) {
        this.name = name;
        this.phone = phone;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
