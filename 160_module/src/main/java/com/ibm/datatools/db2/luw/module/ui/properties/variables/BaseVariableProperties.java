/*
 * Builds a module's global-variable editor: a tool bar with new and delete above a seven-column
 * JFace table whose cell editors, widths and column properties all follow COLUMN_LABELS by index.
 * Rows come from the static getVariables, and a VariableCellModifier is handed this element so it
 * can reach getChoices, the combo getters and update(Object, String[]). update(SQLObject, boolean)
 * must run before new or delete, because it sets m_module, reloads the data-type combo's items and
 * sets the viewer's input. New and delete run commands through the DataToolsPlugin command
 * manager, then reselect a row and call onTableItemSelectionChanged to reset tool-bar enablement
 * and the cell cursor.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.variables;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.db2.luw.module.ui.command.LUWModuleCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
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
 * The table of a module's global variables on the module's property sheet: name, default value,
 * constant, data type (the database's predefined types, its user-defined types and the module's
 * types), length, scale and published, with new and delete.
 */
public class BaseVariableProperties extends AbstractGUIElement {

	/** The columns, in order; they are the viewer's column properties. */
	public static String[] COLUMN_LABELS = new String[] { Messages.LUW_MODULE_OBJECT_NAME, Messages.VARIABLE_PROPERTIES_Default_Value,
			Messages.VARIABLE_PROPERTIES_Constant, Messages.VARIABLE_PROPERTIES_Type, Messages.LUW_TYPE_LENGTH, Messages.LUW_TYPE_SCALE,
			Messages.LUW_OBJECT_PUBLISH };

	/**
	 * getChoices returns this same array for the constant column, so index 0 is the true choice
	 * and index 1 the false one.
	 */
	private static final String[] CONSTANT_CHOICES = { Messages.LUW_VARIABLE_TRUE, Messages.LUW_VARIABLE_FALSE };

	/**
	 * Null until the first update(SQLObject, boolean); getDataTypes and onNewSelected read it.
	 */
	private LUWModule m_module;
	private final Table m_table;
	private final TableViewer m_tableViewer;
	/**
	 * One editor per column, indexed as COLUMN_LABELS, so its length of 7 must match the label
	 * count.
	 */
	private final CellEditor[] m_editors = new CellEditor[7];
	private final ComboBoxCellEditor m_constantEditor;
	/**
	 * Starts with no items; each update replaces them with getDataTypes' list. Unlike the constant
	 * editor it is not read-only.
	 */
	private final ComboBoxCellEditor m_dataTypeEditor;
	/**
	 * onTableItemSelectionChanged moves this cursor onto the selected row.
	 */
	private final CommonTableCursor m_cursor;
	private final ToolItem m_newToolItem;
	private final ToolItem m_deleteToolItem;

