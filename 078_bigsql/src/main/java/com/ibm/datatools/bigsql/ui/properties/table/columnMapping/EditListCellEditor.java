/*
 * Opens a ListSelectionDialog for the mapped-columns cell. The table must be set with
 * setHBaseTable before the dialog opens; otherwise the button yields no new value. When the
 * editor's current value is a list, it preselects the dialog's checks. The checked columns come
 * back as a new list, which DialogCellEditor takes as the new value, and updateContents shows that
 * list as comma-separated names.
 */
package com.ibm.datatools.bigsql.ui.properties.table.columnMapping;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWHBaseColumn;
import com.ibm.db.models.db2.luw.LUWHBaseColumnMapping;
import com.ibm.db.models.db2.luw.LUWHBaseTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.ListSelectionDialog;

/**
 * The cell editor of the columns mapped to a column family and column: a dialog lists the HBase
 * table's columns that are not in the row key, checked when mapped; its value is the list of the
 * checked columns.
 */
public class EditListCellEditor extends DialogCellEditor {
	/**
	 * Null until setHBaseTable is called.
	 */
	private LUWHBaseTable table;

	public EditListCellEditor(Composite parent, TableViewer viewer, int style) {
		super(parent, style);
	}

	public void setHBaseTable(LUWHBaseTable table) {
		this.table = table;
	}

	protected Object openDialogBox(Control cellEditorWindow) {
		// Returning null leaves DialogCellEditor with no new value, so the cell keeps what it had.
		if (table == null) {
			return null;
		}
		List<LUWHBaseColumn> candidates = new ArrayList<LUWHBaseColumn>();
		for (Object column : table.getColumns()) {
			if (column instanceof LUWHBaseColumn) {
				LUWHBaseColumnMapping mapping = ((LUWHBaseColumn) column).getLUWHBaseColumnMapping();
				// Unmapped columns and columns mapped elsewhere are offered; only row-key columns
				// are left out, so a column can be moved here from another mapping.
				if (mapping == null || !mapping.isKey()) {
					candidates.add((LUWHBaseColumn) column);
				}
			}
		}
		ListSelectionDialog dialog = ListSelectionDialog.of(candidates).contentProvider(ArrayContentProvider.getInstance())
				.labelProvider(new LabelProvider() {
					public String getText(Object element) {
						return ((LUWHBaseColumn) element).getName();
					}
				}).message(ResourceLoader.CF_COLUMNS).create(cellEditorWindow.getShell());
		Object value = getValue();
		if (value instanceof List) {
			dialog.setInitialElementSelections((List) value);
		}
		dialog.setTitle(ResourceLoader.CF_COLUMNS);
		// Cancel returns null and keeps the old value.
		if (dialog.open() != ListSelectionDialog.OK) {
			return null;
		}
		// The checked elements are copied into a new, modifiable list.
		return new ArrayList<Object>(Arrays.asList(dialog.getResult()));
	}

	protected void updateContents(Object value) {
		// getDefaultLabel is null when the editor's contents are not its default label, so there
		// is nothing to write to.
		if (getDefaultLabel() == null) {
			return;
		}
		List<LUWHBaseColumn> columns = new ArrayList<LUWHBaseColumn>();
		// A value that is not a list shows as an empty label.
		if (value instanceof List) {
			for (Object column : (List) value) {
				columns.add((LUWHBaseColumn) column);
			}
		}
		getDefaultLabel().setText(ColumnFamilyLabelProvider.names(columns));
	}
}
