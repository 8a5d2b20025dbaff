/*
 * Sets up a three-column table viewer over a list of SQLXVariable markers, with an array content
 * provider, a label provider that reads each column from the marker, and a cell modifier that
 * writes typed values back into the marker. Each edit refreshes its row and then asks the owning
 * ParameterMarkerPage to recompute Finish.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.NavigableTableViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The table of the scratchpad's parameter marker page: each marker's name, data type and value; the value is edited
 * in place (output-only markers, mode 4, are not), and the page's Finish button follows whether every value is given.
 */
public class ParameterTableViewer extends NavigableTableViewer {

	private static final String NAME = "name"; //$NON-NLS-1$
	private static final String TYPE = "type"; //$NON-NLS-1$
	private static final String VALUE = "value"; //$NON-NLS-1$

	private final ParameterMarkerPage fPage;

	public ParameterTableViewer(ParameterMarkerPage page, int style, Composite parent, Vector<SQLXVariable> markers,
			DatabaseDefinition dbDef) {
		super(new Table(parent, style));
		fPage = page;
		Table table = getTable();
		table.setHeaderVisible(true);
		String[] titles = { SQLXEditorResources.getString("ParameterTableViewer.name"), //$NON-NLS-1$
			SQLXEditorResources.getString("ParameterTableViewer.type"), //$NON-NLS-1$
			SQLXEditorResources.getString("ParameterTableViewer.value") }; //$NON-NLS-1$
		for (String title : titles) {
			TableColumn column = new TableColumn(table, 0);
			column.setText(title);
			column.setWidth(150);
		}
		// Property names in column order; the cell modifier receives them, and only VALUE, the
		// third, can be edited.
		setColumnProperties(new String[] { NAME, TYPE, VALUE });
		setContentProvider(ArrayContentProvider.getInstance());
		setLabelProvider(new MarkerLabelProvider());
		// Only the value column gets an editor; the name and type columns have null.
		setCellEditors(new CellEditor[] { null, null, new TextCellEditor(table) });
		setCellModifier(new ICellModifier() {
			public boolean canModify(Object element, String property) {
				return VALUE.equals(property) && ((SQLXVariable) element).getMode() != 4;
			}

			public Object getValue(Object element, String property) {
				String value = ((SQLXVariable) element).getValueIN();
				// A TextCellEditor takes only a String, so a marker without a value is shown as
				// empty.
				return value == null ? "" : value; //$NON-NLS-1$
			}

			public void modify(Object element, String property, Object value) {
				// JFace can hand modify the table Item rather than the marker, so the marker is
				// taken from the item's data.
				Object data = element instanceof Item ? ((Item) element).getData() : element;
				((SQLXVariable) data).setValueIN((String) value);
				// A null property list refreshes every column of that row.
				update(data, null);
				fPage.updateFinishButton();
			}
		});
	}

	private static class MarkerLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			SQLXVariable var = (SQLXVariable) element;
			String text;
			switch (columnIndex) {
				case 0: text = var.getName(); break;
				case 1: text = var.getDataTypeName(); break;
				default: text = var.getValueIN(); break;
			}
			// SWT table items reject null text, so a missing name, type or value is shown empty;
			// every column past 1 shows the value.
			return text == null ? "" : text; //$NON-NLS-1$
		}
	}
}
