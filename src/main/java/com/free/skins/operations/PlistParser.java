/*
 * Background task that turns a content property list into a Content object for the listener. The
 * plist comes from the bundled raw resource or from a file whose path is the first execute
 * argument. The root dictionary supplies title, type and a content array: slot 0 is the ad
 * carousel, slot 1 the usage carousel, and slots 2 onward the catalog. For type "table" each
 * remaining entry becomes a Category with its own item array. For "collection" the remaining
 * entries are items gathered into one untitled Category, and any other type yields no categories.
 * Missing string keys read as empty strings.
 */
package com.free.skins.operations;

import android.content.Context;
import android.os.AsyncTask;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;
import com.free.skins.R;
import com.free.skins.interfaces.ParserListener;
import com.free.skins.models.Carousel;
import com.free.skins.models.Category;
import com.free.skins.models.Content;
import com.free.skins.models.Item;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class PlistParser extends AsyncTask<String, Void, Content> {

    public static final String TYPE_TABLE = "table";
    public static final String TYPE_COLLECTION = "collection";

    private static final String TITLE_KEY = "title";
    private static final String TYPE_KEY = "type";
    private static final String DETAIL_KEY = "detail";
    private static final String IMAGE_SKIN_KEY = "imageskins";
    private static final String IMAGE_QUESTION_KEY = "qimage";
    private static final String CONTENT_KEY = "content";
    private static final String ARRAY_TEXT_KEY = "text_array";
    private static final String USAGE_TEXT_KEY = "howtouse";

    private static final String SEARCH_KEY = "search_text";
    private static final String TEXT_KEY = "text";
    private static final String IMAGE_ITEM_KEY = "image";
    private static final String IMAGE_ITEM_DOWNLOAD_KEY = "saven image";
    private static final String PAID_KEY = "paid";

    /**
     * Fixed slots in the root content array: ads at 0, usage at 1, and catalog entries from index
     * 2 on.
     */
    private static final int USAGE_DICTIONARY_POSITION = 1;
    private static final int ADS_DICTIONARY_POSITION = 0;
    private static final int START_ITEMS_POSITION = 2;

    Context mContext;
    ParserListener mListener;
    boolean isResource;

    public PlistParser(Context context, ParserListener listener, boolean isResource) {
        mContext = context;
        mListener = listener;
        this.isResource = isResource;
    }

    @Override
    protected Content doInBackground(String... params) {
        try {
            NSDictionary rootDict;
            if (isResource) {
                // The stream is closed in finally, so it is released even when parsing throws.
                InputStream is = mContext.getResources().openRawResource(R.raw.first_view_controller);
                try {
                    rootDict = (NSDictionary) PropertyListParser.parse(is);
                } finally {
                    is.close();
                }
            }
            else rootDict = (NSDictionary) PropertyListParser.parse(new File(params[0]));
            NSArray contentArray = (NSArray) rootDict.objectForKey(CONTENT_KEY);
            Carousel ad = parseCarousel((NSDictionary) contentArray.objectAtIndex(ADS_DICTIONARY_POSITION), false);
            Carousel usage = parseCarousel((NSDictionary) contentArray.objectAtIndex(USAGE_DICTIONARY_POSITION), true);
            ArrayList<Category> categories = new ArrayList<>();
            String type = getString(rootDict, TYPE_KEY);
            System.out.println(type);
            // A missing type reads as "", which matches neither branch and leaves categories
            // empty.
            if (type.equals(TYPE_TABLE)) {
                for (int i = START_ITEMS_POSITION; i < contentArray.count(); i++) {
                    NSDictionary dictionary = (NSDictionary) contentArray.objectAtIndex(i);
                    categories.add(parseCategory(dictionary));
                    // Each category dictionary is cleared only after parseCategory has turned its
                    // values into Strings and Items.
                    dictionary.clear();
                }
            } else if (type.equals(TYPE_COLLECTION)) {
                Category category = new Category();
                // The collection layout has no category header, so title and image are set to
                // empty strings.
                category.setImageUrl("");
                category.setTitle("");
                // Items come from the root array itself, starting at index 2 to skip the two
                // carousel slots.
                category.setItems(getItems(contentArray, START_ITEMS_POSITION));
                categories.add(category);
            }
            Content content = new Content(getString(rootDict, TITLE_KEY), type, usage, ad, categories);
            // The root dictionary is cleared only after Content has been built from it.
            rootDict.clear();
            return content;
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (PropertyListFormatException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after a caught exception, so onContentParsed receives null.
        return null;
    }

    @Override
    protected void onPostExecute(Content content) {
        super.onPostExecute(content);
        mListener.onContentParsed(content);
    }

    /**
     * isHelp picks which text field is read: the ad carousel reads detail and the usage carousel
     * reads howtouse. Both kinds need content and text_array arrays present, because
     * getArrayContent iterates them directly.
     */
    private Carousel parseCarousel(NSDictionary dictionary, boolean isHelp) {
        Carousel carousel = new Carousel();
        if (!isHelp) carousel.setDetail(getString(dictionary, DETAIL_KEY));
        else carousel.setHowUse(getString(dictionary, USAGE_TEXT_KEY));
        carousel.setImageSkins(getString(dictionary, IMAGE_SKIN_KEY));
        carousel.setqImage(getString(dictionary, IMAGE_QUESTION_KEY));
        NSArray imagesArray = (NSArray) dictionary.objectForKey(CONTENT_KEY);
        carousel.setImages(getArrayContent(imagesArray));
        NSArray textsArray = (NSArray) dictionary.objectForKey(ARRAY_TEXT_KEY);
        carousel.setTexts(getArrayContent(textsArray));
        return carousel;
    }

    private Item parseItem(NSDictionary dictionary) {
        Item item = new Item();
        item.setImageUrl(getString(dictionary, IMAGE_ITEM_KEY));
        item.setSaveImage(getString(dictionary, IMAGE_ITEM_DOWNLOAD_KEY));
        item.setSearchText(getString(dictionary, SEARCH_KEY));
        item.setText(getString(dictionary, TEXT_KEY));
        item.setTitle(getString(dictionary, TITLE_KEY));
        NSArray nsArray = (NSArray) dictionary.objectForKey(CONTENT_KEY);
        // content is optional on an item, and its list is left unset when the key is absent.
        if (nsArray != null) {
            item.setContent(getArrayContent(nsArray));
        }
        // Only the presence of paid matters: any NSNumber, even 0 or false, locks the item.
        NSNumber nsNumber = (NSNumber) dictionary.objectForKey(PAID_KEY);
        if (nsNumber != null) {
            item.setIsLocked(true);
        } else item.setIsLocked(false);
        return item;
    }

    private Category parseCategory(NSDictionary dictionary) {
        Category category = new Category();
        category.setTitle(getString(dictionary, TITLE_KEY));
        category.setImageUrl(getString(dictionary, IMAGE_SKIN_KEY));
        NSArray nsArray = (NSArray) dictionary.objectForKey(CONTENT_KEY);
        category.setItems(getItems(nsArray, 0));
        return category;
    }

    private String getString(NSDictionary dictionary, String key) {
        NSString nsString = (NSString) dictionary.objectForKey(key);
        // Missing keys yield "" instead of null, so callers can use the result directly.
        return nsString != null ? nsString.toString() : "";
    }

    private ArrayList<String> getArrayContent(NSArray nsArray) {
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < nsArray.count(); i++) {
            // Every entry must be a string; any other plist type fails this cast.
            NSString nsString = (NSString) nsArray.objectAtIndex(i);
            items.add(nsString.toString());
        }
        return items;
    }

    /**
     * start lets callers skip leading entries: 0 inside a category, 2 for the root array in the
     * collection layout.
     */
    private ArrayList<Item> getItems(NSArray nsArray, int start) {
        ArrayList<Item> items = new ArrayList<>();
        for (int i = start; i < nsArray.count(); i++) {
            NSDictionary itemDictionary = (NSDictionary) nsArray.objectAtIndex(i);
            items.add(parseItem(itemDictionary));
        }
        return items;
    }
}
