/*
 * Holds one NodeFactory, created with the manager, and returns that same instance as the node
 * service factory on every call.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import org.eclipse.ui.navigator.CommonViewer;

public class ServiceManager implements IServiceManager {
	private  INodeServiceFactory virtualNodeFactory = new NodeFactory();
	private CommonViewer viewer;

	/* (non-Javadoc)
	 * @see com.ibm.datatools.db2.cac.ui.nature.IServiceManager#getNodeServiceFactory()
	 */
	public INodeServiceFactory getNodeServiceFactory(){
		return this.virtualNodeFactory;
	}

}
