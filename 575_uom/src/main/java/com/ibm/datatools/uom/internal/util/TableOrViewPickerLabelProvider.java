/*
 * Labels the table-or-view picker tree. Model objects get their own icons and names, folders get
 * one shared folder icon and their folder names, and other elements fall back to their display
 * type as text with no icon.
 */
package com.ibm.datatools.uom.internal.util;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class TableOrViewPickerLabelProvider extends LabelProvider {

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " //$NON-NLS-1$
				+ "\ufffd Copyright IBM Corp. 2010. All Rights Reserved. US" //$NON-NLS-1$ 
				+ " Government Users Restricted Rights - Use, duplication or disclosure" //$NON-NLS-1$
				+ " restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	@Override
	public Image getImage(Object element) {
		if (element instanceof SQLObject) {
			return imageService.getLabelService().getElementIcon(element);
		} else if (element instanceof FlatFolder) {
			// All folders, Views and Tables alike, use the icon registered for the
			// FlatFolder.DUMMYNODE placeholder.
			return imageService.getLabelService().getElementIcon(FlatFolder.DUMMYNODE);
		}  else {
			// Without an icon rule for other elements, they are drawn with no image.
			return null;
		}
	}

	@Override
	public String getText(Object element) {
		// An ENamedElement is tested before FlatFolder, so a model object always shows its model
		// name.
		if(element instanceof ENamedElement)
			return ((ENamedElement)element).getName();
		else if(element instanceof FlatFolder)
			return ((FlatFolder)element).getName();
		else 
			return imageService.getLabelService().getElementDisplayType(element);
	}
}
