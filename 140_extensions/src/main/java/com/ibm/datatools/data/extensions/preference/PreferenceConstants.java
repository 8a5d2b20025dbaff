package com.ibm.datatools.data.extensions.preference;

/**
 * The preference key strings must stay stable, since stored preference values are looked up by
 * them.
 */
public class PreferenceConstants {

	/**
	 * Plugin ID  
	 */
	public static final String PLUGIN_ID = "com.ibm.datatools.data.extensions"; //$NON-NLS-1$
	
	/**
	 * Preference page ID - Defines the Table Load and Extract preference page in
	 * which the Load and Extract preferences appear.
	 */
	public static final String TABLE_LOAD_AND_EXTRACT_ID = PLUGIN_ID + ".preference.landandextract"; //$NON-NLS-1$
	
	/**
	 * Load and Extract option ID - Defines the Load and Extract option
	 */ 
	public static final String LOAD_AND_EXTRACT_OPTION = PLUGIN_ID + ".preferences.data.useDB2command"; //$NON-NLS-1$ 

}
