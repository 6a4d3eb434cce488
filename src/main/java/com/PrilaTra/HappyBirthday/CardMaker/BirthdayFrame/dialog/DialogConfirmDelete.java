/*
 * Asks yes or no in an untitled dialog and reports the answer to the IDialogDelete given at
 * construction, then dismisses itself. Title and message are filled by setTitleAndMessage after
 * construction.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.R;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.IDialogDelete;
import com.baselib.myconfig.ConfigScreen;

public class DialogConfirmDelete extends Dialog implements
		android.view.View.OnClickListener {
	IDialogDelete mIDialogDelete;

	public DialogConfirmDelete(Context context, IDialogDelete pIDialogDelete) {
		super(context);
		mIDialogDelete = pIDialogDelete;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm_delete);

		LinearLayout main = (LinearLayout) this.findViewById(R.id.main);
		// Four fifths of the screen width, dividing first: a 1080 pixel screen gives (1080/5)*4 =
		// 864.
		main.getLayoutParams().width = (ConfigScreen.SCREENWIDTH / 5) * 4;

		Button btnYes = (Button) this.findViewById(R.id.btnYes);
		btnYes.setOnClickListener(this);
		Button btnNo = (Button) this.findViewById(R.id.btnNo);
		btnNo.setOnClickListener(this);
	}

	/**
	 * Relies on setContentView having already run in the constructor, so findViewById finds both
	 * text views.
	 */
	public void setTitleAndMessage(String title, String message) {
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText(title);
		TextView txtMessage = (TextView) findViewById(R.id.txtMessage);
		txtMessage.setText(message);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnYes:
			// The listener is called before dismiss, while the dialog is still showing.
			mIDialogDelete.OnYesClick();
			dismiss();
			break;
		case R.id.btnNo:
			mIDialogDelete.OnNoClieck();
			dismiss();
			break;
		default:
			break;
		}
	}

}
