/*
 * Base class for a two-column editable table of DataTypeMap rows, with a toolbar to add and delete
 * rows. The constructor stores the two headings, which also serve as the viewer's column
 * properties, and builds the widgets at once. Any subclass override of createContents would
 * therefore run before the subclass's own field initializers. Rows arrive through
 * update(DataTypeMapList), which sets the viewer input, refreshes it and selects the first row if
 * nothing is selected. onTableItemSelectionChanged keeps the delete button's enabled state and the
 * cursor position in step with the selection, while subclasses supply loading, defaults, saving
 * and new rows for each product.
 */
package com.ibm.datatools.transform.ui.preferences;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.transform.types.DataTypeMapVendorDefinition;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.DataTypeMap;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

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

/**
 * The DataTypeMapTable represents the table of data type maps
 * 
 */
public abstract class AbstractDataTypeMapTable {

	/**
	 * The table widget containing the maps from logical to physical data types
	 */
	protected Table dataTypeMapTable;
	
	/**
	 * The viewer for displaying the table
	 */
	protected TableViewer dataTypeMapTableViewer;
	
	/**
	 * The map table cursor
	 */
	protected CommonTableCursor cursor;
	
	/**
	 * Toolbar button for adding new items
	 */
	private ToolItem newColumnToolItem;

	/**
	 * Toolbar button for deleting items
	 */
	private ToolItem deleteColumnToolItem;
	
	/** The resource loader */
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	/**
	 * Index 0 is the source heading and index 1 the target heading. DataTypeMapCellModifier
	 * compares the property strings with the LOGICAL_DATA_TYPE_TEXT and PHYSICAL_DATA_TYPE_TEXT
	 * resources, so editing works only when these headings equal those texts.
	 */
	protected String[] columnNames;
	
	public AbstractDataTypeMapTable(Composite composite, String sourceDataTypeDomain, String targetDataTypeDomain) {
		this.columnNames = new String[2];
		columnNames[0] = sourceDataTypeDomain;
		columnNames[1] = targetDataTypeDomain;
		createContents(composite);
	}
	
