package com.ibm.dbtools.cme.core.ui.internal.services;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The change management UI's services for a database product and version.
 */
public class UserInterfaceServices {

	/** Labels of data model objects: their names and the data tools' icons of their kinds. */
	public static ILabelProvider getDataModelLabelProvider(String vendor, String version) {
		return new LabelProvider() {
			public String getText(Object element) {
				return element instanceof SQLObject ? ((SQLObject) element).getName() : super.getText(element);
			}

			public Image getImage(Object element) {
				return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(element);
			}
		};
	}
}
