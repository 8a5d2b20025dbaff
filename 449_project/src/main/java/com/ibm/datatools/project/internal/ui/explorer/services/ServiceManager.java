/*
 * Serves explorer services. Adapters for a resource come from the shared UI service manager. One
 * node factory is made per instance and is returned on every call. The model event dispatcher is
 * the explorer adapter registered under the dbm extension.
 */
package com.ibm.datatools.project.internal.ui.explorer.services;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.NodeFactory;
import com.ibm.datatools.project.ui.node.INodeServiceFactory;
import com.ibm.datatools.project.ui.services.IModelEvent;
import com.ibm.datatools.project.ui.services.IServiceManager;

import org.eclipse.emf.ecore.resource.Resource;

public class ServiceManager implements IServiceManager
{
	private static final String DBM_EXTENSION = "dbm"; //$NON-NLS-1$

	private INodeServiceFactory virtualNodeFactory= new NodeFactory();
	
	public IEMFExplorerAdapters getAdapter(Resource resource) {
		return IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(resource);
	}

	public INodeServiceFactory getNodeServiceFactory(){
		return virtualNodeFactory;
	}

	public IModelEvent getModelEventDispatchService()
	{		
		// The cast requires the adapter registered for dbm to implement IModelEvent, or a
		// ClassCastException is thrown; a null adapter passes the cast and is returned as null.
		return (IModelEvent)ResourceAdapterManager.getManager().getExplorerAdapter(DBM_EXTENSION);
	}


}
