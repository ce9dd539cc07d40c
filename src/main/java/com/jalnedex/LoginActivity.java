/*
 * Launch screen that shows a splash ad over a placeholder image, starts the platform login on a
 * background thread, and moves to MainActivity once the ad is dismissed or fails to load. The
 * activity is its own splash listener, so the ad outcome drives navigation through the callbacks
 * below. A static reference lets other code close this screen via finishActivity.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.savegame.SavesRestoring;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity implements SplashADListener{
	/**
	 * Set at the end of onCreate and cleared by finishActivity; next and onNoAD finish the
	 * activity without clearing it.
	 */
	private static Activity login = null;
	private static String TAG = "LoginActivity";
	public static void finishActivity(){
		if(login != null){
			login.finish();
			login = null;
		}
	}
	
	private SplashAD splashAD;
	private ViewGroup container;
	private ImageView splashHolder;
	private TextView text;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so it gets the activity before any layout exists.
		SavesRestoring.DoSmth(LoginActivity.this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
        container = this.findViewById(R.id.splash_container);
        splashHolder = this.findViewById(R.id.splashBg);
        text = this.findViewById(R.id.text_desc);
        text.setText(Common.SPLASH_AD_DESC);
        fetchSplashAD(this, container, Common.PLATFORM_AD_ID, Common.SPLASH_ID, this);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        
        // Login runs off the main thread; any exception is only logged, and the splash flow
        // continues regardless of the result.
        new Thread(){
        	public void run(){
        		try{
        			PlatformLoginUtil.getInstance().login();
        		}catch(Exception e){
        			Log.e(TAG, e.toString());
        		}
        	}
        }.start();
        login = this;
    }
	
	private void fetchSplashAD(Activity activity, ViewGroup adContainer, String appId, String posId, SplashADListener adListener) {
        splashAD = new SplashAD(activity, adContainer, appId, posId, adListener);
    }
	
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	public void onPause() {
	  super.onPause();
	  MobclickAgent.onPause(this);
	 }
	 
	 @Override
	 public void onResume() {
	  super.onResume();
	  MobclickAgent.onResume(this);
	 }
	 
	 public boolean onKeyDown(int key, KeyEvent event){
			// Back and Home presses are consumed by returning true; every other key gets the
			// default handling.
			if(key != KeyEvent.KEYCODE_BACK && key!= KeyEvent.KEYCODE_HOME){  //屏蔽Back和Home键
				return super.onKeyDown(key, event);
			}else{
				return true;
			}	
		}

	@Override
	public void onADDismissed() {
		Log.i(TAG, "SplashADDismissed");
        next();
	}

	 private void next() {
		 startActivity(new Intent(this, MainActivity.class));
	     this.finish();
	 }

	@Override
	public void onNoAD(AdError error) {
		Log.i(
	        TAG,
	        String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
	            error.getErrorMsg()));
		// Same exit as next: with no ad to show, go straight to the main screen and remove this
		// one from the back stack.
		startActivity(new Intent(this, MainActivity.class));
		this.finish();
	}

	@Override
	public void onADPresent() {
		 Log.i(TAG, "SplashADPresent");
		 splashHolder.setVisibility(View.INVISIBLE); // 广告展示后把预设的开屏图片隐藏起来
	}

	@Override
	public void onADClicked() {
        Log.i(TAG, "SplashADClicked");
	}

	@Override
	public void onADTick(long millisUntilFinished) {
		Log.i(TAG, "SplashADTick " + millisUntilFinished + "ms");
	}

	@Override
	public void onADExposure() {
		Log.i(TAG, "SplashADExposure");
	}
}
