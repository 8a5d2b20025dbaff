package com.ibm.datatools.dse.schema.manager.ui.internal.actions.flat;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * SchemaPickerLabelProvider simply provides labelling icons and text for the
 * select-schema dialog.
 *
 */
class SchemaPickerLabelProvider extends LabelProvider {

	/**
	 * The copyright information follows.
	 * 
	 * @return copyright information
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	/** The DTP UI label and icon integrated utility service */
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
				
	/**
	 * Returns the image that depicts the schema label. The image is obtained
	 * from the Model Label Service.
	 * 
	 * @param element the schema element for which to obtain a suitable image.
	 * @return Image An Image for the specified object
	 */
	public Image getImage(Object element) {		
		// The icon comes from the label service for the element; this provider creates no image
		// itself.
		return imageService.getLabelService(element).getIcon();
	}

	/**
	 * Returns the name of the schema if an ENamedElement or the type name from
	 * the Label Service when not.
	 * 
	 * @param element the schema element for which to obtain a display text
	 *        string.
	 * @return String A display text string
	 */
	public String getText(Object element) {
		// A named model element shows its own name.
		if (element instanceof ENamedElement) {
			return ((ENamedElement) element).getName();
		}
		// An unnamed element shows its type name instead, so it is never shown blank.
		return imageService.getLabelService(element).getDisplayType();
			
	}

} // end SchemaPickerLabelProvider class definition
