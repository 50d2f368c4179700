/*
 * Shows a black full-screen notice with centred text for an evaluation build, then after ten
 * seconds either sends the user to the home screen if evaluation has expired, or starts the
 * opening-screen activity chosen from Settings.Instance and finishes itself. The text view and
 * context are kept in static fields so the static quitApp can rewrite the text and launch the home
 * intent later. The static isNextStarted flag, cleared in each onCreate, stops a later pending
 * callback from starting the next activity once an earlier one already has.
 */
package com.talrator.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EvaluateVersionActivity extends Activity
{
	/**
	 * Static so the static quitApp can reach it; it points at the view of the most recently
	 * created instance.
	 */
	private static TextView myText;
	private static boolean isNextStarted = false;
	/**
	 * quitApp needs onCreate to have run first so that this and myText are set.
	 */
	private static Context mContext;
	
	/**
	 * Replaces the notice with an expiry message and launches the home screen as a new task 5000
	 * ms later; it does not finish the activity, so the message stays visible until then.
	 */
	public static void quitApp()
	{
		myText.setText
			(
				"Evaluation time expired.\r\n\r\n"
				+ "Quitting in "
				+ 5
				+ " seconds.\r\n\r\n\r\n\r\n"
				+ "Contact Finland-office if you need to test this game.\r\n\r\n"
			);
		
		// The no-argument Handler binds to the calling thread's looper; here that is the main
		// thread, because quitApp is called from a runnable posted in onCreate.
		Handler h = new Handler();
		h.postDelayed(new Runnable()
		{
						
			@Override
			public void run()
			{
				Intent quitApp = new Intent(Intent.ACTION_MAIN);
				quitApp.addCategory(Intent.CATEGORY_HOME);
				quitApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(quitApp);
			}
		}, 5000);
	}
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        isNextStarted = false;
        mContext = this;
        
        myText = new TextView(this);
        myText.setText
        	(
        			"This is Evaluate version of the game.\r\n\r\n"
        				+ "IT IS FORBIDDEN TO PUBLISH THIS VERSION!\r\n\r\n"
        				+ "Do not share this apk!\r\n\r\n"
        				+ "Final version of game will not have this screen.\r\n\r\n"
        				+ "Game will start in 10 seconds."
        	);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		// Converts 10 dp to pixels for the margin, e.g. a display density of 2.0 gives 20 px on
		// every side.
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		params.setMargins(margin, margin, margin, margin);
		myText.setLayoutParams(params);
        
        RelativeLayout root = new RelativeLayout(this);
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 
        		RelativeLayout.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.BLACK);
        root.addView(myText);
        this.setContentView(root);
        
        // The 10000 ms delay matches the "10 seconds" promised in the text.
        Handler h = new Handler();
		h.postDelayed(new Runnable()
		{
						
			@Override
			public void run()
			{
				Log.i("TalraTor", "Evaluate Screen time is over. Launching the game game."); 
				
				try
				{
					// On expiry the callback returns before finish, so the activity stays on
					// screen showing the expiry text until the home intent fires.
					if (Settings.Instance.isEvaluationExpired())
					{
						Log.i("MySDK Common Java", "This app can no longer be evaluated.");
						quitApp();
						return;
					}
					else
					{
						Log.i("MySDK Common Java", "This app can be evaluated.");
					}
					
					Intent mainIntent;
					// An operator's own opening screen is used only when opening screens are
					// enabled and the operator is not None; otherwise None's opening screen is
					// used. Class.forName throws ClassNotFoundException for an unknown name, which
					// lands in the catch below.
					if (Settings.Instance.showOpeningScreen() && !Consts.Operators.None.equals(Settings.Instance.getOperator()))
					{
						Log.i("MySDK Common Java", "Moving from MyStartActivity to "+Settings.Instance.getOperator().getOpeningScreen());
						Log.i("MySDK Common Java", "Operators.None: "+Consts.Operators.None.toString()+" Current: "+Settings.Instance.getOperator().toString());
						Log.i("MySDK Common Java", "Screens start up: "+Settings.Instance.showOpeningScreen());
						
						mainIntent = new Intent(EvaluateVersionActivity.this, Class.forName(Settings.Instance.getOperator().getOpeningScreen()));
					}
                
					else
					{
						//No operator splash screens. Application has only one operator.
						Log.i("MySDK Common Java", "Moving from MyStartActivity to MySplashScreen");
					
					
						mainIntent = new Intent(EvaluateVersionActivity.this, Class.forName(Consts.Operators.None.getOpeningScreen()));
					}
				
					if (isNextStarted == false)
					{
						isNextStarted = true;
						EvaluateVersionActivity.this.startActivity(mainIntent);
					}
				}
				catch (Exception e)
				{
					// Any failure is reported here, and the activity still finishes afterwards.
					ExceptionHandler.HandleException(EvaluateVersionActivity.class.getName(), "onCreate", e, true);
				}
			
				EvaluateVersionActivity.this.finish();
				// Passing 0 and 0 turns off the transition animation.
				EvaluateVersionActivity.this.overridePendingTransition(0, 0);
			}
		}, 10000);		
        
    }
}
