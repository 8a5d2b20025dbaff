/*
 * Holds plug-in relative image paths as string constants: three for wizard banners and two for
 * miscellaneous icons, each written without a file extension.
 */
package com.ibm.datatools.metadata.discovery.ui;

public class DiscoveryImageConstants {

	// wiz images
	public static final String IMAGEKEY_WIZBAN_DISCOVERY_ADVANCEDCONFIG = "icons/discovery_advancedconfig_wiz";//$NON-NLS-1$
	
	public static final String IMAGEKEY_WIZBAN_DISCOVERY_SCOPING = "icons/discovery_scoping_wiz";//$NON-NLS-1$

	public static final String IMAGEKEY_WIZBAN_ENTERPRISE_DICTIONARY = "icons/enterprise_dictionary_wiz";//$NON-NLS-1$
	
	// misc images
	public static final String IMAGEKEY_DISCOVER_MAPPING_FIND_BEST = "icons/find_best"; //$NON-NLS-1$
	public static final String IMAGEKEY_DISCOVER_MAPPING_FINDSIMILAR = "icons/find_similar"; //$NON-NLS-1$


}
