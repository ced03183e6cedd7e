/*
 * Small working replacement for the swipe-menu library's list, written from its callers
 * (FavoritesFragment, layout fragment_favorites): a swipe in the set direction across a row opens
 * that row's menu, built by the SwipeMenuCreator and shown at the row's end; a tap on a menu item
 * calls the listener with the row and the item's index, and a false answer closes the menu.
 * Not the library's code.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Unlike the library, which slides a row's menu in as the finger moves and animates it, this stub
 * opens the menu only when the finger lifts, at once and with no animation.
 */
public class SwipeMenuListView extends ListView {

    /** A swipe from right to left opens the menu. */
    public static final int DIRECTION_LEFT = 1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator creator;
    private OnMenuItemClickListener listener;
    private int direction = DIRECTION_LEFT;
    private final int swipeDistance;
    private MenuAdapter menuAdapter;
    private float downX, downY;
    private int downPosition = INVALID_POSITION;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeDistance = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every list adapter is wrapped in MenuAdapter, as the library does with its own wrapper.
        menuAdapter = adapter == null ? null : new MenuAdapter(adapter);
        super.setAdapter(menuAdapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_UP:
                float distance = (downX - ev.getX()) * direction;
                if (downPosition != INVALID_POSITION && menuAdapter != null && creator != null
                        && distance > swipeDistance && Math.abs(ev.getY() - downY) < distance) {
                    // A swipe is no tap: the list sees a cancel, so no item click follows.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    menuAdapter.open(downPosition);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Shows the wrapped adapter's rows, with the open row's menu beside its content. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter inner;
        private int openPosition = INVALID_POSITION;
        private SwipeMenu openMenu;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        void open(int position) {
            openMenu = new SwipeMenu(getContext());
            creator.create(openMenu);
            openPosition = position;
            notifyDataSetChanged();
        }

        void close() {
            openPosition = INVALID_POSITION;
            openMenu = null;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        /**
         * Each call builds a new row and ignores convertView. The menu is built by the creator
         * only when a row opens (see open), whereas the library reuses row views and builds a menu
         * for each new row view.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LinearLayout row = new LinearLayout(getContext());
            row.addView(inner.getView(position, null, row),
                    new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (position == openPosition) {
                final SwipeMenu menu = openMenu;
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    SwipeMenuItem item = menu.getMenuItems().get(i);
                    TextView view = new TextView(getContext());
                    view.setText(item.title);
                    view.setTextSize(item.titleSize);
                    view.setTextColor(item.titleColor);
                    view.setBackgroundResource(item.backgroundResource);
                    view.setGravity(Gravity.CENTER);
                    final int index = i;
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener == null || !listener.onMenuItemClick(position, menu, index)) close();
                        }
                    });
                    row.addView(view, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
                }
            }
            return row;
        }
    }
}
