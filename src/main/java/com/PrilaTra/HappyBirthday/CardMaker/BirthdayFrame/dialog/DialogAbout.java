/*
 * Shows an untitled about dialog whose four buttons are all handled by one onClick switch on the
 * clicked view's id. Like and Update both open this app's own details page through UtilLib.
 * Feedback starts an email chooser, and More lists the apps of Config.DEVELOPER.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog;

import admob.libs.util.UtilLib;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.Config;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.Constant;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.R;

public class DialogAbout extends Dialog implements View.OnClickListener {
	/**
	 * Kept from the constructor because the click handlers need a Context to start activities and
	 * to read the package name.
	 */
	Context mContext;

	public DialogAbout(Context context) {
		super(context);
		mContext = context;
		// Must come before setContentView, because Android only accepts window features that are
		// requested before content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_about);

		RelativeLayout btnFeedback = (RelativeLayout) findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);

		RelativeLayout btnUpdate = (RelativeLayout) findViewById(R.id.btnUpdate);
		btnUpdate.setOnClickListener(this);
		RelativeLayout btnMore = (RelativeLayout) findViewById(R.id.btnMore);
		btnMore.setOnClickListener(this);
		RelativeLayout btnLike = (RelativeLayout) findViewById(R.id.btnLike);
		btnLike.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnLike:
			UtilLib.showDetailApp(mContext, mContext.getPackageName());
			break;
		case R.id.btnUpdate:
			UtilLib.showDetailApp(mContext, mContext.getPackageName());
			break;
		case R.id.btnFeedback:
			// SENDTO with a mailto URI offers email apps. The subject is "Feedback " followed by
			// the package name, and the chooser lets the user pick the sending app.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constant.EMAIL_FEEDBACK));

			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback " + mContext.getPackageName());
			mContext.startActivity(Intent.createChooser(emailIntent, "Chooser App"));
			break;
		case R.id.btnMore:
			more();
			break;
		default:
			break;
		}
	}

	/**
	 * The More button also reaches this, and unlike Feedback it does not dismiss the dialog.
	 */
	public void more() {
		UtilLib.nextMyListAppOnGooglePlay(mContext, Config.DEVELOPER);
	}
}
