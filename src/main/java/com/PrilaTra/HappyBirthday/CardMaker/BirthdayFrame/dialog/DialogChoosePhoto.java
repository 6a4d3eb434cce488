/*
 * Offers camera, file or cancel in an untitled dialog. It forwards the choice to the MainGame
 * activity that created it, passing that activity's matching request code. Each of the three
 * buttons dismisses the dialog after its action.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.MainGame;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.R;

public class DialogChoosePhoto extends Dialog implements View.OnClickListener {

	/**
	 * Typed as MainGame rather than Context because the handlers call its pickFile and pickCamera
	 * methods.
	 */
	MainGame mMainGame;

	public DialogChoosePhoto(MainGame context) {
		super(context);
		mMainGame = context;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_chooseimage);

		RelativeLayout btnCamera = (RelativeLayout) findViewById(R.id.btnCamera);
		btnCamera.setOnClickListener(this);

		RelativeLayout btnFile = (RelativeLayout) findViewById(R.id.btnFile);
		btnFile.setOnClickListener(this);

		RelativeLayout btnCancel = (RelativeLayout) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnFile:
			// The request code comes from MainGame so the activity can tell a file result from a
			// camera result.
			mMainGame.pickFile(MainGame.REQUEST_FILE);
			dismiss();
			break;
		case R.id.btnCamera:
			mMainGame.pickCamera(MainGame.REQUEST_CAMERA);
			dismiss();
			break;
		case R.id.btnCancel:
			dismiss();
			break;
		default:
			break;
		}
	}

}
