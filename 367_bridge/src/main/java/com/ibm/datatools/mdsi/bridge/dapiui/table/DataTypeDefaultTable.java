/*
 * Builds and runs an editable SWT table that maps a pattern to a data type, length, precision and
 * scale, with a JFace TableViewer on top of it. The constructor calls createContents, which sets
 * up five columns and their cell editors, the content and label providers, the cell modifier, and
 * finally a DatatypeTableCursor for keyboard and mouse navigation. populateTableContent reads five
 * colon-joined preference strings, lines them up by position into a TransformerTableContentList
 * and sets that list as the viewer input. The label provider and cell modifier get this object and
 * reach the viewer and the list through its getters, so edits can be written back to the list only
 * after a list has been set.
 */
package com.ibm.datatools.mdsi.bridge.dapiui.table;

import com.ibm.datatools.mdsi.bridge.dapiui.DapiuiPlugin;
import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class DataTypeDefaultTable {
	// UI variables
	private Table dataTypeMapTable;
	private TableViewer dataTypeMapTableViewer;
	private DatatypeTableCursor cursor;
	/**
	 * Rows currently shown. populateTableContent and setTransformerTableContentList replace it as
	 * a whole, and the cell modifier replaces single entries by the selected row index.
	 */
	private TransformerTableContentList _transformerTableContentList;
	private int m_selectedItem;

	/**
	 * Column indices shared with the label provider and cell modifier; they must match the order
	 * of columnNames and of the editors array built in createContents.
	 */
	public static final int COL_INDEX_PATTERN   = 0;
	public static final int COL_INDEX_DATA_TYPE = 1;
	public static final int COL_INDEX_LENGTH    = 2;
	public static final int COL_INDEX_PRECISION = 3;
	public static final int COL_INDEX_SCALE     = 4;
	/**
	 * The names also serve as the viewer's column properties, so the cell modifier finds the
	 * edited column by comparing the property string with these entries.
	 */
	public static final String[] columnNames = { DapiUIResources.MODEL_TRANSFORM_TABLE_COLUMN_PATTERN,
												 DapiUIResources.MODEL_TRANSFORM_TABLE_COLUMN_DATATYPE,
												 DapiUIResources.MODEL_TRANSFORM_TABLE_COLUMN_LENGTH,
												 DapiUIResources.MODEL_TRANSFORM_TABLE_COLUMN_PRECISION,
												 DapiUIResources.MODEL_TRANSFORM_TABLE_COLUMN_SCALE };
	/**
	 * Choices for the data type combo editor. The cell modifier turns a stored type into its index
	 * in this array, so a type missing from it gets no index.
	 */
	public static final String[] PATTERN_DATA_TYPE_STRINGS = {"BINARY", "BLOB", "BOOLEAN", "CHAR", "CLOB",
												  "DATALINK", "DATE", "DECIMAL", "DOUBLE", "FLOAT",   
												  "INTEGER", "INTERVAL", "LONG", "ROWID", "SHORT", 
												  "TIME", "TIMESTAMP", "VARBINARY", "VARCHAR", "XML"};

	/** 
	 * Constructor for DataTypeDefaultTable.
	 */
	public DataTypeDefaultTable(Composite composite) {
		super();
		// Set up the UI for this page
		createContents(composite);
	}

	/**
	 * Creates table to contain default mapping from datatype to pattern names.
	 * 
	 * @param parent
	 */
	public void createContents(Composite parent) {

		/* Create the Table */
		dataTypeMapTable = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.FLAT);
						
		// The table is single-select, so getSelectionIndex, as used by the cursor and cell
		// modifier, names at most one row.
		dataTypeMapTable.setHeaderVisible(true);
		dataTypeMapTable.setLinesVisible(true);
		dataTypeMapTable.setLayoutData(new GridData(GridData.FILL_BOTH));

		/* Create the Table Viewer and set its content provider and default input */
		dataTypeMapTableViewer = new TableViewer(dataTypeMapTable);
        // Hash lookup maps elements to items by equals and hashCode; TransformerPatternElement
        // overrides neither, so rows are matched by identity.
        dataTypeMapTableViewer.setUseHashlookup(true);

		dataTypeMapTableViewer.setColumnProperties(columnNames);
		// One editor per column index. Index 1 is a combo whose value is an Integer index; the
		// other four are text editors whose value is a String.
		CellEditor[] editors = new CellEditor[5];
		TableColumn packageColumn = new TableColumn(dataTypeMapTable, SWT.LEFT);
		packageColumn.setText(columnNames[0]);
		packageColumn.setWidth(100); 
		editors[0] = new TextCellEditor(dataTypeMapTable);
        
		TableColumn tableColumn = new TableColumn(dataTypeMapTable,SWT.LEFT);
        tableColumn.setText(columnNames[1]);
        tableColumn.setWidth(100);
        editors[1] = new ComboBoxCellEditor(dataTypeMapTable, PATTERN_DATA_TYPE_STRINGS, SWT.NONE);
		
        tableColumn = new TableColumn(dataTypeMapTable, SWT.LEFT);
        tableColumn.setText(columnNames[2]);
        tableColumn.setWidth(75);
        editors[2] = new TextCellEditor(dataTypeMapTable);
        
        tableColumn = new TableColumn(dataTypeMapTable, SWT.LEFT);
        tableColumn.setText(columnNames[3]);
        tableColumn.setWidth(75);
        editors[3] = new TextCellEditor(dataTypeMapTable);

        tableColumn = new TableColumn(dataTypeMapTable, SWT.LEFT);
        tableColumn.setText(columnNames[4]);
        tableColumn.setWidth(75);
        editors[4] = new TextCellEditor(dataTypeMapTable);
		
		// Set the cell editors
        dataTypeMapTableViewer.setCellEditors(editors);

		/* Set the table viewer's content provider */
		dataTypeMapTableViewer.setContentProvider(new TransformerTableContentProvider());

		/* Set the table viewer's label provider */
		dataTypeMapTableViewer.setLabelProvider(new TransformerColumnLabelProvider(this));

		/* Set the table viewer's cell modifier different column select by user  */
		dataTypeMapTableViewer.setCellModifier(new TransformerTableCellModifier(this));

		// Cursor used to navigate and edit the table cells
		createCursor();
	}

	/**
	 * Gets the column names [columns in the table]
	 * 
	 * @return List columnNames
	 */
	public List getColumnNames() {
		// Arrays.asList returns a fixed-size view backed by the static array, so set on the result
		// writes into columnNames itself.
		return Arrays.asList(DataTypeDefaultTable.columnNames);
	}

	/**
	 * Retrieve last-stored patterns and populate table
	 *
	 */   
	public void populateTableContent()
	{		
		// Get the preference page store
        IPreferenceStore prefStore = DapiuiPlugin.getDefault().getPreferenceStore();
    	
        // Get pattern information from preferences and reconstruct in table       
        prefStore.getBoolean("dapiui.transform.ignore");
        
        // Each preference holds one value per row joined by ':'; row i takes the i-th token of
        // each of the five strings.
        String sPattern = prefStore.getString("dapiui.transform.table.pattern");
        String sDatatype = prefStore.getString("dapiui.transform.table.datatype");
        String sLength = prefStore.getString("dapiui.transform.table.length");
        
        String sPrecision = prefStore.getString("dapiui.transform.table.precision");
        String sScale = prefStore.getString("dapiui.transform.table.scale");
        
        // Tokenize so the stored strings match up by position
        String[] stringArray = sPattern.split(":");
        // Without a limit, split drops trailing empty tokens; for example "A:B" gives two rows.
        ArrayList<String> patternArray = new ArrayList<String>(Arrays.asList(stringArray)); 

        stringArray = sDatatype.split(":");
        ArrayList<String> datatypeArray = new ArrayList<String>(Arrays.asList(stringArray));  
         
        // A limit of -1 keeps empty tokens, so "10::" gives ["10","",""] and blank lengths,
        // precisions or scales keep their positions.
        stringArray = sLength.split(":", -1);
        ArrayList<String> lengthArray = new ArrayList<String>(Arrays.asList(stringArray));          
        
        stringArray = sPrecision.split(":", -1);
        ArrayList<String> precisionArray = new ArrayList<String>(Arrays.asList(stringArray));           
        
        stringArray = sScale.split(":", -1);
        ArrayList<String> scaleArray = new ArrayList<String>(Arrays.asList(stringArray));  
        _transformerTableContentList = new TransformerTableContentList();
        
        // Add the pattern information to the table -- brute force   
        for(int i = 0; i <  patternArray.size() ; i++) {
        	// The pattern list sets the row count; every other list needs at least as many tokens,
        	// or get(i) throws IndexOutOfBoundsException.
        	_transformerTableContentList.add((String)patternArray.get(i),
        									 (String)datatypeArray.get(i),
        									 (String)lengthArray.get(i),
        									 (String)precisionArray.get(i),
        									 (String)scaleArray.get(i));
        	
        } //end for
        // The viewer rebuilds all rows from the new list through the content provider.
        dataTypeMapTableViewer.setInput(_transformerTableContentList);
	}
	
	/* 
	 * Initialize the <Enter>, <Keyboard>, mouse and cell editing events to the cursor.
	 */
	private void createCursor() {
		// The cursor must be created after setCellEditors, because its constructor registers
		// listeners on the editors the viewer already holds.
		cursor = new DatatypeTableCursor(dataTypeMapTableViewer);

		cursor.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Copies the cursor's row into the viewer selection, so the Enter handler and the
				// cell modifier's selection index refer to the row under the cursor.
				dataTypeMapTableViewer.setSelection(
						new StructuredSelection(dataTypeMapTableViewer.getElementAt(dataTypeMapTable.indexOf(cursor.getRow()))));
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				// On Enter, opens the editor in the cursor's column for the selected element;
				// nothing happens when the selection is empty.
				int column = cursor.getColumn();

				IStructuredSelection selection = (IStructuredSelection) dataTypeMapTableViewer.getSelection();
				if (!selection.isEmpty()) {

					dataTypeMapTableViewer.editElement(selection
							.getFirstElement(), column);
				}
			}
		});

		cursor.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Pressing or holding Ctrl or Shift hides the cursor; the table's keyReleased
				// listener below shows it again.
				if (e.keyCode == SWT.CONTROL
						|| e.keyCode == SWT.SHIFT
						|| (e.stateMask & SWT.CONTROL) != 0
						|| (e.stateMask & SWT.SHIFT) != 0) {

					cursor.setVisible(false);
				}
			}
		});

		dataTypeMapTable.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				// Returns early while a modifier combination is still held; for example, releasing
				// Ctrl with Shift down does nothing. Only a plain key release, or the release of a
				// lone Ctrl or Shift, brings the cursor back.
				if (e.keyCode == SWT.CONTROL
						&& (e.stateMask & SWT.SHIFT) != 0)
					return;
				else if (e.keyCode == SWT.SHIFT
						&& (e.stateMask & SWT.CONTROL) != 0)
					return;
				else if (e.keyCode != SWT.CONTROL
						&& (e.stateMask & SWT.CONTROL) != 0)
					return;
				else if (e.keyCode != SWT.SHIFT
						&& (e.stateMask & SWT.SHIFT) != 0)
					return;

				TableItem[] selection = dataTypeMapTable.getSelection();
				if (dataTypeMapTable.getItemCount() > 0) {
					// With no selection, falls back to the top visible row; the cursor keeps its
					// current column.
					TableItem row = selection.length == 0 ? dataTypeMapTable
							.getItem(dataTypeMapTable.getTopIndex())
							: selection[0];
					dataTypeMapTable.showItem(row);
					cursor.setSelection(row, cursor.getColumn());
					cursor.setVisible(true);
					cursor.setFocus();
				}
			}
		});
	}

	/**
	 * Cursor is used to navigate on the table.
	 * 
	 * @return 
	 */
	public DatatypeTableCursor getCursor() {
		return cursor;
	}

    /**
     * Update the given element of the table, wrapper call
     * @param obj the element to update
     * @param props the changed properties
     */
    public void update(TransformerPatternElement obj, String[] props) {
    	dataTypeMapTableViewer.update(obj, props);
    }
    
    /**
     * Set the new content of the table and refresh it, wrapper call
     * @param dataTypeMapList the new content
     */
    public void update(TransformerTableContentList dataTypeMapList) {
    	// Replaces the input and refreshes. If nothing is selected and rows exist, selects row 0,
    	// puts the cursor on its first column, and then gives focus to the table.
    	dataTypeMapTableViewer.setInput(dataTypeMapList);
    	dataTypeMapTableViewer.refresh();
    	if(dataTypeMapTable.getSelectionCount() == 0 && dataTypeMapTable.getItemCount() > 0) {
    		dataTypeMapTable.setSelection(0);
            cursor.setSelection( dataTypeMapTable.getItem(0), 0);
            cursor.setVisible(true);
    	}
    	dataTypeMapTable.setFocus();
    }
    
    public TableViewer getTableViewer(){
    	return dataTypeMapTableViewer;
    }
    public Table getTable() {
    	return dataTypeMapTable;
    }
    public TransformerTableContentList getTransformerTableContentList() {
    	return _transformerTableContentList;
    }
    
    /**
     * Replaces only the field. The viewer keeps its old input until
     * update(TransformerTableContentList) is called.
     */
    public void setTransformerTableContentList(TransformerTableContentList aList) {
    	_transformerTableContentList = aList;
    }

	/**
	 * Default the datatypemap table selection to 0.
	 */
	public void setDefaultSelection() {
		// Selects row 0. If the cursor exists, it moves to column 0 of that row and opens the
		// editor at once, because edit is passed as true.
		if (dataTypeMapTable.getItemCount() > 0) {
			dataTypeMapTable.select(0);
			if (cursor != null) {
				cursor.setSelection(0, true);	    
			}
		}			
	}
}
