/*
 * Grid adapter for SelectImage that decodes every frame thumbnail once, in the constructor, and
 * holds all the bitmaps for its lifetime. The count comes from listing "frame/thumb", and the
 * files are opened as 1.png upward. A click sets RESULT_OK with the asset path of the matching
 * full frame under MainGame.KEY_FRAME and finishes the activity; MainGame then loads that path.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.Config;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.MainGame;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.SelectImage;
import com.baselib.myconfig.ConfigScreen;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.util.StreamUtils;

/**
 * The frame thumbnails, Config.FOLDER_FRAME_THUMB + n + ".png" for n = 1 to the number of files
 * in assets frame/thumb, decoded here. Tapping thumbnail n returns frame n to the editor.
 */
public class AdapterImage extends BaseAdapter {
	SelectImage mSelectImage;
	ArrayList<Bitmap> mListBitmap = new ArrayList<Bitmap>();

	public AdapterImage(SelectImage mSelectImage) {
		this.mSelectImage = mSelectImage;
		try {
			// For example, five files in the folder open n = 1 to 5. A missing number throws,
			// which ends the loop and keeps only the thumbnails decoded before it.
			int total = mSelectImage.getAssets().list("frame/thumb").length;
			for (int i = 1; i <= total; i++) {
				InputStream in = mSelectImage.getAssets().open(
						Config.FOLDER_FRAME_THUMB + i + ".png");
				mListBitmap.add(BitmapFactory.decodeStream(in));
				StreamUtils.close(in);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return mListBitmap.size();
	}

	@Override
	public Object getItem(int position) {
		return mListBitmap.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(mSelectImage)
				: (ImageView) convertView;
		// Each cell fills the width it is given and is a third of the screen width high, for
		// example 360 on a 1080-wide screen.
		imageView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, ConfigScreen.SCREENWIDTH / 3));
		imageView.setImageBitmap(mListBitmap.get(position));
		// The listener is set again on every bind, so a recycled view always reports its current
		// position.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				// Positions start at 0 and file numbers at 1, so position 0 returns frame 1.png.
				data.putExtra(MainGame.KEY_FRAME, Config.FOLDER_FRAME + (position + 1) + ".png");
				mSelectImage.setResult(SelectImage.RESULT_OK, data);
				mSelectImage.finish();
			}
		});
		return imageView;
	}
}
