/*
 * Runs the start menu of the birthday card maker: an AndEngine activity that sets up a full-screen
 * portrait camera and loads the menu textures. It then shows a loading overlay and, once that
 * overlay has appeared, lays out the background, photo and four buttons on the scene. createScene
 * hides the overlay after a 1200 ms delay, and when the overlay finishes closing the bottom banner
 * ad is made visible. The shared isClickButton flag stops the start and album buttons from
 * launching a second screen until onResume clears it.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IHandler;
import admob.libs.util.UtilLib;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogAbout;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.ILoading;
import com.baselib.base.BaseGame;
import com.baselib.myconfig.ConfigScreen;
import com.baselib.mylog.Log;

import java.util.ArrayList;

import libs.dialogmoreappoffline.cheerup.DialogMoreAppViewPage;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

public class StartScene extends BaseGame {
    /**
     * Transparent full-screen container that all menu sprites are attached to, so the whole menu
     * hangs under one parent on the scene.
     */
    Rectangle mRectangle;
    ITextureRegion bg;
    ITextureRegion btnAlbum, btnMore, btnSetting, btnStart, photo, btnGift;

    /**
     * Collects every atlas created by loadTextureRegion in createResources.
     */
    ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
    public static int PW;
    float PH_ADMOB = 0;
    /**
     * Set by the start and album buttons when they launch another activity; while true those two
     * buttons and the more button ignore touches. attach and onResume reset it.
     */
    boolean isClickButton = false;

    Loading mLoading;
    ProgressDialog mProgressDialog;
    /**
     * Callbacks from the loading overlay: the menu is built only after the overlay is fully shown,
     * and the banner ad becomes visible only after the overlay has closed.
     */
    ILoading mILoading_StartScene = new ILoading() {
        @Override
        public void showLoadingCompleted() {
            attach();
        }

        @Override
        public void closeLoadingCompleted() {
            setVisiableAdmob(true);

        }
    };

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        // The ad flag is set before super.onCreate so the base activity sees it during its own
        // setup.
        MyLibUtil.setAdmob(true);
        super.onCreate(pSavedInstanceState);
        MyFile.ini(this);
        // Created once here and reused by every back press.
        mDialogMoreAppViewPage = new DialogMoreAppViewPage(this);
    }

    @Override
    protected void onSetContentView() {
        super.onSetContentView();
        addAdmob(Config.keyAdmob, Gravity.BOTTOM);
        MyLibUtil.iniAdmobFullBanner(this, Config.keyAdmobFullBanner);
        mLoading = new Loading(this);
        mLoading.setmILoading(mILoading_StartScene);
        // Starting the overlay here leads, through mILoading_StartScene, to attach() once it has
        // finished showing.
        mLoading.showLoading(true);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        this.setMultiTouch(true);
        mHud = new HUD();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // Screen size is stored in ConfigScreen statics; attach reads these values to size and
        // place every sprite.
        ConfigScreen.SCREENHEIGHT = display.getHeight();
        ConfigScreen.SCREENWIDTH = display.getWidth();
        Log.e("", "ConfigScreen.SCREENWIDTH = " + ConfigScreen.SCREENWIDTH
                + " ConfigScreen.SCREENHEIGHT = " + ConfigScreen.SCREENHEIGHT);
        // Camera and resolution policy both use the raw pixel size, so one scene unit equals one
        // screen pixel.
        mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH,
                ConfigScreen.SCREENHEIGHT);
        ConfigScreen.mRatioResolutionPolicy = new RatioResolutionPolicy(
                ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);

        ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
        mEngineOptions = new EngineOptions(true,
                ConfigScreen.mScreenOrientation,
                ConfigScreen.mRatioResolutionPolicy, mCamera);
        mEngineOptions.getAudioOptions().setNeedsSound(true);
        mEngineOptions.getAudioOptions().setNeedsMusic(true);
        mEngineOptions.getTouchOptions().setNeedsMultiTouch(isMultiTouch);
        mEngineOptions.getRenderOptions().setDithering(true);
        mEngineOptions.getRenderOptions().setMultiSampling(true);
        Log.e("", "onCreateEngineOptions");
        return mEngineOptions;
    }

    @Override
    public void createScene() {
        // The delayed hide gives the overlay at least 1200 ms on screen after the scene is
        // requested; its close callback then shows the banner ad.
        MyLibUtil.handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoading.hideLoading(true);
                    }
                }, 1200);
            }
        });
    }


    public void attach() {
        // Re-enables the start and album buttons each time the menu is rebuilt.
        isClickButton = false;
        float X = 0, Y = 0, W, H;

        mainScene.setTouchAreaBindingOnActionDownEnabled(true);
        // Touch areas are tested front to back, so later-registered sprites get the first chance
        // at a touch. Binding on action down keeps move and up events going to the sprite that got
        // the down.
        mainScene.setOnAreaTouchTraversalFrontToBack();
        mRectangle = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH,
                ConfigScreen.SCREENHEIGHT, getVertexBufferObjectManager());
        mRectangle.setColor(Color.TRANSPARENT);
        mainScene.attachChild(mRectangle);
        Sprite bg_SP = new Sprite(0, 0, bg, getVertexBufferObjectManager());
        bg_SP.setWidth(ConfigScreen.SCREENWIDTH);
        bg_SP.setHeight(ConfigScreen.SCREENHEIGHT);
        mRectangle.attachChild(bg_SP);

        // Sizes are scaled from a 720px-wide design, keeping the texture's aspect ratio
        W = (ConfigScreen.SCREENWIDTH * btnSetting.getWidth()) / 720;
        H = (W * btnSetting.getHeight()) / btnSetting.getWidth();
        X = 10;
        Y = 10;
        // Settings button pinned 10 px from the top-left corner; unlike the others it does not
        // check isClickButton, so it stays usable while a launch is pending.
        Sprite btnSetting_SP = new Sprite(X, Y, W, H, btnSetting,
                getVertexBufferObjectManager()) {
            boolean isUp = true;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Press shrinks the button to 0.8 and arms it; release restores the scale and
                // opens the about dialog only if the finger never left the button.
                if (pSceneTouchEvent.isActionDown()) {
                    animation(this, 1, 0.8F);
                    isUp = true;
                } else if (pSceneTouchEvent.isActionUp()) {
                    if (isUp) {
                        animation(this, 0.8F, 1);
                        // Routed through the library's handler so the dialog is built off the
                        // engine's touch thread.
                        MyLibUtil.handlerDoWork(new IHandler() {
                            @Override
                            public void doWork() {
                                DialogAbout mDialogAbout = new DialogAbout(StartScene.this);
                                mDialogAbout.show();
                            }
                        });
                    }
                } else if (pSceneTouchEvent.isActionMove()) {
                    // A move closer than 1 px to any edge counts as leaving the button. The scale
                    // is restored only once, because isUp drops to false, which also cancels the
                    // action on release.
                    if (pTouchAreaLocalX < 1
                            || pTouchAreaLocalX > getWidth() - 1
                            || pTouchAreaLocalY < 1
                            || pTouchAreaLocalY > getHeight() - 1) {
                        if (isUp) {
                            animation(this, 0.8F, 1);
                        }
                        isUp = false;

                    }
                } else if (pSceneTouchEvent.isActionOutside()) {

                }
                // Always consumes the event, so touches on this button never reach areas behind
                // it.
                return true;
            }
        };
        mainScene.registerTouchArea(btnSetting_SP);
        mRectangle.attachChild(btnSetting_SP);

        W = (ConfigScreen.SCREENWIDTH * photo.getWidth()) / 720;
        H = (W * photo.getHeight()) / photo.getWidth();
        // Photo is centred horizontally at the top edge; it has no touch area and only anchors the
        // start button below it.
        X = ConfigScreen.SCREENWIDTH / 2 - W / 2.0F;
        Y = 0;
        Sprite photo_SP = new Sprite(X, Y, W, H, photo,
                getVertexBufferObjectManager());
        mRectangle.attachChild(photo_SP);

        PH_ADMOB = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());

        W = (ConfigScreen.SCREENWIDTH * btnStart.getWidth()) / 720;
        H = (W * btnStart.getHeight()) / btnStart.getWidth();
        X = ConfigScreen.SCREENWIDTH / 2 - W / 2.0F;
        // Start button sits below the photo, separated by a gap of a tenth of its own height.
        Y = photo_SP.getY() + photo_SP.getHeight() + H / 10;

        Sprite btnStart_SP = new Sprite(X, Y, W, H, btnStart,
                getVertexBufferObjectManager()) {
            boolean isUp = true;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Returning false while a launch is pending lets the scene pass the event on to
                // other registered areas instead of swallowing it.
                if (!isClickButton) {
                    if (pSceneTouchEvent.isActionDown()) {
                        animation(this, 1, 0.8F);
                        isUp = true;
                    } else if (pSceneTouchEvent.isActionUp()) {
                        if (isUp) {
                            // Flag is set before the activity starts, so a second tap during the
                            // transition cannot open another MainGame.
                            isClickButton = true;
                            animation(this, 0.8F, 1);
                            nextMainGame();
                        }
                    } else if (pSceneTouchEvent.isActionMove()) {
                        if (pTouchAreaLocalX < 1
                                || pTouchAreaLocalX > getWidth() - 1
                                || pTouchAreaLocalY < 1
                                || pTouchAreaLocalY > getHeight() - 1) {
                            if (isUp) {
                                animation(this, 0.8F, 1);
                            }
                            isUp = false;

                        }
                    } else if (pSceneTouchEvent.isActionOutside()) {

                    }
                    return true;
                }
                return false;
            }
        };
        mainScene.registerTouchArea(btnStart_SP);
        mRectangle.attachChild(btnStart_SP);

        W = (ConfigScreen.SCREENWIDTH * btnAlbum.getWidth()) / 720;
        H = (W * btnAlbum.getHeight()) / btnAlbum.getWidth();
        // Album button is inset from the left edge by a third of its width. Its top is aligned
        // with the vertical middle of the start button, so it sits beside the start button's lower
        // half.
        X = W / 3.0F;
        Y = btnStart_SP.getY() + btnStart_SP.getHeight() / 2.0F;

        Sprite btnAlbum_SP = new Sprite(X, Y, W, H, btnAlbum,
                getVertexBufferObjectManager()) {
            boolean isUp = true;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!isClickButton) {
                    if (pSceneTouchEvent.isActionDown()) {
                        animation(this, 1, 0.8F);
                        isUp = true;
                    } else if (pSceneTouchEvent.isActionUp()) {
                        if (isUp) {
                            // Same guard as the start button, here protecting the launch of the
                            // photo screen.
                            isClickButton = true;
                            animation(this, 0.8F, 1);
                            nextMyPhoto();
                        }

                    } else if (pSceneTouchEvent.isActionMove()) {
                        if (pTouchAreaLocalX < 1
                                || pTouchAreaLocalX > getWidth() - 1
                                || pTouchAreaLocalY < 1
                                || pTouchAreaLocalY > getHeight() - 1) {
                            if (isUp) {
                                animation(this, 0.8F, 1);
                            }
                            isUp = false;

                        }
                    } else if (pSceneTouchEvent.isActionOutside()) {

                    }
                    return true;
                }

                return false;
            }
        };
        mainScene.registerTouchArea(btnAlbum_SP);
        mRectangle.attachChild(btnAlbum_SP);

        W = (ConfigScreen.SCREENWIDTH * btnMore.getWidth()) / 720;
        H = (W * btnMore.getHeight()) / btnMore.getWidth();
        // Mirror of the album button: right-aligned with the same one-third-width margin. It
        // reuses the Y left over from the album button, so both share a row.
        X = ConfigScreen.SCREENWIDTH - W - W / 3.0F;

        Sprite btnMore_SP = new Sprite(X, Y, W, H, btnMore,
                getVertexBufferObjectManager()) {
            boolean isUp = true;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!isClickButton) {
                    if (pSceneTouchEvent.isActionDown()) {

                        animation(this, 1, 0.8F);
                        isUp = true;
                    } else if (pSceneTouchEvent.isActionUp()) {
                        // Scale is forced back to 1 on every release, even after a cancelled drag.
                        // This differs from the other buttons, which rely only on the move handler
                        // to restore it.
                        setScale(1);
                        if (isUp) {
                            animation(this, 0.8F, 1);
                            // Opens the developer's app list on the store; isClickButton is not
                            // set here, so this button never blocks the others.
                            UtilLib.nextMyListAppOnGooglePlay(StartScene.this, Config.DEVELOPER);
                        }
                    } else if (pSceneTouchEvent.isActionMove()) {
                        if (pTouchAreaLocalX < 1
                                || pTouchAreaLocalX > getWidth() - 1
                                || pTouchAreaLocalY < 1
                                || pTouchAreaLocalY > getHeight() - 1) {
                            if (isUp) {
                                animation(this, 0.8F, 1);
                            }
                            isUp = false;

                        }
                    } else if (pSceneTouchEvent.isActionOutside()) {

                    }
                    return true;
                }

                return false;
            }
        };
        mainScene.registerTouchArea(btnMore_SP);
        mRectangle.attachChild(btnMore_SP);

    }


    /**
     * Plays a 0.05 s scale from start to end. Buttons call it with 1 to 0.8 on press and 0.8 to 1
     * on release; earlier modifiers are not cleared first.
     */
    public void animation(Sprite mSprite, float start, float end) {
        float pDuration = 0.05F;
        ScaleModifier mScaleModifier = new ScaleModifier(pDuration, start, end);
        mSprite.registerEntityModifier(mScaleModifier);
    }

    /**
     * Swings the sprite from one angle to the other over 4 s, then back over 4 s, and repeats this
     * without end.
     */
    public void rotateButton(Sprite mSprite, float pFromRotation,
                             float pToRotation) {
        // The pivot's local Y is set to the sprite's height so the swing turns around that edge,
        // not the centre.
        mSprite.setRotationCenterY(mSprite.getHeight());
        float pDuration = 4.0F;
        RotationModifier mRotationModifier = new RotationModifier(pDuration,
                pFromRotation, pToRotation);
        RotationModifier mRotationModifier2 = new RotationModifier(pDuration,
                pToRotation, pFromRotation);
        SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
                mRotationModifier, mRotationModifier2);
        LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
                 mSequenceEntityModifier);
        mSprite.registerEntityModifier(mLoopEntityModifier);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a launched screen clears the guard, so the start and album buttons
        // respond again.
        isClickButton = false;

    }

    @Override
    public void createResources() {
        mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();

        // Each region gets its own atlas sized by the width and height passed in, and the atlas is
        // added to mListBitmapTextureAtlas.
        bg = loadTextureRegion("menu/", "bg.png", 720, 1280,
                mListBitmapTextureAtlas);
        btnStart = loadTextureRegion("menu/", "btnStart.png", 207, 352,
                mListBitmapTextureAtlas);
        btnAlbum = loadTextureRegion("menu/", "btnAlbum.png", 155, 262,
                mListBitmapTextureAtlas);
        btnMore = loadTextureRegion("menu/", "btnMore.png", 155, 262,
                mListBitmapTextureAtlas);
        // The settings region is read from btnMenu.png in the menu folder.
        btnSetting = loadTextureRegion("menu/", "btnMenu.png", 80, 80,
                mListBitmapTextureAtlas);
        btnGift = loadTextureRegion("menu/", "btnGift.png", 80, 80,
                mListBitmapTextureAtlas);

        photo = loadTextureRegion("menu/", "photo.png", 538, 493,
                mListBitmapTextureAtlas);
    }

    public void nextMainGame() {
        Intent mIntent = new Intent(this, MainGame.class);
        this.startActivity(mIntent);
    }

    public void nextMyPhoto() {
        // A full-screen ad is requested through the ad library before the photo screen opens; the
        // start button's path has no such call.
        MyLibUtil.showAdmobFullBannerRandom(3);
        Intent mIntent = new Intent(this, MyPhoto.class);
        this.startActivity(mIntent);
    }

   DialogMoreAppViewPage mDialogMoreAppViewPage;
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back shows the more-apps dialog and does not close
        // this activity directly.
        mDialogMoreAppViewPage.show();
    }


}
