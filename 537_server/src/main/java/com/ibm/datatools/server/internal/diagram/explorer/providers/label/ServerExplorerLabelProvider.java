/*
 * Supplies tree labels for explorer nodes, taking icons from the data tools label service and text
 * from each node's display name.
 */
package com.ibm.datatools.server.internal.diagram.explorer.providers.label;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;

public class ServerExplorerLabelProvider  extends LabelProvider implements ILabelProvider {
	public Image getImage(Object element) {
		// The icon is looked up per element through the shared service manager instance.
		return IDataToolsUIServiceManager.INSTANCE.getLabelService(element).getIcon();
	}

	public String getText(Object element) {
		// Any element that is not an IVirtualNode throws ClassCastException here.
		IVirtualNode virtualNode = ((IVirtualNode) element);
		return virtualNode.getDisplayName();
	}

}
