/*
 * Table viewer listing literal rows in four columns (predicate text, name, type, value); each
 * row's data is either a Pred_SQLXVariable or a SpecRegData. The value column is edited through an
 * InputCellEditor. Outside special register mode, the type column is edited through a read-only
 * combo of the database's data types. The inner cell modifier writes edits into the row objects,
 * queues a refresh and calls the owning dialog's updateButton. Table modify and mouse events also
 * call updateButton through handleEvent.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.NavigableTableViewer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class VariableTableViewer extends NavigableTableViewer implements Listener {
	/**
	 * Column property keys; their order in columnProps matches the columns c0 to c3 and the cell
	 * editor array.
	 */
	public final static String P_PREDICATE_TEXT = "com.ibm.etools.sqlbuilder.views.execute.text";
	public final static String P_MARKER_NAME = "com.ibm.etools.sqlbuilder.views.execute.name";
	public final static String P_MARKER_TYPE = "com.ibm.etools.sqlbuilder.views.execute.type";
	public final static String P_MARKER_VALUE = "com.ibm.etools.sqlbuilder.views.execute.value";

	private Table table;

	private TableColumn c0;

	private TableColumn c1;

	private TableColumn c2;

	private TableColumn c3;

	InputCellEditor inputCellEditor;

	private ComboBoxCellEditor datatypeEditor = null;

	private DatabaseDefinition dbDef;

	private InputLiteralsDialog inputDialog;

	private boolean isSpecialReg;

	public VariableTableViewer(int style, Composite parent, DatabaseDefinition dbDef,
			InputLiteralsDialog inputDialog, boolean isSpecialReg) {
		super(new Table(parent, style));
		this.dbDef = dbDef;
		this.inputDialog = inputDialog;
		this.isSpecialReg = isSpecialReg;
		table = this.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		// Every modify, mouse up, mouse down and mouse move event reaches handleEvent, so the
		// dialog's buttons are re-evaluated often while the user works in the table.
		table.addListener(SWT.Modify, this);
		table.addListener(SWT.MouseUp, this);
		table.addListener(SWT.MouseDown, this);
		table.addListener(SWT.MouseMove, this);

		c0 = new TableColumn(table, SWT.NONE);
		c0.setText(OSCUIMessages.INPUT_LITERALS_DIALOG_COLUMN1);

		c1 = new TableColumn(table, SWT.NONE);
		c1.setText(SQLXEditorResources.getString("ParameterTableViewer.name"));

		c2 = new TableColumn(table, SWT.NONE);
		c2.setText(SQLXEditorResources.getString("ParameterTableViewer.type"));

		c3 = new TableColumn(table, SWT.NONE);
		c3.setText(SQLXEditorResources.getString("ParameterTableViewer.value"));

		String style_no_auto_format = SQLXEditorResources
				.getString("ParameterTableViewer.specify_value");
		String[] cbItems = { style_no_auto_format };
		inputCellEditor = new InputCellEditor(table, this, cbItems);
		// The combo starts empty and is filled from getDatatypes. The modifier maps combo indexes
		// back to names through getChoices, so that order must stay stable.
		datatypeEditor = new ComboBoxCellEditor(table, new String[0], SWT.READ_ONLY);
		datatypeEditor.setItems(getDatatypes());

		TableLayout layout = new TableLayout();
		// Fixed pixel widths of 200, 100, 100 and 100, all resizable.
		layout.addColumnData(new ColumnPixelData(200, true));
		layout.addColumnData(new ColumnPixelData(100, true));
		layout.addColumnData(new ColumnPixelData(100, true));
		layout.addColumnData(new ColumnPixelData(100, true));

		table.setLayout(layout);

		String[] columnProps = { P_PREDICATE_TEXT, P_MARKER_NAME, P_MARKER_TYPE, P_MARKER_VALUE };
		this.setColumnProperties(columnProps);

		// special registers only allow editing the value column
		if (isSpecialReg) {
			// A null entry leaves that column without an editor, so in special register mode only
			// the value column can be edited.
			CellEditor[] cellEditors = { null, null, null, inputCellEditor };
			this.setCellEditors(cellEditors);
		} else {
			CellEditor[] cellEditors = { null, null, datatypeEditor, inputCellEditor };
			this.setCellEditors(cellEditors);
		}

		this.setCellModifier(new VariableTableCellModifier(this));
	}

	public InputLiteralsDialog getInputDialog() {
		return inputDialog;
	}

	public String[] getChoices() {
		return datatypeEditor.getItems();
	}

	/**
	 * Takes the first name of each predefined data type, drops the ones validType rejects, and
	 * sorts the rest alphabetically. Duplicates are kept. For example, VARCHAR, BLOB and CHAR give
	 * [CHAR, VARCHAR].
	 */
	private String[] getDatatypes() {
		Vector<String> datatypesNamesTemp = new Vector<String>();
		Iterator datatypeIterator = dbDef.getPredefinedDataTypes();
		while (datatypeIterator.hasNext()) {
			Object type = datatypeIterator.next();
			if (type instanceof PredefinedDataTypeDefinition) {
				PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition) type;				
				String typeName = (String) pdf.getName().get(0);
				if (validType(typeName))
					datatypesNamesTemp.add(typeName);
			}
		}

		String[] datatypeNamesArray = new String[datatypesNamesTemp.size()];
		datatypesNamesTemp.copyInto(datatypeNamesArray);

		Arrays.sort(datatypeNamesArray);
		return datatypeNamesArray;
	}

	/**
	 * Rejects BLOB, DBCLOB, BINARY LARGE OBJECT, and names ending in FOR BIT DATA. The comparisons
	 * are case-sensitive.
	 */
	private boolean validType(String inName) {
		boolean returnValue = true;
		if (inName.equals("BLOB") || inName.equals("DBCLOB") || inName.endsWith("FOR BIT DATA") || inName.equals("BINARY LARGE OBJECT"))
			returnValue = false;

		return returnValue;
	}


	public void handleEvent(Event event) {
		inputDialog.updateButton();
	}

	public CCombo getDataTypeCombo() {
		return (CCombo) datatypeEditor.getControl();
	}

	public class VariableTableCellModifier implements ICellModifier {
		public VariableTableCellModifier(VariableTableViewer cellViewer) {
			viewer = cellViewer;
		}

		private VariableTableViewer viewer;

		Object currentElement;

		Object currentProperty;

		Object currentValue;

		Pred_SQLXVariable var;

		/**
		 * Answers true for the value and type columns on every row. Where a column has no cell
		 * editor, no editing starts anyway.
		 */
		public boolean canModify(Object element, String property) {
			if (property.equals(P_MARKER_VALUE)) {
				return true;
			} else if (property.equals(P_MARKER_TYPE)) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * For the type column, returns the index of the variable's type name among the choices:
		 * with [CHAR, INTEGER, VARCHAR] and INTEGER, that is 1. It returns null when the name is
		 * absent or the row is not a variable. For any other column, the element itself goes to
		 * the editor.
		 */
		public Object getValue(Object element, String property) {
			Object value = null;
			if (property.equals(P_MARKER_TYPE)) {
				if (element instanceof Pred_SQLXVariable) {
					Pred_SQLXVariable var = (Pred_SQLXVariable) element;
					String dtName = var.getVar().getDataTypeName();
					String[] dataTypes = viewer.getChoices();
					for (int i = 0; i < dataTypes.length; i++) {
						if (dtName.equals(dataTypes[i])) {
							value = new Integer(i);
							return value;
						}

					}
				} else
					return value;

			} else {
				value = element;
			}

			return value;
		}

		/**
		 * The element arrives as the TableItem, so the row object is read through getData. A null
		 * value is ignored.
		 */
		public void modify(Object element, String property, Object value) {
			currentElement = element;
			currentProperty = property;
			currentValue = value;

			if (property.equals(P_MARKER_VALUE)) {
				Object data = ((TableItem) currentElement).getData();

				if (currentValue == null) {
					return;
				}

				if (data instanceof Pred_SQLXVariable) {
					var = (Pred_SQLXVariable) data;
					if (value instanceof String) {
						// The refresh is queued on the UI thread instead of running inside this
						// editor callback.
						var.getVar().setValueIN((String) value);
						Display.getCurrent().asyncExec(new Runnable() {
							public void run() {
								viewer.refresh();
							}
						});
						getInputDialog().updateButton();
					}
				} else if (data instanceof SpecRegData) {
					SpecRegData specData = (SpecRegData) data;
					if (value instanceof String) {
						// The field is written directly; the row holds no other copy of the value.
						specData.value = (String) value;
						Display.getCurrent().asyncExec(new Runnable() {
							public void run() {
								viewer.refresh();
							}
						});
						getInputDialog().updateButton();
					}
				}
			} else if (property.equals(P_MARKER_TYPE)) {
				// Type edits only apply to variable rows; SpecRegData rows ignore them.
				Object data = ((TableItem) currentElement).getData();

				if (currentValue == null) {
					return;
				}

				if (data instanceof Pred_SQLXVariable) {
					var = (Pred_SQLXVariable) data;
					// a negative index means the text was typed into the combo
					if (((Integer) value).intValue() < 0) {
						var.getVar().setDataTypeName(viewer.getDataTypeCombo().getText());
					} else {
						// A non-negative index selects from the sorted choices: 2 with [CHAR,
						// INTEGER, VARCHAR] sets VARCHAR.
						var.getVar().setDataTypeName(viewer.getChoices()[((Integer) value).intValue()]);
					}

					if (value != null) {
						Display.getCurrent().asyncExec(new Runnable() {
							public void run() {
								viewer.refresh();
							}
						});
						getInputDialog().updateButton();
					}
				}
			}
		}

	}
}
