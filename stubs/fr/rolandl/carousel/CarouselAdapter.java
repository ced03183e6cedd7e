/*
 * Small working replacement for the carousel library's adapter, written from its callers
 * (GameAdapter): one CarouselItem a value, made by getCarouselItem. Not the library's code.
 */
package fr.rolandl.carousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CarouselAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> items;

    public CarouselAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract CarouselItem<T> getCarouselItem(Context context);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarouselItem<T> item = getCarouselItem(context);
        item.update(items.get(position));
        return item;
    }
}
