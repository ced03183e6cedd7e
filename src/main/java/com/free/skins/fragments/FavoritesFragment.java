/*
 * Lists favorites in a swipe list where each row's left swipe shows one red Delete action; tapping
 * a row opens PreviewFragment for that item on the back stack. Deleting drops the index from
 * presenter and adapter alike, keeping them aligned by position for later clicks. Home icon id is
 * 0 and onHomeClick does nothing.
 */
package com.free.skins.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.free.skins.R;
import com.free.skins.adapters.ListAdapter;
import com.free.skins.presenters.FavoritesPresenter;

public class FavoritesFragment extends BaseFragment
{
	ListAdapter adapter;
	FavoritesPresenter mPresenter;
	@Bind(R.id.listViewFavorites)
	SwipeMenuListView lv_items;

	/**
	 * Reads getActivity() when building menus, so it depends on the fragment being attached
	 * whenever the list creates them.
	 */
	SwipeMenuCreator creator = new SwipeMenuCreator()
	{

		@Override
		public void create(SwipeMenu menu)
		{
			SwipeMenuItem deleteMenuItem = new SwipeMenuItem(getActivity().getApplicationContext());
			deleteMenuItem.setBackground(R.color.red);
			deleteMenuItem.setWidth((int)getActivity().getResources().getDimension(R.dimen.swipe_menu_width));
			deleteMenuItem.setTitle("Delete");
			deleteMenuItem.setTitleSize(17);
			deleteMenuItem.setTitleColor(Color.WHITE);
			menu.addMenuItem(deleteMenuItem);
		}
	};

	public static FavoritesFragment newInstance()
	{
		return new FavoritesFragment();
	}

	@Override
	protected int getLayout()
	{
		return R.layout.fragment_favorites;
	}

	@Override
	protected String setPageTitle()
	{
		return getString(R.string.favorites_title);
	}

	@Override
	protected int setHomeIcon()
	{
		return 0;
	}

	@Override
	protected void setViews(View view, Bundle savedInstanceState)
	{
		mPresenter = new FavoritesPresenter(getActivity());
		adapter = new ListAdapter(mPresenter.getFavoriteItems(), getActivity());
		lv_items.setAdapter(adapter);
		lv_items.setMenuCreator(creator);
		lv_items.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
		lv_items.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener()
		{
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index)
			{
				// index is the action's place in the menu; 0 is the Delete item, the one item
				// creator adds.
				switch(index)
				{
					case 0:
						deleteItem(position);
						break;
				}
				// Returning false lets the list close the opened menu after the action.
				return false;
			}
		});
	}

	private void deleteItem(int position)
	{
		// Both drop the same index, so position n still names the same item for onItemClick and
		// getItem.
		mPresenter.deleteItem(position);
		adapter.deleteItem(position);
	}

	@OnItemClick(R.id.listViewFavorites)
	void onItemClick(int position)
	{
		getActivity().getFragmentManager().beginTransaction()
				.setCustomAnimations(R.animator.enter, R.animator.exit, R.animator.pop_enter, R.animator.pop_exit)
				.replace(R.id.fragment_container, PreviewFragment.getInstance(mPresenter.getItem(position)))
				.addToBackStack(null)
				.commit();
	}

	@Override
	protected void onHomeClick()
	{

	}
}
