// Stands in for the data tools SQL builder's ComboBoxCellEditor (sqltools.sqlbuilder.views): a read-only combo cell
// of label and value pairs; its value is the value of the pair chosen.
package org.eclipse.datatools.sqltools.sqlbuilder.views;

import org.eclipse.datatools.sqltools.sqlbuilder.util.LabelValuePair;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A combo cell editor over label and value pairs, read-only by default. The combo lists each
 * non-null pair's label, refilled on activate and on every value set. Its value is that of the
 * first pair whose label matches the selected item.
 */
public class ComboBoxCellEditor extends CellEditor {

	private LabelValuePair[] items;

	protected CCombo combo;

	public ComboBoxCellEditor(Composite parent, LabelValuePair[] items) {
		this(parent, items, SWT.READ_ONLY);
	}

	protected ComboBoxCellEditor(Composite parent, LabelValuePair[] items, int style) {
		super(parent, style);
		this.items = items;
	}

	/** The pairs offered; the array may be filled in after the editor is made. */
	public LabelValuePair[] getLabelValuePairs() {
		return items;
	}

	/** Offers these pairs from now on. */
	public void createItems(LabelValuePair[] newItems) {
		items = newItems;
		fillCombo();
	}

	protected void fillCombo() {
		if (combo == null || combo.isDisposed()) {
			return;
		}
		combo.removeAll();
		for (int i = 0; items != null && i < items.length; i++) {
			if (items[i] != null) {
				combo.add(items[i].fLabel);
			}
		}
	}

	protected Control createControl(Composite parent) {
		combo = new CCombo(parent, getStyle());
		combo.setFont(parent.getFont());
		combo.addSelectionListener(new SelectionAdapter() {
			public void widgetDefaultSelected(SelectionEvent event) {
				fireApplyEditorValue();
				deactivate();
			}

			public void widgetSelected(SelectionEvent event) {
				markDirty();
			}
		});
		return combo;
	}

	public void activate() {
		fillCombo();
		super.activate();
	}

	protected Object doGetValue() {
		int index = combo.getSelectionIndex();
		return index < 0 ? null : pairLabelled(combo.getItem(index)).fValue;
	}

	protected LabelValuePair pairLabelled(String label) {
		for (int i = 0; items != null && i < items.length; i++) {
			if (items[i] != null && items[i].fLabel.equals(label)) {
				return items[i];
			}
		}
		return null;
	}

	protected void doSetFocus() {
		combo.setFocus();
	}

	protected void doSetValue(Object value) {
		fillCombo();
		for (int i = 0; items != null && i < items.length; i++) {
			if (items[i] != null && (items[i].fValue == value || (value != null && (value.equals(items[i].fValue) || value.equals(items[i].fLabel))))) {
				combo.setText(items[i].fLabel);
				return;
			}
		}
		combo.deselectAll();
	}

	protected void focusLost() {
		if (isActivated()) {
			fireApplyEditorValue();
			deactivate();
		}
	}
}
