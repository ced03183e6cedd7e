/*
 * Shows a carousel of game images whose caption follows the selected item, with arrows that wrap
 * past either end. Captions come from mPresenter by position, first for item 0 and then on each
 * selection. The back icon pops the back stack, returning to the screen that opened it.
 */
package com.free.skins.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.free.skins.R;
import com.free.skins.adapters.GameAdapter;
import com.free.skins.presenters.GamePresenter;

import fr.rolandl.carousel.Carousel;
import fr.rolandl.carousel.CarouselAdapter;
import fr.rolandl.carousel.CarouselBaseAdapter;

public class GamesFragment extends BaseFragment
{
	@Bind(R.id.carousel)
	Carousel carousel;
	@Bind(R.id.textViewGameText)
	TextView tv_game;
	CarouselAdapter adapter;
	GamePresenter mPresenter;

	public static GamesFragment newInstance()
	{
		return new GamesFragment();
	}

	@Override
	protected int getLayout()
	{
		return R.layout.fragment_games;
	}

	@Override
	protected String setPageTitle()
	{
		return "";
	}

	@Override
	protected int setHomeIcon()
	{
		return R.mipmap.ic_back;
	}

	@Override
	protected void setViews(View view, Bundle savedInstanceState)
	{
		ivHome.requestFocus();
		mPresenter = new GamePresenter(getActivity());
		adapter = new GameAdapter(getActivity(), mPresenter.getGameImages());
		carousel.setAdapter(adapter);
		// Set here because the selection listener is attached only after the adapter.
		tv_game.setText(mPresenter.getGameText(0));

		setCarouselListener();
	}

	@OnClick(R.id.imageViewNextGame)
	void onNextClick()
	{
		// With 5 items, next from 4 fails 4 < 4 and wraps to 0.
		if(carousel.getSelectedItemPosition() < carousel.getCount() - 1)
			carousel.scrollToChild(carousel.getSelectedItemPosition() + 1);
		else
			carousel.scrollToChild(0);
	}

	@OnClick(R.id.imageViewPrevGame)
	void onPrevClick()
	{
		// Previous from 0 wraps to the last item, 4 of 5.
		if(carousel.getSelectedItemPosition() > 0)
			carousel.scrollToChild(carousel.getSelectedItemPosition() - 1);
		else
			carousel.scrollToChild(carousel.getCount() - 1);
	}

	private void setCarouselListener()
	{
		carousel.setOnItemSelectedListener(new CarouselBaseAdapter.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(CarouselBaseAdapter<?> parent, View view, int position, long id)
			{
				tv_game.setText(mPresenter.getGameText(position));
			}

			@Override
			public void onNothingSelected(CarouselBaseAdapter<?> parent)
			{

			}
		});
	}

	@Override
	protected void onHomeClick()
	{
		goBack();
	}
}