	public void createContents(Composite parent) {
		
		// initialize the tool bar
		ToolBar toolbar = new ToolBar(parent, SWT.FLAT);
		toolbar.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
			}
		});
		newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		newColumnToolItem.setToolTipText(resourceLoader.queryString("NEW_DATATYPE_MAP_TEXT")); //$NON-NLS-1$
		Image newColumnImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/new.gif"); //$NON-NLS-1$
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
		deleteColumnToolItem.setEnabled(false);
		deleteColumnToolItem.setToolTipText(resourceLoader.queryString("DELETE_DATATYPE_MAP_TEXT")); //$NON-NLS-1$
		Image deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/delete.gif"); //$NON-NLS-1$
		deleteColumnToolItem.setImage(deleteColumnImage);
		deleteColumnToolItem.setEnabled(true);
		deleteColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		
		// setup the list of columns
		dataTypeMapTable = new Table(parent, SWT.FLAT | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
		dataTypeMapTable.setHeaderVisible(true);
		dataTypeMapTable.setLinesVisible(true);
		dataTypeMapTable.setLayoutData(new GridData(GridData.FILL_BOTH));

		dataTypeMapTableViewer = new TableViewer(dataTypeMapTable);
		// With hash lookup, the viewer finds rows by each DataTypeMap's equals and hashCode, and
		// update and remove use that lookup to find the row.
		dataTypeMapTableViewer.setUseHashlookup(true);
		
		// The viewer passes these property strings to its cell modifier to name the column being
		// edited.
		dataTypeMapTableViewer.setColumnProperties(columnNames);

		dataTypeMapTable.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent event){
				onTableItemSelectionChanged(event);
			}
			public void widgetDefaultSelected(SelectionEvent event){}
		});

		// create the cell editor for each column
		CellEditor[] editors = new CellEditor[2];

		// setup the source data type column
		TableColumn tableColumn = new TableColumn(dataTypeMapTable, SWT.LEFT, 0);
		tableColumn.setText(columnNames[0]);
		tableColumn.setWidth(150);
		// The editors array follows column order: editor 0 belongs to column 0 and editor 1 to
		// column 1.
		editors[0] = new TextCellEditor(dataTypeMapTable);

		// setup the target data type column
		tableColumn = new TableColumn(dataTypeMapTable, SWT.LEFT, 1);
		tableColumn.setText(columnNames[1]);
		tableColumn.setWidth(150);
		editors[1] = new TextCellEditor(dataTypeMapTable);

		// Set the editors and content provider
		dataTypeMapTableViewer.setCellEditors(editors);
		dataTypeMapTableViewer.setContentProvider(new DataTypeMapContentProvider());

		// Created last, after the editors and content provider are set; update and
		// onTableItemSelectionChanged move this cursor.
		cursor = new CommonTableCursor(dataTypeMapTableViewer);
	}
	

	/**
	 * Returns a list of headings for each column in the table
	 * @return the list of column headings
	 */
	public List getColumnNames() {
		// Arrays.asList gives a fixed-size view backed by the array: set writes through to the
		// headings, while add and remove throw.
		return Arrays.asList(columnNames);
	}
	
	public abstract void loadDefaultTypeMaps(String product);
	
	protected abstract DataTypeMapList loadDefaultTypeMaps(DataTypeMapVendorDefinition dtmvd);

	public abstract void loadTypeMapsFromPreference(String databaseVendorType);

	// PERFORM DEFAULTS - RESTORE DEFAULTS BUTTON
	public abstract void performDefaults(String product);
	
	// PERFORM OK - OK BUTTON
	public abstract boolean performOk(String product);
	
	/**
	 * Refreshes only the given properties of one row; DataTypeMapCellModifier calls it after each
	 * cell edit.
	 */
	public void update(DataTypeMap obj, String[] properties) {
		dataTypeMapTableViewer.update(obj, properties);
	}
	
	public void update(DataTypeMapList dataTypeMapList) {
		dataTypeMapTableViewer.setInput(dataTypeMapList);
		dataTypeMapTableViewer.refresh();
		
		// A null event keeps the cursor in its current column and resets the delete button for the
		// new content.
		onTableItemSelectionChanged(null);
		
		// Only when nothing is selected and rows exist: select row 0 and put the cursor on its
		// first cell. An empty list leaves no selection, and the delete button stays disabled.
		if (dataTypeMapTable.getSelectionCount() == 0 && dataTypeMapTable.getItemCount() > 0) {
			dataTypeMapTable.setSelection(0);
			cursor.setSelection(dataTypeMapTable.getItem(0), 0);
			cursor.setVisible(true);
		}
		
		dataTypeMapTable.setFocus();
	}
	
	public abstract void onNewSelected(SelectionEvent event);
	
	// DELETE BUTTON
	public void onDeleteSelected(SelectionEvent event) {
		try {
			// Cancels any active cell editor first, so a pending edit is not applied to the row
			// being removed.
			dataTypeMapTableViewer.cancelEditing();
			if (dataTypeMapTable.getSelectionCount() > 0){
	
				int selectedItemIndex = dataTypeMapTable.getSelectionIndex();
				if (selectedItemIndex > 0) 
					selectedItemIndex--;
				
				// JFace remove takes the row out of the viewer only; this call does not change the
				// input list itself.
				DataTypeMap typeMap = (DataTypeMap)(dataTypeMapTable.getSelection()[0].getData());
				dataTypeMapTableViewer.remove(typeMap);
				dataTypeMapTable.setFocus();
			}
			// Runs even when nothing was selected, so the delete button state always matches the
			// table afterwards.
			onTableItemSelectionChanged(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	// VIEWER METHOD
	protected void onTableItemSelectionChanged(SelectionEvent event) {
		if (dataTypeMapTable.getSelectionCount() > 0) { 
			deleteColumnToolItem.setEnabled(true);
			// When the event comes from the new button, the cursor jumps to the first column of
			// the selected row; otherwise it stays in its current column.
			if (event != null && event.getSource().equals(newColumnToolItem))
				cursor.setSelection(dataTypeMapTable.getSelectionIndex(), 0);
			else
				cursor.setSelection(dataTypeMapTable.getSelectionIndex(), cursor.getColumn());
		} else {
			deleteColumnToolItem.setEnabled(false);
		}
	}
	
	/**
	 * The reverse of the page's getProductDisplayString: each product's first version supplies a
	 * display string, which is compared case-insensitively with the argument. The first match
	 * returns its product name, and no match returns "".
	 */
	protected String getProduct(String productDisplayString) {
		String product = ""; //$NON-NLS-1$
		Iterator productItor = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getProducts();
		while (productItor.hasNext()) {
			String currentProduct = (String) productItor.next();
			
			// next() without a hasNext check assumes every registered product has at least one
			// version; the lookup is repeated for each product until one matches.
			String version = (String) DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getVersions(currentProduct).next();
			String currentProductDisplayString = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(currentProduct,version).getProductDisplayString();
			if (productDisplayString.equalsIgnoreCase(currentProductDisplayString)) {
				product = currentProduct;
				break;
			}
		}

		return product;
	}
	
	
}
