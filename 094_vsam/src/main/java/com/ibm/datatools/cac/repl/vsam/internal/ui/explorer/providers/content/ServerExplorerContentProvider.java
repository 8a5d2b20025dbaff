/*
 * Connects the common navigator to ReplContentProvider: getChildren and getElements both delegate
 * to the instance made in init, and getParent answers only for virtual nodes. Input changes, state
 * saving and disposal do nothing.
 */
package com.ibm.datatools.cac.repl.vsam.internal.ui.explorer.providers.content;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * The object explorer content provider for the classic replication server explorer nodes.
 */
public class ServerExplorerContentProvider implements ICommonContentProvider {

	private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];
	private static final String SERVER_EXPLORER = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"; //$NON-NLS-1$
	/**
	 * Null until init runs, so getChildren or getElements called before init throw a
	 * NullPointerException.
	 */
	private ReplContentProvider replContentProvider;

	/**
	 * Constructs a ServerExplorerContentProvider object.
	 */
	public ServerExplorerContentProvider() {
		super();
	}
	
	public void inputChanged(Viewer v, Object oldInput, Object newInput) {
	}

	
	public Object[] getChildren(Object parentElement) {
		return replContentProvider.getChildren(parentElement);
	}

	
	public Object getParent(Object element) {
		// Non-virtual elements report no parent, so the viewer can't walk up from them.
		if (element instanceof IVirtualNode)
			return ((IVirtualNode)element).getParent();
		return null;
	}

	
	/**
	 * Returning true gives every element an expand arrow; an element without children then expands
	 * to nothing.
	 */
	public boolean hasChildren(Object element) {
		// Assume all the supported elements in Classic
		// Replication Server have children
		return true;
	}

	
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	
	public void dispose() {
	}

	
	public void init(ICommonContentExtensionSite aConfig) {
		replContentProvider = new ReplContentProvider();
	}
	
	
	public void restoreState(IMemento aMemento) {
	}

	
	public void saveState(IMemento aMemento) {
	}

}
