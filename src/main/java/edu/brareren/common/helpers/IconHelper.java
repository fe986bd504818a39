/*
 * Returns the fixed name "icon_unmc" when the icon id is 0; otherwise it returns the given name
 * unchanged.
 */
package edu.brareren.common.helpers;

import androidx.appcompat.app.AppCompatActivity;

public class IconHelper extends AppCompatActivity {

    public static String genericIconCheck(int icon, String iconName) {
        if (icon == 0) {
            iconName = "icon_unmc";
        }
        return iconName;
    }
}
