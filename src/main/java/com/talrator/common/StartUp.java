/*
 * Fetches remote settings once and, if the reply parses, overwrites the operator and
 * opening-screen flag on the shared Settings.
 */
package com.talrator.common;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import android.content.Context;

public class StartUp
{
	/**
	 * Sends the device to settings_url and applies the answer's "operator" and
	 * "showOpeningScreen" where present. Without an answer, or with one that doesn't parse, the
	 * local settings stay.
	 */
	public void getSettings(Context context)
	{
		// The body wraps the device object as {"device" : {...}}.
		HttpResponse response = HttpCaller.makeRequest(context.getString(R.string.settings_url),
				"{\"device\" : " + new MyPhoneInfo().toJSON() + "}");
		if (response == null)
		{
			return;
		}
		try
		{
			JSONObject answer = new JSONObject(EntityUtils.toString(response.getEntity()));
			// A missing key keeps the current value; an unknown operator name makes valueOf throw,
			// so nothing is applied.
			Consts.Operators operator = answer.has("operator")
					? Consts.Operators.valueOf(answer.getString("operator")) : Settings.Instance.getOperator();
			boolean showOpeningScreen = answer.has("showOpeningScreen")
					? answer.getBoolean("showOpeningScreen") : Settings.Instance.showOpeningScreen();
			// Reached only after both values parse, so an answer updates both values or neither;
			// this needs Settings constructed first.
			Settings.Instance.setRemote(operator, showOpeningScreen);
		}
		catch (Exception e)
		{
			ExceptionHandler.HandleException(StartUp.class.getName(), "getSettings", e, false);
		}
	}
}
