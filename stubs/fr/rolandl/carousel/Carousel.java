/*
 * Small working replacement for the carousel library's view, written from its callers
 * (GamesFragment, layout fragment_games): it lays the adapter's items in a horizontal strip and
 * shows the selected one in front at full size, its neighbours smaller and faded. scrollToChild
 * selects a child and reports it to the OnItemSelectedListener. Not the library's code.
 */
package fr.rolandl.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class Carousel extends CarouselBaseAdapter<CarouselAdapter<?>> {

    private static final float SIDE_SCALE = 0.6f;

    private final LinearLayout strip;
    private CarouselAdapter<?> adapter;

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        strip.setGravity(Gravity.CENTER);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CarouselAdapter<?> adapter) {
        this.adapter = adapter;
        strip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            strip.addView(adapter.getView(i, null, strip),
                    new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selectedPosition = 0;
        showSelection();
    }

    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public void scrollToChild(int position) {
        selectedPosition = position;
        showSelection();
        reportSelection(strip.getChildAt(position), position, adapter.getItemId(position));
    }

    private void showSelection() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            boolean selected = i == selectedPosition;
            child.setScaleX(selected ? 1f : SIDE_SCALE);
            child.setScaleY(selected ? 1f : SIDE_SCALE);
            child.setAlpha(selected ? 1f : SIDE_SCALE);
        }
    }
}
