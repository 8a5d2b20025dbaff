/*
 * Fills the public static string fields from the modelerUI resource bundle when the class
 * initializes, through NLS.initializeMessages, matching each field to a bundle key of the same
 * name. The cell modifier compares column properties against these header strings and labels its
 * rename command with RENAME_CHANGE. A single instance is available through getResourceLoader.
 */
package com.ibm.datatools.modeler.rowtype.properties.util;

import com.ibm.datatools.modeler.rowtype.properties.Activator;

import org.eclipse.osgi.util.NLS;

/**
 * Utility class to load NLS-compliant resource strings.
 *
 */

public final class ResourceLoader extends NLS {

	private static final Activator plugin = Activator.getDefault();

	private static final String BUNDLE_NAME = "com.ibm.datatools.modeler.rowtype.properties.l10n.modelerUI";//$NON-NLS-1$

	private static final ResourceLoader instance = new ResourceLoader();

	public static String COL_NAME_TEXT;
	
	public static String COL_DATATYPE_TEXT;

	public static String COL_LENGTH;

	public static String COL_SCALE;

	public static String NEW_TOOLTIP; 
	
	public static String DELETE_TOOLTIP; 
	
	public static String MOVE_UP_TOOLTIP; 
	
	public static String MOVE_DOWN_TOOLTIP; 
	
	public static String RENAME_CHANGE;
	
	public static String ADDDATATYPE_CHANGE;
	
	public static String REMOVECOLUMN_CHANGE;
	
	public static String MOVEUP_CHANGE;
	
	public static String MOVEDOWN_CHANGE;

	public static String LAST_FIELD_DELETE_ERROR;

	static {NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);}

	private ResourceLoader () { super();}

	/**
	 * Singleton accessor
	 */
	public static ResourceLoader getResourceLoader() { return instance; }
}
