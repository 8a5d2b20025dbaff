package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.federation.ui.virtual.IRemoteTablesNode;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

/**
 * The remote tables folder of a remote schema. Its filter is kept per federated server and remote
 * schema, for example "SRV1.SALES::DatatoolsRemoteTableFilterPredicate".
 */
public class RemoteTablesNode extends VirtualNode implements IRemoteTablesNode, IFilterNode {

	public RemoteTablesNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return "remote.db2.ecat.ECatRemoteTable"; //$NON-NLS-1$
	}

	public String getFilterName() {
		if (!(getParent() instanceof ECatRemoteSchema)) {
			return null;
		}
		ECatRemoteSchema schema = (ECatRemoteSchema) getParent();
		if (schema.getRemoteDatabase() == null || schema.getRemoteDatabase().getLUWServer() == null) {
			return null;
		}
		return schema.getRemoteDatabase().getLUWServer().getName() + "." + schema.getName() + "::" + "DatatoolsRemoteTableFilterPredicate"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
