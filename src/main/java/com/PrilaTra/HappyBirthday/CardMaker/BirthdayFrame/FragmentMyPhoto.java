/*
 * Shows the user's saved photos in a grid for the MyPhoto activity. It reuses the image-grid
 * layout and builds an AdapterMyPhoto from the host activity. The adapter is exposed so the
 * activity can read from it, for example the files chosen for deletion.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.adapter.AdapterMyPhoto;

public class FragmentMyPhoto extends Fragment implements View.OnClickListener {

	GridView gridView;
	AdapterMyPhoto mAdapterMyPhoto;
	MyPhoto mMyPhoto;

	/**
	 * The framework restores the fragment through this one; onCreateView takes the activity.
	 */
	public FragmentMyPhoto() {
	}

	public FragmentMyPhoto(MyPhoto m) {
		mMyPhoto = m;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_image, null);
		gridView = (GridView) v.findViewById(R.id.gridView);
		// This replaces any constructor argument, so a fragment re-created through the no-argument
		// constructor still gets its host.
		mMyPhoto = (MyPhoto) getActivity();
		mAdapterMyPhoto = new AdapterMyPhoto(mMyPhoto);
		gridView.setAdapter(mAdapterMyPhoto);
		return v;
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Returns null until onCreateView has run.
	 */
	public AdapterMyPhoto getmAdapterMyPhoto() {
		return mAdapterMyPhoto;
	}

	public void setmAdapterMyPhoto(AdapterMyPhoto mAdapterMyPhoto) {
		this.mAdapterMyPhoto = mAdapterMyPhoto;
	}

}
