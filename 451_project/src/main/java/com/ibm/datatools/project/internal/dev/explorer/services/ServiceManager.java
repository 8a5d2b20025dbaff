package com.ibm.datatools.project.internal.dev.explorer.services;

import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.project.dev.node.INodeServiceFactory;
import com.ibm.datatools.project.dev.services.IServiceManager;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.NodeFactory;

/**
 * The data development project's services: its node factory, and the explorer adapter of a model
 * resource (which opens the resource's objects in their editor).
 */
public class ServiceManager implements IServiceManager {

	public INodeServiceFactory getNodeServiceFactory() {
		return NodeFactory.getInstance();
	}

	public IEMFExplorerAdapters getAdapter(Resource resource) {
		return IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(resource);
	}
}
