package com.ibm.datatools.db2.luw.serverdiscovery;

import java.util.Hashtable;

/**
 * The discovery options that a wrapper's configuration holds.
 */
public interface WrapperConfigData {

	/** The options of the discovery dialog. */
	public Hashtable getDiscoverOptions();

	/** The options of the discovered servers. */
	public Hashtable getDiscoverServerOptions();

	/** The parameters of the discovery. */
	public Hashtable getDiscoverParms();
}
