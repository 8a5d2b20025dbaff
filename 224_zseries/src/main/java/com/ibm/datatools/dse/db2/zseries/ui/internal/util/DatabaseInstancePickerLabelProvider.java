/*
 * Labels picker elements, taking icons from the Data Tools label service and text from the
 * element's name when it has one.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.util;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class DatabaseInstancePickerLabelProvider extends LabelProvider {

	private static IDataToolsUIServiceManager imageService =
		IDataToolsUIServiceManager.INSTANCE;

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		return imageService.getLabelService().getElementIcon(element);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		// Named EMF elements show their name; anything else falls back to its display type from
		// the label service.
		return element instanceof ENamedElement ?
			((ENamedElement) element).getName() :
			imageService.getLabelService().getElementDisplayType(element);
	}
}
