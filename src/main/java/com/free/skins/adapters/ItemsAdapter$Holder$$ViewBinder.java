/*
 * Binds an ItemsAdapter.Holder's image, lock icon and progress bar from one inflated row by id,
 * and nulls all three fields on unbind.
 */
package com.free.skins.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.free.skins.R;

public class ItemsAdapter$Holder$$ViewBinder<T extends ItemsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required: a row layout missing any of these ids makes binding fail with the
    // quoted field description rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.imageViewItem, "field 'iv_item'");
    target.iv_item = finder.castView(view, R.id.imageViewItem, "field 'iv_item'");
    view = finder.findRequiredView(source, R.id.imageViewItemLock, "field 'iv_lock'");
    target.iv_lock = finder.castView(view, R.id.imageViewItemLock, "field 'iv_lock'");
    view = finder.findRequiredView(source, R.id.progressBarItem, "field 'pb_loading'");
    target.pb_loading = finder.castView(view, R.id.progressBarItem, "field 'pb_loading'");
  }

  @Override public void unbind(T target) {
    target.iv_item = null;
    target.iv_lock = null;
    target.pb_loading = null;
  }
}
