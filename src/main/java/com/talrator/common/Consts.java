/*
 * Names each operator and the class of its opening screen; the constant names must equal the
 * operator strings that Settings and StartUp pass to valueOf.
 */
package com.talrator.common;

public class Consts
{
	/**
	 * Each operator holds the full class name of its opening screen.
	 */
	public enum Operators
	{
		None("com.talrator.common.MySplashScreen"),
		Generic("com.talrator.common.OperatorSplashScreen");
		
		private final String openingScreen;
		
		Operators(String openingScreen)
		{
			this.openingScreen = openingScreen;
		}
		
		public String getOpeningScreen()
		{
			return openingScreen;
		}
	}
}
