/*
 * Shows one full-window image on black; subclasses pick the image.
 */
package com.talrator.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Default opening screen: shows its image on black.
 */
public class MySplashScreen extends Activity
{
	/**
	 * Read only in onCreate, after all constructors have run, so a subclass constructor may
	 * replace it.
	 */
	protected int image = R.drawable.my_splash;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		ImageView view = new ImageView(this);
		view.setImageResource(image);
		view.setBackgroundColor(Color.BLACK);
		this.setContentView(view);
	}
}
