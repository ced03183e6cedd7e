/*
 * Background task that reads a property list and extracts its version, update title and update
 * message into a PlistDb. The plist is either the bundled raw resource or a file whose path is the
 * first execute argument. doInBackground parses and converts it off the UI thread. onPostExecute
 * then hands the result to the listener together with the isResource flag the task was built with;
 * the result is null if any parse or I/O exception was caught. Update uses the file form to
 * compare a downloaded version with the stored one.
 */
package com.free.skins.operations;

import android.content.Context;
import android.os.AsyncTask;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;
import com.free.skins.R;
import com.free.skins.interfaces.DbParserListener;
import com.free.skins.models.PlistDb;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class DatabasePlistParser extends AsyncTask<String, Void, PlistDb> {

    private static final String VERSION_KEY = "version";

    private static final String UPDATE_TITLE_KEY = "update_title";
    private static final String UPDATE_MESSAGE_KEY = "update_message";

    Context mContext;
    DbParserListener mListener;
    boolean isResource;

    public DatabasePlistParser(Context context, DbParserListener listener, boolean isResource) {
        mContext = context;
        mListener = listener;
        this.isResource = isResource;
    }

    @Override
    protected PlistDb doInBackground(String... params) {
        try {
            NSDictionary rootDict;
            if (isResource) {
                // The stream is closed in finally, so it is released even when parsing throws.
                InputStream is = mContext.getResources().openRawResource(R.raw.data_base_version);
                try {
                    rootDict = (NSDictionary) PropertyListParser.parse(is);
                } finally {
                    is.close();
                }
            }
            else rootDict = (NSDictionary) PropertyListParser.parse(new File(params[0]));
            return parseDb(rootDict);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (PropertyListFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception; the null result still goes to the listener in
        // onPostExecute.
        return null;
    }

    @Override
    protected void onPostExecute(PlistDb plistDb) {
        super.onPostExecute(plistDb);
        mListener.onDbParsed(plistDb, isResource);
    }

    private PlistDb parseDb(NSDictionary nsDictionary) {
        PlistDb plistDb = new PlistDb();
        plistDb.setVersion(getString(nsDictionary, VERSION_KEY));
        plistDb.setUpdate_message(getString(nsDictionary, UPDATE_MESSAGE_KEY));
        plistDb.setUpdate_title(getString(nsDictionary, UPDATE_TITLE_KEY));
        return plistDb;
    }

    /**
     * Precondition: each key read must map to an NSString in the root dictionary, and there is no
     * fallback value.
     */
    private String getString(NSDictionary dictionary, String key) {
        NSString nsString = (NSString) dictionary.objectForKey(key);
        return nsString.toString();
    }
}
