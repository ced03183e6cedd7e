/*
 * Shows the category list under a help header row with a search box, and on clicks replaces itself
 * in fragment_container with the help, items or games screen, each pushed on the back stack.
 * setViews builds the presenter and first adapter; each text change builds a fresh adapter from
 * the search results, so adapter matches what the list shows and onItemClick resolves titles
 * against it.
 */
package com.free.skins.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.free.skins.R;
import com.free.skins.adapters.ListAdapter;
import com.free.skins.models.ListItem;
import com.free.skins.presenters.CategoryPresenter;

public class CategoryFragment extends BaseFragment
{
	ListAdapter adapter;
	CategoryPresenter mPresenter;
	@Bind(R.id.editTextSearch)
	EditText et_search;
	@Bind(R.id.imageViewIconClear)
	ImageView iv_clear;
	@Bind(R.id.listViewCategories)
	ListView lv_categories;
	View header;

	public static CategoryFragment newInstance()
	{
		return new CategoryFragment();
	}

	@Override
	protected int getLayout()
	{
		return R.layout.fragment_category;
	}

	@Override
	protected String setPageTitle()
	{
		return getString(R.string.app_title);
	}

	@Override
	protected int setHomeIcon()
	{
		// The home button opens the games carousel (onHomeClick).
		return R.mipmap.ic_games;
	}

	@Override
	protected void setViews(View view, Bundle savedInstanceState)
	{
		mPresenter = new CategoryPresenter(getActivity());
		// Uses the inflater BaseFragment sets before calling setViews; the header is added before
		// setAdapter, as older ListView versions reject headers added later.
		header = inflater.inflate(R.layout.header_info, null);
		adapter = new ListAdapter(mPresenter.getCategories(), getActivity());
		lv_categories.addHeaderView(header);
		lv_categories.setAdapter(adapter);
	}

	@OnTouch(R.id.listViewCategories)
	boolean onTouch()
	{
		// Returning false leaves the touch unconsumed, so the list still scrolls and clicks after
		// the keyboard hides.
		hideSearchKeyboard(et_search);
		return false;
	}

	@OnTextChanged(R.id.editTextSearch)
	void onTextChanged(CharSequence s)
	{
		// INVISIBLE keeps the icon's layout space; "" hides it, "a" shows it.
		iv_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
		// The header stays on the list when the adapter is replaced, so positions remain shifted
		// by one.
		adapter = new ListAdapter(mPresenter.getSearchCategories(s.toString()), getActivity());
		lv_categories.setAdapter(adapter);
	}

	@OnClick(R.id.imageViewIconClear)
	void onClearClick()
	{
		// Setting empty text fires onTextChanged, which hides the icon and reruns the search with
		// "".
		et_search.setText("");
	}

	@Override
	protected void onHomeClick()
	{
		// Added to the back stack, so GamesFragment's goBack returns here.
		getActivity().getFragmentManager().beginTransaction()
				.setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter, R.animator.pop_exit)
				.replace(R.id.fragment_container, GamesFragment.newInstance())
				.addToBackStack(null)
				.commit();
	}

	@OnItemClick(R.id.listViewCategories)
	public void onItemClick(int position)
	{
		// Position 0 is the header; the adapter's items start after it
		if(position == 0)
		{
			getActivity().getFragmentManager().beginTransaction()
					.setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter, R.animator.pop_exit)
					.replace(R.id.fragment_container, HelpFragment.newInstance())
					.addToBackStack(null)
					.commit();
		}
		else
		{
			// Example: position 2, the second category row, reads adapter item 1.
			String title = ((ListItem) adapter.getItem(position - 1)).getTitle();

			getActivity().getFragmentManager().beginTransaction()
					.setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter, R.animator.pop_exit)
					.replace(R.id.fragment_container, ItemsFragment.getInstance(title))
					.addToBackStack(null)
					.commit();
		}
	}
}
