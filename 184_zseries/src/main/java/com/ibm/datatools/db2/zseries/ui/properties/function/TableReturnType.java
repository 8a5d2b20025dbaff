package com.ibm.datatools.db2.zseries.ui.properties.function;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.AutoCompleteComboBoxCellEditor;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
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

/**
 * Property sheet element that edits the columns of a function's return table, with a toolbar to
 * add, delete and reorder columns and a cell editor for each of the four columns.
 */
public class TableReturnType extends AbstractGUIElement {
	// Column label offsets  
	public static String[] COLUMN_LABELS = new String[] {
			ResourceLoader.COL_NAME_TEXT, ResourceLoader.COL_DATATYPE_TEXT,
			com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_ENCODING,
			com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_SUBTYPE };

	// Column Property Offsets  
	public final int NAME_COLUMN = 0;
	/**
	 * These offsets index both COLUMN_LABELS and m_editors, so they must stay in the same order as
	 * the labels.
	 */
	public final int TYPE_COLUMN = 1;
	public final int ENCODING_COLUMN = 2;
	public final int SUBTYPE_COLUMN = 3;

	// SWT Widgets
	private Table m_table;
	private TableViewer m_tableViewer;
	private CommonTableCursor m_cursor;
	private AutoCompleteComboBoxCellEditor m_datatypeEditor;
	private ComboBoxCellEditor m_encodingEditor;
	private ComboBoxCellEditor m_subtypeEditor;

	// object that owns this table
	private Function m_function = null;

	// Cell editors
	private CellEditor[] m_editors = new CellEditor[4];

	// images
	private Image m_newColumnImage = null;
	private Image m_deleteColumnImage = null;

	// ToolItems
	private ToolItem m_newColumnToolItem = null;
	private ToolItem m_deleteColumnToolItem = null;
	private Image m_upMoveColumnImage = null;
	private Image m_downMoveColumnImage = null;
	private ToolItem m_upMoveToolItem = null;
	private ToolItem m_downMoveToolItem = null;

	// index of the row to select after a change
	private int m_selectedCol = 0;

	/**
	 * combo box defaults
	 */
	public static final String NONE_DATA_OPTION = "";
	public static final String SBCS_DATA_OPTION = "SBCS Data";
	public static final String MIXED_DATA_OPTION = "Mixed Data";

	public static final String NONE_ENCODING_OPTION = "";
	public static final String ASCII_ENCODING_OPTION = "ASCII";
	public static final String EBCDIC_ENCODING_OPTION = "EBCDIC";
	public static final String UNICODE_ENCODING_OPTION = "UNICODE";

	/**
	 * Constructor.
	 * 
	 * @param composite
	 * @param widgetFactory
	 */
	public TableReturnType(Composite composite,
			TabbedPropertySheetWidgetFactory widgetFactory) {
		super();

		// set the selctioncolumn to the first column in the table.
		m_selectedCol = NAME_COLUMN;

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		composite.setLayout(gridLayout);

		// create the toolbar to hold tool item
		ToolBar toolbar = new ToolBar(composite, SWT.FLAT);
		toolbar.setBackground(composite.getBackground());

		// create toolitem to add new column
		m_newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
		m_newColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
		m_newColumnToolItem.setImage(m_newColumnImage);
		m_newColumnToolItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent event) {					
			}

