/*
 * Asks the login endpoint about this app and platform. On a successful JSON answer it copies the
 * ad and module flags into Common's static fields, where the rest of the app reads them.
 */
package com.jalnedex;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The platform login: asks the game's server for this app and keeps the ad and module flags that
 * it answers in Common.
 */
public class PlatformLoginUtil {
	private static PlatformLoginUtil instance = null;

	public static PlatformLoginUtil getInstance(){
		if(instance == null){
			instance = new PlatformLoginUtil();
		}
		return instance;
	}

	/**
	 * Throws on an HTTP error status or an answer that is not a JSON object; the flags then stay
	 * as they were.
	 */
	public void login() throws IOException, JSONException {
		URL url = new URL(Common.getLoginAddr() + "?app_id=" + Common.APP_ID + "&platform_id=" + Common.PLAFORM_ID);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		try {
			int status = conn.getResponseCode();
			// The status is checked before the body is read, so a 500 fails with this message and
			// nothing is parsed.
			if(status >= 400){
				throw new IOException("HTTP " + status + " from " + url);
			}
			JSONObject answer;
			try(InputStream in = conn.getInputStream()){
				answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
			// optInt falls back to the current value, so a key that is missing or not a number
			// leaves that flag unchanged. Both flags are set only after the whole body has parsed.
			Common.AD_FLAG = answer.optInt("ad_flag", Common.AD_FLAG);
			Common.MODULE_FLAG = answer.optInt("module_flag", Common.MODULE_FLAG);
		} finally {
			conn.disconnect();
		}
	}
}
