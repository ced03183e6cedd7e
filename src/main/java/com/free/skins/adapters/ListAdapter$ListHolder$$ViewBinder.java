package com.free.skins.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.free.skins.R;

/**
 * Binds image, title and background of list_item into ListHolder; any missing id makes
 * findRequiredView fail.
 */
public class ListAdapter$ListHolder$$ViewBinder<T extends ListAdapter.ListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageViewListItem, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.imageViewListItem, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.textViewListItemTitle, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.textViewListItemTitle, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.linearLayoutListItem, "field 'll_background'");
    target.ll_background = finder.castView(view, R.id.linearLayoutListItem, "field 'll_background'");
  }

  /**
   * Clears ListHolder's view references so recycled holders do not keep old views.
   */
  @Override public void unbind(T target) {
    target.iv_image = null;
    target.tv_title = null;
    target.ll_background = null;
  }
}