			@Override
			public void widgetSelected(SelectionEvent event) {
				onNewSelected(event);
			}
		});

		// create toolitem to delete selected column
		m_deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		m_deleteColumnToolItem.setEnabled(false);
		m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		m_deleteColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
		m_deleteColumnToolItem.setImage(m_deleteColumnImage);
		m_deleteColumnToolItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
				
			}

			@Override
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}
		});

		// create up move tool item
		m_upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		m_upMoveToolItem.setEnabled(false);
		m_upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
		m_upMoveColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
		m_upMoveToolItem.setImage(m_upMoveColumnImage);
		m_upMoveToolItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent event) {	
			}

			@Override
			public void widgetSelected(SelectionEvent event) {
				onUpMoveSelected(event);
			}
		});

		// create down move tool item
		m_downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		m_downMoveToolItem.setEnabled(false);
		m_downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
		m_downMoveColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
		m_downMoveToolItem.setImage(m_downMoveColumnImage);
		m_downMoveToolItem.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent event) {					
			}

			@Override
			public void widgetSelected(SelectionEvent event) {
				onDownMoveSelected(event);
			}
		});

		// create the table object
		m_table = new Table(composite, SWT.SINGLE | SWT.FULL_SELECTION
				| SWT.H_SCROLL | SWT.V_SCROLL);
		m_table.setHeaderVisible(true);

		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.widthHint = 50;
		gd.heightHint = 50;
		m_table.setLayoutData(gd);

		m_table.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent event) {	
			}

			@Override
			public void widgetSelected(SelectionEvent event) {
				onColumnTableItemSelectionChanged(event);
			}
		});

		// create the table viewer
		m_tableViewer = new TableViewer(m_table);
		// Hash lookup lets update(Object, String[]) find the row for a model Column directly, so
		// each Column must be a distinct object.
		m_tableViewer.setUseHashlookup(true);
		// The labels double as column property ids, so the cell modifier and getChoices receive
		// these same strings.
		m_tableViewer.setColumnProperties(COLUMN_LABELS);

		// Create the cell editors and columns
		addColumns();
		// Cell editors can only be set after addColumns has filled m_editors.
		m_tableViewer.setCellEditors(m_editors);

		// Assign the label provider and the cell modifier that translates
		// between the table cells and the Column values of the model.
		m_tableViewer.setLabelProvider(new ReturnTableLabelProvider(this));
		m_tableViewer.setCellModifier(new ReturnTableCellModifier(this));
		// Tell the viewer where to get its data
		m_tableViewer.setContentProvider(new IStructuredContentProvider() {
			@Override
			public Object[] getElements(Object input) {
				Function rf = (Function) input;

				// The input is always the Function, and each row is one Column of its return
				// table.
				return rf.getReturnTable().getColumns().toArray();
			}

			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			@Override
			public void dispose() {
			}
		});

		// create the cursor
		m_cursor = new CommonTableCursor(m_tableViewer);

	}

	/**
	 * Updates the given element in the table viewer
	 */
	public void update(Object sqlObject, String[] arrayOfPropertyIds) {
		m_tableViewer.update(sqlObject, arrayOfPropertyIds);
	}

	/**
	 * Called when the the model changes and we should be updated
	 */
	public void update(org.eclipse.datatools.modelbase.sql.schema.SQLObject obj,
			boolean readOnly) {
		// if the routine is of a certain type, then we make this table
		// readonly.
		if (PropertyUtility.shouldDisableRoutineProperty((Function) obj)) {
			// Routine kinds that PropertyUtility marks as disabled are shown read-only, whatever
			// the caller asked for.
			readOnly = true;
		}

		m_readOnly = readOnly;

		// Return immediately if null
		if (obj == null) {
			return;
		}
		// The cast happens only after the null check, so the second null test below never
		// triggers.
		m_function = (Function) obj;
		if (m_function == null) {
			return;
		}

		// The section can outlive its widgets, and setInput on a disposed table would fail.
		if (m_table.isDisposed()) {
			return;
		}

		m_tableViewer.setInput(obj);

		// set all of the combo data
		if (!m_readOnly) {
			// Combo items are filled only when there is at least one row, because the datatype
			// list needs the function's database.
			if (m_tableViewer.getTable().getItemCount() > 0) {
				m_datatypeEditor.setItems(getDatatypes());
				m_encodingEditor.setItems(getEncodings());
				m_subtypeEditor.setItems(getSubtypes());
			}
		} else {
			// Disable the toolbar
			EnableControls(false);
		}

		// With rows and no selection, the first row and name cell are selected so the cursor is
		// visible at once.
		if (m_table.getSelectionCount() == 0 && m_table.getItemCount() > 0) {
			m_table.setSelection(0);
			m_cursor.setSelection(m_table.getItem(0), NAME_COLUMN);
			m_cursor.setVisible(true);
		}
	}

	// Method to allow the setting of Enabling and Disabling of Widgets (e.g. buttons).
	@Override
	public void EnableControls(boolean newState) {
		m_deleteColumnToolItem.setEnabled(newState);
		m_downMoveToolItem.setEnabled(newState);
		m_newColumnToolItem.setEnabled(newState);
		m_upMoveToolItem.setEnabled(newState);
	}

	/**
	 * Reuses existing table columns where present, creates the rest, and builds one editor per
	 * label; the editor fields are only set here.
	 */
	private void addColumns() {
		TableColumn[] cols = m_table.getColumns();
		for (int i = 0; i < COLUMN_LABELS.length; i++) {
			String columnLabel = COLUMN_LABELS[i];
			if (columnLabel != null) {
				TableColumn column = null;
				// If the table already has more columns than labels, the extra ones are left
				// untouched.
				if (i < cols.length)
					column = cols[i];
				else
					column = new TableColumn(m_table, SWT.NONE);

				column.setText(columnLabel);

				if (i == NAME_COLUMN) {
					m_editors[i] = new TextCellEditor(m_table);
				} else if (i == TYPE_COLUMN) {
					m_editors[i] = m_datatypeEditor = new AutoCompleteComboBoxCellEditor(
							m_table, new String[] {}, SWT.FLAT | SWT.DROP_DOWN
									| SWT.READ_ONLY);
				} else if (i == ENCODING_COLUMN) {
					m_editors[i] = m_encodingEditor = new ComboBoxCellEditor(
							m_table, new String[] {}, SWT.DROP_DOWN | SWT.READ_ONLY);
				} else if (i == SUBTYPE_COLUMN) {
					m_editors[i] = m_subtypeEditor = new ComboBoxCellEditor(
							m_table, new String[] {}, SWT.DROP_DOWN | SWT.READ_ONLY);
				}
			}
		}

		// The name column gets weight 60 and does not resize, while each of the other three gets
		// 40 and resizes. With four columns that is 60 of 180 weight units, one third of the
		// width.
		ColumnLayoutData c1Layout = new ColumnWeightData(60, false);
		ColumnLayoutData c2Layout = new ColumnWeightData(40, true);
		ColumnLayoutData c3Layout = new ColumnWeightData(40, true);
		ColumnLayoutData c4Layout = new ColumnWeightData(40, true);
		TableLayout layout = new TableLayout();
		layout.addColumnData(c1Layout);
		layout.addColumnData(c2Layout);
		layout.addColumnData(c3Layout);
		layout.addColumnData(c4Layout);
		m_table.setLayout(layout);	
	}

	/**
	 * onNewSelected Handles the selection of new column button
	 * 
	 * @param event
	 */
	public void onNewSelected(SelectionEvent event) {
		try {
			if (m_function != null) {
				// The new column is appended, so its row index equals the row count before the
				// add.
				m_selectedCol = m_table.getItemCount();
				
				IDataToolsCommand cmd1 = CommandFactory.INSTANCE
						.createAddColumnToResultTableCommand(
								ResourceLoader.ADDDATATYPE_CHANGE,
								m_function.getReturnTable(), SQLObjectUtilities.getDatabase(m_function));
				
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd1);
			
				// select the new column in the table
				Object cols = cmd1.getAffectedObjects().iterator().next();
					
				if (cols != null) {
						m_tableViewer
								.setSelection(new StructuredSelection(cols));
				        // The cursor is placed on the row the viewer just selected, in the name
				        // cell, so the new column can be named at once.
				        m_cursor.setSelection(m_table.getSelectionIndex(), NAME_COLUMN);
				}
	
				// Make the tool item 'focused' so that it will have highlighting
				m_table.setFocus();

				// call the method responsible for changing the state of the move
				// and delete buttons
				onColumnTableItemSelectionChanged(event);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * onDeleteSelected Handles the selection of delete column button
	 * 
	 * @param event
	 */
	public void onDeleteSelected(SelectionEvent event) {
		try {
			// Any open cell edit is cancelled first so it cannot write to a column that is about
			// to be deleted.
			m_tableViewer.cancelEditing();

			if (m_table.getSelectionCount() > 0) {
				// Get the index of the selected column
				int index = m_table.getSelectionIndex();

				// remember which row to select once the column is deleted
				if (index > 0) {
					// The row above the deleted one is selected next; deleting row 0 leaves row 0,
					// which is the former row 1. Deleting row 3 of 5 selects row 2.
					m_selectedCol = index - 1;
				} else {
					m_selectedCol = NAME_COLUMN;
				}

				TableItem selectedItem = m_table.getSelection()[0];
				// Row data is the model Column placed there by the content provider.
				Column spp = (Column) selectedItem.getData();

				ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(
						ResourceLoader.REMOVECOLUMN_CHANGE, spp);

				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

				// select new item in the table
				if (m_table.getItemCount() > 0) {
					// The cursor keeps its current cell column, and only its row changes.
					m_cursor.setSelection(m_selectedCol, m_cursor.getColumn());
					m_table.setSelection(m_selectedCol);
				}

				// Make the tool item 'focused' so that it will have highlighting
				m_table.setFocus();

				// call the method responsible for changing the state of the
				// move
				// and delete buttons
				onColumnTableItemSelectionChanged(null);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * onUpMoveSelected Handles the selection of move up column button
	 * 
	 * @param event
	 */
	public void onUpMoveSelected(SelectionEvent event) {
		try {
			m_tableViewer.cancelEditing();

			// Row 0 cannot move up; with no selection the index is -1, which this test also
			// rejects.
			if (m_table.getSelectionIndex() > 0) {
				int selectionIndex = m_table.getSelectionIndex();
				if (m_table.getSelectionCount() > 0) {
					// Moves work on the EMF "columns" feature of the return table, so the row
					// index equals the position in that list.
					EStructuralFeature feature = m_function.getReturnTable()
							.eClass().getEStructuralFeature("columns");
					ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(
							ResourceLoader.MOVEUP_CHANGE, m_function
									.getReturnTable(), feature, selectionIndex);

					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);

					// The selection follows the moved column, so moving row 2 up leaves row 1
					// selected.
					m_selectedCol = selectionIndex - 1;
					// Set the selected object in the table
					m_cursor.setSelection(m_selectedCol, m_cursor.getColumn());

					// Make the tool item 'focused' so that it will have highlighting
					m_table.setFocus();

					// call the method responsible for changing the state of the
					// move
					// and delete buttons
					onColumnTableItemSelectionChanged(null);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * onDownMoveSelected Handles the selection of move down column button
	 * 
	 * @param event
	 */
	public void onDownMoveSelected(SelectionEvent event) {
		try {
			m_tableViewer.cancelEditing();

			// The last row cannot move down. With no selection the index is -1, which passes this
			// test and is caught by the selection count check below.
			if (m_table.getSelectionIndex() < m_table.getItemCount() - 1) {
				int selectionIndex = m_table.getSelectionIndex();
				if (m_table.getSelectionCount() > 0) {
					EStructuralFeature feature = m_function.getReturnTable()
							.eClass().getEStructuralFeature("columns");
					ICommand cmd = CommandFactory.INSTANCE
							.createMoveDownCommand(
									ResourceLoader.MOVEDOWN_CHANGE, m_function
											.getReturnTable(), feature,
									selectionIndex);

					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);

					// Set the selected object in the table
					m_selectedCol = selectionIndex + 1;
					m_cursor.setSelection(m_selectedCol, m_cursor.getColumn());

					// Make the tool item 'focused' so that it will have highlighting
					m_table.setFocus();

					// call the method responsible for changing the state of the
					// move
					// and delete buttons
					onColumnTableItemSelectionChanged(null);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Resets combo values for the datatype.
	 */
	public void resetDatatypeComboValues() {
		m_datatypeEditor.setItems(getDatatypes());
	}
	
	public void resetSubtypeComboValues() {
		m_subtypeEditor.setItems(getSubtypes());
	}
	
	public void resetEncodingComboValues() {
		m_encodingEditor.setItems(getEncodings());
	}

	/**
	 * The new datatype goes in front of the existing items, so the list is no longer sorted. For
	 * items {A, B} and "X" the result is {X, A, B}.
	 */
	public void addDatatype(String datatype) {
		try {
			String[] items = m_datatypeEditor.getItems();
			int len = items.length;
			String[] newItems = new String[items.length + 1];
			newItems[0] = datatype;
			for (int i = 0; i < len; i++) {
				newItems[i + 1] = items[i];
			}

			m_datatypeEditor.setItems(newItems);
			m_selectedCol = NAME_COLUMN;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Only copies the current items back; the subtype argument is not added.
	 */
	public void addSubtype(String subtype) {
		try {
			String[] items = m_subtypeEditor.getItems();
			int len = items.length;
			String[] newItems = new String[items.length];
			for (int i = 0; i < len; i++) {
				newItems[i] = items[i];
			}

			m_subtypeEditor.setItems(newItems);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Only copies the current items back; the encoding argument is not added.
	 */
	public void addEncoding(String encoding) {
		try {
			String[] items = m_encodingEditor.getItems();
			int len = items.length;
			String[] newItems = new String[items.length];
			for (int i = 0; i < len; i++) {
				newItems[i] = items[i];
			}

			m_encodingEditor.setItems(newItems);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The empty first entry lets the user clear the subtype.
	 */
	private String[] getSubtypes() {
		String[] cs = { NONE_DATA_OPTION, SBCS_DATA_OPTION, MIXED_DATA_OPTION };
		return cs;
	}

	/**
	 * The empty first entry lets the user clear the encoding.
	 */
	private String[] getEncodings() {
		String[] cs = { NONE_ENCODING_OPTION, ASCII_ENCODING_OPTION,
				EBCDIC_ENCODING_OPTION, UNICODE_ENCODING_OPTION };
		return cs;
	}

	/**
	 * Builds the datatype list from the database of m_function, so m_function must be set before
	 * this is called.
	 */
	private String[] getDatatypes() {

		Vector datatypesNamesTemp = new Vector();
		// collect the names of the predefined datatypes
		Iterator itor = getDBDefinition(
				SQLObjectUtilities.getDatabase(m_function))
				.getPredefinedDataTypes();
		while (itor.hasNext()) {
			Object type = itor.next();
			if (type instanceof PredefinedDataTypeDefinition) {
				PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition) type;
				// Only the first name of each predefined type is listed.
				datatypesNamesTemp.add(pdf.getName().get(0));
			}
		}

		// add the user defined types, qualified by their schema
		Iterator udtItor = SQLObjectUtilities.getDatabase(m_function)
				.getUserDefinedTypes().iterator();
		while (udtItor.hasNext()) {
			Object type = udtItor.next();

			// Every user-defined type in the database is assumed to be a UserDefinedType, and any
			// other kind fails the cast.
			UserDefinedType udt = (UserDefinedType) type;

			String udtName = udt.getName();
			// A type is qualified only when its schema has a non-empty name, so a type T in schema
			// S shows as "S.T".
			if ((udt.getSchema() != null) && !udt.getSchema().getName().equals("")) {
				udtName = udt.getSchema().getName() + "." + udtName;
			}
			datatypesNamesTemp.add(udtName);
		}

		String[] datatypeNamesArray = new String[datatypesNamesTemp.size()];
		datatypesNamesTemp.copyInto(datatypeNamesArray);
		// Sorting merges predefined and user-defined names into one alphabetical list.
		Arrays.sort(datatypeNamesArray);

		return datatypeNamesArray;

	}
	
	/**
	 * The casts assume these combo editors use a CCombo as their control.
	 */
	public CCombo getDatatypeCombo(){
		return ((CCombo)m_datatypeEditor.getControl());
	}

	public CCombo getSubtypeCombo(){
		return ((CCombo)m_subtypeEditor.getControl());
	}

	public CCombo getEncodingCombo(){
		return ((CCombo)m_encodingEditor.getControl());
	}

	/**
	 * The property id is matched against the column labels, and an unknown id or an editor not yet
	 * created gives an empty array.
	 */
	public String[] getChoices(String colProperty) {

		String[] choices = new String[0];

		if (colProperty.equals(ResourceLoader.COL_DATATYPE_TEXT)) {
			if (m_datatypeEditor != null)
				choices = m_datatypeEditor.getItems();
		} else if (colProperty
				.equals(com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_ENCODING)) {
			if (m_encodingEditor != null)
				choices = m_encodingEditor.getItems();
		} else if (colProperty
				.equals(com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_SUBTYPE)) {
			if (m_subtypeEditor != null)
				choices = m_subtypeEditor.getItems();
		}

		return choices;
	}

	/**
	 * onColumnTableItemSelectionChanged handle update tool items based on
	 * selection in the table
	 * 
	 * @param event
	 */
	public void onColumnTableItemSelectionChanged(SelectionEvent event) {
		// In read-only mode the toolbar state is left as EnableControls set it.
		if (!canModify()) {
			return;
		}

		if (m_table.getSelectionCount() > 0) {
			m_deleteColumnToolItem.setEnabled(true);

			if (m_table.getSelectionIndex() < (m_table.getItemCount() - 1)) {
				m_downMoveToolItem.setEnabled(true);
			} else {
				m_downMoveToolItem.setEnabled(false);
			}

			if (m_table.getSelectionIndex() > 0) {
				m_upMoveToolItem.setEnabled(true);
			} else {
				m_upMoveToolItem.setEnabled(false);
			}

		} else {
			m_deleteColumnToolItem.setEnabled(false);

			m_upMoveToolItem.setEnabled(false);
			m_downMoveToolItem.setEnabled(false);
		}
		
		// The cursor is redrawn so that its highlight matches the new selection.
		m_cursor.redraw();	
	}
	
	protected Function GetFunction() {
		return m_function;
	}
}
