/*
 * Labels entries in the schema picker. A named model element shows its own name, any other element
 * shows its display type, and icons come from the shared label service for every element.
 */
package com.ibm.datatools.uom.internal.util;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class SchemaPickerLabelProvider extends LabelProvider {

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " //$NON-NLS-1$
				+ "\ufffd Copyright IBM Corp. 2010. All Rights Reserved. US" //$NON-NLS-1$ 
				+ " Government Users Restricted Rights - Use, duplication or disclosure" //$NON-NLS-1$
				+ " restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	/**
	 * Obtained once for the class; getImage and getText both go through its label service.
	 */
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	@Override
	public Image getImage(Object element) {
		return imageService.getLabelService().getElementIcon(element);
	}

	@Override
	public String getText(Object element) {
		// Display type is only the fallback, for elements that have no EMF name.
		return (element instanceof ENamedElement)
			? ((ENamedElement)element).getName()
			: imageService.getLabelService().getElementDisplayType(element);
	}

}
