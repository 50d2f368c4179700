/*
 * Sends a string body as a UTF-8 JSON POST with the Apache HTTP client and returns the response,
 * using the system http.agent property as the User-Agent. Encoding, protocol and I/O errors are
 * logged and turn into a null return, so callers must check for null.
 */
package com.talrator.common;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;

public class HttpCaller
{
	public static HttpResponse makeRequest(String url, String body)
	{
        try
        {
			HttpPost httpPost = new HttpPost(url);
			httpPost.getParams().setParameter(CoreProtocolPNames.USER_AGENT, System.getProperty("http.agent"));
			Log.i("MySDK Common Java","User agent set to "+System.getProperty("http.agent"));
            
			// JSON is sent as UTF-8.
			StringEntity entity = new StringEntity(body, "UTF-8");
        
			httpPost.setEntity(entity);
			httpPost.setHeader("Accept", "application/json");
			httpPost.setHeader("Content-type", "application/json");

			// A new client is made on each call; execute is synchronous and blocks the calling
			// thread until the response arrives.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			return httpClient.execute(httpPost);
        }
		catch (UnsupportedEncodingException e)
		{
			Log.e("MySDK Common Java",e.getMessage());
	    }
		catch (ClientProtocolException e)
		{
			Log.e("MySDK Common Java",e.getMessage());
	    }
		catch (IOException e)
		{
			Log.e("MySDK Common Java",e.getMessage());
	    }
		// Reached only after one of the three caught exceptions, so null means no response was
		// received.
		return null;
	}
}
