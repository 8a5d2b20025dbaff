/*
 * Supplies icon and text for explorer nodes. The icon comes from the data tools label service for
 * the element, and the text comes from a virtual node's display name or an EMF named element's
 * name.
 */
package com.ibm.datatools.oracle.storage.internal.ui.providers.explorer;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;

public class OracleStorageLabelProvider extends LabelProvider implements ILabelProvider {
	
	/**
	 * Shared service manager used to find a label service for each element.
	 */
	private final static IDataToolsUIServiceManager labelService = IDataToolsUIServiceManager.INSTANCE;

	public Image getImage(Object element) {
		// The icon is chosen per element by the label service.
		return labelService.getLabelService(element).getIcon();
	}

	public String getText(Object element) {
		// Virtual nodes are checked first; elements that are neither a virtual node nor an
		// ENamedElement get null text.
		return (element instanceof IVirtualNode) ? ((IVirtualNode)element).getDisplayName() : 
				(element instanceof ENamedElement) ? ((ENamedElement)element).getName() : null;
	}
}
