/*
 * Walks the app's start-up chain under Robolectric. It builds the launcher activity, then each
 * activity that screen starts, printing screen names and shown text. It stops at a home intent, at
 * a finishing screen, or after 30 idle seconds.
 */
package com.talrator.common;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Plays Android's part: opens the launcher activity, then each activity the current screen
 * starts, printing its class name and text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		ShadowLog.stream = System.out;
		Activity screen = Robolectric.buildActivity(MyStartActivity.class).setup().get();
		System.out.println("Screen: " + screen.getClass().getName());
		String shown = null;
		// A screen that starts nothing within 30 s is the last one.
		for (int second = 0; second < 30; second++)
		{
			String text = text(screen.findViewById(android.R.id.content));
			if (text != null && !text.equals(shown))
			{
				System.out.println("Shows: " + text);
			}
			shown = text;
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null && next.hasCategory(Intent.CATEGORY_HOME))
			{
				System.out.println("Home intent: " + next);
				return;
			}
			if (next != null)
			{
				// Passing the intent lets the new activity read its extras.
				screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
				System.out.println("Screen: " + screen.getClass().getName());
				// The loop's increment turns this into 0, which restarts the 30-second window for
				// the new screen.
				second = -1;
				// Cleared so the new screen's text prints even if it matches the old one.
				shown = null;
				continue;
			}
			if (screen.isFinishing())
			{
				return;
			}
			// Moves the main looper clock on one second, running any delayed posts that fall due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
	}
	
	private static String text(View view)
	{
		if (view instanceof TextView)
		{
			return ((TextView) view).getText().toString();
		}
		// The condition also checks the type, so a plain View ends the search with null; the first
		// TextView found depth-first wins.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			String text = text(((ViewGroup) view).getChildAt(i));
			if (text != null)
			{
				return text;
			}
		}
		return null;
	}
}
