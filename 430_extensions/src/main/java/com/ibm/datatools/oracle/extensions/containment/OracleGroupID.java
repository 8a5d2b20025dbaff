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
}
