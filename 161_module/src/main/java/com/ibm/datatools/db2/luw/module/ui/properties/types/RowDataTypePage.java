/*
 * Builds a property-sheet editor for the fields of a module row data type: a toolbar with add,
 * delete, move-up and move-down buttons above a four-column table with name, type, length and
 * scale cells. The constructor creates the widgets and cell editors, and update() binds the table
 * viewer to the row type. Each toolbar action runs a command through the plug-in's command manager
 * instead of changing the model directly. It then selects a row and calls
 * onColumnTableItemSelectionChanged so the buttons match the new selection. m_selectedCol carries
 * the row index to select between these steps.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.types;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.db2.luw.module.ui.command.LUWModuleCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.FieldImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TableLayout;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class RowDataTypePage extends AbstractGUIElement {

	private Table m_table;

	private TableViewer m_tableViewer;

	private CommonTableCursor m_cursor;

	private LUWModuleRowDataType m_udt;

	private ComboBoxCellEditor m_datatypeEditor = null;
	
	/**
	 * Column indices into COLUMN_LABELS and editors; addColumns gives index 1 the combo editor and
	 * every other index a text editor.
	 */
	public final int NAME_COLUMN = 0; 
	public final int TYPE_COLUMN = 1;
	
	/**
	 * One editor per entry of COLUMN_LABELS, filled by addColumns and handed to the viewer
	 * afterwards; the length 4 matches the four labels.
	 */
	private CellEditor editors[] = new CellEditor[4];
	
	private Image m_newColumnImage = null;
	private Image m_deleteColumnImage = null;
	private ToolItem m_newColumnToolItem = null;
	private ToolItem m_deleteColumnToolItem = null;
	private Image m_upMoveColumnImage = null;
	private Image m_downMoveColumnImage = null;
	private ToolItem m_upMoveToolItem = null;
	private ToolItem m_downMoveToolItem = null;
	/**
	 * Holds a table row index, not a table column: the row to select after an add, delete or move.
	 */
	private int m_selectedCol = 0;
	/**
	 * Set to true by update() when it adds a first field to an empty, editable row type on its
	 * own.
	 */
	private boolean initialFieldCreated;
	
	/**
	 * The order here fixes the column indices; the same strings are the viewer's column
	 * properties, and getChoices matches on the data type label.
	 */
	public static String[] COLUMN_LABELS = new String[] {
		Messages.LUW_MODULE_OBJECT_NAME, 
		Messages.LUW_MODULE_DATA_TYPE_TITLE,
		Messages.LUW_TYPE_LENGTH,
		Messages.LUW_TYPE_SCALE
	};



	public RowDataTypePage(Composite parent, TabbedPropertySheetWidgetFactory factory) {

		// this composite's top level
		GridLayout layout = new GridLayout(1, false);
		// A one-column grid stacks the toolbar above the table.
		parent.setLayout(layout);
		
    	m_selectedCol = 0;
    	
		ToolBar toolbar = new ToolBar(parent, SWT.FLAT);
		toolbar.setBackground(parent.getBackground());

		m_newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
		// This image is created here rather than queried, so the dispose listener below releases
		// it together with its tool item.
		m_newColumnImage = ImageDescription.getAddDescriptor().createImage();
		m_newColumnToolItem.setImage(m_newColumnImage);
		m_newColumnToolItem.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
				m_newColumnImage.dispose();
			}
		});
		m_newColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onNewSelected(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
				// Currently does nothing
			}

		});
		
		m_deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// Delete and move buttons start disabled; onColumnTableItemSelectionChanged enables them
		// once a row is selected.
		m_deleteColumnToolItem.setEnabled(false);
		m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		m_deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$
		m_deleteColumnToolItem.setImage(m_deleteColumnImage);
		m_deleteColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
				// Currently does nothing
			}

		});

		m_upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		m_upMoveToolItem.setEnabled(false);
		m_upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
		m_upMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif"); //$NON-NLS-1$
		m_upMoveToolItem.setImage(m_upMoveColumnImage);
		m_upMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onUpMoveSelected(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
				// Currently does nothing
			}

		});
		
		
		m_downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		m_downMoveToolItem.setEnabled(false);
		m_downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
		m_downMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif"); //$NON-NLS-1$
		m_downMoveToolItem.setImage(m_downMoveColumnImage);
		m_downMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDownMoveSelected(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
				// Currently does nothing
			}

		});
		

		// SWT.SINGLE keeps at most one selected row, which is the only row that delete and the
		// move actions act on.
		m_table = new Table(	parent, 
				SWT.SINGLE | 
					SWT.FULL_SELECTION | 
					SWT.V_SCROLL | 
					SWT.H_SCROLL );
		m_table.setHeaderVisible(true);
		GridData gd = new GridData(GridData.FILL_BOTH);
        gd.heightHint = 60;
        gd.minimumHeight = 60;
        m_table.setLayoutData(gd);
		m_tableViewer = new TableViewer(m_table);
		// Hash lookup lets the viewer find a row from its model element, which update(Object,
		// String[]) depends on.
		m_tableViewer.setUseHashlookup(true);
		m_tableViewer.setColumnProperties(COLUMN_LABELS);
		
		// Add listeners
		m_table.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onColumnTableItemSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
				// Currently does nothing
			}
		});

		 // addColumns fills the editors array, so it must run before setCellEditors or the viewer
		 // would receive null editors.
		 addColumns();
		
		m_tableViewer.setCellEditors(editors);
		m_tableViewer.setLabelProvider(new RowTypeLabelProvider());
		m_tableViewer.setCellModifier(new RowTypeCellModifier(this));
		m_tableViewer.setContentProvider(new RowTypeContentProvider());

		// The cursor tracks the focused cell; onColumnTableItemSelectionChanged moves it to the
		// selected row.
		m_cursor = new CommonTableCursor(m_tableViewer);
		initialFieldCreated=false;
	}
	
	/**
	 * Reuses any existing table columns and creates the rest, then gives them weights 30, 30, 25
	 * and 25. With 550 pixels to share out of 110 weight units, name and type get 150 each, and
	 * length and scale get 125 each.
	 */
	private void addColumns() {
		// Update tableColumns as necessary to match columnLabels
		TableColumn[] tableColumns = m_table.getColumns();
		for (int i = 0; i < COLUMN_LABELS.length; i++) {
			String label = COLUMN_LABELS[i];
			
			// Skip labels that are not set
			if (label != null) {
				// Try to reuse column if possible
				TableColumn tableColumn = null;
				if (i < tableColumns.length) {
					tableColumn = tableColumns[i];
				} else {
					tableColumn = new TableColumn(m_table, SWT.NONE);
				}
				tableColumn.setText(label);

				// Starts with no choices; resetDatatypeComboValues or addDatatype fills it.
				// SWT.DROP_DOWN also allows typing a type name.
				if (i == TYPE_COLUMN) {
					// Data type represented by combo box
					editors[i] = m_datatypeEditor = new ComboBoxCellEditor(m_table, new String[] {}, SWT.DROP_DOWN);
				} else {
					editors[i] = new TextCellEditor(m_table);
				}
			}
		}
		ColumnLayoutData c1Layout = new ColumnWeightData(30, true);
		ColumnLayoutData c2Layout = new ColumnWeightData(30, true);
		ColumnLayoutData c3Layout = new ColumnWeightData(25, true);
		ColumnLayoutData c4Layout = new ColumnWeightData(25, true);
		

		
		// Set layout data
		TableLayout layout = new TableLayout();
		layout.addColumnData(c1Layout);
		layout.addColumnData(c2Layout);
		layout.addColumnData(c3Layout);
		layout.addColumnData(c4Layout);
		
		m_table.setLayout(layout);
	}


	/**
	 * Depends on m_udt having been set by update(), since getDatatypes reads its database and
	 * module.
	 */
	public void resetDatatypeComboValues() {
		m_datatypeEditor.setItems(getDatatypes());
	}
	
	/**
	 * Prepends without checking for duplicates. Items {A, B} plus X become {X, A, B}, and adding A
	 * again would list it twice.
	 */
	public void addDatatype(String datatype) {
		String[] currentItems = m_datatypeEditor.getItems();
		int currentItemsCount = currentItems.length;
		// make array 1 larger to allow "datatype" to be inserted at the beginning
		String[] newItems = new String[currentItems.length + 1];
		newItems[0] = datatype; // make new datatype the first item in list
		for (int index = 0; index < currentItemsCount; index++) {
			newItems[index + 1] = currentItems[index];
		}
		m_datatypeEditor.setItems(newItems);
		m_selectedCol = 0; // move focus to first column
	}
	
	public CCombo getDatatypeCombo() {
		return (CCombo) m_datatypeEditor.getControl();
	}

	/**
	 * Returns an empty array for any property other than the data type label, or before the combo
	 * editor exists.
	 */
	public String[] getChoices(String property) {
		String[] choices = new String[0];
		if (property.equals(Messages.LUW_MODULE_DATA_TYPE_TITLE)) {
			if (m_datatypeEditor != null)
			  choices = m_datatypeEditor.getItems();
		}
		return choices;
	}

	/**
	 * Read-only mode disables all four buttons. Otherwise, down is enabled unless the last row is
	 * selected and up unless the first is. For example, with 3 rows and index 2 selected, delete
	 * and up are on and down is off.
	 */
	public void onColumnTableItemSelectionChanged(SelectionEvent event) {

		if ( m_readOnly ) {
			EnableControls(false);
			return;
		}

		if ( m_table.getSelectionCount() > 0 ) {
			m_deleteColumnToolItem.setEnabled(true);

			if (m_table.getSelectionIndex() < m_table.getItemCount() - 1) {
				m_downMoveToolItem.setEnabled(true);
			} else {
				m_downMoveToolItem.setEnabled(false);
			}
			if (m_table.getSelectionIndex() > 0) {
				m_upMoveToolItem.setEnabled(true);
			} else {
				m_upMoveToolItem.setEnabled(false);
			}

			// An event from the new-field button puts the cursor on column 0 of the new row; any
			// other event, including null, keeps the cursor's current column.
			if (event != null && event.getSource().equals(m_newColumnToolItem)) {
				// After adding a field, put the cursor on the first column of the selected row
				m_cursor.setSelection(m_table.getSelectionIndex(), 0);
			} else {
				m_cursor.setSelection(m_table.getSelectionIndex(), m_cursor
						.getColumn());
			}
		} else {
			m_deleteColumnToolItem.setEnabled(false);
			m_upMoveToolItem.setEnabled(false);
			m_downMoveToolItem.setEnabled(false);
		}
		
	}

	/**
	 * Sets the viewer input; an editable row type with no fields gets one added at once through the
	 * command stack, so its table never opens empty.
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		m_readOnly = readOnly;
		m_udt = (LUWModuleRowDataType) obj;
		// m_readOnly and m_udt are already stored when this early return is taken.
		if (m_table.isDisposed())
			return;
		m_newColumnToolItem.setEnabled(!m_readOnly);
		
		// The input is set before the automatic add, so the viewer is already bound to m_udt when
		// its first field is created.
		m_tableViewer.setInput(m_udt);
		if ( m_udt!= null )
		{
			// Check for an initial field creation
			if(m_udt.getFields().size()==0 && !m_readOnly) {
				initialFieldCreated=true;
				ICommand cmd = LUWModuleCommandFactory.INSTANCE.createAddFieldCommand(ResourceLoader.ADDDATATYPE_CHANGE,m_udt)  ;
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
			
		
		
	}
	
	/**
	 * Refreshes only the given properties of one element's row.
	 */
	public void update(Object obj, String[] properties) {
		m_tableViewer.update(obj, properties);
	}

	public LUWModuleRowDataType getRowType() {
		return m_udt;
	}

	/**
	 * Gathers names from three sources in order: the first name of each predefined type in the
	 * database definition, the database's user-defined types and the module's user-defined types.
	 * Duplicates are kept. Arrays.sort orders the names case-sensitively, so "BIGINT" sorts before
	 * "addr".
	 */
	private String[] getDatatypes() {
		PredefinedDataTypeDefinition pdf;
		UserDefinedType udt;
		Iterator datatypeIterator, userDefinedItor,moduleTypesIter;
		Vector datatypesNamesTemp = new Vector();
		String[] datatypeNamesArray;
		Object type, modObject;

		datatypeIterator = getDBDefinition(SQLObjectUtilities.getDatabase(m_udt))
				.getPredefinedDataTypes();
		while (datatypeIterator.hasNext()) {
			type = datatypeIterator.next();

			if (type instanceof PredefinedDataTypeDefinition) {
				pdf = (PredefinedDataTypeDefinition) type;
				datatypesNamesTemp.add(pdf.getName().get(0));
			}
		}
		
		// Here we'll also add in the user-defined types declared within the db
		userDefinedItor = SQLObjectUtilities.getDatabase(m_udt).getUserDefinedTypes().iterator();
		while (userDefinedItor.hasNext()) {
			type = userDefinedItor.next();
			// Each entry of the database's user-defined type list is cast without a type check.
			udt = (UserDefinedType)type;
			datatypesNamesTemp.add(udt.getName());
		}
		
		// Now the types declared in the module
		moduleTypesIter = m_udt.getModule().getModuleObjects().iterator();
		while (moduleTypesIter.hasNext()) {
			modObject = moduleTypesIter.next();
			if (modObject instanceof UserDefinedType) {
				udt = (UserDefinedType)modObject;
				datatypesNamesTemp.add(udt.getName());
			}
		}

		datatypeNamesArray = new String[datatypesNamesTemp.size()];
		datatypesNamesTemp.copyInto(datatypeNamesArray);
		
		Arrays.sort(datatypeNamesArray);

		return datatypeNamesArray;
	}

	protected LUWModuleRowDataType GetLUWModuleRowDataType() {
		return m_udt;
	}

	/**
	 * Rebuilds the rows by inserting each field at its list position, then restores the
	 * m_selectedCol selection. The null event makes the cursor keep its current column.
	 */
	@SuppressWarnings("unused")
	private void loadColumns() {
		Iterator attrItor = m_udt.getFields().iterator();
		m_table.removeAll();
		int i = 0;
		while (attrItor.hasNext()) {
			FieldImpl entry = (FieldImpl) attrItor.next();
			m_tableViewer.insert(entry,i);
			i++;
		}
		m_table.select(m_selectedCol);

		onColumnTableItemSelectionChanged(null);
	}

	public void onNewSelected(SelectionEvent event) {
		if (m_udt != null) {
			// The target is the previous row count, the row just past the current last one: with 3
			// rows, index 3 is selected after the add.
			m_selectedCol = m_table.getItemCount();
			ICommand cmd = LUWModuleCommandFactory.INSTANCE.createAddFieldCommand(ResourceLoader.ADDDATATYPE_CHANGE,m_udt)  ;
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			m_table.setSelection(m_selectedCol);
			onColumnTableItemSelectionChanged(event);
		}
	}

	public void onDeleteSelected(SelectionEvent event) {
		// Closes any open cell editor before the rows change.
		m_tableViewer.cancelEditing();
		int count = m_table.getItemCount();
		// A row type must keep at least one field, so deleting the only row shows an error and
		// changes nothing.
		if (count == 1) {

			IStatus error = new Status(IStatus.ERROR, "com.ibm.datatools.db2.luw.module.ui", Messages.LAST_FIELD_DELETE_ERROR);
			ErrorDialog.openError(m_tableViewer.getControl().getShell(),
					ResourceLoader.DELETE_TOOLTIP, null, error);
			return;

		}

		if (m_table.getSelectionCount() > 0) {
			int selectedItemIndex = m_table.getSelectionIndex();
			// Deleting the last row moves the target up one (4 rows, delete index 3, target 2);
			// otherwise the target keeps the same index, which the following row then occupies.
			if (selectedItemIndex == count - 1) {
				m_selectedCol = selectedItemIndex - 1;
			} else {
				m_selectedCol = selectedItemIndex;
			}

			
			FieldImpl attr = (FieldImpl) m_table.getSelection()[0].getData();
			ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.REMOVECOLUMN_CHANGE,attr);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

			m_table.setFocus();

		}

	}

	public void onUpMoveSelected(SelectionEvent event) {
		// The move command gets the "fields" feature and the current index. The selection then
		// follows the field, so moving from index 2 selects index 1.
		m_tableViewer.cancelEditing();
		if (m_table.getSelectionIndex() > 0) {
			int newSelectionIndex = m_table.getSelectionIndex();

			if (m_table.getSelectionCount() > 0) {
				EStructuralFeature feature = m_udt.eClass().getEStructuralFeature("fields"); //$NON-NLS-1$

				ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(ResourceLoader.MOVEUP_CHANGE,m_udt,feature,newSelectionIndex);
				
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				m_selectedCol = newSelectionIndex - 1;
				m_table.setSelection(m_selectedCol);
				m_table.setFocus();
				onColumnTableItemSelectionChanged(null);

			}
		}

	}

	public void onDownMoveSelected(SelectionEvent event) {
		// Mirrors the up move: the last row cannot move down, and moving from index 1 of 4 selects
		// index 2.
		m_tableViewer.cancelEditing();
		if (m_table.getSelectionIndex() < m_table.getItemCount() - 1) {
			int newSelectionIndex = m_table.getSelectionIndex();

			if (m_table.getSelectionCount() > 0) {
				EStructuralFeature feature = m_udt.eClass()	.getEStructuralFeature("fields"); //$NON-NLS-1$
				
				ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(ResourceLoader.MOVEDOWN_CHANGE,m_udt,feature,newSelectionIndex);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				m_selectedCol = newSelectionIndex + 1;
				m_table.setSelection(m_selectedCol);
				m_table.setFocus();
				onColumnTableItemSelectionChanged(null);

			}
		}
	}

	/**
	 * Arrays.asList returns a fixed-size list backed by COLUMN_LABELS.
	 */
	public List getColumnNames() {
		return Arrays.asList(COLUMN_LABELS);
	}
	/**
	 * True only when the entry's key matches the row's first cell text and its value matches the
	 * second. A null key or value throws from compareTo.
	 */
	protected  boolean Equals( EStringToStringMapEntryImpl src, TableItem dest ) {
		if ( ( src.getTypedKey().compareTo( dest.getText() ) == 0 ) &&
			 ( src.getTypedValue().compareTo( dest.getText(1) ) == 0) )
				  return true;
		return false;
	}
	
	/**
	 * Enabling turns on the move buttons whatever row is selected;
	 * onColumnTableItemSelectionChanged sets them by position.
	 */
	public void EnableControls( boolean enable ) {
		 m_newColumnToolItem.setEnabled( enable );
		 m_deleteColumnToolItem.setEnabled( enable );
		 m_upMoveToolItem.setEnabled( enable );
		 m_downMoveToolItem.setEnabled( enable );

	}
}
