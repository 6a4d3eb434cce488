package admob.libs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's utility library: strings kept in the app's shared preferences.
 */
public class SharePref {
	final SharedPreferences mSharedPreferences;

	public SharePref(Context context) {
		mSharedPreferences = context.getSharedPreferences("SharePref", Context.MODE_PRIVATE);
	}

	public void set(String key, String value) {
		mSharedPreferences.edit().putString(key, value).commit();
	}

	public String get(String key, String defValue) {
		return mSharedPreferences.getString(key, defValue);
	}
}
