/*
 * Supplies a list of Game objects to the carousel library's adapter and builds each item view as a
 * GameItem.
 */
package com.free.skins.adapters;

import android.content.Context;

import com.free.skins.models.Game;
import com.free.skins.models.GameItem;

import fr.rolandl.carousel.CarouselAdapter;
import fr.rolandl.carousel.CarouselItem;

import java.util.List;

public class GameAdapter extends CarouselAdapter<Game>{


    public GameAdapter(Context context, List<Game> items) {
        super(context, items);
    }

    @Override
    public CarouselItem<Game> getCarouselItem(Context context) {
        return new GameItem(context);
    }
}
