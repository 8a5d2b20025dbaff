/*
 * Loads the Discover Nickname texts from the messages bundle into the public static fields.
 */
package com.ibm.datatools.uom.ui.federation;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the Discover Nickname menu item, wizard and page (messages.properties beside this class).
 */
public class ResourceLoader extends NLS
{
	private static final String BUNDLE_NAME = "com.ibm.datatools.uom.ui.federation.messages"; //$NON-NLS-1$

	public static String DISCOVER_NICKNAME_MENU;
	public static String DISCOVER_NICKNAME_CREATE_NICKNAME_BUTTON;
	public static String DISCOVER_NICKNAME_PAGE_TITLE;
	public static String DISCOVER_NICKNAME_PAGE_DESCRIPTION;
	public static String DISCOVER_NICKNAME_SERVER;
	public static String DISCOVER_NICKNAME_REMOTE_SCHEMA;
	public static String DISCOVER_NICKNAME_REMOTE_TABLE;
	public static String DISCOVER_NICKNAME_SCHEMA;
	public static String DISCOVER_NICKNAME_NAME;

	/**
	 * NLS assigns each public static String field the bundle value whose key equals the field's
	 * name, once, when the class is loaded.
	 */
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * No instances are made; only the static fields are used.
	 */
	private ResourceLoader()
	{
	}
}
