/*
 * Labels tree elements: the icon comes from the data tools UI label service for the element, and
 * the text is the element's SQL object name, or an empty string for null.
 */
package com.ibm.datatools.transform.ui.wizards;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class DatabaseTreeLabelProvider extends LabelProvider {

	private final static IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	
	public Image getImage(Object element) {
		return imageService.getLabelService(element).getIcon();
	}

	public String getText(Object element) {
		return element == null ? "" : ((SQLObject)element).getName();
	}

}
