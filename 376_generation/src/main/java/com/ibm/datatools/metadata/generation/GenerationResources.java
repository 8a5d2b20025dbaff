/*
 * Holds the generation plugin's localized SQL error messages. The static block has NLS fill each
 * public static String field from the bundle named by BUNDLE_NAME, matching fields to keys by
 * name.
 */
package com.ibm.datatools.metadata.generation;

import org.eclipse.osgi.util.NLS;

public final class GenerationResources extends NLS {
	
	private static final String BUNDLE_NAME = "com.ibm.datatools.metadata.generation.GenerationResources"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, GenerationResources.class);
	}

	/**
	 * Private, so the class is never instantiated and only its static fields are used.
	 */
	private GenerationResources() {
	}
    
    
    /**
     * Each field name must match a key in the bundle for NLS to assign it a message.
     */
    public static String datatools_metadata_generation_SQL_ILLEGAL_NUM_OUTPUTS;
    public static String datatools_metadata_generation_SQL_COULD_NOT_RESOLVE_OUTPUT_PATH;
    public static String datatools_metadata_generation_SQL_ILLEGAL_NUMBER_OF_INPUTS;
    public static String datatools_metadata_generation_SQL_COULD_NOT_RESOLVE_INPUT_PATH;
    public static String datatools_metadata_generation_SQL_DOES_NOT_RESOLVE_TO_TABLE;
    public static String datatools_metadata_generation_SQL_VALUE_MAPPING_FOR_TARGET;
    public static String datatools_metadata_generation_SQL_UNKNOWN_VARIABLE;
 
}
