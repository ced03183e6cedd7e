/*
 * Plain data holder for one category: a title, an image reference and its list of skins, each
 * stored and returned exactly as given.
 */
package com.free.skins.models;

import java.util.ArrayList;

public class Category {
    String title;
    String imageUrl;
    ArrayList<Item> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }
}
