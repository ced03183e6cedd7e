/*
 * Binds HelpFragment's pager and help text after the header views; page selections go to
 * onPageSelected and the arrows to onPrevClick and onNextClick. unbind clears viewPager and
 * tv_text; no field holds the arrows.
 */
package com.free.skins.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.free.skins.R;

public class HelpFragment$$ViewBinder<T extends com.free.skins.fragments.HelpFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.viewPagerHelp, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = finder.castView(view, R.id.viewPagerHelp, "field 'viewPager'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrollStateChanged(int p0) {
      }
      @Override public void onPageScrolled(int p0, float p1, int p2) {
      }
      // Fires for swipes and for setCurrentItem from the arrow handlers, keeping tv_text in step.
      @Override public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textViewHelp, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.textViewHelp, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.imageViewPrevImage, "method 'onPrevClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPrevClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewNextImage, "method 'onNextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewPager = null;
    target.tv_text = null;
  }
}
