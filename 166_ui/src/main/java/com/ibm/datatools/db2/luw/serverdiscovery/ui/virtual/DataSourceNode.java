/*
 * A virtual tree node for a data source, whose filter name is built from the database of the
 * wrapper three levels above it.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWWrapper;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public class DataSourceNode extends VirtualNode implements IDataSourceNode, IFilterNode{

	public DataSourceNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return null;
	}
	/**
	 * Expects the chain node, parent, grandparent, then an LUWWrapper, and throws on a null link
	 * or another type. Example: database SAMPLE and node ORA1 give
	 * SAMPLE::ORA1::DatatoolsDiscoveredServerFilterPredicate.
	 */
	public String getFilterName() {
		IVirtualNode dsNode = (IVirtualNode)this.getParent();
		IVirtualNode rsNode = (IVirtualNode)dsNode.getParent();
		LUWDatabase db = (((LUWWrapper)rsNode.getParent()).getLUWDatabase());
		return db.getName() +"::" + this.getName() + "::" + "DatatoolsDiscoveredServerFilterPredicate";
	}
}
