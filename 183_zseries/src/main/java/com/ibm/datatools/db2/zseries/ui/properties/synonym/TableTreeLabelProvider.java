/*
 * Renders nodes in the table picker, using the icon from the data tools UI label service for each
 * element and the element's name as its text.
 */
package com.ibm.datatools.db2.zseries.ui.properties.synonym;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wst.rdb.core.internal.ui.services.IDataToolsUIServiceManager;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;

public class TableTreeLabelProvider extends LabelProvider {

	private final static IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	public TableTreeLabelProvider() {
		super();
	}

	public Image getImage(Object element) {
		return imageService.getLabelService(element).getIcon();
	}

	public String getText(Object element) {
		// A null element shows as an empty label; any other element is cast to SQLObject.
		return (element == null) ? "" : ((SQLObject)element).getName();
	}

}
