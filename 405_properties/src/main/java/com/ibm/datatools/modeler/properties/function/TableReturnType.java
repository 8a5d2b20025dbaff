/*
 * Shows a function's return-table columns in a two-column JFace table viewer and turns each tool
 * button into one command run through the data tools' command manager. update keeps the selected
 * object as m_function only when it is a Function and makes it the viewer input. The content
 * provider then reads the return table's columns, so a row index equals the column's position in
 * the model list. The delete and move handlers read the selection index before their command; each
 * handler refreshes the viewer afterwards, reselects a row and calls enableButtons.
 */
package com.ibm.datatools.modeler.properties.function;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.AutoCompleteComboBoxCellEditor;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextCellEditorWrapper;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The columns of a table function's return table: their names and data types, edited in place
 * (ReturnTableCellModifier), with New, Delete, Up and Down buttons. Each change is a command of
 * the data tools' command manager.
 */
public class TableReturnType extends AbstractGUIElement {

	/** The table's columns, in order: a return column's name and its fully qualified data type. */
	public static String[] COLUMN_LABELS = { ResourceLoader.COL_NAME_TEXT, ResourceLoader.COL_DATATYPE_TEXT };

	private final Table m_table;
	private final TableViewer m_tableViewer;
	/**
	 * Combo editor of the data type column; its item list is the type choices, filled by
	 * resetDatatypeComboValues, extended by addDatatype and read by getChoices.
	 */
	private final AutoCompleteComboBoxCellEditor m_datatypeEditor;
	private final ToolItem m_newItem;
	private final ToolItem m_deleteItem;
	private final ToolItem m_upItem;
	private final ToolItem m_downItem;
	/**
	 * Null whenever the last updated object was not a Function, which leaves the table empty and
	 * makes canModify false.
	 */
	private Function m_function;
	private boolean m_readOnly;

