package com.ibm.datatools.db2.storage.diagram.internal.ui.providers;

import com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;

/**
 * This class provides the text and icons for storage diagram elements
 * in the explorer.
 *
 */
public class StorageDiagramLabelProvider extends LabelProvider implements ILabelProvider {
	private static final String BLANK = ""; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider
	 */
	public Image getImage(Object element) {	
		// The icon always comes from the label service registered for the element, whatever its
		// type.
		return IDataToolsUIServiceManager.INSTANCE.getLabelService(element).getIcon();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider
	 */
	public String getText(Object element) {
		// Order matters. Virtual Diagram nodes use their display name, then model elements use
		// their name, then other virtual nodes use their display name. Anything else gets empty
		// text.
		if (element instanceof Diagram) {
			return ((Diagram)element).getDisplayName();
		} else if (element instanceof ENamedElement) {
			return ((ENamedElement)element).getName();
		}
		
		// if the object is a virtual node, get its display name
		if (element instanceof IVirtualNode){
			return ((IVirtualNode)element).getDisplayName();
		}
		
		return BLANK;	
	}
}
