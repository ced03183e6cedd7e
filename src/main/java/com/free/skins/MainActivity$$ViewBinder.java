/*
 * Wires MainActivity's two tab ImageViews by resource id, storing each in its field and routing
 * its clicks to the matching tab handler; unbind clears both fields.
 */
package com.free.skins;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so both tab views
    // must exist in the layout the activity has set before binding.
    view = finder.findRequiredView(source, R.id.imageViewTabActive, "field 'iv_active' and method 'onTabActiveClick'");
    target.iv_active = finder.castView(view, R.id.imageViewTabActive, "field 'iv_active'");
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap does not run the tab handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabActiveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewTabFavorites, "field 'iv_favorite' and method 'onTabFavoritesClick'");
    target.iv_favorite = finder.castView(view, R.id.imageViewTabFavorites, "field 'iv_favorite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabFavoritesClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_active = null;
    target.iv_favorite = null;
  }
}
