/*
 * Adapter showing Item images loaded by Picasso, each row with a lock icon that can be hidden and
 * a progress bar that hides once the image arrives. Rows are recycled through a Holder stored in
 * the view's tag. Whether locks can appear at all comes from the is_locked preference, read once
 * at construction.
 */
package com.free.skins.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.free.skins.R;
import com.free.skins.models.Item;
import com.free.skins.operations.Utils;
import com.free.skins.utils.Preferences;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ItemsAdapter extends BaseAdapter{
    ArrayList<Item> items;
    Context mContext;
    LayoutInflater inflater;
    Preferences mPreferences;
    boolean isLocked;

    public ItemsAdapter(ArrayList<Item> items, Context mContext) {
        this.items = items;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPreferences = Preferences.getInstance(mContext);
        // Read only here, so a later change to is_locked affects only adapters created afterwards.
        isLocked = mPreferences.getBoolean("is_locked");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Holder viewHolder;
        // Inflates only when no recycled view is offered; a recycled row reuses the Holder kept in
        // its tag instead of repeating the view lookups.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.custom_item, null);
            viewHolder = new Holder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (Holder) convertView.getTag();
        }

        Item item = (Item)getItem(position);
        // Both branches set visibility explicitly because a recycled row may still show the
        // previous item's lock; e.g. with is_locked true a locked item shows the icon and an
        // unlocked one hides it.
        if (isLocked){
            viewHolder.iv_lock.setVisibility(item.isLocked() ? View.VISIBLE : View.INVISIBLE);
        }else {
            viewHolder.iv_lock.setVisibility(View.INVISIBLE);
        }

        // The spinner is shown on every bind, recycled rows included, and is hidden only in
        // onSuccess, so after a failed load it stays visible.
        viewHolder.pb_loading.setVisibility(View.VISIBLE);
        Picasso.with(mContext).load(Utils.formatePath(item.getImageUrl())).into(viewHolder.iv_item, new Callback() {
            @Override
            public void onSuccess() {
                viewHolder.pb_loading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError() {

            }
        });

        return convertView;
    }

    public class Holder {
        @Bind(R.id.imageViewItem) ImageView iv_item;
        @Bind(R.id.imageViewItemLock) ImageView iv_lock;
        @Bind(R.id.progressBarItem) ProgressBar pb_loading;

        public Holder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
