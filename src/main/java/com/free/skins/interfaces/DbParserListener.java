/*
 * Receives the PlistDb built by a background parse, which is null when parsing threw, together
 * with whether it came from the bundled resource.
 */
package com.free.skins.interfaces;

import com.free.skins.models.PlistDb;

public interface DbParserListener {
    public void onDbParsed(PlistDb plistDb, boolean isResource);
}
