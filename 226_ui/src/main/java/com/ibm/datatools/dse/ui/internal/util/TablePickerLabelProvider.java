/*
 * Gives table picker nodes an icon and text from the shared data tools label service, preferring
 * an element's own name where it has one.
 */
package com.ibm.datatools.dse.ui.internal.util;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider that uses global services to retrieve the image
 */
class TablePickerLabelProvider extends LabelProvider{
    public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";} //$NON-NLS-1$
	
	/**
	 * One service manager instance is shared by every provider of this class.
	 */
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	public TablePickerLabelProvider() {
	}

	@Override
	public Image getImage(Object element) {
		// The icon comes from the label service for this element, so this provider creates no
		// image of its own.
		return imageService.getLabelService(element).getIcon();
	}

	@Override
	public String getText(Object element) {
	    // Elements that are ENamedElement show their own name; any other element falls back to the
	    // display type reported by its label service.
	    if (element instanceof ENamedElement) {
	        return ((ENamedElement)element).getName();
	    }
	    else {
	        return imageService.getLabelService(element).getDisplayType();	        
	    }
	}

}
