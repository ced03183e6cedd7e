package com.free.skins.models;

import java.util.ArrayList;

/**
 * The parsed content plist: its title, its type (table or collection), the usage and ad
 * carousels and the categories.
 */
public class Content {
    String title;
    String type;
    Carousel usage;
    Carousel ad;
    ArrayList<Category> categories;

    /**
     * Keeps the given carousels and list as they are; nothing here copies them.
     */
    public Content(String title, String type, Carousel usage, Carousel ad, ArrayList<Category> categories) {
        this.title = title;
        this.type = type;
        this.usage = usage;
        this.ad = ad;
        this.categories = categories;
    }

    /**
     * With collection content the app opens on the items grid instead of the category list.
     */
    public String getType() {
        return type;
    }

    public Carousel getUsage() {
        return usage;
    }

    public Carousel getAd() {
        return ad;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }
}
