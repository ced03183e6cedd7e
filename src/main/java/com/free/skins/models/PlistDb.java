/*
 * Plain data holder for the database plist's three strings, set and read through accessors that
 * keep the fields' underscore names. The version stays a string, and nothing here parses or
 * compares it.
 */
package com.free.skins.models;

/**
 * The database plist: the content version and the update alert's title and message.
 */
public class PlistDb {
    String version;
    String update_title;
    String update_message;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdate_title() {
        return update_title;
    }

    public void setUpdate_title(String update_title) {
        this.update_title = update_title;
    }

    public String getUpdate_message() {
        return update_message;
    }

    public void setUpdate_message(String update_message) {
        this.update_message = update_message;
    }
}
