/*
 * The same opening screen as MySplashScreen, showing the operator image instead.
 */
package com.talrator.common;

/**
 * The operator's opening screen, with its own image.
 */
public class OperatorSplashScreen extends MySplashScreen
{
	public OperatorSplashScreen()
	{
		image = R.drawable.operator_splash;
	}
}
