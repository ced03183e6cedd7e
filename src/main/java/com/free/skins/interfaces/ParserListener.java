/*
 * Receives the Content that PlistParser built on the UI thread, or null when reading or parsing
 * the plist threw a caught exception.
 */
package com.free.skins.interfaces;

import com.free.skins.models.Content;

public interface ParserListener {
    public void onContentParsed(Content content);
}
