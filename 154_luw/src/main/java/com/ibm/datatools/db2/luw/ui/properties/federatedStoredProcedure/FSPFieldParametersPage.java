package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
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
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Property-page table of a routine's parameters with name, data type and mode columns. Its toolbar
 * adds, deletes and reorders parameters through the command manager.
 */
public class FSPFieldParametersPage extends AbstractGUIElement{

	private Table m_table;
	private TableViewer m_tableViewer;
	private CommonTableCursor m_cursor;
	private Routine m_routine;
	private ComboBoxCellEditor m_datatypeEditor = null;
	private ComboBoxCellEditor m_modeEditor = null;
	public final int NAME_COLUMN = 0;
	public final int TYPE_COLUMN = 1;
	public final int MODE_COLUMN = 2;
	/**
	 * Indexed by column number. addColumns fills slots 0 to 2 and passes the array to the viewer
	 * as the cell editors.
	 */
	private CellEditor[] m_editors = new CellEditor[4];

	private Image m_newColumnImage = null;
	private Image m_deleteColumnImage = null;
	private Image m_upMoveColumnImage = null;
	private Image m_downMoveColumnImage = null;

	private ToolItem m_newColumnToolItem = null;
	private ToolItem m_deleteColumnToolItem = null;
	private ToolItem m_upMoveToolItem = null;
	private ToolItem m_downMoveToolItem = null;
	
	/**
	 * These labels are also the viewer's column property names. getChoices matches against them,
	 * so their order must follow NAME_COLUMN, TYPE_COLUMN and MODE_COLUMN.
	 */
	public static String[] COLUMN_LABELS = {
		ResourceLoader.COL_NAME_TEXT, 
		ResourceLoader.COL_DATATYPE_TEXT, 
		ResourceLoader.COL_MODE_TEXT
		};

	/**
	 * Holds a row index, not a column. loadColumns selects this row after the parameters are
	 * reloaded.
	 */
	private int m_selectedCol = 0;

	/**
	 * Every toolbar item except New starts disabled until a row is selected. Any exception is only
	 * printed, which can leave the page partly built.
	 */
	public FSPFieldParametersPage(Composite container, TabbedPropertySheetWidgetFactory factory) {
        super();
	   try {
			m_selectedCol = 0; //set the default
			// TOOLBAR CONTROL BUTTONS
			final ToolBar toolbar = new ToolBar(container, SWT.FLAT);
			toolbar.addDisposeListener(
			new DisposeListener() {
				public void widgetDisposed(DisposeEvent event) {
				}}
			);
	
			// ADD BUTTON
			m_newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
			m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
	
			// ADD BUTTON IMAGE
			m_newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"); //$NON-NLS-1$

			m_newColumnToolItem.setImage(m_newColumnImage);
	
			m_newColumnToolItem.addSelectionListener(
				new SelectionListener() {
					public void widgetSelected(SelectionEvent event) {
						onNewSelected(event);
					}
		
					public void widgetDefaultSelected(SelectionEvent event) {
					}
				}
			);

			// DELETE BUTTON
			m_deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
			m_deleteColumnToolItem.setEnabled(false);
			m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);

			// DELETE BUTTON IMAGE
			m_deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$

			m_deleteColumnToolItem.setImage(m_deleteColumnImage);

			m_deleteColumnToolItem.addSelectionListener(
				new SelectionListener() {
					public void widgetSelected(SelectionEvent event) {
						onDeleteSelected(event);
					}
		
					public void widgetDefaultSelected(SelectionEvent event) {
					}
				}
			);
	
			m_upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
			m_upMoveToolItem.setEnabled(false);
			m_upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
			m_upMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif"); //$NON-NLS-1$

			m_upMoveToolItem.setImage(m_upMoveColumnImage);

			m_upMoveToolItem.addSelectionListener(
				new SelectionListener() {
					public void widgetSelected(SelectionEvent event) {
						onUpMoveSelected(event);
					}
		
					public void widgetDefaultSelected(SelectionEvent event) {
					}
				}
			);
	
			m_downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
			m_downMoveToolItem.setEnabled(false);
			m_downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);

			m_downMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif"); //$NON-NLS-1$

			m_downMoveToolItem.setImage(m_downMoveColumnImage);
			
