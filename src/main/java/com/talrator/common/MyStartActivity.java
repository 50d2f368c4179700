/*
 * Entry activity that loads Settings, logs device info as JSON, fetches settings through StartUp
 * when online, then picks the next activity: the evaluation notice, an operator's opening screen,
 * or the default opening screen. It starts that activity and finishes itself without animation.
 * Any exception from this sequence is passed to ExceptionHandler.
 */
package com.talrator.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed._7723;

public class MyStartActivity extends Activity
{
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);		
		
		_7723.toast(this);
		
        // A missing activity class and any other failure are logged with different messages but
        // reported the same way.
        try
        {		
        	startApp();
        }
        catch(ClassNotFoundException e)
    	{
        	Log.e("MySDK Common Java", "Could not load next Activity. "+e.getLocalizedMessage());
        	ExceptionHandler.HandleException(MyStartActivity.class.getName(), "onCreate", e, true);
    	}
        catch(Exception e)
    	{
    		Log.e("MySDK Common Java", "Mysterious Exception when loading next Activity. "+e.getLocalizedMessage());
    		ExceptionHandler.HandleException(MyStartActivity.class.getName(), "onCreate", e, true);
    	}
    }
	
	/**
	 * The Settings object is built first, because every later step reads Settings.Instance.
	 */
	protected void startApp() throws ClassNotFoundException
	{
		//Load settings
		new Settings(this);
		MyPhoneInfo mpi = new MyPhoneInfo();
		
		Log.i("MySDK Common Java","{\"device\" : " + mpi.toJSON() + "}");
		
		// Without a connection the StartUp call is skipped, and the choices below use whatever
		// Settings already holds.
		if (MyPhoneInfo.hasInternetConnection(MyStartActivity.this))
		{
			StartUp runner = new StartUp();
			runner.getSettings(this);
		}
		
		Intent mainIntent;
		
		// Checked first, so an evaluation build always passes through EvaluateVersionActivity,
		// which repeats the operator choice after its delay.
		if (Settings.Instance.isEvaluationVersion())
		{
			//Evaluate version
			mainIntent = new Intent(MyStartActivity.this, Class.forName("com.talrator.common.EvaluateVersionActivity"));
		}
		else if (Settings.Instance.showOpeningScreen() && !Consts.Operators.None.equals(Settings.Instance.getOperator()))
		{
			Log.i("MySDK Common Java", "Moving from MyStartActivity to "+Settings.Instance.getOperator().getOpeningScreen());
			Log.i("MySDK Common Java", "Operators.None: "+Consts.Operators.None.toString()+" Current: "+Settings.Instance.getOperator().toString());
			Log.i("MySDK Common Java", "Screens start up: "+Settings.Instance.showOpeningScreen());
			
			mainIntent = new Intent(MyStartActivity.this, Class.forName(Settings.Instance.getOperator().getOpeningScreen()));
		}
		//No operator splash screens. Application has only one operator.
		else
		{
			Log.i("MySDK Common Java", "Moving from MyStartActivity to MySplashScreen");
			
			mainIntent = new Intent(MyStartActivity.this, Class.forName(Consts.Operators.None.getOpeningScreen()));
		}
		
		MyStartActivity.this.startActivity(mainIntent);
		// Finishing right after starting removes this activity from the back stack, so Back does
		// not return to it.
		MyStartActivity.this.finish();
		MyStartActivity.this.overridePendingTransition(0, 0);			
	}
}
