/*
 * A GEF connection-creation request with one extra flag, true by default, telling handlers whether
 * to create the left-side node.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.tools;

import org.eclipse.gef.requests.CreateConnectionRequest;

public class CreateUnspecifiedTypeConnectionRequest extends
		CreateConnectionRequest {
	private boolean toCreateLeftSideNode = true;

	public boolean isToCreateLeftSideNode() {
		return toCreateLeftSideNode;
	}

	public void setToCreateLeftSideNode(boolean toCreateLeftSideNode) {
		this.toCreateLeftSideNode = toCreateLeftSideNode;
	}

}
