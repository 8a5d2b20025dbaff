package com.ibm.datatools.db2.luw.serverdiscovery.models;

/**
 * A server of a database model that a server discovery found (and put in the model for browsing), as
 * opposed to one defined in the database: the server browser lists only defined servers.
 */
public interface DiscoveredServer {
}
