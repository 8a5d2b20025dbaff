/*
 * Gives explorer elements their labels. The icon comes from the data tools label service for the
 * element. The text is a virtual node's display name or an EMF named element's trimmed name, and
 * null for anything else.
 */
package com.ibm.datatools.cac.repl.vsam.internal.ui.explorer.providers.label;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The object explorer label provider for the classic replication server explorer nodes.
 */
public class ServerExplorerLabelProvider extends LabelProvider implements
		ILabelProvider {

	private static final IDataToolsUIServiceManager labelService;
	static {
		labelService = IDataToolsUIServiceManager.INSTANCE;
	}
	
	/**
	 * Constructs a ServerExplorerLabelProvider object.
	 */
	public ServerExplorerLabelProvider() {
		super();
	}

	
	public Image getImage(Object element) {
		// The icon depends entirely on the label service looked up for this element.
		return labelService.getLabelService(element).getIcon();
	}	
	
	
	public String getText(Object element) {
		if (element instanceof IVirtualNode)
			return ((IVirtualNode)element).getDisplayName();
		if (element instanceof ENamedElement)
			return ((ENamedElement)element).getName().trim();
		return null;		
	}
}
