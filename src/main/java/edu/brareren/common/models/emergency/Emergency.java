/*
 * Keeps fixed emergency contact data for a set of sites as two static arrays that are read side by
 * side: the name at locations[i] goes with the row contacts[i]. No lookup method exists here, so
 * callers index both arrays themselves and must use the same index for each. Both arrays are
 * public, static and not final, so any code can replace or change an entry at run time.
 */
package edu.brareren.common.models.emergency;

public class Emergency {

    /**
     * Five names; their count and order must match the rows of contacts, since a name at index 4
     * with no fifth row would make contacts[4] throw ArrayIndexOutOfBoundsException.
     */
    public static String[] locations = {"Omaha", "Lincoln", "Kearney", "Norfolk", "Scottsbluff"};

    /**
     * Rows differ in length (10, 5, 6, 5 and 5 entries), so loops must use contacts[i].length
     * rather than a fixed size. Each entry passes a label, then either a phone string or an email
     * string with the other given as null. The same number, such as 555-555-0103, appears in
     * several rows as separate objects, so changing one entry leaves the others as they were.
     */
    public static EmergencyContact[][] contacts = {
            {
                    new EmergencyContact("Emergency", "911", null),
                    new EmergencyContact("Campus Emergency", "555-555-0101", null),
                    new EmergencyContact("Crisis Counseling (8AM - 5PM)", "555-555-0102", null),
                    new EmergencyContact("Crisis Counseling (After Hours)", "555-555-0103", null),
                    new EmergencyContact("Employee Assistance Program", "555-555-0104", null),
                    new EmergencyContact("Campus Security Dispatch (non-emergency)", "555-555-0105", null),
                    new EmergencyContact("Campus Security (email)", null, "security-office@campus.example"),
                    new EmergencyContact("Campus Safety (email)", null, "safety-office@campus.example"),
                    new EmergencyContact("OUCH Hotline (biologic exposures)", "555-555-0106", null),
                    new EmergencyContact("Compliance Hotline", "555-555-0107", null),
            },
            {
                    new EmergencyContact("Emergency", "911", null),
                    new EmergencyContact("Campus Police", "555-555-0108", null),
                    new EmergencyContact("Crisis Counseling (8AM - 5PM)", "555-555-0109", null),
                    new EmergencyContact("Crisis Counseling (After Hours)", "555-555-0110", null),
                    new EmergencyContact("Employee Assistance Program", "555-555-0111", null),
            },
            {
                    new EmergencyContact("Emergency", "911", null),
                    new EmergencyContact("Campus Police", "555-555-0112", null),
                    new EmergencyContact("Campus Police (cell)", "555-555-0113", null),
                    new EmergencyContact("Crisis Counseling (8AM - 5PM)", "555-555-0114", null),
                    new EmergencyContact("Crisis Counseling (After Hours)", "555-555-0103", null),
                    new EmergencyContact("Employee Assistance Program", "555-555-0111", null),
            },
            {
                    new EmergencyContact("Emergency", "911", null),
                    new EmergencyContact("Campus Security", "555-555-0115", null),
                    new EmergencyContact("Crisis Counseling (8AM - 5PM)", "555-555-0116", null),
                    new EmergencyContact("Crisis Counseling (After Hours)", "555-555-0103", null),
                    new EmergencyContact("Employee Assistance Program", "555-555-0111", null),
            },
            {
                    new EmergencyContact("Emergency", "911", null),
                    new EmergencyContact("Campus Security", "555-555-0117", null),
                    new EmergencyContact("Crisis Counseling (8AM - 5PM)", "555-555-0118", null),
                    new EmergencyContact("Crisis Counseling (After Hours)", "555-555-0103", null),
                    new EmergencyContact("Employee Assistance Program", "555-555-0111", null),
            },
    };
}
