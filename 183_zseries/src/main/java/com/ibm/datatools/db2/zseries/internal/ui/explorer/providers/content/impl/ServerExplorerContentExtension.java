/*
 * Plugs the zSeries server explorer into the common navigator as a content extension. doInit
 * creates the content and label providers that the getters hand out, and it must run before them
 * or they return null. Descriptions come from the shared label service for the selection, and
 * child ordering is left to the shared explorer sorter service.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.impl;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.label.ServerExplorerLabelProvider;

import java.util.Comparator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.wst.common.navigator.internal.provisional.views.ICommonLabelProvider;
import org.eclipse.wst.common.navigator.internal.provisional.views.INavigatorContentExtension;
import org.eclipse.wst.common.navigator.internal.provisional.views.INavigatorContentProvider;
import org.eclipse.wst.common.navigator.internal.views.DefaultNavigatorContentExtension;
import org.eclipse.wst.rdb.core.internal.ui.services.IDataToolsUIServiceManager;

public class ServerExplorerContentExtension extends DefaultNavigatorContentExtension implements INavigatorContentExtension {
	
	private INavigatorContentProvider contentProvider;
	private ICommonLabelProvider labelProvider;

	public ServerExplorerContentExtension() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.wst.common.navigator.internal.views.DefaultNavigatorContentExtension#doInit()
	 */
	public void doInit() {
		// The content provider receives this extension, while the label provider is built on its
		// own; both fields are reassigned if doInit runs again.
		contentProvider = new ServerExplorerContentProvider( this );
		labelProvider = new ServerExplorerLabelProvider();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.common.navigator.internal.provisional.views.INavigatorContentExtension#getContentProvider()
	 */
	public INavigatorContentProvider getContentProvider() {
		return contentProvider;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.common.navigator.internal.provisional.views.INavigatorContentExtension#getDescription(org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public String getDescription(IStructuredSelection aSelection) {
		// The description is the name that the data tools label service gives for the whole
		// selection, not a value built here.
		return IDataToolsUIServiceManager.INSTANCE.getLabelService(aSelection).getName();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.common.navigator.internal.provisional.views.INavigatorContentExtension#getLabelProvider()
	 */
	public ICommonLabelProvider getLabelProvider() {
		return labelProvider;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.common.navigator.internal.provisional.views.INavigatorContentExtension#getComparator()
	 */
	public Comparator getComparator() {
		// Ordering of sibling nodes is left entirely to the explorer sorter service from the
		// service manager.
		return IDataToolsUIServiceManager.INSTANCE.getExplorerSorterService();
	}
}
