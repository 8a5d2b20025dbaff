/*
 * Feeds the common navigator tree for the storage explorer. Children are fetched through the
 * loading helper, which receives this provider as its loading service, and load passes the real
 * work to a StorageContentProvider that init creates.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.content;

import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.LoadingNode;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

public class ServerExplorerContentProvider implements ICommonContentProvider,
		ILoadingService {

	private static final String DESCRIPTION = ResourceLoader.INSTANCE
			.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.DESCRIPTION"); //$NON-NLS-1$
	
	private AbstractTreeViewer viewer;
	private StorageContentProvider storageContentProvider;

	/**
	 * The viewer is kept only for non-null input on a tree viewer; any other call leaves the
	 * earlier viewer, which is null until the first such call.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (newInput != null && viewer instanceof AbstractTreeViewer) {
			this.viewer = (AbstractTreeViewer) viewer;
		}
	}

	public String getLoadingDescription() {
		return DESCRIPTION;
	}

	public Object[] getChildren(Object parent) {

		return new ILoadingService.Loading().getChildren(viewer, parent, this);
	}

	/**
	 * Needs init to have run first, since storageContentProvider is only created there.
	 */
	public Object[] load(Object parentElement) {
		return storageContentProvider.getChildren(parentElement);
	}

	public Object getParent(Object element) {
		return element instanceof IVirtualNode ? ((IVirtualNode) element)
				.getParent() : null;
	}

	/**
	 * Reports children for everything except the loading placeholder, so a node shows as
	 * expandable before its children are known.
	 */
	public boolean hasChildren(Object element) {

		return !(element instanceof LoadingNode);
	}

	/**
	 * Root elements go through the same loading path as any other node.
	 */
	public Object[] getElements(Object inputElement) {

		return getChildren(inputElement);
	}

	public void dispose() {

	}

	public void init(ICommonContentExtensionSite aConfig) {

		storageContentProvider = new StorageContentProvider();
	}

	public void restoreState(IMemento aMemento) {
		// do nothing
	}

	public void saveState(IMemento aMemento) {

	}
}
