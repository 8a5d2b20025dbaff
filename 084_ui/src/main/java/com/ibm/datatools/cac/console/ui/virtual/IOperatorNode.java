/*
 * An operator tree node that also serves as an action filter and an operator object. It exposes
 * connection state, disconnection, its OperatorInfo and its OperServer.
 */
package com.ibm.datatools.cac.console.ui.virtual;

import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.impl.IOperObject;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.ui.IActionFilter;

public interface IOperatorNode extends IVirtualNode, IActionFilter, IOperObject {
	
	public boolean isConnected();
	public void disconnect();
	public OperatorInfo getOperatorInfo();
	public OperServer getOperServer();
}
