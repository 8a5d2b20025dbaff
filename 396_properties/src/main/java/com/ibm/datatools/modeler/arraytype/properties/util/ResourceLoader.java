/*
 * Exposes localized UI strings for the array type properties as public static fields, which NLS
 * fills from the modelerUI message bundle when the class is first initialized.
 */
package com.ibm.datatools.modeler.arraytype.properties.util;

import com.ibm.datatools.modeler.arraytype.properties.Activator;

import org.eclipse.osgi.util.NLS;

public final class ResourceLoader extends NLS {
	private static final Activator plugin = Activator.getDefault();
	private static final String BUNDLE_NAME = "com.ibm.datatools.modeler.arraytype.properties.l10n.modelerUI";//$NON-NLS-1$
	private static final ResourceLoader instance = new ResourceLoader();
	
	// Input fields
	public static String COL_DATATYPE_ELEMENTS_TEXT;
	public static String PRECISION_LABEL_TEXT;
	public static String LENGTH_LABEL_TEXT;
	public static String LENGTH_QUALIFIER_LABEL_TEXT;
	public static String SCALE_LABEL_TEXT;
	public static String TRAILING_PRECISION_LABEL_TEXT;
	// Default values
	public static String COL_DATATYPE_ELEMENTS_DEFAULT;
	// Commands
	public static String UI_COMMAND_ARRAYTYPE;
	public static String CARDINALITY_CHANGE;
	// Misc
	public static String ELEMENTS_LABEL;
	
	static {
		// Assigns each public static String field the bundle value whose key matches the field's
		// name exactly, so renaming a field means renaming its key.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);	
	}
	
	/**
	 * Private so the instance created above stays the only one.
	 */
	private ResourceLoader(){}
	
	public static ResourceLoader getResourceLoader()
	{
		return instance;
	}
}
