package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IDoBackGround;
import admob.libs.util.UtilActivity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogConfirmDelete;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogShowImage;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.IButtonClick;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.IDialogDelete;

import java.io.File;
import java.util.ArrayList;

public class MyPhoto extends Activity implements View.OnClickListener {

	FragmentMyPhoto mFragmentMyPhoto;
	TextView txtTitleTopLayerMain;
	LinearLayout layoutListMenuLeft;

	ImageView image_trash;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		MyLibUtil.setAdmob(true);
		
		super.onCreate(savedInstanceState);
		UtilActivity.requestWindowFeature(this);
		setContentView(R.layout.activity_myphoto);

		mFragmentMyPhoto = new FragmentMyPhoto(this);
		// The fragment is added only on first creation, because after a restore the framework
		// brings back the saved one, which is the one kept here.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(R.id.container, mFragmentMyPhoto).commit();
		} else {
			mFragmentMyPhoto = (FragmentMyPhoto) getFragmentManager().findFragmentById(R.id.container);
		}
		
		ImageView btn_back = (ImageView)findViewById(R.id.btn_back);
		setButtonClick(btn_back, new IButtonClick() {
			@Override
			public void onUpButtonClick() {
				onBackPressed();
			}
		});
		
		image_trash = (ImageView) findViewById(R.id.image_trash);
		setVisiableTrash(View.GONE);
		image_trash.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				DialogConfirmDelete mDialogConfirmDelete = new DialogConfirmDelete(MyPhoto.this, new IDialogDelete() {
					
					@Override
					public void OnYesClick() {
						// Deletes only the paths the adapter has collected in its delete list.
						deleteListFile(mFragmentMyPhoto.getmAdapterMyPhoto().getListFileDelete());
					}
					
					@Override
					public void OnNoClieck() {
						
					}
				});
				mDialogConfirmDelete.setTitleAndMessage("Delete", "Do you want delete all image?");
				mDialogConfirmDelete.show();
				
			}
		});
		MyLibUtil.addAdmobBanner(this, R.id.layoutAdmob, Config.keyAdmob);
		MyLibUtil.iniAdmobFullBanner(this, Config.keyAdmobFullBanner);
	}

	// dims the view while pressed and fires the callback on release inside its bounds
	public void setButtonClick(final View view, final IButtonClick mIButtonClick){
		
		view.setOnTouchListener(new View.OnTouchListener() {
			private Rect rect;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The bounds are recorded in parent coordinates, and later events are converted to
				// the same frame by adding the view's left and top.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					view.setAlpha(0.7f);
					rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL
						|| !rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
					// Once the touch leaves the bounds or is cancelled, the look is restored and false is
					// returned, so the release no longer fires the click.
					view.setAlpha(1f);
					view.setRotation(0);
					return false;
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					view.setAlpha(1f);
					if(mIButtonClick!=null)
					mIButtonClick.onUpButtonClick();
				}
				return true;
			}
		});
	 }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.list_item_myphoto, menu);
		return true;
	}

	public void setVisiableTrash(int visiable){
		image_trash.setVisibility(visiable);
	}
	@Override
	public void onBackPressed() {
		// Back always finishes this activity and does not step through any fragment back stack.
		finish();
	}

	/**
	 * Deletes the files in the background and skips paths that no longer exist. Afterwards it
	 * hides the trash icon and replaces the fragment so the grid is rebuilt.
	 */
	public void deleteListFile(final ArrayList<String> listFileDelete){
		
		MyLibUtil.showLoading(this);
		MyLibUtil.doBackGround(new IDoBackGround() {
			
			@Override
			public void onDoBackGround(boolean isCancelled) {
				for (String linkFile : listFileDelete) {
					File mFile = new File(linkFile);
					if(mFile.exists()) mFile.delete();
				}
			}
			
			@Override
			public void onComplelted() {
				setVisiableTrash(View.GONE);
				mFragmentMyPhoto = new FragmentMyPhoto(MyPhoto.this);
				getFragmentManager().beginTransaction()
						.replace(R.id.container, mFragmentMyPhoto).commit();
				MyLibUtil.hideLoading();
			}
		});//end doBackGround
	}
	
	/**
	 * Reloads the grid by putting a new fragment in place of the old one.
	 */
	public void refresh(){
		mFragmentMyPhoto = new FragmentMyPhoto(this);
		getFragmentManager().beginTransaction()
				.replace(R.id.container, mFragmentMyPhoto).commit();
	}

	@Override
	public void onClick(View v) {
	}

	public void showDialogShowImage(int position, String pathImageSave){
		DialogShowImage mDialogShowImage = new DialogShowImage(this, position, pathImageSave);
		mDialogShowImage.show();
	}
	
}
