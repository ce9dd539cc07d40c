/*
 * Shows banner and interstitial ads for one activity through a process-wide singleton.
 * initBannerAndInterstitial must run first, because it builds the bottom banner container and the
 * interstitial and creates the static handler that every static show or close method posts to.
 * Calling those methods earlier fails on a null handler. Each request becomes a message whose code
 * AdHandler maps back to an instance method, run on the looper of the thread that called init.
 * Banner, interstitial and close requests are dropped unless Common.getAdFlag() returns 1, while
 * native, hall and video requests always go through and all end in showInsert.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

public class AdManager {
	public static final String TAG = "ADManager";
	/**
	 * Message codes shared by the static senders and AdHandler; each must stay distinct or
	 * handleMessage runs the wrong case.
	 */
	private final static int SHOW_BANNER = 1009;
	private final static int SHOW_INTERSTITIAL = 1010;
	private final static int CLOSE_BANNER = 1011;
	private final static int SHOW_NATIVEAD = 1013;
	private final static int SHOW_NATIVEAD_HALL = 1014;
	private final static int SHOW_VIDEOAD = 1015;
	
	
	
	/**
	 * Created on the first getInstance call and never cleared afterwards.
	 */
	private static AdManager adsManager = null;
	private FrameLayout bannerContainer;
	private BannerView banner = null;
	private InterstitialAD interstitial = null;
	
	/**
	 * Static so the static senders can reach it; it stays null until initBannerAndInterstitial
	 * runs.
	 */
	private static Handler handler = null;
	
	private Context ctx = null;
	
	public static AdManager getInstance(){
		if(adsManager == null){
			adsManager = new AdManager();
		}
		return adsManager;
	}
	
	
	
	public static void showBannerStatic() {
		if(Common.getAdFlag() == 1){
			Message msg = new Message();
			msg.what = SHOW_BANNER;
			handler.sendMessage(msg);
		}
	}

	public static void showInsertStatic() {
		if(Common.getAdFlag() == 1){
			Message msg = new Message();
			msg.what = SHOW_INTERSTITIAL;
			handler.sendMessage(msg);
		}	
	}
	
	public static void showNativeStatic() {
		Message msg = new Message();
		msg.what = SHOW_NATIVEAD;
		handler.sendMessage(msg);
	}
	public static void showNativeStaticHall() {
		Message msg = new Message();
		msg.what = SHOW_NATIVEAD_HALL;
		handler.sendMessage(msg);
	}
	
	public static void showVideoStatic() {
		Message msg = new Message();
		msg.what = SHOW_VIDEOAD;
		handler.sendMessage(msg);
	}
	

	public static void closeBannerStatic() {
		if(Common.getAdFlag() == 1){
			Message msg = new Message();
			msg.what = CLOSE_BANNER;
			handler.sendMessage(msg);
		}
	}
	
	public void initBannerAndInterstitial(Context context){
		ctx = context;
		initBannar(context);
		initInsert(context);
		// The handler is created last, so no message can be handled before the banner and
		// interstitial exist; with no Looper argument it binds to the calling thread.
		handler = new AdHandler();
	}
	
	public void initBannar(Context context) {
		// Fixed 850 pixel width, height following the banner, pinned to the bottom centre on top
		// of the activity's existing content.
		FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(850,FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity=Gravity.BOTTOM|Gravity.CENTER;
		bannerContainer=new FrameLayout(context);
		((Activity)context).addContentView(bannerContainer,params);
		// The context must be an Activity, here and in initInsert; the cast throws otherwise.
		banner = new BannerView((Activity)context, ADSize.BANNER, Common.PLATFORM_AD_ID, Common.BANNER_ID);
	    banner.setRefresh(30);
	    banner.setADListener(new AbstractBannerADListener() {

	        @Override
	        public void onNoAD(AdError error) {
	            Log.i(TAG, "BannerNoADCode=" + error.getErrorCode());
	        }

	        @Override
	        public void onADReceiv() {
	            Log.i(TAG, "ONBannerReceive");
	        }
	    });
		bannerContainer.addView(banner);
	}
	
	public void initInsert(Context context) {
		interstitial = new InterstitialAD((Activity)context, Common.PLATFORM_AD_ID, Common.INTERSTITIAL_ID);
	}
	
	/**
	 * Only hides the container: INVISIBLE keeps its layout space and the banner is not destroyed,
	 * so showBannar can reveal it again.
	 */
	public void closeBanner(){
		Log.d(TAG, "on close banner");
		if (bannerContainer != null)
		bannerContainer.setVisibility(View.INVISIBLE);
	}
	
	public void showBannar(Context context){
		Log.d(TAG, "on show banner");
		if(bannerContainer == null){
			Log.d(TAG, "on show banner bannerContainer is null");
		}else{
			bannerContainer.setVisibility(View.VISIBLE);
			// A new load is requested on every show call, not only the first.
			banner.loadAD();
			Log.d(TAG, "on show banner end");
		}
	}	
	
	public void showInsert(Context context){
		// A fresh listener replaces the previous one on each call, so the ad is shown as soon as
		// this particular load succeeds.
		interstitial.setADListener(new AbstractInterstitialADListener() {
			@Override
	        public void onNoAD(AdError error) {
	            Log.i(TAG, String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s",
	                    error.getErrorCode(), error.getErrorMsg()));
	        }

	        /**
	         * 插屏广告加载成功回调，在这里调用show方法弹出广告
	         */
			@Override
	        public void onADReceive() {
	            interstitial.show();
	        }
	    });
		interstitial.loadAD();
		Log.d(TAG, "on show insert");
	}	
		
	public void showVideo(){
		showInsert(ctx);
	}
	
	public void onDestroy(){
		if(banner != null){
			banner.destroy();
		}
	}
	
	private class AdHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case SHOW_BANNER:
				showBannar(ctx);
				break;
			case SHOW_INTERSTITIAL:
				showInsert(ctx);
				break;
			case CLOSE_BANNER:
				closeBanner();
				break;
			case SHOW_NATIVEAD:
				showInsert(ctx);
				break;
			case SHOW_NATIVEAD_HALL:
				showInsert(ctx);
				break;
			case SHOW_VIDEOAD:
				showVideo();
				break;
			default:
				break;
			}
		}
	}
	
}
