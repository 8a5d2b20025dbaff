package com.ibm.datatools.server.internal.diagram.explorer.providers.content.layout;

import com.ibm.datatools.server.internal.diagram.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import com.ibm.datatools.server.internal.diagram.explorer.providers.content.layout.hierarchical.HierarchicalContentProvider;
import com.ibm.datatools.server.internal.diagram.explorer.providers.content.layout.vnode.VNodeContentProvider;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout.IServerExplorerLayoutExtensionProvider;

/**
 * Picks the on-demand content provider for the layout once, when it is built, and passes every
 * child request on to it.
 */
public class LayoutProvider implements ILayoutProvider {

	/**
	 * the on demand content provider of the layout
	 */
	protected IOnDemandContentProvider onDemandContentProvider;

	/**
	 * the list of proxy used in the current diagram
	 */
	protected List currentChildProxyList = new LinkedList();
	/**
	 * the content provider
	 */
	protected ServerExplorerContentProviderNav contentProvider;

	/**
	 * creates the on demand content provider matching the given layout
	 * @param onDemandLayout
	 */
	private void initLayout(IServerExplorerLayoutExtensionProvider.Layout onDemandLayout) {
		// create the hierarchical layout
		if (onDemandLayout == IServerExplorerLayoutExtensionProvider.Layout.HIERARCHICAL) {
			// Hierarchical layout puts the overview diagram node directly under the schema.
			onDemandContentProvider = new
			HierarchicalContentProvider(contentProvider);
		}
		// create the VNode layout
		else if (onDemandLayout == IServerExplorerLayoutExtensionProvider.Layout.VNODE) {
			// VNode layout puts a diagram folder under the schema, with the overview node inside
			// that folder.
			onDemandContentProvider = new
			VNodeContentProvider(contentProvider);
		}
	}

	/**
	 * public constructor
	 * @param contentProvider the content provider
	 * @param onDemandLayout the onDemandLayout type
	 */
	public LayoutProvider(
			ServerExplorerContentProviderNav contentProvider,
			IServerExplorerLayoutExtensionProvider.Layout onDemandLayout) {
		// Set before the layout is enabled, so the on-demand provider is built with it.
		this.contentProvider = contentProvider;
		//enable the good layout
		initLayout(onDemandLayout);
	}

	public Object[] getChildren(Object parentElement) {
		// Throws NullPointerException if the layout was neither HIERARCHICAL nor VNODE, since
		// onDemandContentProvider is then never set.
		return onDemandContentProvider.getChildren(parentElement);
	}

}
