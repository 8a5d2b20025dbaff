package com.ibm.datatools.oslc.client.eclipse.ui.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * A collection of String constants used to communicate to the user through UI elements
 * 
 */
public class IAManager extends NLS {
	/**
	 * Name of bundle containing internationalized messages
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.oslc.client.eclipse.ui.i18n.messages";
	
	/**
	 * Each field name must match a key in the bundle, because NLS fills fields by name.
	 */
	public static String PUBLISH_DATA_MODELS;
	public static String CANNOT_LAUNCH_BROWSER;
	public static String INVALID_PORT;
	public static String INVALID_VALUE;	
	public static String COULD_NOT_PROCESS;
	public static String ERROR;




	
	
	/*
	 * 
	 * Loads bundle and internationalizes all constants	
	 * 
	 */
	static {
		// This runs once when the class loads, so the fields need to stay public, static and
		// non-final.
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}
}
