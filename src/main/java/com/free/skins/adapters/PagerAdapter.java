/*
 * Supplies a ViewPager with one ImageView a page for the list of image paths it is given. Each
 * page is built on demand in instantiateItem: Picasso fills it from the path passed through
 * Utils.formatePath, and it is added to the container. The ImageView itself is returned as the
 * page key, which isViewFromObject matches by identity and destroyItem removes again.
 */
package com.free.skins.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.free.skins.operations.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One image a page, loaded through Picasso from the bundled images or a URL.
 */
public class PagerAdapter extends android.support.v4.view.PagerAdapter {
    ArrayList<String> images;
    Context mContext;

    public PagerAdapter(ArrayList<String> images, Context context) {
        this.images = images;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The page count follows the list's current size, so the list must be set before the pager
        // asks for it.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        Picasso.with(mContext).load(Utils.formatePath(images.get(position))).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
