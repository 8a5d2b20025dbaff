// Stands in for the data tools SQL builder's DynamicComboBoxCellEditor (sqltools.sqlbuilder.views): a combo cell of
// label and value pairs whose items are built again, for the viewer's selected row, each time it opens.
package org.eclipse.datatools.sqltools.sqlbuilder.views;

import org.eclipse.datatools.sqltools.sqlbuilder.util.LabelValuePair;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class DynamicComboBoxCellEditor extends ComboBoxCellEditor {

	protected Object viewer;

	public DynamicComboBoxCellEditor(Composite parent, LabelValuePair[] items, Object viewer) {
		super(parent, items, SWT.NONE);
		this.viewer = viewer;
	}

	/** Builds the items again for the current row; the base keeps them. */
	protected void refreshComboItems() {
	}

	public void activate() {
		refreshComboItems();
		super.activate();
	}

	/** The pair chosen, else the text typed in the combo. */
	protected Object doGetValue() {
		Object value = super.doGetValue();
		return value != null ? value : combo.getText();
	}
}
