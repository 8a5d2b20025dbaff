/*
 * Holds the localized strings for the row-type property UI: column headers, button tooltips,
 * command labels and one error message. When the class loads, NLS fills each public static String
 * field from the bundle entry whose key matches the field's name. The column fields are the
 * property names that canModify compares against.
 */
package com.ibm.datatools.modeler.rowtype.properties.util;

import com.ibm.datatools.modeler.rowtype.properties.Activator;

import org.eclipse.osgi.util.NLS;

public final class ResourceLoader extends NLS {
	// plugin
	private static final Activator plugin = Activator
			.getDefault();
	private static final String BUNDLE_NAME = "com.ibm.datatools.modeler.rowtype.properties.l10n.modelerUI";

	/**
	 * Single instance handed out by getResourceLoader; the constructor is private.
	 */
	private static final ResourceLoader instance = new ResourceLoader();

	// Column Names
	public static String COL_NAME_TEXT;
	public static String COL_DATATYPE_TEXT;
	public static String COL_LENGTH;
	public static String COL_LENGTH_QUALIFIER;
	public static String COL_SCALE;
	// Tooltips
	public static String NEW_TOOLTIP;
	public static String DELETE_TOOLTIP;
	public static String MOVE_UP_TOOLTIP;
	public static String MOVE_DOWN_TOOLTIP;
	
	// Command names
	public static String RENAME_CHANGE;
	public static String ADDDATATYPE_CHANGE;
	public static String REMOVECOLUMN_CHANGE;
	public static String MOVEUP_CHANGE;
	public static String MOVEDOWN_CHANGE;

	// Error messages
	public static String LAST_FIELD_DELETE_ERROR;

	static {
		// Has to run in the static initializer so that every field is filled before any other
		// class reads it.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	private ResourceLoader() {
		// Should never be called
	}

	public static ResourceLoader getResourceLoader() {
		return instance;
	}
}
