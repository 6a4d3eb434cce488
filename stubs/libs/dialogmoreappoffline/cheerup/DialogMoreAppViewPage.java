package libs.dialogmoreappoffline.cheerup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for the maker's "more apps" dialog, which pages through the maker's other apps: here
 * a plain dialog whose Exit finishes the activity and whose Cancel only closes it.
 */
public class DialogMoreAppViewPage extends Dialog {
	public final Button btnExit, btnCancel;

	public DialogMoreAppViewPage(final Activity activity) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(activity);
		btnExit = new Button(activity);
		btnExit.setText("Exit");
		btnExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				activity.finish();
			}
		});
		btnCancel = new Button(activity);
		btnCancel.setText("Cancel");
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		layout.addView(btnExit);
		layout.addView(btnCancel);
		setContentView(layout);
	}
}
