/*
 * Creates the three kinds of remote folder node and returns each one through its interface, so
 * callers depend only on those interfaces. Each call builds a new node from the given name,
 * display name and parent; nothing is cached.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.federation.ui.virtual.IRemoteColumnsNode;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IRemoteSchemasNode;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IRemoteTablesNode;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IVirtualNodeServiceFactory;

public class VirtualNodeFactory implements IVirtualNodeServiceFactory {

	public IRemoteTablesNode makeRemoteTablesNode(String name, String displayName, Object parent) {
		return new RemoteTablesNode(name, displayName, parent);
	}

	public IRemoteSchemasNode makeRemoteSchemasNode(String name, String displayName, Object parent) {
		return new RemoteSchemasNode(name, displayName, parent);
	}

	public IRemoteColumnsNode makeRemoteColumnsNode(String name, String displayName, Object parent) {
		return new RemoteColumnsNode(name, displayName, parent);
	}
	
}
