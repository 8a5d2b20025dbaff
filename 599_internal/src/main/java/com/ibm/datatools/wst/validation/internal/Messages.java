/*
 * Holds the localized texts for dialogs and validation messages as static strings that NLS fills
 * in from a resource bundle.
 */
package com.ibm.datatools.wst.validation.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Utility class for access to localized messages. 
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; each key in it must match one of the field names below.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.wst.validation.internal.l10n.validationPluginResources"; //$NON-NLS-1$

	public static String com_ibm_datatools_wst_validation_close_model_dialog_title;
	public static String com_ibm_datatools_wst_validation_close_model_dialog_message;
	public static String com_ibm_datatools_wst_validation_invalid_db_vender_version;
	public static String com_ibm_datatools_wst_validation_multiple_dbs;
	public static String com_ibm_datatools_wst_validation_db_as_the_first_object_warning;
	public static String com_ibm_datatools_wst_validation_db_as_the_first_object_error;
	public static String com_ibm_datatools_wst_validation_pkg_as_the_first_object_error;

	/* (non-Javadoc)
	 * Initializes resource bundle.
	 */
	static {
		// Runs once when the class loads, assigning each public static String field its localized
		// text.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
