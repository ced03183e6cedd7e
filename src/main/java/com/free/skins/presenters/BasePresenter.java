/*
 * Common base for presenters, holding the Context each subclass constructor passes up.
 */
package com.free.skins.presenters;

import android.content.Context;

public abstract class BasePresenter {
	
	public Context mContext;
	
	public BasePresenter(Context context) {
		mContext = context;
	}
	
}
