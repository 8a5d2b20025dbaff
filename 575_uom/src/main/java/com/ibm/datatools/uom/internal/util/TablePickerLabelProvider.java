/*
 * Supplies icons and text for model elements shown in a table picker viewer. Both come from the
 * Data Tools UI label service, except that named EMF elements are labelled by their own name.
 */
package com.ibm.datatools.uom.internal.util;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class TablePickerLabelProvider extends LabelProvider {
	/**
	 * Shared by every instance and looked up once when the class loads.
	 */
	private static final IDataToolsUIServiceManager imageService;
	static {
		imageService = IDataToolsUIServiceManager.INSTANCE;
	}

	@Override
	public Image getImage(Object element) {
		return imageService.getLabelService().getElementIcon(element);
	}

	@Override
	public String getText(Object element) {
		if (element instanceof ENamedElement) {
			return ((ENamedElement) element).getName();
		} 

		// Reached only for elements that are not ENamedElement. A named element whose name is null
		// still gets null from the branch above and never falls through to here.
		return imageService.getLabelService().getElementDisplayType(element); 
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Co. 5724-X85 \ufffd Copyright Example Co. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";  //$NON-NLS-1$
	}
}
