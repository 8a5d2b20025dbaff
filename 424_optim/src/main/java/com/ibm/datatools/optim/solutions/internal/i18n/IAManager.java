/*
 * Holds translated user-interface strings as public static fields. The static initializer has NLS
 * load the messages bundle and copy each key's value into the field of the same name, so callers
 * just read the fields.
 */
package com.ibm.datatools.optim.solutions.internal.i18n;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS {

	/* The name of the bundle that all the externalized strings will reside in. */
	private static final String BUNDLE_NAME = "com.ibm.datatools.optim.solutions.internal.i18n.messages";


	/**
	 * Private, so the class is used only through its static fields.
	 */
	private IAManager() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}

	/**
	 * Each field name must match a bundle key exactly, spelling included (for example
	 * CUSTOMIZEHOMEACTIVITY_DIALOG_TITILE).
	 */
	public static String SOLUTIONMENU_ERROR_LOADING_EXTENSIONS;
	public static String SOLUTIONMENU_SOLUTIONS_PAGE;
	public static String SOLUTIONMENU_ACTIVE;
	public static String SOLUTIONMENU_ACTIVITY_TITLE;
	public static String SOLUTIONMENU_LAUNCH_HOME;
	public static String SOLUTIONMENU_CUSTOMIZE_HOME;
	public static String SOLUTIONMENU_OTHER_ACTIVITY;
	public static String CUSTOMIZEHOMEACTIVITY_AVAILABLE_ACTIVITIES;
	public static String CUSTOMIZEHOMEACTIVITY_DIALOG_LABEL;
	public static String CUSTOMIZEHOMEACTIVITY_DIALOG_TITILE;
	public static String CUSTOMIZEHOMEACTIVITY_DIALOG_DES;
	public static String CUSTOMIZEHOMEACTIVITY_HOMELABEL;
	public static String CUSTOMIZEHOMEACTIVITY_RESETACTIVITY_LABEL;
	public static String CUSTOMIZEHOMEACTIVITY_SWITCHACTIVITY_LABEL;
    public static String HIDING_OPTIONS_TITLE;	
	public static String HIDING_OPTIONS_LABEL;

}
