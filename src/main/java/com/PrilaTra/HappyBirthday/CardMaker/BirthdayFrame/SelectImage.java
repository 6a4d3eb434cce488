/*
 * Hosts the picture-picking screen with a back button, a gift button, a FragmentImage grid and ad
 * banners. onCreate enables ads before the base onCreate and sets up the window before the layout.
 * It adds the fragment only on a fresh start, because after a restore the framework brings back
 * the saved one. setButtonClick gives a view press feedback and runs its callback when the touch
 * is released inside the view.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import admob.libs.MyLibActionBarActivity;
import admob.libs.MyLibUtil;
import admob.libs.util.UtilActivity;
import admob.libs.util.UtilLib;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.IButtonClick;
import com.baselib.myconfig.ConfigScreen;

public class SelectImage extends MyLibActionBarActivity implements View.OnClickListener {

	FragmentImage mFragmentImage;

	int pH = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		MyLibUtil.setAdmob(true);
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, because Android rejects it
		// once content has been added.
		UtilActivity.requestWindowFeature(this);
		
		setContentView(R.layout.activity_selectimage);
		
		ImageView btn_back = (ImageView)findViewById(R.id.btn_back);
		setButtonClick(btn_back, new IButtonClick() {
			
			@Override
			public void onUpButtonClick() {
				
				onBackPressed();
			}
		});
		ImageView btn_gift = (ImageView)findViewById(R.id.btn_gift);
		setButtonClick(btn_gift, new IButtonClick() {
			
			@Override
			public void onUpButtonClick() {
				// The gift button passes Config.DEVELOPER to this library call.
				UtilLib.nextMyListAppOnGooglePlay(SelectImage.this, Config.DEVELOPER);	
			}
		});
		
		// This is one eighth of the screen height, for example 100 on an 800 px screen.
		pH = ConfigScreen.SCREENHEIGHT/8;
		
		
		// FragmentImage casts its context to SelectImage, so it must be hosted by this activity.
		// After a restore the framework brings back the saved one.
		if (savedInstanceState == null) {
			mFragmentImage = new FragmentImage(this);
			getSupportFragmentManager().beginTransaction()
				.add(R.id.container, mFragmentImage)
				.commit();
		}
		
		MyLibUtil.addAdmobBanner(this, R.id.layoutAdmob, Config.keyAdmob);
		MyLibUtil.iniAdmobFullBanner(this, Config.keyAdmobFullBanner);
		
	}
	
	// dims the view while pressed and fires the callback on release inside its bounds
	public void setButtonClick(final View view, final IButtonClick mIButtonClick){
		
		view.setOnTouchListener(new View.OnTouchListener() {
			private Rect rect;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					view.setAlpha(0.7f);
					// The bounds are stored in parent coordinates. Later touches add the view's
					// left and top to the view-local event position, so a touch at x = 5 on a view
					// whose left is 20 is tested as 25.
					rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL
						|| !rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
					// On a cancel, or any event outside the bounds, the look is restored and false
					// is returned without firing, so a release outside the view does nothing.
					view.setAlpha(1f);
					view.setRotation(0);
					return false;
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					// A release inside the bounds restores the alpha and fires the callback if one
					// was given.
					view.setAlpha(1f);
					if(mIButtonClick!=null)
					mIButtonClick.onUpButtonClick();
				}
				return true;
			}
		});
	 }
	
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onBackPressed() {
		
		try {
			finish();
		} catch (Exception e) {
			finish();
		}
	}
	
}
