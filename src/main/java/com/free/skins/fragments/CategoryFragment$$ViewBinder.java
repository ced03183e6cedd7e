/*
 * Binds CategoryFragment's search box, category list and clear icon after the header bindings,
 * forwarding text edits, item clicks, list touches and clear clicks to the fragment. Of the text
 * watcher's three callbacks only onTextChanged does anything; unbind clears the three fields after
 * the base ones.
 */
package com.free.skins.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.free.skins.R;

public class CategoryFragment$$ViewBinder<T extends com.free.skins.fragments.CategoryFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base bind runs first so tvPageTitle, ivHome and banner are set before this fragment's
    // views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.editTextSearch, "field 'et_search' and method 'onTextChanged'");
    target.et_search = finder.castView(view, R.id.editTextSearch, "field 'et_search'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.listViewCategories, "field 'lv_categories', method 'onItemClick', and method 'onTouch'");
    target.lv_categories = finder.castView(view, R.id.listViewCategories, "field 'lv_categories'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The raw position p2 counts the list's header view as 0, and CategoryFragment.onItemClick
        // subtracts one for the adapter.
        target.onItemClick(p2);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        // The fragment's answer becomes the touch listener's result; CategoryFragment returns
        // false, so the list still handles the touch for scrolling and item clicks.
        return target.onTouch();
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewIconClear, "field 'iv_clear' and method 'onClearClick'");
    target.iv_clear = finder.castView(view, R.id.imageViewIconClear, "field 'iv_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_search = null;
    target.lv_categories = null;
    target.iv_clear = null;
  }
}
