/*
 * Plain data holder for one carousel, filled through setters: four strings and two lists. Only the
 * images and texts lists can be read back through getters, while detail, howUse, imageSkins and
 * qImage have setters alone. Both lists are stored as given, so later changes by the caller show
 * through.
 */
package com.free.skins.models;

import java.util.ArrayList;

/**
 * One of the two carousel entries of the content plist: images with one text each.
 */
public class Carousel {
    String detail;
    String howUse;
    String imageSkins;
    String qImage;
    ArrayList<String> images;
    ArrayList<String> texts;

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setHowUse(String howUse) {
        this.howUse = howUse;
    }

    public void setImageSkins(String imageSkins) {
        this.imageSkins = imageSkins;
    }

    public void setqImage(String qImage) {
        this.qImage = qImage;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public ArrayList<String> getTexts() {
        return texts;
    }

    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
    }
}
