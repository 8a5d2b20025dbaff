package com.ibm.datatools.oracle.extensions.containment;

/**
 * Group identifiers for the Oracle Containment extension
 *
 *
 */
public interface OracleGroupID  {
	
	/**
	 * Group identifier for the collection types
	 */
	public static final String COLLECTION_TYPES = "core.oracle.extensions.CollectionTypes"; //$NON-NLS-1$

	/**
	 * Group identifier for the packages (the Packages folder of a schema)
	 */
	public static final String PACKAGE = "core.oracle.Packge"; //$NON-NLS-1$

	/**
	 * Group identifier for the synonyms (the Synonyms folder of a schema)
	 */
	public static final String SYNONYM = "core.oracle.Synonym"; //$NON-NLS-1$
}
