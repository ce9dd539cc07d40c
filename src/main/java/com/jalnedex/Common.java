/*
 * Holds the app's fixed identifiers, ad slot ids and server endpoints, plus flags that other code
 * sets at run time. Each endpoint getter indexes a two-element array, test entry first and release
 * entry second, by RUN_MODE. The flag getters fall back to defaults when no positive value has
 * been set.
 */
package com.jalnedex;

public class Common {
	
	private static final String EXCEPTION_HANDLE_ADDRESS_RELEASE = "http://game.studio.example/api/event";
	private static final String EXCEPTION_HANDLE_ADDRESS_TEST = "http://test.studio.example/api/event";
	
	private static final String LOGIN_ADDRESS_RELEASE = "http://game.studio.example/api/get_tp_user_info";
	private static final String LOGIN_ADDRESS_TEST = "http://test.studio.example/api/get_tp_user_info";
	
	private static final String NOTICE_ADDRESS_RELEASE = "http://game.studio.example/api/get_notice";
	private static final String NOTICE_ADDRESS_TEST = "http://test.studio.example/api/get_notice";
	
	private static final String PAY_CALLBACK_ADDRESS_RELEASE = "http://game.studio.example/api/pay_tp_cb";
	private static final String PAY_CALLBACK_ADDRESS_TEST = "http://test.studio.example/api/pay_tp_cb";


	public static final String SPLASH_AD_DESC="休闲游戏首选";

	private static final String[] LOGIN_ADDR = new String[]{LOGIN_ADDRESS_TEST,LOGIN_ADDRESS_RELEASE};
	private static final String[] NOTICE_ADDR = new String[]{NOTICE_ADDRESS_TEST,NOTICE_ADDRESS_RELEASE};
	private static final String[] EXCEPTION_ADDR = new String[]{EXCEPTION_HANDLE_ADDRESS_TEST,EXCEPTION_HANDLE_ADDRESS_RELEASE};
	public static int APP_ID = 57;
	public static int PLAFORM_ID = 10;
	public static int STORE_TYPE = 2;
	public static int EXIT_TYPE = 1;
	public static int DEFAULT_AD_FLAG = 1;
	public static int DEFAULT_MODULE_FLAG = 1;

	/**
	 * -1 means not yet set; any value at or below zero makes the getters return the DEFAULT_ flags
	 * instead.
	 */
	public static int AD_FLAG = -1;
	public static int MODULE_FLAG = -1;
	public static String textException = ""; 
	
	public static String BANNER_ID = "YOUR_BANNER_POS_ID";
	public static String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_POS_ID";
	public static String SPLASH_ID = "YOUR_SPLASH_POS_ID";
	public static final String PLATFORM_AD_ID = "YOUR_AD_APP_ID";
	
	private static final String[] CALLBACK_ADDR = new String[]{PAY_CALLBACK_ADDRESS_TEST,PAY_CALLBACK_ADDRESS_RELEASE};
	
	/**
	 * Index into the address arrays: 0 picks test and 1 picks release; any other value makes the
	 * getters throw ArrayIndexOutOfBoundsException.
	 */
	public static int RUN_MODE = 1;
	public static int DEBUG_MODE = 0;
	
	public static int getCodeMode(){
		return RUN_MODE;
	}
	
	public static int getDebugMode(){
		return DEBUG_MODE;
	}
	
	public static String getLoginAddr(){
		return LOGIN_ADDR[getCodeMode()];
	}
	
	public static String getNoticeAddr(){
		return NOTICE_ADDR[getCodeMode()];
	}
	
	public static String getExceptionAddr(){
		return EXCEPTION_ADDR[getCodeMode()];
	}
	
	/**
	 * Stores the server text exactly as given, with no parsing or null check.
	 */
	public static void setTextException(String serverJsonObject){
		textException = serverJsonObject;
	}
	
	public static String getTextException(){
		return textException;
	}
	
	/*
	 * 支付回调地址
	 */
	public static String getCallBackUrl(){
		return CALLBACK_ADDR[getCodeMode()];
	}
	
	public static int getAdFlag(){
		// Example: AD_FLAG -1 or 0 gives DEFAULT_AD_FLAG, which is 1; AD_FLAG 2 gives 2, which
		// AdManager treats as ads off because it checks for exactly 1.
		if(AD_FLAG > 0){
			return AD_FLAG;
		}else{
			return DEFAULT_AD_FLAG;
		}
	}	
	
	public static int getModuleFlag(){
		// Same fallback as getAdFlag, applied to the module flag.
		if(MODULE_FLAG > 0){
			return MODULE_FLAG;
		}else{
			return DEFAULT_MODULE_FLAG;
		}
	}		
}
