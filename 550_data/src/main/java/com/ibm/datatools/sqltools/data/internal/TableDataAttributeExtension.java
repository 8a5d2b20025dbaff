package com.ibm.datatools.sqltools.data.internal;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Encapsulates information about one instance of the 'tabledatamodel'
 * extension.
 *
 */
class TableDataAttributeExtension {

	/* Stores the configuration element of one extension instance */
	IConfigurationElement configElem;
	/**
	 * Never assigned here; stays null.
	 */
	String className;
	String dbVendor;
	String dbVersion;
	
    /**
     * vendor and version are read for reference; matching uses the element itself.
     */
    TableDataAttributeExtension(IConfigurationElement ce) {
		configElem = ce;
		dbVendor = ce.getAttribute("dbVendor");
		dbVersion = ce.getAttribute("dbVersion");
    }
}
