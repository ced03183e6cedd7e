/*
 * Fills a BaseFragment's header fields from the layout. bind looks up each required view in source
 * by id, casts it into the target's field, and gives the home and share icons debounced click
 * listeners that call onClick and onShareClicK; unbind nulls the three fields. The category,
 * favorites, games and help binders call this bind first, so header fields are set before their
 * own views.
 */
package com.free.skins.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.free.skins.R;

public class BaseFragment$$ViewBinder<T extends com.free.skins.fragments.BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewTitle, "field 'tvPageTitle'");
    target.tvPageTitle = finder.castView(view, R.id.textViewTitle, "field 'tvPageTitle'");
    view = finder.findRequiredView(source, R.id.imageViewHome, "field 'ivHome' and method 'onClick'");
    target.ivHome = finder.castView(view, R.id.imageViewHome, "field 'ivHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.startAppBanner, "field 'banner'");
    target.banner = finder.castView(view, R.id.startAppBanner, "field 'banner'");
    // The share icon is looked up only to attach its listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imageViewShare, "method 'onShareClicK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareClicK();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvPageTitle = null;
    target.ivHome = null;
    target.banner = null;
  }
}
