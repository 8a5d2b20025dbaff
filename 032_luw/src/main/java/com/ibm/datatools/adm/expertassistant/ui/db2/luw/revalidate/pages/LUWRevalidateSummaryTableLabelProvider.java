/*
 * Supplies the cells of the two-column revalidate schema table. Column 0, the checkbox column,
 * shows a schema icon loaded through IconManager and no text. Column 1 shows the schema name.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.revalidate.pages;

import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IconManager;
import com.ibm.db.models.db2.DB2Schema;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class LUWRevalidateSummaryTableLabelProvider extends LabelProvider implements ITableLabelProvider {
	
	public Image getColumnImage(Object element, int columnIndex) {
		switch (columnIndex) {
		case 0: // the check box column
			Image image = IconManager.getImage("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/schema.gif");
			return image;
		default:
			return null;
		}
	}

	public String getColumnText(Object element, int columnIndex) {
		// The cast happens before the switch, so every element must be a DB2Schema, even for the
		// icon-only column.
		DB2Schema schema = (DB2Schema) element;
		switch (columnIndex) {
		case 0:
			return null;
		case 1:
			return schema.getName();
		default: //Should never reach here.
			RuntimeException exception = new RuntimeException ("Error retrieving invalid schema information");
			return null;
		}
	}
}
