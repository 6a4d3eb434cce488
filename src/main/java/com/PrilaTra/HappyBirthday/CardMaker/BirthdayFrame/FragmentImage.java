/*
 * Shows a grid of pictures for the SelectImage activity. onCreateView inflates the layout and
 * shows a loading indicator. It then builds the AdapterImage through MyLibUtil.doBackGround, and
 * on completion sets the adapter on the grid and hides the indicator. The host activity must be a
 * SelectImage, because the context is cast to it.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IDoBackGround;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.adapter.AdapterImage;

public class FragmentImage extends Fragment {
	SelectImage mSelectImage;
	GridView gridView;
	AdapterImage mAdapterImage;
	Context mContext;
	/**
	 * The framework restores the fragment through this one; onCreateView takes the activity.
	 */
	public FragmentImage() {
	}
	public FragmentImage(Context c) {
		mContext = c;
		mSelectImage = (SelectImage) mContext;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_image, null);
		gridView = (GridView)v.findViewById(R.id.gridView);
		// The host is read again here because the no-argument constructor leaves both fields null.
		mContext = getActivity();
		mSelectImage = (SelectImage) mContext;
		MyLibUtil.showLoading(mSelectImage);
		MyLibUtil.doBackGround(new IDoBackGround() {
			
			@Override
			public void onDoBackGround(boolean isCancelled) {
				
				mAdapterImage = new AdapterImage(mSelectImage);
			}
			
			@Override
			public void onComplelted() {
				// Until this callback runs the grid has no adapter and shows nothing.
				gridView.setAdapter(mAdapterImage);
				MyLibUtil.hideLoading();
			}
		});
		
		return v;
	}
}
