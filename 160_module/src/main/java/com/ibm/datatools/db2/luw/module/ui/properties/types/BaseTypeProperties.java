/*
 * Builds a properties-sheet section that lists the types owned by a DB2 LUW module in an editable
 * seven-column table. A toolbar adds a distinct type or drops the selected type, and a nested
 * group shows row-type details. update binds the viewer to a module and fills the two combo
 * editors; after that, each selection change sets the toolbar state, moves the cell cursor and
 * picks the list the data-type combo offers. Adds and drops run through the plugin's command
 * manager, and the table is then refocused and reselected. The combo editors' item lists are
 * shared state: getChoices reads them, while onTableItemSelectionChanged rewrites the data-type
 * list depending on whether a cursor type is selected.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.types;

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
import com.ibm.db.models.db2.luw.LUWModuleCursorDataType;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;
import com.ibm.db.models.db2.luw.LUWModuleType;
import com.ibm.db.models.db2.luw.LUWRowDataType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Implementation of the properties table for all types 
 * 
 */
public class BaseTypeProperties extends AbstractGUIElement {
	// Parent module
	private LUWModule m_module;

	// Toolbar and Image
	private Image m_newColumnImage;

	private Image m_deleteColumnImage;

	private ToolItem m_newColumnToolItem;

	private ToolItem m_deleteColumnToolItem;

	// Table
	private Table m_table;

	private TableViewer m_tableViewer;

	/**
	 * One editor per column; each index must match the column position created in addColumns and
	 * the entry at the same index of COLUMN_LABELS.
	 */
	private CellEditor[] m_editors = new CellEditor[7];

	private CommonTableCursor cursor;

	private ComboBoxCellEditor m_typeEditor = null;

	private ComboBoxCellEditor m_datatypeEditor = null;

	private RowDataTypePage page;

	private Group udtComp;

	private TypeCellModifier cellModifier = null;
	
	/**
	 * These labels are also installed as the viewer's column properties, so the cell modifier and
	 * getChoices receive a label string as the property name; getChoices matches it against
	 * LUW_MODULE_DATA_TYPE_TITLE and LUW_DATA_TYPE.
	 */
	public static String[] COLUMN_LABELS = { Messages.LUW_MODULE_OBJECT_NAME,
			Messages.LUW_DATA_TYPE, Messages.LUW_MODULE_DATA_TYPE_TITLE,
			Messages.LUW_TYPE_LENGTH, Messages.LUW_TYPE_SCALE, Messages.LUW_ARRAY_TYPE_MAX_SIZE, Messages.LUW_OBJECT_PUBLISH};



