package com.ibm.datatools.modeler.properties.constraint;

import org.eclipse.jface.viewers.ICellModifier;

/**
 * Cell modifier of a key list: the member columns' name and type are shown, not edited there
 * (the key is changed through the list's arrows, its column picker and the Delete key).
 */
public class ColCellModifier implements ICellModifier {

	public boolean canModify(Object element, String property) {
		return false;
	}

	public Object getValue(Object element, String property) {
		return null;
	}

	public void modify(Object element, String property, Object value) {
	}
}
