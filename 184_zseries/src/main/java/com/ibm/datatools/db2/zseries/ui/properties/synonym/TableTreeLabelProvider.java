/*
 * Renders the dialog's tree nodes: the icon comes from the data tools label service and the text
 * is the element's SQLObject name, or empty for null; a non-SQLObject element makes getText throw
 * ClassCastException.
 */
package com.ibm.datatools.db2.zseries.ui.properties.synonym;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class TableTreeLabelProvider extends LabelProvider {
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	
	public Image getImage(Object element) {
		return imageService.getLabelService().getElementIcon(element);
	}

	public String getText(Object element) {
		return (element == null) ? "" : ((SQLObject) element).getName();
	}	
}
