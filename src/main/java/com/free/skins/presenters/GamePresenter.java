/*
 * Exposes the carousel from the app-wide Content as Game objects, one per image URL, plus the text
 * at a given index.
 */
package com.free.skins.presenters;

import android.content.Context;

import com.free.skins.App;
import com.free.skins.models.Carousel;
import com.free.skins.models.Content;
import com.free.skins.models.Game;

import java.util.ArrayList;

public class GamePresenter extends BasePresenter {
	
	Carousel carousel;
	
	public GamePresenter(Context context) {
		super(context);
		Content content = ((App) context.getApplicationContext()).getContent();
		carousel = content.getAd();
	}
	
	public ArrayList<Game> getGameImages() {
		ArrayList<Game> games = new ArrayList<Game>();
		for (String url : carousel.getImages()) {
			games.add(new Game(url));
		}
		return games;
	}
	
	public String getGameText(int position) {
		// Uses the position from the image list directly as an index into the texts, which assumes
		// the two lists line up.
		return carousel.getTexts().get(position);
	}
	
}
