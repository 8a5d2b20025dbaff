/*
 * Supplies labels for explorer tree elements: icons come from the label service that the shared
 * DataTools UI service manager gives for each element, and text comes from a virtual node's
 * display name or an SQL object's name.
 */
package com.ibm.datatools.oracle.internal.ui.explorer.providers.label;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class ServerExplorerLabelProvider extends LabelProvider implements
		ILabelProvider {

	private final static IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	public ServerExplorerLabelProvider() {
		super();
	}

	public Image getImage(Object element) {
		return imageService.getLabelService(element).getIcon();
	}

	public String getText(Object element) {
		// Virtual nodes are tested first, so an element that is both kinds shows its display name.
		if (element instanceof IVirtualNode) {
			IVirtualNode vNode = (IVirtualNode) element;
			return vNode.getDisplayName();
		} 

		else if (element instanceof SQLObject) {
			SQLObject sqlObj = (SQLObject) element;
			return sqlObj.getName();
		}

		// Elements of any other type get null as their text.
		return null;
	}


}
