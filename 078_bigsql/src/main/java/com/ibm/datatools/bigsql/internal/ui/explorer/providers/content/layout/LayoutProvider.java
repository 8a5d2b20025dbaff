/*
 * Supplies the children of tree nodes by passing every request to a VNodeContentProvider, which is
 * built in the constructor from the owning navigator content provider. The navigator's load method
 * calls getChildren only for parents it accepts, so this class itself adds no filtering.
 */
package com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.layout;

import com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.layout.vnode.VNodeContentProvider;
import com.ibm.datatools.bigsql.ui.explorer.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.bigsql.ui.services.IServiceManager;

import java.util.LinkedList;
import java.util.List;

/**
 * Supplies the children of tree elements through an on-demand content provider
 */
public class LayoutProvider implements ILayoutProvider {
    /**
     * Fetched once, when the class loads, from the shared service manager, and shared by every
     * instance and subclass.
     */
    protected static final IVirtualNodeServiceFactory virtualNodeFactory = IServiceManager.INSTANCE.getVirtualNodeServiceFactory();
    
    protected IOnDemandContentProvider onDemandContentProvider;
    
    protected List currentChildProxyList = new LinkedList();
    
    protected ServerExplorerContentProviderNav contentProvider;

    /**
     * @param contentProvider
     */
    public LayoutProvider(ServerExplorerContentProviderNav contentProvider) {
        this.onDemandContentProvider = new VNodeContentProvider(contentProvider);
        this.contentProvider = contentProvider;
    }

    /**
     * 
     * @see com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.layout.ILayoutProvider#getChildren(java.lang.Object)
     */
    public Object[] getChildren(Object parentElement) {
        // Returns exactly what the on-demand provider returns, with no caching or filtering.
        return onDemandContentProvider.getChildren(parentElement);
    }

}
