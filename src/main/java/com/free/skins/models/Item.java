/*
 * Plain data holder for one skin, filled field by field through setters. It keeps display texts, a
 * separate search text, the image and save names, a content list and a lock flag.
 */
package com.free.skins.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A skin; Serializable because PreviewFragment passes it in its arguments. The id is the
 * favourites table's row id.
 */
public class Item implements Serializable {
    /**
     * A fixed serial version lets stored copies read back while the fields stay compatible.
     * Changing the field layout incompatibly without changing this value would make reading an
     * older copy fail.
     */
    private static final long serialVersionUID = 1L;

    int id;
    String title;
    String text;
    String searchText;
    String imageUrl;
    String saveImage;
    /**
     * ArrayList is Serializable, so the content list travels with the item. It has a setter but no
     * getter.
     */
    ArrayList<String> content;
    boolean isLocked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSaveImage() {
        return saveImage;
    }

    public void setSaveImage(String saveImage) {
        this.saveImage = saveImage;
    }

    public void setContent(ArrayList<String> content) {
        this.content = content;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }
}
