/*
 * Holds localized text in public static fields that NLS fills from the named bundle when the class
 * initializes, matching each field name to a bundle key, and offers a helper that fills numbered
 * placeholders in one of those texts.
 */
package com.ibm.datatools.dsoe.workflow.ui;

import java.text.MessageFormat;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.workflow.ui.messages";

	/**
	 * A field with no matching key in the bundle is left without its text, so a new field needs a
	 * key of the same name in the properties file.
	 */
	public static String MSG_ERROR;
	public static String DB_CONN_ERROR;
	public static String DB_NOT_SUPPORTED;
	public static String MSG_INFO;
	public static String EDITOR;
	public static String FAIL_CREATE_QUERY;
	public static String EDITOR_TITLE;

	public static String EDITOR_OPEN_FOR_READONLY;
	public static String NAME_DESCRIPTION_SEPARATOR;
	public static String PIN_TOOLTIP;
	public static String UNPIN_TOOLTIP;
	public static String HELP_TOOLTIP;
	public static String ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE;
	public static String ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE;


	public static String NEW_EDITOR_NOT_SUPPORTED;
	public static String WHATIF_PREFIX;
	public static String VPH_PREFIX;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

	/**
	 * MessageFormat swaps each {n} for args[n]; for example the pattern "Open {0}" with {"A"}
	 * yields "Open A", and single quotes in the pattern act as quoting.
	 */
	public static String getMessage(String message, String[] args) {
		return MessageFormat.format(message, args);
	}
}
