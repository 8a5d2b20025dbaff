/*
 * Gives the navigator the children of iSeries explorer nodes. getChildren hands the viewer, the
 * parent and this object to a Loading helper, and load is the callback that asks the layout
 * provider for the real children. The layout provider is created in init, so init must run before
 * any load, and inputChanged records the tree viewer that getChildren passes on.
 */
package com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.impl;

import com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.layout.IISeriesLayoutProvider;
import com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.layout.vnode.ISeriesVNodeContentProvider;
import com.ibm.datatools.db2.iseries.internal.ui.util.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.LoadingNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * The navigator content of the iSeries folders of the Data Source Explorer: children are loaded
 * in the background through the loading service and given by the layout.
 */
public class ISeriesServerExplorerContentProviderNav implements ICommonContentProvider, ILoadingService {

	private static final String DESCRIPTION = ResourceLoader.ISERIES_CONTENT_PROVIDER_DESCRIPTION;

	private IISeriesLayoutProvider layoutProvider;

	private AbstractTreeViewer viewer;

	public void enableLayout() {
		layoutProvider = new ISeriesVNodeContentProvider(this);
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (newInput != null && viewer instanceof AbstractTreeViewer) {
			// Only a non-null input on a tree viewer replaces the stored viewer; otherwise the
			// previous one, possibly null, is kept.
			this.viewer = (AbstractTreeViewer)viewer;
		}
	}

	public String getLoadingDescription() {
		return DESCRIPTION;
	}

	public Object[] getChildren(Object parent) {
		// A new Loading helper is made for each call, with this object as its loading service.
		return new Loading().getChildren(viewer, parent, this);
	}

	public Object[] load(Object parentElement) {
		// Only schemas and virtual nodes are passed to the layout provider; any other parent gets
		// no children.
		if (parentElement instanceof Schema || parentElement instanceof IVirtualNode) {
			return layoutProvider.getChildren(parentElement);
		}
		return EMPTY_ELEMENT_ARRAY;
	}

	public Object getParent(Object element) {
		// Only virtual nodes report a parent; model objects give null here.
		return element instanceof IVirtualNode ? ((IVirtualNode)element).getParent() : null;
	}

	public Object[] getElements(Object inputElement) {
		// The provider adds no root elements of its own.
		return EMPTY_ELEMENT_ARRAY;
	}

	public boolean hasChildren(Object element) {
		// Every element except a loading node claims children, so no children query is needed just
		// to draw an expand arrow.
		return !(element instanceof LoadingNode);
	}

	public void dispose() {
	}

	public void init(ICommonContentExtensionSite aConfig) {
		enableLayout();
	}

	public void restoreState(IMemento aMemento) {
	}

	public void saveState(IMemento aMemento) {
	}
}
