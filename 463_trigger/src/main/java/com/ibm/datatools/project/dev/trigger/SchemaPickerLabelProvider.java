/*
 * Labels picker tree nodes through the shared data tools label service: every icon comes from the
 * service, and the text is the element's own name when it is a named model element, else the
 * service's display type.
 */
package com.ibm.datatools.project.dev.trigger;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class SchemaPickerLabelProvider extends LabelProvider {

	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	public Image getImage(Object element) {
		return imageService.getLabelService(element).getIcon();
		}

	public String getText(Object element) {
		if (element instanceof ENamedElement)
			return ((ENamedElement)element).getName();
		return imageService.getLabelService(element).getDisplayType();
		}

}
