/*
 * Supplies labels for the same table tree: the icon comes from the Data Tools label service for
 * each element, and the text is the element's SQL object name.
 */
package com.ibm.datatools.db2.luw.ui.properties.alias;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class TableTreeLabelProvider extends LabelProvider {

	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;	

	public TableTreeLabelProvider() {
	}

	public Image getImage(Object element) {
		return imageService.getLabelService(element).getIcon();
	}

	public String getText(Object element) {
		// A null element gets an empty label; any other element must be an SQLObject or the cast
		// fails.
		return (element==null) ? "" : ((SQLObject) element).getName(); //$NON-NLS-1$
	}
}
