package com.free.skins.models;

/**
 * One row of ListAdapter: a title and an image path or URL.
 */
public class ListItem {
    String title;
    String imageUrl;

    /**
     * Both values are fixed when the row is made; the lists and tests read rows back by title.
     */
    public ListItem(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
