/*
 * Labels table or view picker nodes, using names for named model elements and the label service's
 * display type for anything else.
 */
package com.ibm.datatools.project.dev.trigger;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class TableOrViewPickerLabelProvider extends LabelProvider {

	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	/**
	 * Only SQL model objects get an icon from the label service; any other element returns null
	 * and is drawn without one.
	 */
	public Image getImage(Object element) {
		if (element instanceof SQLObject)
			return imageService.getLabelService(element).getIcon();
		return null;
		}

	public String getText(Object element) {
		if (element instanceof ENamedElement)
			return ((ENamedElement)element).getName();
		return imageService.getLabelService(element).getDisplayType();
	}

}
