package com.ibm.datatools.administrative.preferences.nls;

import org.eclipse.osgi.util.NLS;

/**
 * Holds the page's display strings; each public static field is filled by NLS from the bundle
 * entry whose key matches the field name exactly, so renaming a field without its key leaves it
 * unset.
 */
public final class Messages extends NLS {

	/**
	 * Base name of the properties bundle that NLS loads from this plugin's class path.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.administrative.preferences.nls.messages"; //$NON-NLS-1$

	/** The page decription lable */
	public static String ADMIN_PAGE_DESC;

	/** The group title */
	public static String DBGROUP_TITLE;
	public static String UIGROUP_TITLE;

	/** The label source for dbdescriptors */
	public static String SOURCE_DBDESC_LABEL;

	/** The tip for source dbdescriptor directory */
	public static String SOURCE_DBDESC;

	/** The tip for generate target dbdescriptor */
	public static String GENERATE_TARGET_DBDESC;

	/** The label source for ui customizations */
	public static String SOURCE_UICUST_LABEL;

	/** The tip for source ui customization */
	public static String SOURCE_UICUST;

	/** The label target for ui customizations */
	public static String TARGET_UICUST_LABEL;

	/** The tip for target ui customization */
	public static String TARGET_UICUST;

	/** The tip generate ui customization for target */
	public static String GENERATE_TARGET_UICUST;
	public static String HIDING_OPTIONS_TITLE;
	public static String HIDING_OPTIONS_LABEL;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only static access is intended, so no instances are made.
	 */
	private Messages() {
	}

}
