/*
 * Checks where start-up routes under local settings, remote answers, no network and an expired
 * evaluation. A local HTTP server plays the settings endpoint and records each request.
 */
package com.talrator.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class StartRouteTest
{
	private HttpServer server;
	private final List<String> received = new ArrayList<String>();
	
	/** Answers each request on settings_url with answer; records "Content-type body". */
	private void serve(String answer) throws Exception
	{
		// Fixed port and path; the tests rely on settings_url pointing here.
		server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
		server.createContext("/settings", exchange ->
		{
			// Each entry is the Content-type header, a space, then the raw body, which the
			// assertions match against.
			received.add(exchange.getRequestHeaders().getFirst("Content-type") + " " + new String(exchange.getRequestBody().readAllBytes()));
			exchange.sendResponseHeaders(200, answer.length());
			exchange.getResponseBody().write(answer.getBytes());
			exchange.close();
		});
		server.start();
	}
	
	@After
	public void stop()
	{
		if (server != null)
		{
			server.stop(0);
		}
	}
	
	private Activity start()
	{
		Activity activity = Robolectric.buildActivity(MyStartActivity.class).setup().get();
		// The start activity is expected to finish itself once it has chosen the next screen.
		assertTrue(activity.isFinishing());
		return activity;
	}
	
	private static String next(Activity activity)
	{
		// Throws NullPointerException when no activity was started, which fails the test.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}
	
	@Test
	public void localSettingsOpenMySplashScreen()
	{
		assertEquals(MySplashScreen.class.getName(), next(start()));
	}
	
	@Test
	public void remoteSettingsOpenOperatorScreen() throws Exception
	{
		serve("{\"operator\": \"Generic\", \"showOpeningScreen\": true}");
		assertEquals(OperatorSplashScreen.class.getName(), next(start()));
		assertEquals(1, received.size());
		// Matches the body StartUp builds, with the device object holding a model key.
		assertTrue(received.get(0), received.get(0).matches("application/json \\{\"device\" : \\{.*\"model\".*\\}\\}"));
	}
	
	@Test
	public void offlineSendsNoRequest() throws Exception
	{
		serve("{\"operator\": \"Generic\", \"showOpeningScreen\": true}");
		Context context = RuntimeEnvironment.getApplication();
		// With no active network, the test expects the local route and no request at all.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(MySplashScreen.class.getName(), next(start()));
		assertTrue(received.isEmpty());
	}
	
	@Test
	public void badAnswersChangeNothing() throws Exception
	{
		// Not JSON fails parsing, Nobody fails valueOf, and an answer with only operator keeps the
		// local opening-screen flag.
		for (String answer : new String[] { "not json", "{\"operator\": \"Nobody\", \"showOpeningScreen\": true}", "{\"operator\": \"Generic\"}" })
		{
			serve(answer);
			assertEquals(answer, MySplashScreen.class.getName(), next(start()));
			// Holds only while the local show_opening_screen resource is false.
			assertFalse(answer, Settings.Instance.showOpeningScreen());
			// Frees the port so the next serve can bind it.
			stop();
		}
	}
	
	@Test
	public void expiredEvaluationGoesHome()
	{
		// Created here so Settings.Instance exists before the activity reads it.
		new Settings(RuntimeEnvironment.getApplication());
		Activity activity = Robolectric.buildActivity(EvaluateVersionActivity.class).setup().get();
		TextView text = (TextView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertTrue(text.getText().toString().startsWith("This is Evaluate version"));
		// After 10 simulated seconds the message changes, but the activity neither finishes nor
		// starts anything.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertTrue(text.getText().toString().startsWith("Evaluation time expired"));
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// The home intent must come within the next 5 seconds.
		assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}
}
