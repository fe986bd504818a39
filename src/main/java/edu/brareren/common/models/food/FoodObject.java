package edu.brareren.common.models.food;

import java.util.ArrayList;

/**
 * A campus dining place, shown by name and opened in a web view at its address.
 */
public class FoodObject {

    private String name;
    private String url;

    public FoodObject(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Fixed dining entries in display order. Each call builds a new list.
     */
    public static ArrayList<FoodObject> createList() {
        ArrayList<FoodObject> list = new ArrayList<FoodObject>(){
            {
                add(new FoodObject("Dining Services", "https://www.university.example/dining/"));
                add(new FoodObject("Cafeteria Menu", "https://www.university.example/dining/cafeteria/menu.html"));
                add(new FoodObject("Coffee Shops", "https://www.university.example/dining/coffee/"));
                add(new FoodObject("Food Trucks", "https://www.university.example/dining/food-trucks/"));
                add(new FoodObject("Catering", "https://www.university.example/dining/catering/"));
            }
        };

        return list;
    }
}
