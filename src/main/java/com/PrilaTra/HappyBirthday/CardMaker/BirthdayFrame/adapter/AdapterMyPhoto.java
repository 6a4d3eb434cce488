/*
 * Adapter for MyPhoto's grid of saved cards. The folder is listed once when the adapter is built,
 * so later saves or deletions show only in a new adapter. Each cell decodes its file again on
 * every bind. listFileDelete holds the absolute paths chosen for deletion; MyPhoto reads it
 * through getListFileDelete and is told through setVisiableTrash whenever it changes.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.Config;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.MyPhoto;
import com.baselib.myconfig.ConfigScreen;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved cards, in the order of listFiles(), which DialogShowImage pages too. Tapping one
 * opens it; a long press chooses it for deletion or un-chooses it, and the trash icon shows
 * while any is chosen.
 */
public class AdapterMyPhoto extends BaseAdapter {
	MyPhoto mMyPhoto;
	File[] mFiles;
	ArrayList<String> listFileDelete = new ArrayList<String>();

	public AdapterMyPhoto(MyPhoto mMyPhoto) {
		this.mMyPhoto = mMyPhoto;
		File[] files = new File(Config.PATH_FILE_ROOT).listFiles();
		// listFiles returns null when the folder is missing or cannot be read. Using an empty
		// array then gives an empty grid instead of a failure.
		mFiles = files == null ? new File[0] : files;
	}

	@Override
	public int getCount() {
		return mFiles.length;
	}

	@Override
	public Object getItem(int position) {
		return mFiles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ImageView imageView = convertView == null ? new ImageView(mMyPhoto)
				: (ImageView) convertView;
		final String path = mFiles[position].getAbsolutePath();
		imageView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, ConfigScreen.SCREENWIDTH / 3));
		// decodeFile returns null for an unreadable file, which leaves the cell blank.
		imageView.setImageBitmap(BitmapFactory.decodeFile(path));
		// A chosen card is dimmed.
		imageView.setAlpha(listFileDelete.contains(path) ? 0.4f : 1f);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyPhoto.showDialogShowImage(position, path);
			}
		});
		imageView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// remove returns false when the path was not chosen, so each long press toggles
				// the path and the list never holds it twice.
				if (!listFileDelete.remove(path))
					listFileDelete.add(path);
				// The alpha is set here as well because the view is not rebound after a toggle.
				imageView.setAlpha(listFileDelete.contains(path) ? 0.4f : 1f);
				mMyPhoto.setVisiableTrash(listFileDelete.isEmpty() ? View.GONE : View.VISIBLE);
				// Returning true consumes the long press, so the click listener does not also open
				// the card.
				return true;
			}
		});
		return imageView;
	}

	public ArrayList<String> getListFileDelete() {
		return listFileDelete;
	}
}
