/*
 * Shows the fields of a row data type in a four-column table (name, data type, length, scale),
 * with a toolbar to add, delete, move up and move down fields. No handler edits the model
 * directly: each change is built by CommandFactory and run through the DataToolsPlugin command
 * manager, and the table shows the model through the viewer's content and label providers. The
 * constructor builds the toolbar, table, viewer, cell editors and cursor. update(SQLObject,
 * boolean) must then bind a row type before the handlers or getDatatypes can work.
 * onColumnTableItemSelectionChanged recomputes which toolbar items are enabled after each
 * selection or change.
 */
package com.ibm.datatools.modeler.rowtype.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextCellEditorWrapper;
import com.ibm.datatools.modeler.rowtype.properties.providers.RowTypeCellModifier;
import com.ibm.datatools.modeler.rowtype.properties.providers.RowTypeContentProvider;
import com.ibm.datatools.modeler.rowtype.properties.providers.RowTypeLabelProvider;
import com.ibm.datatools.modeler.rowtype.properties.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.datatypes.RowDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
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
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class RowDefinitionPage extends AbstractGUIElement
{
	private Table myTable;

	private TableViewer myTableViewer;

	/**
	 * Keyboard cursor over the table's cells; selection changes keep its current column unless the
	 * New tool item started them.
	 */
	private CommonTableCursor myCursor;

	private RowDataType myRowData;

	/**
	 * Combo editor for the data type column, created in addColumns; resetDatatypeComboValues,
	 * addDatatype and getChoices all work on its item list.
	 */
	private ComboBoxCellEditor myRowDefinitionEditor;

	/**
	 * One editor per table column, in the same order as COLUMN_LABELS, filled by addColumns.
	 */
	private CellEditor[] cellEditors = new CellEditor[4];
	
	private Image newColumnImage = null;
	private Image deleteColumnImage = null;
	private ToolItem newColumnToolItem = null;
	private ToolItem deleteColumnToolItem = null;
	
	private Image upMoveColumnImage = null;
	private Image downMoveColumnImage = null;
	private ToolItem upMoveToolItem = null;
	private ToolItem downMoveToolItem = null;
	
	/**
	 * Set by each handler to the row index expected to hold the selection after its change.
	 */
	private int selectedCol;
	
	/**
	 * Set true when update adds a first field to an empty, editable row type.
	 */
	private boolean initialFieldCreated;

	/**
	 * These labels are also the viewer's column properties, so the cell modifier receives them as
	 * property names; getChoices matches on COL_DATATYPE_TEXT.
	 */
	public static String[] COLUMN_LABELS =
		{ ResourceLoader.COL_NAME_TEXT, ResourceLoader.COL_DATATYPE_TEXT,ResourceLoader.COL_LENGTH,ResourceLoader.COL_SCALE };
	


	public RowDefinitionPage(Composite parent,
			TabbedPropertySheetWidgetFactory factory)
	{
		// Set up the layout for the properties page
		GridLayout layout = new GridLayout(1, false);

		// A one-column grid stacks the toolbar above the table.
		parent.setLayout(layout);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
				"com.ibm.datatools.modeler.rowtype.properties.rowtype_details");//$NON-NLS-1$
		
		selectedCol = 0;

		ToolBar toolbar = new ToolBar(parent,SWT.FLAT);
		toolbar.setBackground(parent.getBackground());
		
		newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);

		newColumnImage = resourceLoader
		.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");//$NON-NLS-1$
		newColumnToolItem.setImage(newColumnImage);

		newColumnToolItem.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent event)
			{
				onNewSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event)
			{
			}
		});

		deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// Delete, up and down start disabled because no row is selected yet;
		// onColumnTableItemSelectionChanged turns them on as the selection allows.
		deleteColumnToolItem.setEnabled(false);
		deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);

		deleteColumnImage = resourceLoader
		.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");//$NON-NLS-1$
		deleteColumnToolItem.setImage(deleteColumnImage);

		deleteColumnToolItem.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent event)
			{
				onDeleteSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event)
			{
			}
		});
		
		upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		upMoveToolItem.setEnabled(false);
		upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);

		upMoveColumnImage = resourceLoader
		.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");//$NON-NLS-1$
		upMoveToolItem.setImage(upMoveColumnImage);

		upMoveToolItem.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent event)
			{
				onUpMoveSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event)
			{
			}
		});

		downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		downMoveToolItem.setEnabled(false);
		downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);

		downMoveColumnImage = resourceLoader
		.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");//$NON-NLS-1$
		downMoveToolItem.setImage(downMoveColumnImage);

		downMoveToolItem.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent event)
			{
				onDownMoveSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event)
			{
			}
		});


		// SINGLE selection lets the handlers treat getSelectionIndex and getSelection()[0] as the
		// one selected row.
		myTable = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION
				| SWT.H_SCROLL |SWT.V_SCROLL );
		myTable.setHeaderVisible(true);		
		GridData gd = new GridData(GridData.FILL_BOTH);
		// Small hints keep the table from forcing a large preferred size; FILL_BOTH still lets it
		// grow to the space given.
		gd.widthHint = 50; 
		gd.heightHint = 100;
		
		myTable.setLayoutData(gd);

		
		myTableViewer = new TableViewer(myTable);
		// Hash lookup speeds mapping model elements to table items, so elements must keep stable
		// equals and hashCode while shown.
		myTableViewer.setUseHashlookup(true);
		myTableViewer.setColumnProperties(COLUMN_LABELS);
		
	
		myTable.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event)
			{
				onColumnTableItemSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent event)
			{
			}
		});
				
		// Must run before setCellEditors, because addColumns is what fills the cellEditors array;
		// calling them the other way round would install null editors.
		addColumns();
		
		myTableViewer.setCellEditors(cellEditors);

		myTableViewer.setLabelProvider(new RowTypeLabelProvider());
		myTableViewer.setCellModifier(new RowTypeCellModifier(this));
		myTableViewer.setContentProvider(new RowTypeContentProvider());
		
		myCursor = new CommonTableCursor(myTableViewer);
		initialFieldCreated = false;
	}

	private void addColumns()
	{
		// Existing columns are reused by position; on a freshly built table there are none, so
		// every column is created here.
		TableColumn[] columns = myTable.getColumns();

		for (int i = 0; i < COLUMN_LABELS.length; i++)
		{
			String label = COLUMN_LABELS[i];

			if (label != null)
			{
				TableColumn column = null;

				if (i < columns.length)
				{
					column = columns[i];
				}
				else
				{
					column = new TableColumn(myTable, SWT.NONE);
				}

				column.setText(label);

				if (i == 0)
				{
					cellEditors[i] = new TextCellEditorWrapper(myTable);
				}
				else if (i == 1)
				{
					// The combo starts empty; its items come later from resetDatatypeComboValues
					// or addDatatype.
					cellEditors[i] = myRowDefinitionEditor = new ComboBoxCellEditor(
							myTable, new String[0], SWT.DROP_DOWN);
				}
				else if (i == 2)
				{
					cellEditors[i] = new TextCellEditorWrapper(myTable);
				}
				else if (i == 3)
				{
					cellEditors[i] = new TextCellEditorWrapper(myTable);
				}
			}
		}

		// Weights total 120, so name and data type each get about 27% of the width and length and
		// scale about 23% each.
		ColumnLayoutData c1Layout = new ColumnWeightData(32, true);
		ColumnLayoutData c2Layout = new ColumnWeightData(32, true);
		ColumnLayoutData c3Layout = new ColumnWeightData(28, true);
		ColumnLayoutData c4Layout = new ColumnWeightData(28, true);

		TableLayout layout = new TableLayout();
		layout.addColumnData(c1Layout);
		layout.addColumnData(c2Layout);
		layout.addColumnData(c3Layout);
		layout.addColumnData(c4Layout);
		myTable.setLayout(layout);
	}

	/**
	 * Needs a bound row type, since getDatatypes finds the database through myRowData.
	 */
	public void resetDatatypeComboValues()
	{
		myRowDefinitionEditor.setItems(getDatatypes());
	}

	/**
	 * Prepends rather than re-sorting: items [A, B] plus C give [C, A, B], so the new type appears
	 * first in the combo.
	 */
	public void addDatatype(String datatype)
	{
		String [] currentItems = myRowDefinitionEditor.getItems();
		int currentItemsCount  = currentItems.length;
		String [] newItems = new String[currentItems.length + 1];
		newItems[0] = datatype;
		for(int index = 0; index < currentItemsCount; index++){
			newItems[index + 1] = currentItems[index];
		}
		myRowDefinitionEditor.setItems(newItems);
		selectedCol = 0;
	}

	/**
	 * ComboBoxCellEditor builds its control as a CCombo, which makes this cast hold.
	 */
	public CCombo getDatatypeCombo()
	{
		return (CCombo)myRowDefinitionEditor.getControl();
	}

	public RowDataType getRowDataType()
	{
		return myRowData;
	}

	/**
	 * Only the data type column has choices; any other property, or an editor not yet built,
	 * yields an empty array.
	 */
	public String[] getChoices(String property)
	{
		String[] choices = new String[0];

		if (ResourceLoader.COL_DATATYPE_TEXT.equals(property) && myRowDefinitionEditor != null)
		{
			choices = myRowDefinitionEditor.getItems();
		}

		return choices;
	}

	/**
	 * Collects the first name of each predefined type in the database definition, the names of the
	 * database's user-defined types and, for a module row type, the user-defined types inside that
	 * module. The result is sorted, and duplicate names are kept.
	 */
	private String[] getDatatypes()
	{
		Vector datatypesNamesTemp = new Vector();

		Iterator datatypeIterator = getDBDefinition(
				com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities
						.getDatabase(myRowData))
				.getPredefinedDataTypes();

		while (datatypeIterator.hasNext())
		{
			Object type = datatypeIterator.next();

			if (type instanceof PredefinedDataTypeDefinition)
			{
				PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition) type;
				// Only the first name of each predefined type is offered.
				datatypesNamesTemp.add(pdf.getName().get(0));
			}
		}

		Iterator userDefinedItor = SQLObjectUtilities.getDatabase(myRowData)
				.getUserDefinedTypes().iterator();

		while (userDefinedItor.hasNext())
		{
			Object type = userDefinedItor.next();
			// Every element of the database's user-defined type list is cast without a check.
			UserDefinedType udt = (UserDefinedType) type;
			datatypesNamesTemp.add(udt.getName());
		}
		
		if (myRowData instanceof LUWModuleRowDataType) {
			LUWModule module = ((LUWModuleRowDataType) myRowData).getModule();
			if (module != null) {
				Iterator modRowTypes = module.getModuleObjects().iterator();
				while (modRowTypes.hasNext()) {
					Object obj = modRowTypes.next();
					if (obj instanceof UserDefinedType) {
						datatypesNamesTemp.add(((UserDefinedType) obj).getName());
					}
				}
			}
		}

		String[] datatypeNamesArray = new String[datatypesNamesTemp.size()];
		datatypesNamesTemp.copyInto(datatypeNamesArray);
		// Natural String order, so it is case-sensitive: upper-case names sort before lower-case
		// ones.
		Arrays.sort(datatypeNamesArray);
		
		return datatypeNamesArray;
	}
	
	public void onNewSelected(SelectionEvent event) {
		if (myRowData != null) {
			// Item count before the add is the index the appended field is expected to take: with
			// 3 rows, selectedCol becomes 3.
			selectedCol = myTable.getItemCount();		
			ICommand cmd = CommandFactory.INSTANCE.createAddFieldCommand(
					ResourceLoader.ADDDATATYPE_CHANGE, myRowData);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
			 // Passing the event on lets the selection handler see the New tool item as source and
			 // put the cursor in column 0.
			 onColumnTableItemSelectionChanged(event);
		}
	}

	public void onDeleteSelected(SelectionEvent event){
		// Cancelling first keeps a pending cell edit from being applied to a field that is about
		// to be removed or moved.
		myTableViewer.cancelEditing();
		int count = myTable.getItemCount();
		
		// The last remaining field cannot be deleted; the user gets an error dialog and nothing
		// changes.
		if (count == 1){			
			IStatus error = new Status(IStatus.ERROR, "com.ibm.datatools.modeler.rowtype.properties", ResourceLoader.LAST_FIELD_DELETE_ERROR);
    		ErrorDialog.openError(myTableViewer.getControl().getShell(), ResourceLoader.DELETE_TOOLTIP, null, error);	
    		return;
		}
	
		if ( myTable.getSelectionCount() > 0 )
		{
			int selectedItemIndex = myTable.getSelectionIndex();
			// Deleting the last row moves the intended selection up by one, e.g. index 4 of 5 rows
			// gives 3; otherwise the next field slides into the same index, so it stays.
			if (selectedItemIndex == count - 1)
				selectedCol = selectedItemIndex - 1;
			else
				selectedCol = selectedItemIndex;
			// The item's data is the Field that the viewer placed in that row.
			Field field = (Field) myTable.getSelection()[0].getData();
			ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(
						ResourceLoader.REMOVECOLUMN_CHANGE, field);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			myTable.setFocus();		
		} 
	}
	
	public void onUpMoveSelected(SelectionEvent event){
		myTableViewer.cancelEditing();
		// getSelectionIndex is -1 with no selection and 0 for the first row, so both cases skip
		// the move.
		if (myTable.getSelectionIndex() > 0){
			int newSelectionIndex = myTable.getSelectionIndex();
			if ( myTable.getSelectionCount() > 0 )
			{
				// The command reorders the row type's "fields" list, looked up by name on its
				// EClass.
				EStructuralFeature feature = myRowData.eClass().getEStructuralFeature("fields");
				ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(ResourceLoader.MOVEUP_CHANGE,myRowData,feature,newSelectionIndex);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				// The selection follows the moved field: from index 2 it goes to 1.
				selectedCol = newSelectionIndex - 1;
				myTable.setSelection(selectedCol);
				myTable.setFocus();
				// A null event makes the selection handler keep the cursor's current column.
				onColumnTableItemSelectionChanged(null);
			}
		}
		
	}
	
	public void onDownMoveSelected(SelectionEvent event){
		myTableViewer.cancelEditing();
		// With no selection the index is -1, which passes this test; the selection-count check
		// below then stops the move.
		if (myTable.getSelectionIndex() < myTable.getItemCount() -1){
			int newSelectionIndex = myTable.getSelectionIndex();
			if ( myTable.getSelectionCount() > 0 )
			{
				EStructuralFeature feature = myRowData.eClass().getEStructuralFeature("fields");
				ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(ResourceLoader.MOVEDOWN_CHANGE,myRowData,feature,newSelectionIndex);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				// The field moves one place down, e.g. from index 1 to 2, and the selection
				// follows it.
				selectedCol = newSelectionIndex + 1;
				myTable.setSelection(selectedCol);
				myTable.setFocus();
				onColumnTableItemSelectionChanged(null);
			}
		}
		
	}

	
	public void onColumnTableItemSelectionChanged(SelectionEvent event)
	{
		// Read-only disables all four toolbar items, including New, and ignores the selection.
		if (m_readOnly)
		{
			EnableControls(false);
			return;
		}
		
		if ( myTable.getSelectionCount()> 0 )
		{			
			deleteColumnToolItem.setEnabled(true);
			
			// Down is only enabled when a row exists below; up only when one exists above. With 3
			// rows and row 0 selected, up is off and down is on.
			if (myTable.getSelectionIndex() < myTable.getItemCount() - 1){
				downMoveToolItem.setEnabled(true);
			}else{
				downMoveToolItem.setEnabled(false);
			}
			
			if (myTable.getSelectionIndex() > 0){
				upMoveToolItem.setEnabled(true);
			}else{
				upMoveToolItem.setEnabled(false);
			}
			
			// A newly added field gets the cursor in its name column; any other change keeps the
			// column the cursor was in.
			if (event!= null && event.getSource().equals(newColumnToolItem)){
				myCursor.setSelection(myTable.getSelectionIndex(),0);
			}else {
				myCursor.setSelection(myTable.getSelectionIndex(),myCursor.getColumn());
			}			
	
		}
		else
		{
			deleteColumnToolItem.setEnabled(false);
			upMoveToolItem.setEnabled(false);
			downMoveToolItem.setEnabled(false);
		}
	}

	public void update(SQLObject obj, boolean readOnly)
	{
		// m_readOnly is stored for later selection events, which consult it before enabling
		// anything.
		m_readOnly = readOnly;	
		newColumnToolItem.setEnabled(!readOnly);
		// Any object passed here must be a RowDataType, or the cast throws.
		myRowData = (RowDataType)obj;
		if (!myTable.isDisposed() && myRowData != null )
		{	
			// The input is only set when the table still exists and a row type was given.
			myTableViewer.setInput(myRowData);
		} 
		
		// Opening an editable row type that has no fields adds one at once, so an editable table
		// never starts empty; this pairs with the delete handler refusing to remove the last field.
		if(!readOnly && myRowData != null && myRowData.getFields().size() == 0){
			initialFieldCreated = true;
			ICommand cmd = CommandFactory.INSTANCE.createAddFieldCommand(
					ResourceLoader.ADDDATATYPE_CHANGE, myRowData);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
		}

	}

	/**
	 * Refreshes the given properties of one element in the viewer without reloading the whole
	 * input.
	 */
	public void update(Object obj, String[] properties){
		myTableViewer.update(obj, properties);
	}

	/**
	 * All four toolbar items get the same state, so enabling also turns on delete, up and down
	 * regardless of the selection.
	 */
	public void EnableControls(boolean enable)
	{
		newColumnToolItem.setEnabled(enable);		
		deleteColumnToolItem.setEnabled(enable);
		upMoveToolItem.setEnabled(enable);
	    downMoveToolItem.setEnabled(enable);
	}
}
