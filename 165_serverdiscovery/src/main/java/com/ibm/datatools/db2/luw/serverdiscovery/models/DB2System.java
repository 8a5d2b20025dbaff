package com.ibm.datatools.db2.luw.serverdiscovery.models;

/**
 * The system (host) a discovery runs against.
 */
public interface DB2System  {
	String getName();
}
