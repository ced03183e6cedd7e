/*
 * Adapter for ListItem rows that show a title and a Picasso-loaded image, recycling rows through a
 * ListHolder kept in the view's tag. It resolves two brown colors from resources once in the
 * constructor and supports removing a row by position.
 */
package com.free.skins.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.free.skins.R;
import com.free.skins.models.ListItem;
import com.free.skins.operations.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
    ArrayList<ListItem> items;
    Context mContext;
    LayoutInflater inflater;
    int brown_dark_color;
    int brown_light_color;

    public ListAdapter(ArrayList<ListItem> items, Context mContext) {
        this.items = items;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        brown_dark_color = ContextCompat.getColor(mContext, R.color.brown_dark);
        brown_light_color = ContextCompat.getColor(mContext, R.color.brown);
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

    /**
     * Removes from the very list the caller passed in, then notifyDataSetChanged makes the
     * attached view query getCount and getView again; an out-of-range position makes
     * ArrayList.remove throw IndexOutOfBoundsException.
     */
    public void deleteItem(int position){
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListHolder viewHolder;
        // A new row is inflated only when none is offered for reuse; otherwise its tagged holder
        // is reused.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.list_item, null);
            viewHolder = new ListHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ListHolder) convertView.getTag();
        }

        ListItem item = (ListItem)getItem(position);
        // Title and image are set on every bind so a recycled row never keeps a previous item's
        // content; Picasso replaces any earlier pending request aimed at the same ImageView.
        viewHolder.tv_title.setText(item.getTitle());
        Picasso.with(mContext).load(Utils.formatePath(item.getImageUrl())).into(viewHolder.iv_image);

        return convertView;
    }

    /**
     * Static, unlike ItemsAdapter.Holder, so it holds no reference to its adapter.
     */
    public static class ListHolder {
        @Bind(R.id.imageViewListItem) ImageView iv_image;
        @Bind(R.id.textViewListItemTitle) TextView tv_title;
        @Bind(R.id.linearLayoutListItem) LinearLayout ll_background;

        public ListHolder(View v){
            ButterKnife.bind(this, v);
        }
    }
}
