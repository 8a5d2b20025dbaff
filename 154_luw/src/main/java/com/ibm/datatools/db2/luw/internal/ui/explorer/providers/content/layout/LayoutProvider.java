package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.layout;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.layout.vnode.VNodeContentProvider;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.db2.luw.ui.services.IServiceManager;

import java.util.LinkedList;
import java.util.List;

/**
 * The LayoutProvider is one implementation of an ILayoutProvider based on DB2 LUW models. 
 */
public class LayoutProvider implements ILayoutProvider {
	
	protected static final IVirtualNodeServiceFactory virtualNodeFactory = IServiceManager.INSTANCE.getVirtualNodeServiceFactory();

	/**
	 * Implementers of this interface need to provide on demand nodes i.e. 
	 * those nodes that are only created when required e.g. when the
	 * folder is expanded in the viewer.
	 */
    protected IOnDemandContentProvider onDemandContentProvider;
    
	/**
	 * This is a list of the current children of an Object. 
	 */
	protected List currentChildProxyList = new LinkedList();
    
    protected ServerExplorerContentProviderNav contentProvider;
	
	/**
	 * contentProvider is still null here, so the public constructor replaces this provider with one
	 * built on the content provider it is given.
	 */
	private LayoutProvider(){
		 // default on demand content provider
		 onDemandContentProvider = new VNodeContentProvider(contentProvider);		 
	}

	/**
	 * Always chains to the private constructor first, so onDemandContentProvider is never null.
	 */
	public LayoutProvider (ServerExplorerContentProviderNav  contentProvider){
		this();
		this.contentProvider = contentProvider;
		onDemandContentProvider = new VNodeContentProvider(contentProvider);
	}

	/**
	 * Return the children i.e. the UI Node objects that represent the raw object i.e. model object
	 * @param element model object e.g. LUWDatabase
	 * @return UI Node objects to be used as children of the element
	 */
	@Override
	public Object[] getChildren(Object element) {
		 // Forwards every request to the on-demand provider; currentChildProxyList is not
		 // consulted here.
		 return onDemandContentProvider.getChildren(element);   
	}
}
