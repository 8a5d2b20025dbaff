/*
 * Explorer content provider that passes all child lookups to a StorageContentProvider created in
 * init. Because that delegate is created only in init, getChildren and getElements need init to
 * have run first. Parents are known only for virtual nodes, and every element is reported as
 * expandable.
 */
package com.ibm.datatools.oracle.storage.internal.ui.providers.explorer;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public class OracleStorageContentProvider implements ICommonContentProvider {

	/* 
	 * ===================================================================
	 * StorageContentProvider is the delegate that does the real work.
	 * ===================================================================
	 */
	private StorageContentProvider storageContentProvider;

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

	/**
	 * All child computation happens in the delegate.
	 */
	public Object[] getChildren(Object parentElement) {
		return storageContentProvider.getChildren(parentElement);
	}

	/**
	 * Only virtual nodes know their parent; for model objects this returns null.
	 */
	public Object getParent(Object element) {
		return (element instanceof IVirtualNode) ? ((IVirtualNode)element).getParent() : null;
	}

	/**
	 * Always true, so every node shows an expand arrow; expanding one with no children yields an
	 * empty array.
	 */
	public boolean hasChildren(Object element) {
		return true;
	}

	/**
	 * Top-level elements are computed the same way as children of the input.
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void dispose() {}

	public void restoreState(IMemento aMemento) {}

	public void saveState(IMemento aMemento) {}

	/**
	 * Creates the delegate; until this runs, storageContentProvider is null.
	 */
	public void init(ICommonContentExtensionSite aConfig) {
		storageContentProvider = new StorageContentProvider();
	}
}
