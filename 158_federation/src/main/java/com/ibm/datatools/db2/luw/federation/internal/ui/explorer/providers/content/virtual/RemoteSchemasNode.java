/*
 * A virtual folder for remote schemas that is also a filter node. Its filter key comes from the
 * federated server that is its parent.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedServer;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IRemoteSchemasNode;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class RemoteSchemasNode extends VirtualNode implements IRemoteSchemasNode, IFilterNode {
	/**
	 * Set to the same parent object that is given to VirtualNode.
	 */
	protected Object sel;

	public RemoteSchemasNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
		this.sel = parent;
	}
	
	public String getGroupID() {
		return "remote.db2.ecat.ECatRemoteSchema";
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode#getFilterName()
	 */
	public String getFilterName() {
		// The parent must be a LUWCatalogFederatedServer, or this cast throws ClassCastException.
		LUWCatalogFederatedServer fedServer = (LUWCatalogFederatedServer) this.getParent();
		RelationalRemoteServer remoteServer = (RelationalRemoteServer) fedServer.getRemoteServer();
		// Returns null if there is no remote server or it has no database. For example, database
		// SAMPLE and server SRV1 give "SAMPLE.SRV1::DatatoolsRemoteSchemaFilterPredicate".
		if(remoteServer != null) {
	    	if(remoteServer.getDatabase() != null) {
	    		return remoteServer.getDatabase().getName() + 
	    		"." + remoteServer.getName()+"::"+"DatatoolsRemoteSchemaFilterPredicate";
	    	}
		}
    	return null;
	}

}
