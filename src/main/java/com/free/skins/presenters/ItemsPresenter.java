/*
 * Picks the item list of one category from the app-wide Content, records whether the content type
 * is the table type, and filters that list by search text.
 */
package com.free.skins.presenters;

import android.content.Context;

import com.free.skins.App;
import com.free.skins.models.Category;
import com.free.skins.models.Content;
import com.free.skins.models.Item;
import com.free.skins.operations.PlistParser;

import java.util.ArrayList;

public class ItemsPresenter extends BasePresenter {

	boolean isTable;
	ArrayList<Item> items;
	Content content;
	
	public ItemsPresenter(Context context, String title) {
		super(context);
		content = ((App) context.getApplicationContext()).getContent();
		prepareItems(title);
		isTable = content.getType().equals(PlistParser.TYPE_TABLE);
	}
	
	private void prepareItems(String title) {
		ArrayList<Category> categories = content.getCategories();
		// With a single category its items are used whatever title was given; otherwise the last
		// category whose title equals it exactly wins, and items stays null when none does.
		if (categories.size() == 1) {
			items = categories.get(0).getItems();
		} else {
			for (Category category : categories) {
				if (category.getTitle().equals(title)) {
					items = category.getItems();
				}
			}
		}
	}
	
	public boolean isTable() {
		return isTable;
	}
	
	public ArrayList<Item> getItems() {
		return items;
	}
	
	public ArrayList<Item> searchItems(String title) {
		ArrayList<Item> searchedItems = new ArrayList<Item>();
		for (Item item : items) {
			// Case-insensitive substring match on each item's search text; an empty query keeps
			// all items.
			if (item.getSearchText().toLowerCase().contains(title.toLowerCase())) {
				searchedItems.add(item);
			}
		}
		return searchedItems;
	}
	
}
