/*
 * Turns the category list of the app-wide Content into ListItem title and image pairs for display,
 * either every category or only those matching a search string.
 */
package com.free.skins.presenters;

import android.content.Context;

import com.free.skins.App;
import com.free.skins.models.Category;
import com.free.skins.models.Content;
import com.free.skins.models.ListItem;

import java.util.ArrayList;

public class CategoryPresenter extends BasePresenter {

	ArrayList<Category> categories;
	
	public CategoryPresenter(Context context) {
		super(context);
		Content content = ((App) context.getApplicationContext()).getContent();
		categories = content.getCategories();
	}
	
	public ArrayList<ListItem> getCategories() {
		ArrayList<ListItem> items = new ArrayList<ListItem>();
		for (Category category : categories) {
			items.add(new ListItem(category.getTitle(), category.getImageUrl()));
		}
		return items;
	}
	
	public ArrayList<ListItem> getSearchCategories(String title) {
		ArrayList<ListItem> items = new ArrayList<ListItem>();
		for (Category category : categories) {
			// The match is a case-insensitive substring test, so "mob" keeps both "Mobs" and
			// "Zombie Mobs", and an empty query keeps every category.
			if (category.getTitle().toLowerCase().contains(title.toLowerCase())) {
				items.add(new ListItem(category.getTitle(), category.getImageUrl()));
			}
		}
		return items;
	}

}
