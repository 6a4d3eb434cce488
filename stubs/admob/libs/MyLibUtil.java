package admob.libs;

import admob.libs.myinterface.IDoBackGround;
import admob.libs.myinterface.IHandler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's utility library. The ad calls are inert and show no ad; background
 * work, main-thread work and the loading dialog do their real work.
 */
public class MyLibUtil {
	static ProgressDialog mProgressDialog;

	public static void setAdmob(boolean isAdmob) {
	}

	public static void iniAdmobFullBanner(Activity activity, String keyAdmob) {
	}

	public static void showAdmobFullBannerRandom(int random) {
	}

	public static void addAdmobBanner(Activity activity, int idLayout, String keyAdmob) {
	}

	/** Runs onDoBackGround on a background thread, then onComplelted on the main thread. */
	public static void doBackGround(final IDoBackGround mIDoBackGround) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				mIDoBackGround.onDoBackGround(isCancelled());
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				mIDoBackGround.onComplelted();
			}
		}.execute();
	}

	public static void handlerDoWork(final IHandler mIHandler) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mIHandler.doWork();
			}
		});
	}

	public static void showLoading(Activity activity) {
		hideLoading();
		mProgressDialog = ProgressDialog.show(activity, null, "Loading...", true);
	}

	public static void hideLoading() {
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
		mProgressDialog = null;
	}
}
