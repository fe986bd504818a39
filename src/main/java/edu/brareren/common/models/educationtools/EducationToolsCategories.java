/*
 * Holds a category name. createList builds a new list of five fixed category names in display
 * order.
 */
package edu.brareren.common.models.educationtools;

import java.util.ArrayList;

public class EducationToolsCategories {

    private String name;

    public EducationToolsCategories(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static ArrayList<EducationToolsCategories> createList() {
        // Double-brace initialisation creates an anonymous ArrayList subclass that fills itself at
        // construction. Each call returns a new, mutable list.
        ArrayList<EducationToolsCategories> list = new ArrayList<EducationToolsCategories>(){
            {
                add(new EducationToolsCategories("Canvas"));
                add(new EducationToolsCategories("Echo360"));
                add(new EducationToolsCategories("Poll Everywhere"));
                add(new EducationToolsCategories("UNMC"));
                add(new EducationToolsCategories("Wireless Screen Casting"));
            }
        };

        return list;
    }
}
