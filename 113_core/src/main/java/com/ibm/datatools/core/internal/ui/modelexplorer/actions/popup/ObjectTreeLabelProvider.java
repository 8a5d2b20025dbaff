package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;

/**
 * This label provider shows the icons and names of the objects. It delegates
 * the job to the label service
 *
 */
class ObjectTreeLabelProvider extends LabelProvider {
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	/**
	 * @see ILabelProvider#getImage(Object)
	 */
	public Image getImage(Object element) {
		// Icons always come from the label service, even when the text comes from the element's
		// own name.
		return imageService.getLabelService(element).getIcon();
	}

	/**
	 * @see ILabelProvider#getText(Object)
	 */
	public String getText(Object element) {
		// Named model objects are labeled by their name. Anything else falls back to the display
		// type from its label service.
		if(element instanceof ENamedElement){
			return((ENamedElement)element).getName();
		}
		else{
			return imageService.getLabelService(element).getDisplayType();
		}
	}
}
