/*
 * Small working replacement for the carousel library's item view, written from its callers
 * (GameItem): it inflates the given layout into itself, hands it to extractView, and shows a value
 * through update. Not the library's code.
 */
package fr.rolandl.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class CarouselItem<T> extends FrameLayout {

    public CarouselItem(Context context, int layoutId) {
        super(context);
        View view = LayoutInflater.from(context).inflate(layoutId, this, true);
        extractView(view);
    }

    public abstract void extractView(View view);

    public abstract void update(T value);
}
