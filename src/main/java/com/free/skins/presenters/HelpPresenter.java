/*
 * Reads the usage section of the app-wide Content, giving its image list and the text at a given
 * position in its text list.
 */
package com.free.skins.presenters;

import android.content.Context;

import com.free.skins.App;
import com.free.skins.models.Content;

import java.util.ArrayList;

public class HelpPresenter extends BasePresenter {
	
	Content content;
	
	public HelpPresenter(Context context) {
		super(context);
		content = ((App) context.getApplicationContext()).getContent();
	}
	
	public ArrayList<String> getImages() {
		return content.getUsage().getImages();
	}
	
	public String getText(int position) {
		return content.getUsage().getTexts().get(position);
	}

}
