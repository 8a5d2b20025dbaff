package com.ibm.datatools.adm.expertassistant.ui.db2.luw.tablespaces;

import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The columns of a table space listing: the name, then the kind of data the table space
 * holds (its type: regular, large, system or user temporary).
 */
public class LUWTableSpaceListingLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof LUWTableSpace)) {
			return element == null ? "" : element.toString(); //$NON-NLS-1$
		}
		LUWTableSpace tableSpace = (LUWTableSpace) element;
		switch (columnIndex) {
		case 0:
			return tableSpace.getName() == null ? "" : tableSpace.getName(); //$NON-NLS-1$
		case 1:
			return typeText(tableSpace.getTablespaceType());
		default:
			return ""; //$NON-NLS-1$
		}
	}

	/** REGULAR, LARGE, SYSTEM_TEMP, USER_TEMP as Regular, Large, System temporary, User temporary */
	static String typeText(TableSpaceType type) {
		if (type == null) {
			return ""; //$NON-NLS-1$
		}
		String name = type.getName().toLowerCase().replace("_temp", " temporary").replace('_', ' '); //$NON-NLS-1$ //$NON-NLS-2$
		return Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}

	public String getText(Object element) {
		return getColumnText(element, 0);
	}
}
