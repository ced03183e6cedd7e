package com.free.skins.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.skins.R;
import com.free.skins.utils.Share;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

/**
 * Base for screens shown in fragment_container. It inflates getLayout(), binds the views, then
 * asks the subclass for a title, a home icon and its content.
 */
public abstract class BaseFragment extends Fragment
{
	public static final String CATEGORY_KEY = "category", ITEM_KEY = "item", TITLE_KEY = "title";
	@Bind(R.id.textViewTitle)
	TextView tvPageTitle;
	@Bind(R.id.imageViewHome)
	ImageView ivHome;
	@Bind(R.id.startAppBanner)
	Banner banner;
	public Typeface minerTypeFace;
	LayoutInflater inflater;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Passes false because the fragment manager attaches the returned view to the container
		// itself.
		return inflater.inflate(getLayout(), container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Binding must come first, because initialiseVariables and setViews read the bound fields.
		ButterKnife.bind(this, view);
		// Sets inflater before setViews, which subclasses such as CategoryFragment rely on.
		initialiseVariables();
		setViews(view, savedInstanceState);

		initiateAds(view);

	}

	private void initialiseVariables()
	{
		// Get inflater
		inflater = getActivity().getLayoutInflater();
		// Get minerFont
		minerTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/minercraftory-webfont.ttf");
		tvPageTitle.setText(setPageTitle());
		tvPageTitle.setTypeface(minerTypeFace);
		// An icon id of 0 leaves the home button without an image, as FavoritesFragment and the
		// top-level ItemsFragment request.
		ivHome.setImageResource(setHomeIcon());
	}

	@OnClick(R.id.imageViewHome)
	public void onClick()
	{
		onHomeClick();
	}

	@OnClick(R.id.imageViewShare)
	void onShareClicK()
	{
		// Shares the activity's whole fragment container, not only this fragment's view.
		Share.shareImage(getActivity(), getActivity().findViewById(R.id.fragment_container));
	}

	private void initiateAds(View view)
	{
		AdView mAdView = (AdView) view.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener()
		{
			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				super.onAdFailedToLoad(errorCode);
				// The banner becomes visible only after the AdView reports a failed load.
				banner.setVisibility(View.VISIBLE);
			}
		});
	}

	public void hideSearchKeyboard(EditText editText)
	{
		View view = getActivity().getCurrentFocus();
		// With no focused view there is nothing to hide, and editText keeps its focus.
		if (view != null)
		{
			editText.clearFocus();
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			// The window token comes from the focused view, which need not be editText.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void goBack()
	{
		FragmentManager fm = getFragmentManager();
		// Does nothing when the back stack is empty, so the bottom screen is never popped.
		if (fm.getBackStackEntryCount() > 0)
			fm.popBackStack();
	}

	/**
	 * Gets the layout for the fragment
	 * @return the id of the layout
	 */
	protected abstract int getLayout();

	/**
	 * Sets the text of the header for the fragment
	 * @return the string to be set
	 */
	protected abstract String setPageTitle();

	/**
	 * Sets the icon for the home button 
	 * @return the drawable resource id of the icon
	 */
	protected abstract int setHomeIcon();

	/**
	 * Launches explicitly typed actions when home is clicked
	 */
	protected abstract void onHomeClick();

	/**
	 * Populate the views inside the layout
	 * @param view the root view of the fragment
	 * @param savedInstanceState the saved state of the fragment
	 */
	protected abstract void setViews(View view, Bundle savedInstanceState);
}
