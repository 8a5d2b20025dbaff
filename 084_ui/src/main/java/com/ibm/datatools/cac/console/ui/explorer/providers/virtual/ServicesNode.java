package com.ibm.datatools.cac.console.ui.explorer.providers.virtual;

import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.console.ui.virtual.IRefreshNode;
import com.ibm.datatools.cac.console.ui.virtual.IServicesNode;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.ui.IActionFilter;

/**
 * The Services folder of a data server: its services, reloaded from the server on refresh.
 */
public class ServicesNode extends VirtualNode implements IServicesNode, IRefreshNode, IActionFilter, ISearchable {

	public ServicesNode(Object parent, String name, String displayName) {
		super(name, displayName, parent);
	}

	public void refresh() {
		((OperServer) getParent()).refreshServices();
	}

	public String getGroupID() {
		return "core.db2.cac.Services"; //$NON-NLS-1$
	}

	/** A service can be added to a connected server. */
	public boolean testAttribute(Object target, String name, String value) {
		boolean testValue = Boolean.valueOf(value).booleanValue();
		if (name.equals("canAddService")) //$NON-NLS-1$
			return testValue;
		if (name.equals("isConnected")) //$NON-NLS-1$
			return testValue == ((OperServer) getParent()).getOperInfo().isConnected();
		return false;
	}

	public String getSearchText(int searchIndex) {
		return getDisplayName();
	}

	public int getSearchCount() {
		return 1;
	}
}
