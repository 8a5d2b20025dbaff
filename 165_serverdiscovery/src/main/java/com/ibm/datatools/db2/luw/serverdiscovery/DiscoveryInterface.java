package com.ibm.datatools.db2.luw.serverdiscovery;

import com.ibm.datatools.db2.luw.serverdiscovery.models.DB2System;
import com.ibm.datatools.db2.luw.serverdiscovery.models.Instance;
import com.ibm.datatools.db2.luw.serverdiscovery.models.Server;
import com.ibm.datatools.db2.luw.serverdiscovery.models.Wrapper;
import com.ibm.db.models.db2.luw.impl.LUWDatabaseImpl;

import java.awt.Window;
import java.util.Vector;

/**
 * A discovery of federated objects, named by a wrapper's configuration: it is initialized with the configuration's
 * options, finds the objects of the types it supports (a bit mask) and is then terminated.
 */
public interface DiscoveryInterface {

	/**
	 * @return the bit mask of the object types this discovery finds
	 */
	public int getSupportedTypes();

	public void initialize(WrapperConfigData xmlValues) throws Exception;

	/**
	 * @return the objects (FederatedObject) found of the types asked for, or null when none of them is supported
	 */
	public Vector discoverDataObjects(Window aParent, int aTypes, Wrapper aWrapper, Server aServer,
			LUWDatabaseImpl aDatabase, DB2System aSystem, Instance anInstance) throws Exception;

	public void terminate();
}
