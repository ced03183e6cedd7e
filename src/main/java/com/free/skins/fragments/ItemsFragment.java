/*
 * Shows a searchable grid of items for one category and opens a preview or help screen from it.
 * getInstance stores the category in the arguments. setViews later builds an ItemsPresenter for
 * that category, sizes the help panel from isTable and fills the grid from getItems. Each search
 * edit builds a new adapter from searchItems. onItemClick reads the clicked Item from whichever
 * adapter is current. Touching the grid hides the keyboard. The clear icon empties the search box,
 * which reruns the search with an empty string.
 */
package com.free.skins.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.free.skins.R;
import com.free.skins.adapters.ItemsAdapter;
import com.free.skins.models.Item;
import com.free.skins.presenters.ItemsPresenter;

/**
 * Items Fragment.
 */
public class ItemsFragment extends BaseFragment {

    /**
     * Created in setViews; onHomeClick, onTextChanged and the initial help sizing all call into
     * it.
     */
    ItemsPresenter mPresenter;
    /**
     * Replaced on every search, so it is always the adapter the grid is showing, which onItemClick
     * depends on.
     */
    ItemsAdapter adapter;
    String category;
    @Bind(R.id.gridViewItems)
    GridView gv_items;
    @Bind(R.id.editTextSearch)
    EditText et_search;
    @Bind(R.id.itemsHelp)
    LinearLayout ll_help;
    @Bind(R.id.imageViewIconClear)
    ImageView iv_clear;

    public static ItemsFragment getInstance(String category) {

        ItemsFragment fragment = new ItemsFragment();
        Bundle bundle = new Bundle();
        // The category doubles as the page title; setPageTitle, setHomeIcon and setViews all read
        // it back under TITLE_KEY.
        bundle.putString(TITLE_KEY, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {

        return R.layout.fragment_items;
    }

    @Override
    protected String setPageTitle() {

        return getArguments().getString(TITLE_KEY);
    }

    @Override
    protected int setHomeIcon() {

        // A category whose title equals the app name gets 0, meaning no home icon; any other
        // category gets the back arrow.
        return getArguments().getString(TITLE_KEY).equals(getString(R.string.app_name)) ? 0 : R.mipmap.ic_back;
    }

    @Override
    protected void setViews(View view, Bundle savedInstanceState) {

        category = getArguments().getString(TITLE_KEY);
        mPresenter = new ItemsPresenter(getActivity(), category);
        // The help panel is shown when isTable is false and collapsed when it is true.
        showHelp(!mPresenter.isTable());
        adapter = new ItemsAdapter(mPresenter.getItems(), getActivity());
        gv_items.setAdapter(adapter);
    }

    @Override
    protected void onHomeClick() {

        // The home button navigates back only for a table presenter; otherwise the tap does
        // nothing here.
        if (mPresenter.isTable()) goBack();
    }

    @OnTextChanged(R.id.editTextSearch)
    void onTextChanged(CharSequence s) {

        // The clear icon appears with the first character, for example at length 1, and is hidden
        // again at length 0.
        iv_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // A fresh adapter per change rather than filtering the old one; the list comes from
        // searchItems with the raw query text.
        adapter = new ItemsAdapter(mPresenter.searchItems(s.toString()), getActivity());
        gv_items.setAdapter(adapter);
    }

    @OnTouch(R.id.gridViewItems)
    boolean onTouch() {

        hideSearchKeyboard(et_search);
        // Returning false leaves the event unconsumed, so the grid still receives it for scrolling
        // and item clicks.
        return false;
    }

    @OnClick(R.id.imageViewIconClear)
    void onClearClick() {

        // Setting empty text fires onTextChanged, which hides this icon and reloads the grid for
        // an empty query.
        et_search.setText("");
    }

    @OnItemClick(R.id.gridViewItems)
    public void onItemClick(int position) {

        // position indexes the current adapter, which is the last search result if a search has
        // run.
        Item item = (Item) adapter.getItem(position);
        // addToBackStack lets back navigation return to this grid, with the pop animations playing
        // on the way back.
        getActivity().getFragmentManager().beginTransaction().setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter, R.animator.pop_exit)
                .replace(R.id.fragment_container, PreviewFragment.getInstance(item)).addToBackStack(null).commit();
    }

    private void showHelp(boolean isShow) {

        // Height 0 hides the panel while it stays VISIBLE; WRAP_CONTENT gives it back its natural
        // height.
        ll_help.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, isShow ? ViewGroup.LayoutParams.WRAP_CONTENT : 0));
    }

    @OnClick(R.id.itemsHelp)
    void onHelpClick() {

        getActivity().getFragmentManager().beginTransaction().setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter, R.animator.pop_exit)
                .replace(R.id.fragment_container, HelpFragment.newInstance()).addToBackStack(null).commit();
    }
}
