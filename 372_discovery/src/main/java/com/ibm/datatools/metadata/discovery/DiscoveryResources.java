/*
 * Holds translatable strings. The static initializer fills each public static String field from
 * the entry of the same name in the DiscoveryResources properties bundle. This happens once, when
 * the class first loads. A field without a matching key gets a placeholder text from NLS rather
 * than null.
 */
package com.ibm.datatools.metadata.discovery;

import org.eclipse.osgi.util.NLS;

public final class DiscoveryResources extends NLS {
    private static final String BUNDLE_NAME = "com.ibm.datatools.metadata.discovery.DiscoveryResources"; //$NON-NLS-1$
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, DiscoveryResources.class);
    }

    /**
     * Only static fields are used, so instances are never created.
     */
    private DiscoveryResources() {}
    
	//Exception messages
	static public String DiscoveryException_SAMPLING_AGENT_DB_CONNECTION_PROBLEM;
	/**
	 * DiscoveryException.getLocalizedMessage runs its key through NLS.bind with its stored args.
	 * One of these texts passed as the key therefore has its {n} placeholders filled from those
	 * args.
	 */
	static public String DiscoveryException_SAMPLING_DATABASE_MODEL_MISMATCH;
	static public String DiscoveryException_SAMPLING_LOW_MEMORY;
	static public String DiscoveryException_SAMPLING_SQL_EXCEPTION;
	
	static public String DiscoveryException_THESAURUS_EXCEPTION;
	
	static public String DiscoveryException_SHORT_OF_MEMORY;
	
	static public String DiscoveryException_FAILED_TO_GENERATE_PATTERN;
	static public String DiscoveryException_FAILED_TO_SAMPLE_ELEMENT;
	static public String DiscoveryException_CAN_NOT_CREATE_EXECUTABLE_EXTENSION;
	static public String DiscoveryException_MISSING_INFORMATION_FOR_CREATING_SAMPLE;
	static public String DiscoveryException_UNEXPECTED_NULL_COLUMN_NAME;
	static public String DiscoveryException_FAILED_TO_COMPUTE_PATTERN_SIMILARITY;
	static public String DiscoveryException_Unknown_error; // Used when not really "our" exception (e.g. NullPointerException).
	
	static public String DiscoveryException_SAMPLING_NEEDED;
	
	// Names of the algorithms implemented in discovery
	public static String LEXICAL_SIMILARITY_LEAF_LEVEL;
	public static String LEXICAL_SIMILARITY_PARENT_LEVEL;
	public static String SEMANTIC_NAME_LEAF_LEVEL;
	public static String SEMANTIC_NAME_PARENT_LEVEL;
	public static String SIGNATURE_ALG;
	public static String DISTRIBUTIONS_ALG;
	public static String REGULAR_EXPR_COMBINED;
	public static String REGULAR_EXPR_STRING;
	public static String SAME_NAME;
}
