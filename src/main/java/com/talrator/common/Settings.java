/*
 * Loads the app's flags from resources and shares the newest instance through a static field.
 */
package com.talrator.common;

import java.time.LocalDate;

import android.content.Context;

/**
 * Local settings from res/values/settings.xml. Remote settings may change the operator and
 * showOpeningScreen only; the evaluation values stay local.
 */
public class Settings
{
	public static Settings Instance;
	
	private final boolean evaluationVersion;
	private final String evaluationExpires;
	private boolean showOpeningScreen;
	private Consts.Operators operator;
	
	public Settings(Context context)
	{
		evaluationVersion = context.getResources().getBoolean(R.bool.evaluation_version);
		evaluationExpires = context.getString(R.string.evaluation_expires);
		showOpeningScreen = context.getResources().getBoolean(R.bool.show_opening_screen);
		// valueOf throws unless the text exactly names an Operators constant.
		operator = Consts.Operators.valueOf(context.getString(R.string.operator));
		// Assigned last, so Instance never refers to a half-built object; a later Settings
		// replaces it.
		Instance = this;
	}
	
	public boolean isEvaluationVersion()
	{
		return evaluationVersion;
	}
	
	/** True once today is after evaluation_expires (yyyy-MM-dd). */
	public boolean isEvaluationExpired()
	{
		// On the expiry day itself this is still false; it turns true the next day.
		return LocalDate.now().isAfter(LocalDate.parse(evaluationExpires));
	}
	
	public boolean showOpeningScreen()
	{
		return showOpeningScreen;
	}
	
	public Consts.Operators getOperator()
	{
		return operator;
	}
	
	/**
	 * Package-private, so only classes in this package, such as StartUp, can apply remote values.
	 */
	void setRemote(Consts.Operators operator, boolean showOpeningScreen)
	{
		this.operator = operator;
		this.showOpeningScreen = showOpeningScreen;
	}
}