	/**
	 * Creates the type properties table
	 * 
	 */
	public BaseTypeProperties(	Composite inParent, 
								TabbedPropertySheetWidgetFactory factory,
								Control attachedControl) {
		// Single-column layout
		GridLayout compositeLayout = new GridLayout(1, false);
		
		// Composite setup
		Group parent = factory.createGroup(inParent, Messages.LUW_MODULE_TYPE);
		parent.setLayout(compositeLayout);
		
		// Created before the table, so in the one-column grid the toolbar sits above the table.
		ToolBar toolbar = new ToolBar(parent, SWT.FLAT);
		toolbar.setBackground(parent.getBackground());
		m_newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		m_newColumnToolItem.setEnabled(true);
		m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
		// This image is created here and so owned by this section; the dispose listener below
		// frees it together with the tool item.
		m_newColumnImage = ImageDescription.getAddDescriptor().createImage();
		m_newColumnToolItem.setImage(m_newColumnImage);
		m_newColumnToolItem.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				if (m_newColumnImage != null && !m_newColumnImage.isDisposed()) {
					m_newColumnImage.dispose();
				}
			}
		});
		m_newColumnToolItem
				.addSelectionListener(new SelectionListener() {
					public void widgetSelected(SelectionEvent event) {
						onNewSelected(event);
					}

					public void widgetDefaultSelected(SelectionEvent event) {
					}
				});

		m_deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// Delete starts disabled and is enabled by onTableItemSelectionChanged only when a row is
		// selected and modification is allowed.
		m_deleteColumnToolItem.setEnabled(false);
		m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		
		m_deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$ 
		m_deleteColumnToolItem.setImage(m_deleteColumnImage);
		m_deleteColumnToolItem
				.addSelectionListener(new SelectionListener() {
					public void widgetSelected(SelectionEvent event) {
						onDeleteSelected();
					}

					public void widgetDefaultSelected(SelectionEvent event) {
					}
				});

		m_table = new Table(parent, SWT.SINGLE | SWT.V_SCROLL
				| SWT.H_SCROLL | SWT.FULL_SELECTION);
		m_table.setHeaderVisible(true);
		GridData gd = new GridData(GridData.FILL_BOTH);
		m_table.setLayoutData(gd);
		
		m_tableViewer = new TableViewer(m_table);
		// Hash lookup lets editElement, setSelection and update(obj, properties) find a row
		// directly from its model element.
		m_tableViewer.setUseHashlookup(true);

		m_table.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onTableItemSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {

			}
		});
		
		addColumns();

		// addColumns must run first, because it fills m_editors; before that every slot of the
		// array is null.
		m_tableViewer.setCellEditors(m_editors);
		m_tableViewer.setLabelProvider(new TypeLabelProvider());
		m_tableViewer.setContentProvider(new TypeContentProvider());
		this.cellModifier = new TypeCellModifier(this);
		m_tableViewer.setCellModifier(cellModifier);
		
		m_tableViewer.setColumnProperties(this.COLUMN_LABELS);

		// The cursor tracks the current cell; update and onTableItemSelectionChanged set its row
		// and column.
		cursor = new CommonTableCursor(m_tableViewer);
		udtComp = factory.createGroup(parent, Messages.LUW_ROW_TYPE_CUSTOM_TYPES);
		page = new RowDataTypePage(udtComp, factory);
		
		// The row-type detail group stays disabled until a row type is selected in the table.
		udtComp.setEnabled(false);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		udtComp.setLayoutData(gd);
	}
	
	/**
	 * Columns are created in index order 0 to 6, and each editor is stored at the same index. For
	 * example, column 2 carries the module data type title and edits with m_datatypeEditor.
	 */
	protected void addColumns() {
		TableColumn tableColumn;
		int currentColumnIndex = 0;
		
		tableColumn = new TableColumn(m_table, SWT.LEFT, currentColumnIndex++); //$NON-NLS-1
		tableColumn.setText(Messages.LUW_MODULE_OBJECT_NAME);
		tableColumn.setWidth(120);
		m_editors[0] = new TextCellEditor(m_table);

		tableColumn = new TableColumn(m_table, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(Messages.LUW_DATA_TYPE);
		tableColumn.setWidth(120);
		// Both combo editors start with no items; update fills them once a module is known.
		m_typeEditor = new ComboBoxCellEditor(m_table, new String[0],
				SWT.READ_ONLY);
		m_editors[1] = m_typeEditor;

		tableColumn = new TableColumn(m_table, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(Messages.LUW_MODULE_DATA_TYPE_TITLE);
		tableColumn.setWidth(70);
		m_datatypeEditor = new ComboBoxCellEditor(m_table, new String[0],
				SWT.READ_ONLY);
		m_editors[2] = m_datatypeEditor;

		tableColumn = new TableColumn(m_table, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(Messages.LUW_TYPE_LENGTH);
		tableColumn.setWidth(60);
		m_editors[3] = new TextCellEditor(m_table);

		tableColumn = new TableColumn(m_table, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(Messages.LUW_TYPE_SCALE);
		tableColumn.setWidth(60);
		m_editors[4] = new TextCellEditor(m_table);
		
		tableColumn = new TableColumn(m_table, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(Messages.LUW_ARRAY_TYPE_MAX_SIZE);
		tableColumn.setWidth(60);
		m_editors[5] = new TextCellEditor(m_table);

		tableColumn = new TableColumn(m_table, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(Messages.LUW_OBJECT_PUBLISH);
		tableColumn.setWidth(60);
		m_editors[6] = new CheckboxCellEditor(m_table);
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		// The object must be an LUWModule, or the cast throws a ClassCastException.
		m_module = (LUWModule) obj;
		// The cell modifier receives the module before the dispose check, so it is kept current
		// even when the table is gone.
		this.cellModifier.setModule(m_module);
		if (m_table.isDisposed())
			return;
		m_tableViewer.setInput(m_module);

		// Populate the combo box editors with the kinds of types and the data types
		m_typeEditor.setItems(new String[] { Messages.LUW_DISTINCT_TYPE, Messages.LUW_ROW_TYPE, Messages.LUW_ARRAY_TYPE,
				Messages.LUW_CURSOR_TYPE });
		m_datatypeEditor.setItems(this.getDatatypes());
				
		// A null event keeps the cursor's current column when the cursor is repositioned.
		onTableItemSelectionChanged(null);
		cursor.redraw();		
		
		// select first row of table.
		if (m_table.getSelectionCount() == 0 && m_table.getItemCount() > 0) {
			m_table.setSelection(0);
			cursor.setSelection(m_table.getItem(0), 0);
			cursor.setVisible(true);
		}
	}

	/**
	 * Any active cell editor is deactivated before the command changes the module's contents.
	 */
	protected void onNewSelected(SelectionEvent event) {
		// Save the contents of the cell editor.
		saveEditorValue();
		// Create the new type through the command manager.
		IDataToolsCommand cmd = LUWModuleCommandFactory.INSTANCE.createAddLUWModuleDistinctTypeCommand(Messages.LUW_CREATE_TYPE,
				m_module);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		refreshTable(cmd);
	}

	public void refreshTable(final IDataToolsCommand cmd) {
		m_table.setFocus();
		// Relies on the command reporting at least one affected object; the first one is taken as
		// the new type, and editing opens on its name column (0).
		LUWModuleType type = (LUWModuleType) cmd.getAffectedObjects().iterator().next();
		if (type != null) {
			m_tableViewer.editElement(type, 0);
		}
		onTableItemSelectionChanged(null);
	}

	private void onDeleteSelected() {
		
		m_tableViewer.cancelEditing();
		// Example: with 3 rows and index 2 (the last) selected, the index becomes 1, which is the
		// last of the 2 rows left after the drop. If index 1 is selected, it stays 1, and the row
		// that followed moves into that position. With one row, the index becomes -1, but no rows
		// remain, so nothing is reselected.
		if (m_table.getSelectionCount() > 0) {
			int count = m_table.getItemCount();
			int selectedItemIndex = m_table.getSelectionIndex();
			// set focus to the previous item of the selected one
			// if it is the last item. Otherwise, set focus to the next item
			// after the delete is finished.
			if (selectedItemIndex == count - 1) {
				selectedItemIndex--;
			}
			
			String label = Messages.LUW_DROP_TYPE;
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);			
			// The table is SWT.SINGLE, so the first selected item is the only one.
			Object selectedData = m_table.getSelection()[0].getData(); 
			cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(label,
					(LUWModuleType) selectedData));
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			m_table.setFocus();
			if (m_table.getItemCount() > 0) {
				m_tableViewer.setSelection(new StructuredSelection(m_tableViewer.getElementAt(selectedItemIndex)));
			}
		}
		
		onTableItemSelectionChanged(null);
	}

	/**
	 * After addColumns all seven editors are non-null; each one that is active is deactivated.
	 */
	public void saveEditorValue() {
		if (m_tableViewer.isCellEditorActive()) {
			CellEditor[] editors = m_tableViewer.getCellEditors();
			for (int i = 0; i < editors.length; i++) {
				CellEditor editor = editors[i];
				if (editor.isActivated())
					editor.deactivate();
			}
		}
	}

	/**
	 * Perform an update when the table item selection changes. This way, the
	 * delete button is in the proper state.
	 */
	public void onTableItemSelectionChanged(SelectionEvent event) {
		
		// Without modify rights the New and delete buttons are disabled here; with them New is
		// enabled again.
		if (!canModify()) {
		    EnableControls(false);
		    m_deleteColumnToolItem.setEnabled(false);
		    return;
		}
		EnableControls(true);

		// There is a selection, enable the delete tool.
		if (m_table.getSelectionCount() > 0) {
			m_deleteColumnToolItem.setEnabled(true);
			// The cursor moves to the selected row: column 0 when the event came from the New tool
			// item, otherwise the column it already had.
			if (event != null && event.getSource().equals(m_newColumnToolItem)) {
				cursor.setSelection(m_table.getSelectionIndex(), 0);
			} else {
				cursor.setSelection(m_table.getSelectionIndex(), cursor.getColumn());
			}
		}
		// There is no selection, disable the delete tool.
		else
			m_deleteColumnToolItem.setEnabled(false);

		// Finally, check to see what kind of Type is selected.
		if (m_table.getSelectionCount() > 0) {
			// Get the selected item
			Object type = m_table.getSelection()[0].getData();
			
			// Row types enable the detail group and load the type into it. Cursor types switch the
			// data-type combo to row type names and leave the group as it was. Any other type
			// restores the predefined data types and clears and disables the group.
			if (type instanceof LUWModuleRowDataType) {
				udtComp.setEnabled(true);
				page.update((LUWModuleRowDataType)type,false);
			}
			// Check that the type is a cursor
			else if (type instanceof LUWModuleCursorDataType) {
				m_datatypeEditor.setItems(getRowTypes());
			} else {
				m_datatypeEditor.setItems(getDatatypes());
				page.update((LUWModuleRowDataType)null,false);
				udtComp.setEnabled(false);
				
			}
		}

	}

	/**
	 * property is a column label; any other label yields an empty array. The matching combo's
	 * items are returned without DATALINK, LONG VARGRAPHIC and LONG VARCHAR, for example
	 * {"BIGINT", "LONG VARCHAR"} becomes {"BIGINT"}.
	 */
	public String[] getChoices(String property) {
		String[] choices = new String[0];
		if (property.equals(Messages.LUW_MODULE_DATA_TYPE_TITLE)) {
			if (m_datatypeEditor != null) choices = m_datatypeEditor.getItems();
		}
		else if (property.equals(Messages.LUW_DATA_TYPE)) {
			if (m_typeEditor != null) choices = m_typeEditor.getItems();
		}
		
		// Leave out the unsupported data types
		List choiceList = new ArrayList();
		for (int i=0; i < choices.length; i++) {
		    if (!choices[i].equals("DATALINK") &&  //$NON-NLS-1$
				!choices[i].equals("LONG VARGRAPHIC") && //$NON-NLS-1$
				!choices[i].equals("LONG VARCHAR")) choiceList.add(choices[i]); //$NON-NLS-1$
		}	
		return (String[]) choiceList.toArray(new String[choiceList.size()]);
	}

	/**
	 * Accepts either a TableItem or a model element and unwraps the item's data. A cursor type
	 * gets row type names; every other kind gets the predefined data types.
	 */
	public String[] getChoicesForType(Object element) {

		String[] choices = new String[0];
		Object dataType = element;
		if (element instanceof TableItem) {
			dataType = ((TableItem) element).getData();
		}
		// Check that the type is a cursor
		if (dataType instanceof LUWModuleCursorDataType) {
			choices = getRowTypes();
		} else {
			choices = getDatatypes();			
		}
		return choices;
	}

	public void EnableControls(boolean enabled) {
		m_newColumnToolItem.setEnabled(enabled);
	}

	/**
	 * The combo box cell editor's control is a CCombo, which is what this cast depends on.
	 */
	public CCombo getDataTypeCombo() {
		return (CCombo) m_datatypeEditor.getControl();
	}

	public CCombo getTypeCombo() {
		return (CCombo) m_typeEditor.getControl();
	}

	/**
	 * Requires update to have set m_module. Returns an empty array when the module has no owning
	 * schema; otherwise the result comes from the database definition's predefined types.
	 */
	private String[] getDatatypes() {
		Vector<String> datatypesNamesTemp = new Vector<String>(); 
		if (m_module.getOwningSchema() == null) return new String[0];
		
		Iterator datatypeIterator = getDBDefinition(SQLObjectUtilities.getDatabase(m_module)).getPredefinedDataTypes();
		while (datatypeIterator.hasNext()) {
			Object type = datatypeIterator.next();
			if (type instanceof PredefinedDataTypeDefinition) {
				PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition) type;
				// Only the first name of each predefined type is offered.
				String typeName = (String) pdf.getName().get(0);
			    if (!typeName.equals("DATALINK") && //$NON-NLS-1$
			    	!typeName.equals("LONG VARGRAPHIC") &&  //$NON-NLS-1$
			    	!typeName.equals("LONG VARCHAR")) {	//$NON-NLS-1$
				    datatypesNamesTemp.add(typeName);
			    }
			}
		}

		String datatypeNamesArray[] = new String[datatypesNamesTemp.size()];
		datatypesNamesTemp.copyInto(datatypeNamesArray);
		// Sorted alphabetically, so the combo order does not depend on the definition's order.
		Arrays.sort(datatypeNamesArray);
		return datatypeNamesArray;
	}

	/**
	 * Refreshes the labels of the row for obj, limited to the given column properties.
	 */
	public void update(SQLObject obj, String[] properties) {
		m_tableViewer.update(obj, properties);
	}

	private String[] getRowTypes() {

		// This first loops through all of the row type objects associated with the
		// module.  It then goes up to the database object and loops through all 
		// user defined types.  Only row types are collected, not
		// Distinct, Array or Cursor.
		Vector<String> rowTypes = new Vector<String>(); 
		if (m_module.getOwningSchema() == null) return new String[0];

		// A blank entry lets a cursor type have no row type; after sorting it comes first, because
		// a space orders before letters and digits in String comparison.
		rowTypes.add(" ");
		// Names from the module and from the database are appended without checking for
		// duplicates, so the same name can appear twice.
		Iterator rowtypeIterator = m_module.getModuleObjects().iterator();
		while (rowtypeIterator.hasNext()) {
			Object type = rowtypeIterator.next();
			if (type instanceof LUWModuleRowDataType) {
				LUWModuleRowDataType rowType = (LUWModuleRowDataType) type;
				rowTypes.add(rowType.getName());
			}
		}
		
		// Second pass: row types defined at database level, outside any module.
		rowtypeIterator = SQLObjectUtilities.getDatabase(m_module).getUserDefinedTypes().iterator();
		while (rowtypeIterator.hasNext()) {
			Object type = rowtypeIterator.next();
			if (type instanceof LUWRowDataType) {
				LUWRowDataType rowType = (LUWRowDataType) type;
				rowTypes.add(rowType.getName());
			}
		}

		String rowTypesNamesArray[] = new String[rowTypes.size()];
		rowTypes.copyInto(rowTypesNamesArray);
		Arrays.sort(rowTypesNamesArray);
		return rowTypesNamesArray;
	}

}
