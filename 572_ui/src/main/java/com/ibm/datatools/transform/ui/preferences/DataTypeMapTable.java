package com.ibm.datatools.transform.ui.preferences;

import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.transform.types.DataTypeMapVendorDefinition;
import com.ibm.datatools.transform.types.DataTypeMapVendorRegistry;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.DataTypeMap;
import com.ibm.db.models.logical.LogicalDataModelFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class DataTypeMapTable {

	private Table dataTypeMapTable;
	
	private TableViewer dataTypeMapTableViewer;
	
	// cursor for the table
	// ****************************
	private CommonTableCursor cursor;

	// toolitem buttons for add and delete
	// ****************************
	private ToolItem newColumnToolItem;

	private ToolItem deleteColumnToolItem;
	
	// resource loader object
	// **************************************
	static private ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	// column headers for the data type map table
	// ***********************************************
	private String[] columnNames = new String[]{
			  resourceLoader.queryString("LOGICAL_DATA_TYPE_TEXT")
			, resourceLoader.queryString("PHYSICAL_DATA_TYPE_TEXT")
			};
	
	public DataTypeMapTable(Composite parent) {
		createContents(parent);
	}
	
	public void createContents(Composite parent) {
		ToolBar toolbar = new ToolBar(parent, SWT.FLAT);
		toolbar.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event)
			{
			}
		});
		newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		newColumnToolItem
				.setToolTipText(resourceLoader.queryString("NEW_DATATYPE_MAP_TEXT")); //$NON-NLS-1$
		Image newColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/new.gif"); //$NON-NLS-1$
		newColumnToolItem.setImage(newColumnImage);
		newColumnToolItem.setEnabled(true);
		newColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onNewSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// This disabled state is overridden a few lines below, so delete starts enabled;
		// onTableItemSelectionChanged resets it from the real selection.
		deleteColumnToolItem.setEnabled(false);
		deleteColumnToolItem
				.setToolTipText(resourceLoader.queryString("DELETE_DATATYPE_MAP_TEXT")); //$NON-NLS-1$
		Image deleteColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/delete.gif"); //$NON-NLS-1$
		deleteColumnToolItem.setImage(deleteColumnImage);
		deleteColumnToolItem.setEnabled(true);
		deleteColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		
		// initialize the table
		dataTypeMapTable = new Table(parent, SWT.FLAT | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
		dataTypeMapTable.setHeaderVisible(true);
		dataTypeMapTable.setLinesVisible(true);
		dataTypeMapTable.setLayoutData(new GridData(GridData.FILL_BOTH));

		// initialize the table viewer
		dataTypeMapTableViewer = new TableViewer(dataTypeMapTable);
		// use hash lookup for the table elements
		dataTypeMapTableViewer.setUseHashlookup(true);
		// the column names serve as the column properties
		dataTypeMapTableViewer.setColumnProperties(columnNames);
		
		dataTypeMapTable.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event)
			{
				onTableItemSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent event)
			{
			}
		});

		// Index i of this array edits column i: 0 is the logical type, 1 the physical type.
		CellEditor[] editors = new CellEditor[2];
		TableColumn column;

		// logical data type
		
		
		column = new TableColumn(dataTypeMapTable, SWT.LEFT, 0);
		column.setText(columnNames[0]);
		column.setWidth(150);
		editors[0] = new TextCellEditor(dataTypeMapTable);

		// physical data type
		
		column = new TableColumn(dataTypeMapTable, SWT.LEFT, 1);
		column.setText(columnNames[1]);
		column.setWidth(150);
		editors[1] = new TextCellEditor(dataTypeMapTable);

		dataTypeMapTableViewer.setCellEditors(editors);

		dataTypeMapTableViewer
				.setContentProvider(new DataTypeMapContentProvider());
		dataTypeMapTableViewer
				.setLabelProvider(new DataTypeMapLabelProvider(this));
		dataTypeMapTableViewer.setCellModifier(new DataTypeMapCellModifier(this));
		
		// initialize the cursor within table viewer
		
		cursor = new CommonTableCursor(dataTypeMapTableViewer);
		

	}
	
	public List getColumnNames()
	{
		// The returned list is a fixed-size view over the header array; adding or removing throws.
		return Arrays.asList(columnNames);
	}
	
	/**
	 * Loads the default type map set for the target database vendor into this table
	 * @param databaseVendorType
	 */
	public void loadDefaultTypeMaps(String databaseVendorType)
	{
		// No null check here, unlike performDefaults; an unknown vendor type makes
		// def.getDataTypeMaps() below throw.
		DataTypeMapVendorDefinition def=DataTypeMapVendorRegistry.getInstance().getDataTypeMapVendorDefinition(databaseVendorType); 
		
		// get the list of default type map definitions for the specified database vendor
		//
		Iterator dataTypeMapIterator=def.getDataTypeMaps();

		// use a standard Java list holding copies of the default DataTypeMap objects
		List<DataTypeMap> dataTypeMapList= new Vector<DataTypeMap>();
		
		while(dataTypeMapIterator.hasNext())
		{
			DataTypeMap currentTypeMap=(DataTypeMap)dataTypeMapIterator.next();
			// Each map is copied with EcoreUtil so edits in the table never change the registry's
			// shared default objects.
			dataTypeMapList.add((DataTypeMap)EcoreUtil.copy(currentTypeMap));
		}
		
		DataTypeMapList typeMapList=new DataTypeMapList(dataTypeMapList);
		
		
		// set the new type map list into the viewer
		//
        dataTypeMapTableViewer.setInput(typeMapList);
        
        dataTypeMapTableViewer.refresh();

		// Passing null means the cursor keeps its current column when a row is already selected.
		onTableItemSelectionChanged(null);

		// if there are any rows in the List widget, any one of them will serve the
		// purpose of initializing the cursor and, therefore, will pick the very
		// first.
		if (dataTypeMapTable.getSelectionCount() == 0
				&& dataTypeMapTable.getItemCount() > 0) {
			// select the first item in the table viewer
			dataTypeMapTable.setSelection(0);

			// set the selection for our cursor
			cursor.setSelection(dataTypeMapTable.getItem(0), 0);

			// set the visible flag within the viewer
			cursor.setVisible(true);
		}

		
		// focus is with the table
		dataTypeMapTable.setFocus();
	}
	
	/**
	 * Loads the default type map set of the given vendor definition into this table
	 * @param def
	 * @return the loaded type map list
	 */
	private DataTypeMapList loadDefaultTypeMaps(DataTypeMapVendorDefinition def)
	{
		
		
		// get the list of default type map definitions for the specified database vendor
		//
		Iterator dataTypeMapIterator=def.getDataTypeMaps();

		// use a standard Java list holding copies of the default DataTypeMap objects
		List<DataTypeMap> dataTypeMapList= new Vector<DataTypeMap>();
		
		while(dataTypeMapIterator.hasNext())
		{
			DataTypeMap currentTypeMap=(DataTypeMap)dataTypeMapIterator.next();
			// Same copy rule as the public loader: the registry's defaults must stay unchanged by
			// table edits.
			dataTypeMapList.add((DataTypeMap)EcoreUtil.copy(currentTypeMap));
		}
		
		DataTypeMapList typeMapList=new DataTypeMapList(dataTypeMapList);
		
		
		// Setting the input here also resets the selection and cursor to the first row.
		this.update(typeMapList);
		
      return typeMapList;
	}
	
	/**
	 * Loads the type map set stored in the preferences for the target database vendor
	 * into this table, falling back to the defaults when none is stored
	 * @param databaseVendorType
	 */
	public void loadTypeMapsFromPreference(String databaseVendorType)
	{
		// def is used without a null check below, so an unregistered vendor type throws before the
		// preferences are read.
		DataTypeMapVendorDefinition def=DataTypeMapVendorRegistry.getInstance().getDataTypeMapVendorDefinition(databaseVendorType); 
		
		// startup a new preference store for the application
		InstanceScope preferences =  new org.eclipse.core.runtime.preferences.InstanceScope();
		Preferences ePreferences = preferences.getNode("com.ibm.datatools.core.ui");
		
		String preferenceString=ePreferences.get("transform_data_type_map_set_"+def.getProduct(),"");

        // The get call above defaults to "", so an absent key and a stored empty string both fall
        // back to the defaults, and performDefaults also writes them back to the preferences.
        if(preferenceString==null || preferenceString.length()<=0)
        {
        	performDefaults(databaseVendorType);
        }
        else
        {
		
          DataTypeMapList typeMapList=new DataTypeMapList();
          typeMapList.parseTypeMapListFromPreferenceString(preferenceString);
	
		  // set the new type map list into the viewer
		  this.update(typeMapList); 
        }
	}
	
	public void performDefaults(String databaseVendorType)
	{
		DataTypeMapVendorDefinition def=DataTypeMapVendorRegistry.getInstance().getDataTypeMapVendorDefinition(databaseVendorType);
		

		// An unknown vendor type leaves the table and the stored preferences as they were.
		if(def!=null)
		{
			// load the default type map set from the registry
			DataTypeMapList typeMapList=loadDefaultTypeMaps(def);
			
       	    // get the preference string associated with the type map set
            String preferenceString=typeMapList.getTypeMapListAsPreferenceString();
            
            // startup a new preference store for the application
            InstanceScope preferences =  new org.eclipse.core.runtime.preferences.InstanceScope();
		    Preferences ePreferences = preferences.getNode("com.ibm.datatools.core.ui");
		
		    // Set the preference string in the application preferences
		    ePreferences.put("transform_data_type_map_set_"+def.getProduct(),preferenceString);
		
		    // save the changes
		    try
		    {
			    // flush writes the node to its backing store; a BackingStoreException is ignored,
			    // so the value may be set in memory but not persisted.
			    ePreferences.flush();
		    }
		    catch(BackingStoreException e)
		    {
			    
		    }
		}

	}
	
	// stores the current type map set of the table in the preferences
	public boolean performOk(String databaseVendorType)
	{
		// load the current type map set
       	DataTypeMapList typeMapList=new DataTypeMapList(this.dataTypeMapTable.getItems());
       	
       	// get the preference string associated with the type map set
        String preferenceString=typeMapList.getTypeMapListAsPreferenceString();
        
        // startup a new preference store for the application
        InstanceScope preferences =  new org.eclipse.core.runtime.preferences.InstanceScope();
		Preferences ePreferences = preferences.getNode("com.ibm.datatools.core.ui");
		
		// Set the preference string in the application preferences
		ePreferences.put("transform_data_type_map_set_"+databaseVendorType,preferenceString);
		
		// save the changes
		try
		{
			// A failed flush is ignored and true is still returned, so the caller cannot tell
			// whether the map set was saved.
			ePreferences.flush();
		}
		catch(BackingStoreException e)
		{
			
		}
		return true;
	}
	
	/**
	 * Refreshes only the named properties of one element's row, leaving the rest of the table
	 * untouched.
	 */
	public void update(DataTypeMap obj, String[] properties){
		
		dataTypeMapTableViewer.update(obj, properties);
	}
	
	public void update(DataTypeMapList dataTypeMapList)
	{
        dataTypeMapTableViewer.setInput(dataTypeMapList);
        dataTypeMapTableViewer.refresh();

		// Resync the delete button and cursor with whatever selection survived the new input
		// before a first row is picked.
		onTableItemSelectionChanged(null);

		// if there are any rows in the List widget, any one of them will serve the
		// purpose of initializing the cursor and, therefore, will pick the very
		// first.
		if (dataTypeMapTable.getSelectionCount() == 0
				&& dataTypeMapTable.getItemCount() > 0) {
			// select the first item in the table viewer
			dataTypeMapTable.setSelection(0);

			// set the selection for our cursor
			cursor.setSelection(dataTypeMapTable.getItem(0), 0);

			// set the visible flag within the viewer
			cursor.setVisible(true);
		}

		
		// focus is with the table
		dataTypeMapTable.setFocus();
	}
	
	public void onNewSelected(SelectionEvent event)
	{
		try
		{
			DataTypeMap typeMap=LogicalDataModelFactory.eINSTANCE.createDataTypeMap();
		    
			// initialize the data type map object
			typeMap.setGenericSQLType(resourceLoader.queryString("NEW_LOGICAL_DATATYPE"));
			typeMap.setVendorSpecificType(resourceLoader.queryString("EQUIVALENT_PHYSICAL_DATATYPE"));
			
			// The new element is appended to the viewer only; it reaches the preferences only when
			// performOk reads the rows back.
			dataTypeMapTableViewer.add(typeMap);
	
			// make sure this composite has focus
			dataTypeMapTable.setFocus();
	
			// put into edit mode
			
			dataTypeMapTableViewer.editElement(typeMap, 0);
	
			// update status for buttons
			onTableItemSelectionChanged(event);
			
		}
		 catch (Exception e)
		 {
			// Any failure while adding is only printed; the table may then hold the new row
			// without an active editor.
			e.printStackTrace();
		 }
	}
	
	public void onDeleteSelected(SelectionEvent event) {
		try {
			// cancel current edit
			dataTypeMapTableViewer.cancelEditing();

			// if there are any items selected
			if (dataTypeMapTable.getSelectionCount() > 0) {
				// The index is computed and decremented but never used afterwards; the row
				// actually removed is taken from the current selection below, so index 0 stays 0
				// rather than going negative.
				int selectedItemIndex = dataTypeMapTable
						.getSelectionIndex();
				// if the item is not the first item to be deleted
				if (selectedItemIndex > 0) {
					selectedItemIndex--;
				}
				// remove item from viewer
				
				DataTypeMap typeMap=(DataTypeMap)dataTypeMapTable.getSelection()[0].getData();
				

				// Removing by element relies on the viewer's hash lookup, so the row disappears
				// only if this is the same DataTypeMap instance the viewer holds, not an equal
				// copy.
				dataTypeMapTableViewer.remove(typeMap);
								
				// make sure viewer has focus
				dataTypeMapTable.setFocus();
			}
			// update status for buttons
			onTableItemSelectionChanged(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This method is triggered when one or more item in the table is selected.
	 * This method is used to keep our buttons active, inactive as appropriate.
	 * 
	 */
	private void onTableItemSelectionChanged(SelectionEvent event)
	{
		// if there are items selected in the viewer
		if (dataTypeMapTable.getSelectionCount() > 0) {
			// a type map can be deleted from the table
			deleteColumnToolItem.setEnabled(true);

			// A row added through the new button is given cursor column 0, the logical type
			// column, where editing starts; any other selection keeps the cursor's current column.
			if (event != null && event.getSource().equals(newColumnToolItem)) {
				cursor.setSelection(dataTypeMapTable.getSelectionIndex(), 0);
			} else {
				cursor.setSelection(dataTypeMapTable.getSelectionIndex(), cursor
						.getColumn());
			}
			// otherwise, nothing is selected so inactivate the button
		} else {
			deleteColumnToolItem.setEnabled(false);
		}

	}
	
	
	
}
