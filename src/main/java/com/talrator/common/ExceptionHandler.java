/*
 * Logs an exception as an error under the caller's class name, optionally followed by its stack
 * trace as a second entry.
 */
package com.talrator.common;

public class ExceptionHandler
{
	/**
	 * Logs "methodName: e" under className, and the stack trace too when printStackTrace is set.
	 */
	public static void HandleException(String className, String methodName, Exception e, boolean printStackTrace)
	{
		Log.e(className, methodName + ": " + e);
		if (printStackTrace)
		{
			Log.e(className, android.util.Log.getStackTraceString(e));
		}
	}
}
