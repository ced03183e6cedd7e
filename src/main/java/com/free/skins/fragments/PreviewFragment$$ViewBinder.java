/*
 * Binds PreviewFragment's preview image, description, progress bar and favorites icon to its
 * fields through ButterKnife, after the BaseFragment binder has run. The favorites icon forwards
 * the clicked view to onFavoriteClick. The download and add-to-game icons are looked up only so
 * debounced click handlers can be attached to them, and no field keeps them. unbind clears the
 * four stored fields.
 */
package com.free.skins.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.free.skins.R;

public class PreviewFragment$$ViewBinder<T extends PreviewFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string is used in the failure message if this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.imageViewPreview, "field 'iv_item'");
    target.iv_item = finder.castView(view, R.id.imageViewPreview, "field 'iv_item'");
    view = finder.findRequiredView(source, R.id.textViewPreviewDescription, "field 'tv_description'");
    target.tv_description = finder.castView(view, R.id.textViewPreviewDescription, "field 'tv_description'");
    view = finder.findRequiredView(source, R.id.progressBarPreview, "field 'pb_loading'");
    target.pb_loading = finder.castView(view, R.id.progressBarPreview, "field 'pb_loading'");
    view = finder.findRequiredView(source, R.id.imageViewAddFavorites, "field 'iv_favorites' and method 'onFavoriteClick'");
    target.iv_favorites = finder.castView(view, R.id.imageViewAddFavorites, "field 'iv_favorites'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on so the handler can change that icon's visibility
          // directly.
          target.onFavoriteClick(p0);
        }
      });
    // Looked up only to attach the handler; the view is not assigned to any field.
    view = finder.findRequiredView(source, R.id.imageViewDownload, "method 'onDownloadClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDownloadClick();
        }
      });
    view = finder.findRequiredView(source, R.id.imageViewAddToGame, "method 'onAddToGameClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAddToGameClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only fields assigned in bind are cleared; the download and add-to-game views were never
    // stored.
    target.iv_item = null;
    target.tv_description = null;
    target.pb_loading = null;
    target.iv_favorites = null;
  }
}
