/*
 * Presents help images in a ViewPager with a caption from HelpPresenter for the current page, and
 * arrows that step one page without wrapping. setViews reads both paddings before setViewPager
 * uses them, then sets the page-0 caption; later captions come from onPageSelected.
 */
package com.free.skins.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.free.skins.R;
import com.free.skins.adapters.PagerAdapter;
import com.free.skins.presenters.HelpPresenter;

public class HelpFragment extends BaseFragment
{
	@Bind(R.id.viewPagerHelp)
	ViewPager viewPager;
	@Bind(R.id.textViewHelp)
	TextView tv_text;
	HelpPresenter mPresenter;
	PagerAdapter adapter;
	int view_padding, page_padding;

	public static HelpFragment newInstance()
	{
		return new HelpFragment();
	}

	@Override
	protected int getLayout()
	{
		return R.layout.fragment_help;
	}

	@Override
	protected String setPageTitle()
	{
		return getString(R.string.app_title);
	}

	@Override
	protected int setHomeIcon()
	{
		return R.mipmap.ic_back;
	}

	@Override
	protected void setViews(View view, Bundle savedInstanceState)
	{
		mPresenter = new HelpPresenter(getActivity());
		adapter = new PagerAdapter(mPresenter.getImages(), getActivity());
		view_padding = (int) getResources().getDimension(R.dimen.padding_huge);
		page_padding = (int) getResources().getDimension(R.dimen.padding_large);
		setViewPager();

		tv_text.setText(mPresenter.getText(0));
	}

	private void setViewPager()
	{
		viewPager.setAdapter(adapter);
		// Side padding with clipping off lets neighbouring pages show at the edges, page_padding
		// apart.
		viewPager.setPadding(view_padding, 0, view_padding, 0);
		viewPager.setClipToPadding(false);
		viewPager.setPageMargin(page_padding);
	}

	@OnPageChange(value = R.id.viewPagerHelp, callback = OnPageChange.Callback.PAGE_SELECTED)
	void onPageSelected(int position)
	{
		tv_text.setText(mPresenter.getText(position));
	}

	@OnClick(R.id.imageViewPrevImage)
	void onPrevClick()
	{
		// From page 0 nothing happens, unlike the games carousel's wraparound.
		if(viewPager.getCurrentItem() > 0)
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
	}

	@OnClick(R.id.imageViewNextImage)
	void onNextClick()
	{
		// With 3 pages, next works from 0 and 1 and does nothing on page 2.
		if(viewPager.getCurrentItem() < adapter.getCount() - 1)
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
	}

	@Override
	protected void onHomeClick()
	{
		goBack();
	}
}
