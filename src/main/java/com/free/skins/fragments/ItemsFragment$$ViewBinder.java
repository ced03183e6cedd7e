/*
 * Wires the ItemsFragment layout to that fragment's fields and handlers through ButterKnife's
 * Finder. bind lets the BaseFragment binder run first. It then looks up each required view by id,
 * stores it in the target's field and attaches listeners that forward to the target's methods. The
 * grid forwards item clicks and touches, the search box forwards text changes, and the help panel
 * and clear icon forward clicks. unbind clears the four view fields after the parent binder's own
 * unbind.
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

public class ItemsFragment$$ViewBinder<T extends ItemsFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and methods in that failure message.
    view = finder.findRequiredView(source, R.id.gridViewItems, "field 'gv_items', method 'onItemClick', and method 'onTouch'");
    // castView casts the found view to the field's declared type, a GridView here.
    target.gv_items = finder.castView(view, R.id.gridViewItems, "field 'gv_items'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position is forwarded; the parent view, clicked view and row id are dropped.
          target.onItemClick(p2);
        }
      });
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          // The target's return value decides whether the touch is consumed.
          return target.onTouch();
        }
      });
    view = finder.findRequiredView(source, R.id.editTextSearch, "field 'et_search' and method 'onTextChanged'");
    target.et_search = finder.castView(view, R.id.editTextSearch, "field 'et_search'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          // Fires on every change to the text, including one made in code such as the clear icon's
          // setText, and passes the full current text.
          target.onTextChanged(p0);
        }

        // Left empty because only onTextChanged is forwarded to the fragment.
        @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }

        @Override public void afterTextChanged(
          Editable p0
        ) {
        }
      });
    view = finder.findRequiredView(source, R.id.itemsHelp, "field 'll_help' and method 'onHelpClick'");
    target.ll_help = finder.castView(view, R.id.itemsHelp, "field 'll_help'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onHelpClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onHelpClick();
        }
      });
    view = finder.findRequiredView(source, R.id.imageViewIconClear, "field 'iv_clear' and method 'onClearClick'");
    target.iv_clear = finder.castView(view, R.id.imageViewIconClear, "field 'iv_clear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClearClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the view fields are cleared; the fragment's presenter and adapter are left as they are.
    target.gv_items = null;
    target.et_search = null;
    target.ll_help = null;
    target.iv_clear = null;
  }
}
