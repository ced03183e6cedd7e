/*
 * Binds GamesFragment's carousel and caption after the header views and routes the next and
 * previous arrows to onNextClick and onPrevClick; unbind clears the two fields, as no field holds
 * the arrows.
 */
package com.free.skins.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.free.skins.R;

public class GamesFragment$$ViewBinder<T extends com.free.skins.fragments.GamesFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.carousel, "field 'carousel'");
    target.carousel = finder.castView(view, R.id.carousel, "field 'carousel'");
    view = finder.findRequiredView(source, R.id.textViewGameText, "field 'tv_game'");
    target.tv_game = finder.castView(view, R.id.textViewGameText, "field 'tv_game'");
    // The debounced listener ignores a click arriving before the previous one is released on the
    // next main-loop pass, so a quick double tap steps once.
    view = finder.findRequiredView(source, R.id.imageViewNextGame, "method 'onNextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewPrevGame, "method 'onPrevClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPrevClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.carousel = null;
    target.tv_game = null;
  }
}
