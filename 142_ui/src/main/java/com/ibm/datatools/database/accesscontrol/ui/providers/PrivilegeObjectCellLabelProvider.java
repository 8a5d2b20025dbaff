package com.ibm.datatools.database.accesscontrol.ui.providers;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * The privileged object of a privilege: its name, qualified by its schema where it has one, and
 * its icon from the data tools label service.
 */
public class PrivilegeObjectCellLabelProvider extends PrivilegeCellLabelProvider {

	public String getToolTipText(Object element) {
		return getText(element);
	}

	public String getTextFromCell(ViewerCell cell) {
		return getText(cell.getElement());
	}

	public String getText(Object element) {
		return getSQLObjectName(getObject(element));
	}

	/** The name of an SQL object, qualified by its schema's; BLANK for anything else. */
	public static String getSQLObjectName(Object element) {
		if (!(element instanceof SQLObject)) {
			return BLANK;
		}
		SQLObject object = (SQLObject) element;
		String schema = null;
		Object container = object.eContainer();
		if (container instanceof org.eclipse.datatools.modelbase.sql.schema.Schema) {
			schema = ((SQLObject) container).getName();
		}
		return schema != null ? schema + "." + object.getName() : object.getName(); //$NON-NLS-1$
	}

	public Image getImageFromCell(ViewerCell cell) {
		return getImage(cell.getElement());
	}

	public Image getImage(Object element) {
		SQLObject object = getObject(element);
		if (object == null) {
			return null;
		}
		ILabelService labelService = IDataToolsUIServiceManager.INSTANCE.getLabelService(object);
		return labelService != null ? labelService.getIcon() : null;
	}

	private static SQLObject getObject(Object element) {
		return element instanceof Privilege ? ((Privilege) element).getObject() : null;
	}
}
