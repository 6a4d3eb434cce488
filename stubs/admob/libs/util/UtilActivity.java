package admob.libs.util;

import android.app.Activity;
import android.view.Window;

/**
 * Stand-in for the maker's utility library: screens without a title bar.
 */
public class UtilActivity {
	public static void requestWindowFeature(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
