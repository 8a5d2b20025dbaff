package com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * A read-only combo box cell editor of the parameter table whose value is the text of the chosen item (the table's
 * cell modifier reads and writes the parameter values as text).
 */
public class ComboBoxCellEditor extends org.eclipse.jface.viewers.ComboBoxCellEditor {

	public ComboBoxCellEditor(Composite parent, String[] items) {
		super(parent, items, SWT.READ_ONLY);
	}

	/** Chooses the item of the given text (none when it is not among the items). */
	public void setSelection(String value) {
		doSetValue(value);
	}

	protected Object doGetValue() {
		int index = ((Integer) super.doGetValue()).intValue();
		String[] items = getItems();
		return index >= 0 && index < items.length ? items[index] : ""; //$NON-NLS-1$
	}

	protected void doSetValue(Object value) {
		if (value instanceof Integer) {
			super.doSetValue(value);
			return;
		}
		super.doSetValue(Integer.valueOf(java.util.Arrays.asList(getItems()).indexOf(value)));
	}
}
