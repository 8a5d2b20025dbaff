package com.ibm.datatools.logical.ui.properties.key;

import com.ibm.db.models.logical.Attribute;

import org.eclipse.jface.viewers.ICellModifier;

/**
 * The cells of a key's attribute list: the attribute name and data type, shown in read-only
 * editors (so they can be selected and copied); a key's attributes are changed through the
 * list's buttons, not its cells.
 */
public class ColumnCellModifier implements ICellModifier {

	public boolean canModify(Object element, String property) {
		return element instanceof Attribute;
	}

	public Object getValue(Object element, String property) {
		Attribute attribute = (Attribute) element;
		String value = KeyList.COLUMN_LABELS[1].equals(property) ? attribute.getDataType() : attribute.getName();
		return value == null ? "" : value; //$NON-NLS-1$
	}

	public void modify(Object element, String property, Object value) {
		// read-only cells
	}
}
