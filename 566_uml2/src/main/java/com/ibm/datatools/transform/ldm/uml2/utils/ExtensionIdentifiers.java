package com.ibm.datatools.transform.ldm.uml2.utils;

/**
 * This class defines ldm extension identifiers.
 * 
 */
public interface ExtensionIdentifiers {

	/**
	 * Prefix for temporary model file names.
	 */
	public static final String STRING_TEMP = "temp"; //$NON-NLS-1$

	/**
	 * Path segment removed from a resource path before building a platform resource URI.
	 */
	public static final String STRING_FWDSLASH_RESOURCE = "/resource"; //$NON-NLS-1$

	public static final String STRING_EMPTY ="";	
	

}
