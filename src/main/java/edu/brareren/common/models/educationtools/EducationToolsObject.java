/*
 * Describes a tool entry with a display name, a URL and a category id. createList returns a mixed
 * list in which each category header is followed by its tools, so anyone reading it must check
 * each element's type.
 */
package edu.brareren.common.models.educationtools;

import java.util.ArrayList;

public class EducationToolsObject {

    private String name;
    private String url;
    /**
     * categoryID is set only through the constructor and has no getter in this class.
     */
    private int categoryID;

    public EducationToolsObject(String name, String url, int categoryID) {
        this.name = name;
        this.url = url;
        this.categoryID = categoryID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The element type is Object because the list mixes EducationToolsCategories and
     * EducationToolsObject. Grouping depends only on order: each header is followed by its own
     * tools.
     */
    public static ArrayList<Object> createList() {
        ArrayList<Object> list = new ArrayList<Object>(){
            {
                add(new EducationToolsCategories("Canvas"));
                add(new EducationToolsObject("Canvas Student", "market://details?id=com.instructure.candroid", 1));
                add(new EducationToolsObject("Canvas Teacher", "market://details?id=com.instructure.teacher", 1));
                add(new EducationToolsCategories("Echo360"));
                add(new EducationToolsObject("ECHO360", "market://details?id=com.echo360.echoupload", 3));
                add(new EducationToolsCategories("Poll Everywhere"));
                add(new EducationToolsObject("Poll Everywhere", "market://details?id=com.polleverywhere.mobile", 4));
                add(new EducationToolsCategories("UNMC"));
                add(new EducationToolsObject("UNMC E-Learning Gallery", "https://www.brareren.edu/elearning/egallery/", 5));
                add(new EducationToolsCategories("Wireless Screen Casting"));
                add(new EducationToolsObject("Solstice", "market://details?id=com.mersive.solstice.client_v2", 6));
                add(new EducationToolsObject("AirMedia", "market://details?id=com.crestron.airmedia&hl=en_US", 6));
            }
        };

        return list;
    }

}
