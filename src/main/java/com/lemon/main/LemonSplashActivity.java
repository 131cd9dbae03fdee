/*
 * Splash screen that places the game behind an agreement dialog, shows a notice page for 2.5
 * seconds, then tries a splash ad before launching the game. Agreeing calls initSplash, which
 * fills the notice from manifest meta-data and uses an alpha animation as a timer. When the
 * animation ends, the ad proxy's status check decides between showing the splash ad and going
 * straight on. Every outcome of that check ends in runGame, and mSplashAd is shared with the
 * lifecycle callbacks, which forward pause, permission and destroy events to it once it exists.
 */
package com.lemon.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import raltelio.sdk.BusinessAd;
import raltelio.sdk.m.IBaseProxyAd;
import raltelio.sdk.m.ISplashAd;
import raltelio.sdk.m.listener.IInitSDKListener;
import raltelio.sdk.m.listener.ISplashProxyListener;
import raltelio.sdk.ui.DialogAgreement;
import raltelio.sdk.utils.AppUtils;
import raltelio.sdk.utils.IdentifierGetter;

public class LemonSplashActivity extends Activity {

	private ISplashAd mSplashAd = null;
    /**
     * Cleared in onPause and set at the end of each onResume; onResume calls runGame only when it
     * is already true on entry.
     */
    private boolean mCanJump = false;
	FrameLayout mRootLayout = null;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which runs later in initSplash, because Android throws
        // if a window feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DialogAgreement.show(this, new DialogAgreement.AgreementListener() {
			@Override
			public void agree() {
				initSDK();
			}

			@Override
			public void disagree() {
			}
		});
    }


	private void initSDK() {
		initSplash();
    }

	private void initSplash() {
		// Layouts, ids and drawables are looked up by name, so the host app's resources must
		// define these exact names.
		setContentView(IdentifierGetter.getLayoutIndentifier(this, "activity_notice"));
		final LinearLayout splashContainer = findViewById(IdentifierGetter.getIDIndentifier(this, "activity_splash"));

		((TextView) findViewById(IdentifierGetter.getIDIndentifier(this, "tv_author"))).setText(AppUtils.getMetaValue(this, "tpAuthor"));
		((TextView) findViewById(IdentifierGetter.getIDIndentifier(this, "tv_number"))).setText(AppUtils.getMetaValue(this, "tpSoftNumber"));
		View yearView = findViewById(IdentifierGetter.getIDIndentifier(this, "id_year_view"));
		int productId = Integer.parseInt("8");

		// The drawable name is built from productId, giving year_8.
		yearView.setBackgroundResource(IdentifierGetter.getDrawableIdentifier(this, "year_" + productId));

		// Alpha stays at 1.0, so nothing visibly changes; the 2500 ms animation only delays the ad
		// flow until onAnimationEnd.
		AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
		animation.setDuration(2500);
		splashContainer.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				final IBaseProxyAd proxy = BusinessAd.getInstance().getProxy();
				// With no ad proxy available, the game launches without a splash ad.
				if (proxy == null) {
					runGame();
				} else {
					IInitSDKListener initListener = new IInitSDKListener() {
						public void onInitSuccess() {
							mSplashAd = proxy.getSplashProxyAd();
							if (mSplashAd != null) {
								mSplashAd.initSplash(LemonSplashActivity.this);
								mSplashAd.showSplash(new ISplashProxyListener() {
									@Override
									public void onAdClose() {
										runGame();
									}
								});
							} else {
								runGame();
							}
						}

						public void onInitFailed(int code, String msg) {
							runGame();
						}
					};
					// runGame is reached on init failure, when no splash ad is returned, or when
					// the shown splash ad closes.
					proxy.getFormProxy().checkStatus(LemonSplashActivity.this, initListener);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}


	@Override
	protected void onPause() {
		super.onPause();
		mCanJump = false;
		if (mSplashAd != null) {
			mSplashAd.onPause();
		}
	}

    @Override
    protected void onResume() {
        super.onResume();
        if (mCanJump) {
			runGame();
        }
		mCanJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed so the splash can't be left by those keys.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (mSplashAd != null) {
			mSplashAd.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
		if (mSplashAd != null) {
			mSplashAd.onDestroy();
		}
    }


	private void runGame() {
		String mainActivity = AppUtils.getMetaValue(this, "main_activity");
		Intent intent = new Intent();
		// The target is the class name stored in the main_activity meta-data, resolved within this
		// app's package.
		intent.setComponent(new ComponentName(getPackageName(), mainActivity));
		startActivity(intent);
		// Finishing removes the splash from the back stack, so pressing back in the game doesn't
		// return here.
		finish();
	}
}
