package com.ibm.datatools.db2.luw.serverdiscovery.models;

import java.util.Hashtable;

/**
 * A source of options that are fetched only when requested.
 */
public interface DelayedOptionFetch  {
	/**
	 * Fetch the options.
	 * 
	 * @return the options
	 */
	Hashtable fetchOptions();

}
