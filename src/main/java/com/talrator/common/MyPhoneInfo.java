/*
 * Describes the device as JSON for the settings request and reports whether the active network is
 * connected.
 */
package com.talrator.common;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class MyPhoneInfo
{
	/** The device as a JSON object text. */
	public String toJSON()
	{
		Map<String, Object> device = new HashMap<String, Object>();
		// HashMap keeps no key order, so the keys may come out in any order; sdk is written as a
		// number and the rest as strings.
		device.put("manufacturer", Build.MANUFACTURER);
		device.put("model", Build.MODEL);
		device.put("release", Build.VERSION.RELEASE);
		device.put("sdk", Build.VERSION.SDK_INT);
		return new JSONObject(device).toString();
	}
	
	/** True when the active network is connected. */
	public static boolean hasInternetConnection(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
