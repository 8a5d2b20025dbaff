/*
 * Implements the node factory service by building a new virtual node of the matching concrete
 * class for each request. Each node gets the caller's parent, name and display name unchanged.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers.virtual;

import com.ibm.datatools.cac.console.ui.virtual.IConfigRecordNode;
import com.ibm.datatools.cac.console.ui.virtual.INodeServiceFactory;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.console.ui.virtual.IServicesNode;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;

public class NodeFactory implements
		INodeServiceFactory {
	
	public IServicesNode makeServicesNode(Object parent, String name,
			String displayName) {
		return new ServicesNode(parent, name, displayName);
	}
	
	public IConfigRecordNode makeConfigRecordNode(Object parent, String name,
			String displayName) {
		return new ConfigRecordNode(parent, name, displayName);
	}	
	   
	/**
	 * Only operator nodes take extra data: the OperatorInfo is kept by the node and later supplies
	 * its server, connection state, command and search text.
	 */
	public IOperatorNode makeOperatorNode(Object parent, String name,
			String displayName, OperatorInfo info) {
		return new OperatorNode(parent, name, displayName, info);
	}	
	   
	public IRootNode makeRootNode(Object parent, String name,
			String displayName) {
		return new RootNode(parent, name, displayName);
	}	
}
