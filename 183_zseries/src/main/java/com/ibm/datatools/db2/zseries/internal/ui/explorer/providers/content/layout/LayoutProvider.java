/*
 * Chooses, from the layout given at construction, which on-demand provider computes explorer
 * children, and forwards every getChildren call to it. The hierarchical and virtual-node layouts
 * each get their own provider, built around the shared explorer content provider.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.layout;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.impl.ServerExplorerContentProvider;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.layout.hierarchical.HierarchicalContentProvider;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.layout.vnode.VNodeContentProvider;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.db2.zseries.ui.services.IServiceManager;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout.IServerExplorerLayoutExtensionProvider;

public class LayoutProvider implements ILayoutProvider {

	protected static final IVirtualNodeServiceFactory virtualNodeFactory =
		IServiceManager.INSTANCE.getVirtualNodeServiceFactory();

	protected IOnDemandContentProvider onDemandContentProvider;
	protected List currentChildProxyList = new LinkedList();
	
	protected ServerExplorerContentProvider contentProvider;
	
	private void initLayout(IServerExplorerLayoutExtensionProvider.Layout type ){
		// Layouts are compared by identity; a layout that is neither HIERARCHICAL nor VNODE leaves
		// the provider null, and getChildren then throws NullPointerException.
		if (type == IServerExplorerLayoutExtensionProvider.Layout.HIERARCHICAL){
			onDemandContentProvider = new HierarchicalContentProvider (contentProvider);
		}else if (type == IServerExplorerLayoutExtensionProvider.Layout.VNODE){
			onDemandContentProvider = new VNodeContentProvider(contentProvider);	
		}
	}
	
	public LayoutProvider( ServerExplorerContentProvider provider,
						   IServerExplorerLayoutExtensionProvider.Layout type) {
		
		// the provider must be set before the layout providers are created
		contentProvider = provider;
		
		initLayout(type);
	}
	
	public Object[] getChildren(Object aParent) {
		// No filtering or caching happens here; the result is exactly what the layout's provider
		// returns.
		return onDemandContentProvider.getChildren(aParent);	
	}

	
}
