/*
 * Supplies the localized strings for the application debugger UI. The static initializer has NLS
 * fill each public static String field below from the properties bundle named by BUNDLE_NAME,
 * matching field names to bundle keys.
 */
package com.ibm.datatools.application.debug;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class ApplicationMessages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.application.debug.ApplicationMessages"; //$NON-NLS-1$
	/**
	 * Loaded separately through ResourceBundle when the class is initialized, so getResourceBundle
	 * can offer lookup by key as well as through the fields; a missing bundle fails class
	 * initialization.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
    
	public static String ERROR_MULTI_ANONYMOUS_BLOCK_NOT_SURRPORT;
	public static String ANONYMOUS_BLOCK_VERSION_SUPPORT;
	public static String TRIGGER_DEBUG_VERSION_SUPPORT;
	
	public static String LAUNCH_APPLICATION_DEBUGGER;
	public static String LAUNCH_APPLICATION_DEBUGGER_TOOLTIP;
	public static String SET_APPLICATION_HANDLE_ID;
	
	public static String APPLICATION_HANDLE_ID;
	public static String RETRIVE_BUTTON_TEXT;
	public static String APPLICATION_HANDLE_MUST_BE_NUMBER;
	public static String EXCEED_APPLICATION_NUMBER_ERROR;
	public static String APPLICATION_DIALOG_TITLE;
	public static String APP_DEBUG_ROLE_NOT_GRANTED;
	
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ApplicationMessages.class);
	}

	private ApplicationMessages() {
	}

	public static ResourceBundle getResourceBundle() {
		return RESOURCE_BUNDLE;
	}
}
