package com.ibm.datatools.javatool.repmgmt.explorer;

import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.INode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.LoadingNode;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * The labels of the SQL management tree: each node's name, the active version marked, the loading node's text (the
 * content provider's loading description).
 */
public class RepositoryExplorerLabelProvider extends LabelProvider {

	public String getText(Object element) {
		if (element instanceof RuntimeGroupVersionNode && ((RuntimeGroupVersionNode) element).isActive())
			return ((RuntimeGroupVersionNode) element).getName() + " (" + ResourceLoader.RepositoryExplorerLabelProvider_Active + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		if (element instanceof INode)
			return ((INode) element).getName();
		if (element instanceof LoadingNode)
			return ResourceLoader.RepositoryExplorerContentProvider_LoadingDesc;
		return super.getText(element);
	}
}
