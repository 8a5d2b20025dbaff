/*
 * Groups federated stored procedures and also acts as a filter node. It returns a fixed group ID
 * and a fixed filter name that does not depend on the parent.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.ui.explorer.virtual.IFederatedStoredProceduresFolderNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;

public class FederatedStoredProceduresFolderNode extends VirtualNode implements
		IFederatedStoredProceduresFolderNode ,IFilterNode {

	public FederatedStoredProceduresFolderNode(Object parent, String nodeType,
			String displayLabel) {
		super(parent, nodeType, displayLabel);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWFederatedSP";
	}

	/**
	 * Unlike the schema-based folders, the name has no parent prefix, so every instance reports
	 * the same filter.
	 */
	public String getFilterName() {
		return "DatatoolsFSPFilterPredicate";
	}
}
