/*
 * Forwards info and error messages to android.util.Log, keeping the tag and text unchanged.
 */
package com.talrator.common;

/**
 * The SDK's log, passed on to android.util.Log.
 */
public class Log
{
	public static void i(String tag, String msg)
	{
		android.util.Log.i(tag, msg);
	}
	
	public static void e(String tag, String msg)
	{
		android.util.Log.e(tag, msg);
	}
}
