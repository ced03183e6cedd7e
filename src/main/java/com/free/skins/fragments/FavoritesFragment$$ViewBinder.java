/*
 * Binds FavoritesFragment's swipe list after the header views, forwarding item clicks to
 * onItemClick, and clears lv_items on unbind.
 */
package com.free.skins.fragments;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.free.skins.R;

public class FavoritesFragment$$ViewBinder<T extends com.free.skins.fragments.FavoritesFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listViewFavorites, "field 'lv_items' and method 'onItemClick'");
    target.lv_items = finder.castView(view, R.id.listViewFavorites, "field 'lv_items'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // No header is added to this list, so p2 indexes favorites directly for
        // mPresenter.getItem.
        target.onItemClick(p2);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lv_items = null;
  }
}
