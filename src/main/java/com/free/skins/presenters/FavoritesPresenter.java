/*
 * Loads the favorites stored in DataBase once, at construction, and keeps them in a list whose
 * positions match the ListItem list it builds, so a view can delete or fetch by the same index.
 */
package com.free.skins.presenters;

import android.content.Context;

import com.free.skins.models.Item;
import com.free.skins.models.ListItem;
import com.free.skins.operations.DataBase;

import java.util.ArrayList;

public class FavoritesPresenter extends BasePresenter {

	DataBase db;
	ArrayList<Item> contentItems;
	
	public FavoritesPresenter(Context context) {
		super(context);
		db = new DataBase(context);
		contentItems = db.getFavorites();
	}
	
	public ArrayList<ListItem> getFavoriteItems() {
		ArrayList<ListItem> listItems = new ArrayList<ListItem>();
		System.out.println(contentItems.size());
		for (Item item : contentItems) {
			listItems.add(new ListItem(item.getTitle(), item.getImageUrl()));
		}
		return listItems;
	}
	
	public void deleteItem(int position) {
		// The id is read from the list before the entry is removed, and removing it from the list
		// too keeps indexes aligned, e.g. deleting 1 from [a, b, c] puts c at 1.
		db.removeFromFavorites(contentItems.get(position).getId());
		contentItems.remove(position);
	}
	
	public Item getItem(int selected) {
		return contentItems.get(selected);
	}

}
