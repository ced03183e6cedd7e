/*
 * Binds a Game to one carousel cell. The constructor hands R.layout.game_item to CarouselItem,
 * extractView caches the ImageView, and update loads the game's image into it with Picasso. update
 * relies on extractView having run first, because only extractView sets the image field.
 */
package com.free.skins.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.free.skins.R;
import com.free.skins.operations.Utils;
import com.squareup.picasso.Picasso;

import fr.rolandl.carousel.CarouselItem;

public class GameItem extends CarouselItem<Game>{

    private ImageView image;
    private Context mContext;

    public GameItem(Context context) {
        super(context, R.layout.game_item);
        mContext = context;
    }

    @Override
    public void extractView(View view) {
        image = (ImageView) view.findViewById(R.id.imageViewGame);
    }

    @Override
    public void update(Game game) {
        // Bare names resolve to files in the app's asset images folder, while http links load
        // unchanged.
        Picasso.with(mContext).load(Utils.formatePath(game.image)).into(image);
    }


}
