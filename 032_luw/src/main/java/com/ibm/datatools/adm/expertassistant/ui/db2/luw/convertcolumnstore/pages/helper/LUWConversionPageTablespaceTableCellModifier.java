/*
 * Lets cells in the conversion page's tablespace table be edited through dropdowns. Each row is a
 * table organization info object. The parent page supplies the dropdown names and redraws the
 * table after a change. The modifier turns a row's stored tablespace name into a dropdown index
 * for the editor, and turns a chosen index back into a name on the row.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.convertcolumnstore.pages.helper;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.convertcolumnstore.pages.LUWConvertColumnStoreConvertTypePage;
import com.ibm.datatools.administrator.integration.taskassistant.LUWConvertTableColumnOrganizationInfo;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class LUWConversionPageTablespaceTableCellModifier implements ICellModifier {

	/**
	 * Stored from the constructor; no method shown here reads it.
	 */
	LUWConvertColumnStoreCommand luwConvertCommand;

	/**
	 * Supplies the dropdown tablespace names and refreshes the table after each edit.
	 */
	LUWConvertColumnStoreConvertTypePage parentPage;

	public LUWConversionPageTablespaceTableCellModifier(LUWConvertColumnStoreConvertTypePage page, LUWConvertColumnStoreCommand tCommand) {
		parentPage = page;
		luwConvertCommand = tCommand;
	}

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		// Properties are matched by suffix. The table name and schema columns are read-only; every
		// other column can be edited.
		if (property.endsWith(IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_TABLENAME))
			return false;
		else if (property.endsWith(IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_SCHEMA))
			return false;
		return true;
	}

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
	 */
	public Object getValue(Object element, String property) {
		// Stays -1 when the row's name has no matching dropdown entry.
		Object retVal = new Integer(-1);
		// Get at the task model element for this row as this is the element
		// we selected
		String tsName = ""; //$NON-NLS-1$
		// Picks the regular, index or LOB tablespace name, depending on which column the property
		// ends with.
		if (element instanceof LUWConvertTableColumnOrganizationInfo) {
			if (property.endsWith(IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_REGULARTABLESPACE)) {
				tsName = ((LUWConvertTableColumnOrganizationInfo) element).getRegularTablespaceName();
			} else if (property.endsWith(IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_INDEXTABLESPACE)) {
				tsName = ((LUWConvertTableColumnOrganizationInfo) element).getIndexTablespaceName();
			} else if (property.endsWith(IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_LOBTABLESPACE)) {
				tsName = ((LUWConvertTableColumnOrganizationInfo) element).getLobTablespaceName();
			}
		}

		// Try to find a dropdown entry that matches the task model entry
		String[] items = parentPage.getTablespaceNames();
		// With no dropdown names there is nothing to select, so -1 is returned.
		if (items == null || items.length == 0)
			return new Integer(-1);
		int j;
		// Takes the first exact match. With items {"TS1","TS2"} and a stored name "TS2", this
		// returns 1; a name not in the list gives -1.
		for (j = 0; j < items.length; j++) {
			if (tsName.equals(items[j])) {
				retVal = new Integer(j);
				break;
			}
		}

		return retVal;
		
	}

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		// Does the reverse of getValue: it maps the chosen dropdown index back to a name and
		// stores it on the row, then refreshes that column.
		TableItem lTableItem;
		String tsName = null;

		// Get the selected index and then get the dropdown values
		String[] items = parentPage.getTablespaceNames();

		if (items == null || items.length == 0)
			return;
		// Ignores any value that is not an Integer index, such as null.
		if (!(value instanceof Integer))
			return;
		Integer indexObj = (Integer) value;
		// Rejects -1 (no selection) and any index past the end. With two names, only 0 and 1 are
		// used.
		if (indexObj.intValue() < 0 || indexObj.intValue() >= items.length)
			return;
		tsName = items[indexObj.intValue()];

		// Here the element is the table item, not the info object that getValue receives, so the
		// row data is taken from the item.
		lTableItem = (TableItem) element;

		// Set the item data object to the changed value
		Object lItemObj = lTableItem.getData();
		// Rows whose data is not an info object are left unchanged, but the table is still
		// refreshed.
		if (lItemObj instanceof LUWConvertTableColumnOrganizationInfo) {
			if (property.endsWith(IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_REGULARTABLESPACE)) {
				((LUWConvertTableColumnOrganizationInfo) lItemObj).setRegularTablespaceName(tsName);
			} else if (property.endsWith(IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_INDEXTABLESPACE)) {
				((LUWConvertTableColumnOrganizationInfo) lItemObj).setIndexTablespaceName(tsName);
			} else if (property.endsWith(IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_LOBTABLESPACE)) {
				((LUWConvertTableColumnOrganizationInfo) lItemObj).setLobTablespaceName(tsName);
			}

		}

		// Refresh the table for the changed property
		parentPage.updateTablespacesTable(new String[] {property});
	}

}
