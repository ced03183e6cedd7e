/*
 * Serializable carousel model holding one image reference, which GameItem passes through
 * Utils.formatePath before loading it.
 */
package com.free.skins.models;

import java.io.Serializable;

public class Game implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String image;

    public Game(String image) {
        this.image = image;
    }
}