	/**
	 * Replaces the parent's layout with a single-column grid, so the toolbar sits above the table
	 * and the table fills the remaining space with a height hint of 100 pixels.
	 */
	public TableReturnType(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		parent.setLayout(new GridLayout(1, false));
		ToolBar toolbar = new ToolBar(parent, SWT.FLAT);
		toolbar.setBackground(parent.getBackground());
		m_newItem = tool(toolbar, "new.gif", "+", ResourceLoader.NEW_TOOLTIP); //$NON-NLS-1$ //$NON-NLS-2$
		m_deleteItem = tool(toolbar, "delete.gif", "\u2212", ResourceLoader.DELETE_TOOLTIP); //$NON-NLS-1$ //$NON-NLS-2$
		m_upItem = tool(toolbar, "uparrow.gif", "\u25B2", ResourceLoader.MOVE_UP_TOOLTIP); //$NON-NLS-1$ //$NON-NLS-2$
		m_downItem = tool(toolbar, "downarrow.gif", "\u25BC", ResourceLoader.MOVE_DOWN_TOOLTIP); //$NON-NLS-1$ //$NON-NLS-2$

		m_table = factory.createTable(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		m_table.setHeaderVisible(true);
		m_table.setLinesVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 100;
		m_table.setLayoutData(data);
		for (int i = 0; i < COLUMN_LABELS.length; i++) {
			TableColumn column = new TableColumn(m_table, SWT.LEFT);
			column.setText(COLUMN_LABELS[i] == null ? "" : COLUMN_LABELS[i]); //$NON-NLS-1$
			column.setWidth(180);
		}
		// Starts with no items; the choices come later from resetDatatypeComboValues, and
		// READ_ONLY keeps the user to the listed types.
		m_datatypeEditor = new AutoCompleteComboBoxCellEditor(m_table, new String[0], SWT.SINGLE | SWT.READ_ONLY);
		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setColumnProperties(COLUMN_LABELS);
		// Editors are matched to columns by position: index 0 edits the name as text, index 1 the
		// data type through the combo.
		m_tableViewer.setCellEditors(new CellEditor[] { new TextCellEditorWrapper(m_table), m_datatypeEditor });
		m_tableViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object input) {
				// A non-Function input, null included, and a function without a return table both
				// give an empty array, so the table shows no rows.
				return input instanceof Function && ((Function) input).getReturnTable() != null
						? ((Function) input).getReturnTable().getColumns().toArray() : new Object[0];
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});
		m_tableViewer.setLabelProvider(new ReturnColumnLabelProvider());
		m_tableViewer.setCellModifier(new ReturnTableCellModifier(this));
		m_table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				enableButtons();
			}
		});
		m_newItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onNew();
			}
		});
		m_deleteItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onDelete();
			}
		});
		m_upItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onMove(-1);
			}
		});
		m_downItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onMove(1);
			}
		});
	}

	/** A tool button with the plug-in's icon, or its text where the icon is not in the plug-in. */
	private static ToolItem tool(ToolBar toolbar, String icon, String text, String tooltip) {
		ToolItem item = new ToolItem(toolbar, SWT.NONE);
		Image image = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/" + icon); //$NON-NLS-1$
		if (image != null)
			item.setImage(image);
		else
			item.setText(text);
		item.setToolTipText(tooltip);
		return item;
	}

	private class ReturnColumnLabelProvider extends LabelProvider implements ITableLabelProvider {
		public String getColumnText(Object element, int columnIndex) {
			Column column = (Column) element;
			if (columnIndex == 0)
				return column.getName();
			// A column without a data type shows an empty cell instead of a qualified type name.
			return column.getDataType() == null ? "" : PropertyUtil.getFullyQualifiedDataType(column); //$NON-NLS-1$
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		m_function = obj instanceof Function ? (Function) obj : null;
		m_readOnly = readOnly;
		// The fields are set before this check, so canModify and GetFunction reflect the new
		// object even when the table is already disposed and the viewer is left alone.
		if (m_table.isDisposed())
			return;
		// the type choices are read when a type cell is edited (the cell modifier resets them)
		m_tableViewer.setInput(m_function);
		enableButtons();
	}

	public Function GetFunction() {
		return m_function;
	}

	/** The return table, or null for a function returning none. */
	private RoutineResultTable returnTable() {
		return m_function == null ? null : m_function.getReturnTable();
	}

	public void update(Object element, String[] properties) {
		m_tableViewer.update(element, properties);
	}

	public boolean canModify() {
		// False when there is no function, when the function has no return table, or when the last
		// update was read-only; each button handler checks it first.
		return returnTable() != null && !m_readOnly;
	}

	/** The type choices: the database's predefined and user-defined types. */
	public void resetDatatypeComboValues() {
		// A null function gives an empty list of choices instead of asking PropertyUtil for the
		// database's types.
		m_datatypeEditor.setItems(m_function == null ? new String[0] : PropertyUtil.getDatatypes(m_function));
	}

	/** Puts the type first among the choices (the attribute's own type, as getValue gives index 0). */
	public void addDatatype(String datatype) {
		// Existing items are not searched, so a type already among the choices appears twice: with
		// {INTEGER, VARCHAR}, adding VARCHAR gives {VARCHAR, INTEGER, VARCHAR}.
		List items = new ArrayList();
		items.add(datatype);
		String[] old = m_datatypeEditor.getItems();
		for (int i = 0; i < old.length; i++)
			items.add(old[i]);
		m_datatypeEditor.setItems((String[]) items.toArray(new String[items.size()]));
	}

	public CCombo getDatatypeCombo() {
		return (CCombo) m_datatypeEditor.getControl();
	}

	public String[] getChoices(String property) {
		// The viewer's column properties are COLUMN_LABELS, so the property of the type column is
		// COLUMN_LABELS[1]; any other property, such as the name column's, has no choices.
		return COLUMN_LABELS[1].equals(property) ? m_datatypeEditor.getItems() : new String[0];
	}

	private void onNew() {
		if (!canModify())
			return;
		// returnTable() is not null here because canModify has just checked it.
		DataToolsPlugin.getDefault().getCommandManager().execute(
				CommandFactory.INSTANCE.createAddColumnCommand(ResourceLoader.ADDCOLUMN_CHANGE, returnTable()));
		m_tableViewer.refresh();
		// After the refresh the rows match the model again, so the selection lands on a current
		// row rather than a stale one.
		m_table.select(m_table.getItemCount() - 1);
		enableButtons();
	}

	private void onDelete() {
		int index = m_table.getSelectionIndex();
		if (!canModify() || index < 0)
			return;
		// Row index and list index agree because the content provider lists the columns in model
		// order; the column object is fetched before the command removes it.
		Column column = (Column) returnTable().getColumns().get(index);
		DataToolsPlugin.getDefault().getCommandManager().execute(CommandFactory.INSTANCE.createRemoveCommand(
				ResourceLoader.REMOVECOLUMN_CHANGE, returnTable(), columns(), column));
		m_tableViewer.refresh();
		// Keeps the selection at the same position, or on the new last row: deleting index 2 of
		// three rows leaves two and selects index 1. Deleting the only row asks for index -1,
		// which SWT's select ignores.
		m_table.select(Math.min(index, m_table.getItemCount() - 1));
		enableButtons();
	}

	private void onMove(int by) {
		int index = m_table.getSelectionIndex();
		// The target position must stay inside the list: with three columns, moving index 0 up
		// (target -1) or index 2 down (target 3) returns without a command.
		if (!canModify() || index < 0 || index + by < 0 || index + by >= returnTable().getColumns().size())
			return;
		String label = by < 0 ? ResourceLoader.MOVEUP_CHANGE : ResourceLoader.MOVEDOWN_CHANGE;
		// The sign of by chooses both the undo label and the command; both commands take the index
		// from before the move.
		DataToolsPlugin.getDefault().getCommandManager().execute(by < 0
				? CommandFactory.INSTANCE.createMoveUpCommand(label, returnTable(), columns(), index)
				: CommandFactory.INSTANCE.createMoveDownCommand(label, returnTable(), columns(), index));
		m_tableViewer.refresh();
		m_table.select(index + by);
		enableButtons();
	}

	/**
	 * Looks the feature up by name on the return table's EMF class; callers reach it only after
	 * canModify, so returnTable() is not null.
	 */
	private EStructuralFeature columns() {
		return returnTable().eClass().getEStructuralFeature("columns"); //$NON-NLS-1$
	}

	private void enableButtons() {
		int index = m_table.getSelectionIndex();
		int count = m_table.getItemCount();
		// Disabling the table through EnableControls also disables all four buttons.
		boolean modify = canModify() && m_table.getEnabled();
		m_newItem.setEnabled(modify);
		m_deleteItem.setEnabled(modify && index >= 0);
		m_upItem.setEnabled(modify && index > 0);
		// Down needs a row below the selection: with 3 rows, index 2 enables Up but not Down, and
		// no selection (-1) leaves only New enabled.
		m_downItem.setEnabled(modify && index >= 0 && index < count - 1);
	}

	public Control getAttachedControl() {
		return m_table;
	}

	public void EnableControls(boolean enable) {
		// The buttons are recomputed after the table's state changes, since enableButtons reads
		// m_table.getEnabled().
		m_table.setEnabled(enable);
		enableButtons();
	}
}