			m_downMoveToolItem.addSelectionListener(
				new SelectionListener() {
					public void widgetSelected(SelectionEvent event) {
						onDownMoveSelected(event);
					}

					public void widgetDefaultSelected(SelectionEvent event) {
					}
				}
			);

			m_table = new Table(container, SWT.FULL_SELECTION | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
			m_table.setHeaderVisible(true);
			m_table.setLayoutData (new GridData(GridData.FILL_BOTH | GridData.GRAB_VERTICAL ));
			
			m_tableViewer = new TableViewer(m_table);
			m_tableViewer.setUseHashlookup(true);

			m_tableViewer.setColumnProperties(COLUMN_LABELS);
			
			m_table.addSelectionListener (
			  new SelectionListener () 
			  {
					public void widgetSelected (SelectionEvent event) 
					{
						onColumnTableItemSelectionChanged (event);
					}
					public void widgetDefaultSelected (SelectionEvent event) {}
			  }
			);

			// add the columns to the table
			addColumns();

			FormData data = new FormData();
			data.left = new FormAttachment(0, 0);
			data.right = new FormAttachment(100, 0);
			data.top = new FormAttachment(toolbar, 5);
			data.bottom = new FormAttachment(100, 0);
			// This FormData replaces the GridData set above. FormData only takes effect under a
			// FormLayout, with the table 5 pixels below the toolbar.
			m_table.setLayoutData(data);

			// addColumns must have run first, or the viewer gets an array of null editors.
			m_tableViewer.setCellEditors (m_editors);
			m_tableViewer.setLabelProvider(new PPLabelProvider(this));
			m_tableViewer.setCellModifier(new PPCellModifier(this));

			m_cursor = new CommonTableCursor(m_tableViewer);
	   }catch(Exception e)
	   {
		   e.printStackTrace();
	   }
	}

	/**
	 * adds column headings and editors to the table object
	 */	
	private void addColumns()
	{
		// Existing columns are reused and only the missing ones are created, so running this again
		// does not duplicate columns.
		TableColumn[] columns = m_table.getColumns();
		for (int i = 0; i < COLUMN_LABELS.length; i++)
		{
			String label = COLUMN_LABELS[i];
			if (label != null)
			{
				TableColumn column;
				if (i < columns.length)
				{
					column = columns[i];
				}
				else
				{
					column = new TableColumn(m_table, SWT.NULL);
				}
				column.setText(label);

				if (i == NAME_COLUMN)
				{
					m_editors[i] = new TextCellEditor(m_table);
				} else if (i == TYPE_COLUMN)
				{
					// Starts empty. The items are filled in later by update or
					// resetDatatypeComboValues, because the type list needs the routine's
					// database.
					m_editors[i] = m_datatypeEditor = new ComboBoxCellEditor(m_table, new String[0], SWT.DROP_DOWN);
				} else if (i == MODE_COLUMN)
				{
					// Takes the first three ParameterMode values in declaration order, unsorted,
					// unlike getModes.
					m_editors[i] = m_modeEditor = new ComboBoxCellEditor(m_table, new String[] {
						ParameterMode.VALUES.get(0).toString(),
						ParameterMode.VALUES.get(1).toString(),
						ParameterMode.VALUES.get(2).toString()},
						SWT.DROP_DOWN);
				}
			}
		}
		// Weights 40/20/20 give the name column half the width (40 of 80). Only the type and mode
		// columns are resizable.
		ColumnLayoutData c1Layout = new ColumnWeightData(40, false);
		ColumnLayoutData c2Layout = new ColumnWeightData(20, true);
		ColumnLayoutData c4Layout = new ColumnWeightData(20, true);      
		TableLayout layout = new TableLayout();
		layout.addColumnData(c1Layout);
		layout.addColumnData(c2Layout);
		layout.addColumnData(c4Layout);
		m_table.setLayout(layout);
	}
	
	/**
	 * Used to reset the list of available column data types. This method
	 * needs to be called whenever the source database changes.
	 */
	public void resetDatatypeComboValues()
	{
		// m_routine and its schema must be set, because getDatatypes reads the database from them.
		m_datatypeEditor.setItems(getDatatypes());
	}

	/**
	 * Used to reset the list of available parameter modes.
	 */
	public void resetModeComboValues()
	{
		m_modeEditor.setItems(getModes());
	}

	/**
	 * Prepends the new name. For example, [A, B] plus X gives [X, A, B]. A name that is already
	 * present is added again.
	 */
	public void addDatatype(String new_datatype){
		try
		{
			String[] current_items = m_datatypeEditor.getItems();
			int current_len = current_items.length;
			String[] new_items = new String[current_items.length+1];
			new_items[0] = new_datatype;
			for (int index = 0; index < current_len; index++)
			{
				new_items[index+1] = current_items[index];
			}
			m_datatypeEditor.setItems(new_items);
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Appends the new mode at the end. For example, [IN, OUT] plus M gives [IN, OUT, M].
	 */
	public void addMode(String new_mode){
		try
		{
			String[] current_items = m_modeEditor.getItems();
			int current_len = current_items.length;
			String[] new_items = new String[current_items.length+1];
			for (int index = 0; index < current_len; index++)
			{
				new_items[index] = current_items[index];
			}
			new_items[current_len] = new_mode;
			m_modeEditor.setItems(new_items);
		} catch (Exception e) { e.printStackTrace(); }
	}

	public CCombo getDatatypeCombo() 
	{
	    // Relies on the combo cell editor's control being a CCombo.
	    return (CCombo) m_datatypeEditor.getControl();
	}
	
	/**
	 * Used to provide the choices for combo-styled cells.
	 * 
	 * @param property the property/column
	 * @return the array of choices for the specific property/column
	 */
	public String[] getChoices (String property)
	{
		// An unknown property, or an editor not yet created, yields an empty array, never null.
		String[] choices = new String[0];
		if (property.equals(ResourceLoader.COL_DATATYPE_TEXT))
		{
			if (m_datatypeEditor != null)
			{
				choices = m_datatypeEditor.getItems();
			}
		} else if (property.equals(ResourceLoader.COL_MODE_TEXT))
		{
			if (m_modeEditor != null)
			{
	          choices = m_modeEditor.getItems();
	        }
		}
		return choices;
	}

	/**
	 * Called by SelectionListener to actually handle the update of move up, 
	 * move down, delete toolbaritem...
	 * 
	 * @param event the event object.
	 */
	public void onColumnTableItemSelectionChanged(SelectionEvent event)
	{
		// On a page that cannot be modified, the buttons keep whatever state they already have.
		if (!canModify())
              return;
		if (m_table.getSelectionCount() > 0)
		{
			m_deleteColumnToolItem.setEnabled(true);
			// Down is enabled only when the selection is not the last row, and Up only when it is
			// not the first row.
			if (m_table.getSelectionIndex() < (m_table.getItemCount() - 1))
			{
				m_downMoveToolItem.setEnabled(true);
			} else
			{
				m_downMoveToolItem.setEnabled(false);
			}

			if (m_table.getSelectionIndex() > 0)
			{
				m_upMoveToolItem.setEnabled(true);
			} else
			{
				m_upMoveToolItem.setEnabled(false);
			}

			// The event is null when this is called from loadColumns or the move handlers, so the
			// cursor keeps its current column.
			if (event != null && event.getSource().equals(m_newColumnToolItem))
			{
				// If "New" is selected then select the "Name" col instead of
				// the previously selected column
				m_cursor.setSelection(m_table.getSelectionIndex(), 0);
			} else
			{
				m_cursor.setSelection(m_table.getSelectionIndex(), m_cursor.getColumn());
			}
		} else
		{
			m_deleteColumnToolItem.setEnabled(false);
			m_upMoveToolItem.setEnabled(false);
			m_downMoveToolItem.setEnabled(false);
		}
	}

    /**
     * Sets the routine whose parameters appear in the table. If the page
     * cannot be modified, the toolbar buttons are disabled.
     * @param obj Routine to be attached to the table
     * @param readOnly
     */
	public void update(SQLObject obj, boolean readOnly)
    {
		// The read-only flag is recorded even if the table has already been disposed.
		m_readOnly = readOnly;
            
	    // obj must be a Routine or null. Any other type throws ClassCastException.
	    m_routine = (Routine)obj;
	    if (m_table.isDisposed())
	    	return;
	    	
	    if (m_routine != null)
	    {
	    	// A null routine leaves the previously loaded rows in the table.
	    	loadColumns();
	    }
	    if (canModify())
	    {
	    	m_newColumnToolItem.setEnabled(true);
	    	m_datatypeEditor.setItems(getDatatypes());
	    }else
	    {
	    	EnableButtons(false); //disable all the move up, move down etc buttons.
	    }
    }
    
	/* Refreshes the given element's properties in the table viewer.
	 * @param obj the element to refresh
	 * @param properties the changed properties
	 */
	public void update(Object obj, String[] properties)
	{
		m_tableViewer.update(obj, properties);
	}

    
    /**
	 * Get list of data types that are available to the Routine.
	 * 
	 * @return the sorted list of data type names.
	 */
	private String[] getDatatypes()
	{
		Vector datatypesNamesTemp = new Vector();
		
		// Only the first name of each predefined type is listed.
		Iterator datatypeIterator = getDBDefinition(m_routine.getSchema().getDatabase()).getPredefinedDataTypes();
	
		while (datatypeIterator.hasNext())
		{
			Object type = datatypeIterator.next();

			if(type instanceof PredefinedDataTypeDefinition)
			{
				PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition)type;
				EList nameList = pdf.getName();
				Object name = nameList.get(0);
				datatypesNamesTemp.add(name);
			}
		}

		Iterator userDefinedItor = m_routine.getSchema().getDatabase().getUserDefinedTypes().iterator();
		while ( userDefinedItor.hasNext() )
		{
			Object type = userDefinedItor.next();
			// Every user-defined type of the database is assumed to be a UserDefinedType.
			UserDefinedType udt = (UserDefinedType) type;
		
			datatypesNamesTemp.add( udt.getName() );
		}
		
		String[] datatypeNamesArray = new String[datatypesNamesTemp.size()];
		 	datatypesNamesTemp.copyInto (datatypeNamesArray);
		
		// sort the items in the array
		Arrays.sort (datatypeNamesArray);

		return datatypeNamesArray;
	}

	/**
	 * Get list of Modes that are available.
	 * 
	 * @return the sorted list of mode names.
	 */
	private String[] getModes()
	{
		Vector modeNamesTemp = new Vector();

		Iterator itor = ParameterMode.VALUES.listIterator();
		
		while (itor.hasNext())
		{
			Object mode = itor.next();
			ParameterMode item = (ParameterMode)mode;
			modeNamesTemp.add(item.getName());
		}
		String[] modeNamesArray = new String[modeNamesTemp.size()];
		 	modeNamesTemp.copyInto (modeNamesArray);
		
		// sort the items in the array
		Arrays.sort (modeNamesArray);

		return modeNamesArray;
	}

	/**
	 * @return the routine.
	 */
	protected Routine GetProcedure()
	{
		return m_routine;
	}

	/**
	 * Loads the routine's parameters into the table.
	 */
	private void loadColumns()
	{
		// Rows are cleared, then each parameter is inserted at its list position, so the table
		// order matches the routine's order. SWT ignores an out-of-range m_selectedCol, which
		// leaves nothing selected before the buttons are refreshed.
		Iterator paramItor = m_routine.getParameters().iterator();
		m_table.removeAll();
		int i = 0;
		while (paramItor.hasNext())
		{
			Parameter entry = (Parameter)paramItor.next();
			m_tableViewer.insert(entry,i);
		  	i++;
		}
		m_table.select(m_selectedCol);
		onColumnTableItemSelectionChanged(null);
	}

    /**
     * Adds a new parameter to the routine.
     *
     * @param event the event object.
     */
	public void onNewSelected(SelectionEvent event)
	{
	    try
	    {
			if (m_routine != null)
			{
				// The new parameter is appended, so the old row count is its index. For example,
				// with 3 rows the next load selects row 3, the new fourth row.
				m_selectedCol = m_table.getItemCount();
				ICommand cmd = CommandFactory.INSTANCE.createAddParameterCommand(ResourceLoader.ADDDATATYPE_CHANGE,m_routine);
			    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			    //reset focus to table
			    m_table.setFocus();
			} 
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	}

	/**
	 * Deletes the selected parameter from the routine.
	 * 
	 * @param event the event object.
	 */
	public void onDeleteSelected(SelectionEvent event)
	{
	    try
	    {
			// Cancelling first keeps a pending cell edit from being applied to a parameter that is
			// being deleted.
			m_tableViewer.cancelEditing();
			int count = m_table.getItemCount();
			if (m_table.getSelectionCount() > 0)
			{
				int selectedItemIndex = m_table.getSelectionIndex();
				// Deleting the last row selects the one before it. For example, with 4 rows,
				// deleting row 3 selects row 2. Otherwise the index stays, so the following row
				// takes the deleted row's place. Deleting the only row gives -1, and nothing is
				// selected.
				if (selectedItemIndex == (count - 1))
				{
					m_selectedCol = selectedItemIndex-1;
				} else
				{ 
					m_selectedCol = selectedItemIndex;
				}
				// The table allows single selection only, so the first selected item is the only
				// one.
				Parameter attr = (Parameter) m_table.getSelection()[0].getData();
				ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.REMOVECOLUMN_CHANGE, attr);
			    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			    //reset focus to table
			    m_table.setFocus();
			}
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	}

	/**
	 * Used to modify the location of the selected column in the table. 
	 * The column is being moved down a notch on the table.
	 * 
	 * @param event the event object.
	 */
	public void onDownMoveSelected(SelectionEvent event)
	{
	    try
	    {
			m_tableViewer.cancelEditing();
			int newSelectionIndex = -1;
			// With no selection the index is -1, which passes this check. That is why the
			// selection count is tested again below.
			if (m_table.getSelectionIndex() < (m_table.getItemCount() - 1))
			{
				newSelectionIndex = m_table.getSelectionIndex();
				if (m_table.getSelectionCount() > 0)
				{
					// feature id of the routine's parameters list
					EStructuralFeature feature = m_routine.eClass().getEStructuralFeature("parameters");
					ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(ResourceLoader.MOVEDOWN_CHANGE,m_routine,feature,newSelectionIndex);
				    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					// The selection follows the moved parameter. For example, moving row 1 down
					// selects row 2.
					m_selectedCol = newSelectionIndex+1;
					m_table.setSelection(m_selectedCol);
					//reset focus to table
				    m_table.setFocus();
				    //reset the state of toolbaritems
					onColumnTableItemSelectionChanged(null);
				}
			}
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	}

	/**
	 * Used to modify the location of the selected column in the table. 
	 * The column is being moved up a notch on the table.
	 * 
	 * @param event the event object.
	 */
	public void onUpMoveSelected(SelectionEvent event)
	{
	    try
	    {
			m_tableViewer.cancelEditing();
			int newSelectionIndex = -1;
	
			if (m_table.getSelectionIndex() > 0)
			{
				newSelectionIndex = m_table.getSelectionIndex();
				if (m_table.getSelectionCount() > 0)
				{
					// feature id of the routine's parameters list
					EStructuralFeature feature = m_routine.eClass().getEStructuralFeature("parameters");
					ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(ResourceLoader.MOVEUP_CHANGE,m_routine,feature,newSelectionIndex);
				    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					// For example, moving row 2 up selects row 1.
					m_selectedCol = newSelectionIndex-1;
					m_table.setSelection(m_selectedCol);
					//reset focus to table
				    m_table.setFocus();
				    //reset the state of toolbaritems
					onColumnTableItemSelectionChanged(null);
				}
			}
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	}


	public List getColumnNames() {
		return Arrays.asList(COLUMN_LABELS);
}
  	
	public Table getTable(){
  		return m_table;
  	}    
    
	/**
	 * Also covers the New button, so a page that cannot be modified cannot add parameters.
	 */
	private void EnableButtons(boolean choice)
	{
		m_newColumnToolItem.setEnabled(choice);
		m_deleteColumnToolItem.setEnabled(choice);
		m_upMoveToolItem.setEnabled(choice);
		m_downMoveToolItem.setEnabled(choice);
	}

	/**
	 * Compares the key with the item's first column and the value with its second,
	 * case-sensitively. A null key or value throws NullPointerException.
	 */
	protected boolean Equals(EStringToStringMapEntryImpl src, TableItem dest)
	{
		if (src.getTypedKey().compareTo(dest.getText()) == 0)
		{
			if (src.getTypedValue().compareTo(dest.getText(1)) == 0)
			{
				return true;
			}
		}
		return false;
	}
}
