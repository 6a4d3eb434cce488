/*
 * Pager adapter over an array of files, held as passed in. Each page is a new ImageView built when
 * the pager asks for it and removed from the container when the pager drops it.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

/**
 * One page a saved card, each an ImageView of its file.
 */
public class ShowImageAdapter extends PagerAdapter {
	Context mContext;
	File[] mFiles;

	public ShowImageAdapter(Context mContext, File[] mFiles) {
		this.mContext = mContext;
		this.mFiles = mFiles;
	}

	@Override
	public int getCount() {
		return mFiles.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page is its own ImageView, so the key that instantiateItem returns is the view
		// itself.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(mContext);
		imageView.setImageBitmap(getBitmapByPosition(position));
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public Bitmap getBitmapByPosition(int position) {
		// The file is decoded again on every call. An unreadable file gives null and an empty
		// page.
		return BitmapFactory.decodeFile(mFiles[position].getAbsolutePath());
	}
}