	public BaseVariableProperties(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		parent.setLayout(new GridLayout(1, false));
		ToolBar toolbar = new ToolBar(parent, SWT.FLAT);
		toolbar.setBackground(parent.getBackground());
		m_newToolItem = new ToolItem(toolbar, SWT.NONE);
		m_newToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
		// The add image is created here, so the item's dispose listener disposes it with the tool
		// item; the delete image comes from resourceLoader and is not disposed here.
		final Image addImage = ImageDescription.getAddDescriptor().createImage();
		m_newToolItem.setImage(addImage);
		m_newToolItem.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				addImage.dispose();
			}
		});
		m_newToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onNewSelected(e);
			}
		});
		m_deleteToolItem = new ToolItem(toolbar, SWT.NONE);
		// Stays disabled until a row is selected and the model can be changed;
		// onTableItemSelectionChanged keeps it in step.
		m_deleteToolItem.setEnabled(false);
		m_deleteToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		m_deleteToolItem.setImage(resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif")); //$NON-NLS-1$
		m_deleteToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onDeleteSelected();
			}
		});

		m_table = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		m_table.setHeaderVisible(true);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 50;
		gd.widthHint = 50;
		m_table.setLayoutData(gd);
		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setUseHashlookup(true);
		m_table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onTableItemSelectionChanged(e);
			}
		});
		// Widths in COLUMN_LABELS order, seven entries for seven columns; a longer label array
		// would run past this one.
		int[] widths = { 120, 120, 80, 120, 60, 60, 70 };
		for (int i = 0; i < COLUMN_LABELS.length; i++) {
			TableColumn column = new TableColumn(m_table, SWT.LEFT, i);
			column.setText(COLUMN_LABELS[i]);
			column.setWidth(widths[i]);
		}
		m_editors[0] = new TextCellEditor(m_table);
		m_editors[1] = new TextCellEditor(m_table);
		m_editors[2] = m_constantEditor = new ComboBoxCellEditor(m_table, CONSTANT_CHOICES, SWT.READ_ONLY);
		m_editors[3] = m_dataTypeEditor = new ComboBoxCellEditor(m_table, new String[0], SWT.DROP_DOWN);
		m_editors[4] = new TextCellEditor(m_table);
		m_editors[5] = new TextCellEditor(m_table);
		m_editors[6] = new CheckboxCellEditor(m_table);
		m_tableViewer.setColumnProperties(COLUMN_LABELS);
		m_tableViewer.setCellEditors(m_editors);
		m_tableViewer.setLabelProvider(new VariableLabelProvider());
		// Delegates to the static getVariables, which the module tests also call directly.
		m_tableViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inModule) {
				return getVariables(inModule);
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});
		m_tableViewer.setCellModifier(new VariableCellModifier(this));
		m_cursor = new CommonTableCursor(m_tableViewer);
	}

	/** The module's global variables, in the module's order. */
	public static Object[] getVariables(Object inModule) {
		java.util.List variables = new java.util.ArrayList();
		if (inModule instanceof LUWModule) {
			for (Iterator it = ((LUWModule) inModule).getModuleObjects().iterator(); it.hasNext();) {
				Object object = it.next();
				if (object instanceof LUWModuleGlobalVariable) {
					variables.add(object);
				}
			}
		}
		return variables.toArray();
	}

	/** The items of a combo column: the constant's TRUE and FALSE, or the data types. */
	public String[] getChoices(String property) {
		if (COLUMN_LABELS[2].equals(property)) {
			return CONSTANT_CHOICES;
		}
		if (COLUMN_LABELS[3].equals(property)) {
			return m_dataTypeEditor.getItems();
		}
		return new String[0];
	}

	public CCombo getConstantCombo() {
		return (CCombo) m_constantEditor.getControl();
	}

	public CCombo getDataTypeCombo() {
		return (CCombo) m_dataTypeEditor.getControl();
	}

	/** The data types a variable of the module may take. */
	private String[] getDataTypes() {
		TreeSet names = new TreeSet();
		Database database = SQLObjectUtilities.getDatabase(m_module);
		if (database != null) {
			for (Iterator it = getDBDefinition(database).getPredefinedDataTypes(); it.hasNext();) {
				Object type = it.next();
				if (type instanceof PredefinedDataTypeDefinition) {
					names.add(((PredefinedDataTypeDefinition) type).getName().get(0));
				}
			}
			for (Iterator it = database.getUserDefinedTypes().iterator(); it.hasNext();) {
				names.add(((UserDefinedType) it.next()).getName());
			}
		}
		for (Iterator it = m_module.getModuleObjects().iterator(); it.hasNext();) {
			Object object = it.next();
			if (object instanceof UserDefinedType) {
				names.add(((UserDefinedType) object).getName());
			}
		}
		String[] result = (String[]) names.toArray(new String[names.size()]);
		Arrays.sort(result);
		return result;
	}

	public void update(SQLObject obj, boolean isReadOnly) {
		super.update(obj, isReadOnly);
		// The cast assumes the object is a module. m_module is set before the disposal check, so
		// later calls see the new module even after the table is gone.
		m_module = (LUWModule) obj;
		if (m_table.isDisposed()) {
			return;
		}
		// The combo items are refreshed before setInput, so the data-type list belongs to the
		// module the rows show.
		m_dataTypeEditor.setItems(getDataTypes());
		m_tableViewer.setInput(m_module);
		onTableItemSelectionChanged(null);
	}

	/**
	 * Relabels only the named columns of one element, without asking the content provider again.
	 */
	public void update(Object element, String[] properties) {
		m_tableViewer.update(element, properties);
	}

	private void onNewSelected(SelectionEvent e) {
		// Active cell editors are closed before the add command changes the rows.
		if (m_tableViewer.isCellEditorActive()) {
			for (CellEditor editor : m_tableViewer.getCellEditors()) {
				if (editor.isActivated()) {
					editor.deactivate();
				}
			}
		}
		IDataToolsCommand cmd = LUWModuleCommandFactory.INSTANCE.createAddLUWModuleVariableCommand(Messages.LUW_CREATE_VARIABLE, m_module);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// The first affected object is taken as the new variable and opened for editing in column
		// 0, the name.
		Object variable = cmd.getAffectedObjects().iterator().next();
		m_table.setFocus();
		m_tableViewer.editElement(variable, 0);
		// The event's source is the new tool item, so the cursor goes to column 0 of the selected
		// row.
		onTableItemSelectionChanged(e);
	}

	private void onDeleteSelected() {
		// Editing is cancelled, not applied, before the row is dropped.
		m_tableViewer.cancelEditing();
		if (m_table.getSelectionCount() > 0) {
			int selected = m_table.getSelectionIndex();
			// The index is taken before the delete. Deleting the last row steps back one, and
			// otherwise the same index then holds the next row. With 3 rows: deleting index 2
			// selects index 1, and deleting index 0 selects the former index 1, now at 0. A single
			// row gives -1, so nothing is reselected.
			if (selected == m_table.getItemCount() - 1) {
				selected--;
			}
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(Messages.LUW_DROP_VARIABLE);
			cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(Messages.LUW_DROP_VARIABLE, (LUWModuleGlobalVariable) m_table.getSelection()[0].getData()));
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			m_table.setFocus();
			if (m_table.getItemCount() > 0 && selected >= 0) {
				m_tableViewer.setSelection(new StructuredSelection(m_tableViewer.getElementAt(selected)));
			}
		}
		onTableItemSelectionChanged(null);
	}

	/**
	 * A null event, as sent by update and delete, keeps the cursor's current column; only an event
	 * from the new tool item moves it to column 0. New needs only canModify; delete also needs a
	 * selected row.
	 */
	public void onTableItemSelectionChanged(SelectionEvent e) {
		boolean modify = canModify();
		m_newToolItem.setEnabled(modify);
		m_deleteToolItem.setEnabled(modify && m_table.getSelectionCount() > 0);
		if (modify && m_table.getSelectionCount() > 0) {
			m_cursor.setSelection(m_table.getSelectionIndex(), e != null && e.getSource().equals(m_newToolItem) ? 0 : m_cursor.getColumn());
		}
	}
}
