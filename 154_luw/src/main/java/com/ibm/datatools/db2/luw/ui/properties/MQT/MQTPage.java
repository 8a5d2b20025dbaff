/*
 * A property page that lists the columns of a DB2 materialized query table in a two-column SWT
 * table (name and data type), with a text editor and a combo editor for the cells. The add,
 * delete, move up and move down handlers each build a command from CommandFactory and run it
 * through the plugin's command manager. update() must be called with the table object before any
 * handler or data type helper that reads m_mqt. When the page is editable, update() also rebuilds
 * the data type combo from the database's data types. m_selectedCol carries the row to select from
 * a handler into the next loadColumns call.
 */
package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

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
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class MQTPage extends AbstractGUIElement {

	private Table m_table;
	private TableViewer m_tableViewer;
	
	private DB2MaterializedQueryTable m_mqt;
	
	/**
	 * Created with no items in addColumns, then replaced in each editable update by a combo filled
	 * from the database's data types.
	 */
	private ComboBoxCellEditor m_datatypeEditor = null;
	
	public final int  NAME_COLUMN =0;
	public final int  TYPE_COLUMN =1;
	
	/**
	 * Indexed by NAME_COLUMN and TYPE_COLUMN; addColumns fills it and the constructor hands it to
	 * the viewer.
	 */
	private CellEditor[] m_editors = new CellEditor[2];
	/**
	 * Row index that loadColumns selects after the rows are rebuilt; the add, delete, move and
	 * addDatatype methods set it.
	 */
	private int m_selectedCol = 0;
	
	/**
	 * These labels are both the header texts and the viewer's column properties, which is why
	 * getChoices matches on the data type label.
	 */
	public static String[] COLUMN_LABELS =
		{   
			ResourceLoader.COL_NAME_TEXT,
			ResourceLoader.COL_DATATYPE_TEXT
		};
	
	public MQTPage(Composite parent,TabbedPropertySheetWidgetFactory factory) {
		super();
		parent.setLayout(new GridLayout(1, false));		
		m_selectedCol=NAME_COLUMN;
		
		m_table = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
						
		m_table.setHeaderVisible(true);
		m_table.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 50;
		gd.widthHint = 50;
		m_table.setLayoutData(gd);

		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setUseHashlookup(true);
		
		// The cell editors are bound to these property names by position, so the order here must
		// match m_editors.
		m_tableViewer.setColumnProperties(COLUMN_LABELS);
		
		// addColumns fills m_editors, so it must run before setCellEditors below.
		addColumns();	
	    
		m_tableViewer.setCellEditors(m_editors);
		m_tableViewer.setLabelProvider(new MQTLabelProvider(this));
	}
	
	private void addColumns()
	{		
		TableColumn[] columns = m_table.getColumns();
		// Loop through each column label
		for (int i = 0; i < COLUMN_LABELS.length; ++i) {
			// If the header is NOT null
			String str = COLUMN_LABELS[i];
			if (str != null) {
				// If the column already exists
				TableColumn column;
				// A column that already exists at this index is reused rather than duplicated.
				if (i < columns.length)
					// Use it
					column = columns[i];
				else
					// Create the new column
					column = new TableColumn(m_table, SWT.NULL);

				// Set the title
				column.setText(str);
				if (i==NAME_COLUMN){
					m_editors[i] = new TextCellEditor(m_table);
				}else if (i==TYPE_COLUMN){
					// Starts with an empty item list; update swaps it for a filled combo once the
					// table object is known.
					m_editors[i] = m_datatypeEditor = new ComboBoxCellEditor(m_table, new String[] {}, SWT.DROP_DOWN);
				}
			}
		}
	
		// Weights 60 and 40 give the name column three fifths of the width; only the data type
		// column is marked resizable.
		ColumnLayoutData c1Layout = new ColumnWeightData(60, false);
		ColumnLayoutData c2Layout = new ColumnWeightData(40, true);
		TableLayout layout = new TableLayout();
		layout.addColumnData(c1Layout);
		layout.addColumnData(c2Layout);
		m_table.setLayout(layout);				
	}
	public void resetDatatypeComboValues(){
		// Needs m_mqt set by update, because the data type list comes from the database that owns
		// the table's schema.
		m_datatypeEditor.setItems(PropertyUtil.getDatatypes(m_mqt.getSchema().getDatabase()));
		return;
	}

	public void addDatatype(String datatype) {
		
		try {
			String[] currentItems = m_datatypeEditor.getItems();
			final int currentItemsCount = currentItems.length;
			// Increase size by one (for datatype being added)
			String[] newItems = new String[currentItems.length + 1];
			// The new data type goes first and the old items shift down one, so items {A, B} plus
			// C become {C, A, B}.
			newItems[0] = datatype;
			for(int index = 0; index < currentItemsCount; index ++) {
				newItems[index+1] = currentItems[index];
			}
			m_datatypeEditor.setItems(newItems);
				
			// Sends the selection back to the first row on the next reload.
			m_selectedCol = 0;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public CCombo getDatatypeCombo() {
		// A ComboBoxCellEditor's control is a CCombo, which makes this cast hold.
		return (CCombo)m_datatypeEditor.getControl();
	}
	
	public String[] getChoices(String property){
		String[] choices = new String[] {};
		// Any other property, or a call before the combo exists, yields an empty array.
		if (property.equals(ResourceLoader.COL_DATATYPE_TEXT)&& m_datatypeEditor!= null)
		{
			choices=m_datatypeEditor.getItems();
		}
		return choices;
	}
	/**
	 * Event handler for when an item in the column table gets selected.
	 */
	public void onColumnTableItemSelectionChanged(SelectionEvent ea_Event) {
	}

	/**
	 * Updates the page with the given materialized query table.
	 * 
	 * @param obj
	 * @param readOnly
	 */
	public void update(SQLObject obj, boolean readOnly) {	
		m_readOnly = readOnly;
		m_mqt = (DB2MaterializedQueryTable)obj;
		
		// The widget can be disposed while the model still changes; touching it then would throw.
		if(m_table.isDisposed()) {
			return;
		}
			
	    if ( m_mqt != null) { 
		  loadColumns(); 		  
		}
	    if (!m_readOnly) {
		    CellEditor[] editors = m_tableViewer.getCellEditors();
		    Database db = m_mqt.getSchema().getDatabase();		    
		    // The old combo is disposed before it is replaced, so its control does not stay behind
		    // in the table.
		    if (editors[1] != null) {
		    	editors[1].dispose();
		    }
		    m_datatypeEditor = new ComboBoxCellEditor(m_table, PropertyUtil.getDatatypes(db), SWT.DROP_DOWN);
		    editors[1] = m_datatypeEditor;
		    m_tableViewer.setCellEditors(editors);
	    } else {
	    	EnableControls(false);
	    }

	}
	public void update(Object obj, String[] properties){
		m_tableViewer.update(obj, properties);
	}


	private void loadColumns() {
		// insert every column of the MQT into the viewer
		Iterator colItor = m_mqt.getColumns().iterator();
		// Rows are rebuilt from scratch so their order always follows the model's column list.
		m_table.removeAll();
		int i=0;
		while(colItor.hasNext())
		{
             Column entry = (Column)colItor.next();
             m_tableViewer.insert(entry,i);//add column at i
             i++;
		}
		
		
		// For example, after the last of three rows is deleted, m_selectedCol is 1 and the new
		// last row is selected.
		m_table.select(m_selectedCol);
		
	}
	/**
	 * OnNewSelected event handler.
	 */
	public void onNewSelected(SelectionEvent ea_Event) {
		try {
			if (m_mqt != null) {
				 // The new column is appended, so its row index equals the current count: with 3
				 // rows it lands at index 3.
				 m_selectedCol = m_table.getItemCount();				
				 ICommand cmd =CommandFactory.INSTANCE.createAddColumnCommand(ResourceLoader.ADDDATATYPE_CHANGE, m_mqt);
				 DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				m_table.setFocus();	
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * OnDeleteSelected event handler.
	 */
	public void onDeleteSelected(SelectionEvent ea_Event) {		
		try {
			// Editing is cancelled first so that an open editor does not write into a row that is
			// being removed.
			m_tableViewer.cancelEditing();
			int count =m_table.getItemCount();
			if( m_table.getSelectionCount()>0) {
				int selectedItemIndex = m_table.getSelectionIndex();
				// Deleting the last row moves the selection up one. Any other index is kept, which
				// then points at the next row: deleting index 1 of 4 selects the row that was at
				// index 2.
				if(selectedItemIndex ==count-1){ 
					m_selectedCol=selectedItemIndex-1;
				}else{
					m_selectedCol=selectedItemIndex;
				}
				// The row's data is the model Column inserted by loadColumns.
				Column col = (Column)m_table.getSelection()[0].getData();							
				ICommand cmd =CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.REMOVECOLUMN_CHANGE, col );
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);				
				m_table.setFocus();			
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
	/**
	 * OnUpMoveSelected event handler.
	 */
	public void onUpMoveSelected(SelectionEvent event) {
		try {
			m_tableViewer.cancelEditing();
			// Row 0 cannot move up, and -1 (nothing selected) also fails this test.
			if( m_table.getSelectionIndex()> 0) {
				int newSelectionIndex = m_table.getSelectionIndex();
	 			if( m_table.getSelectionCount()>0) {					
	 				// The "columns" feature tells the command which list of the table to reorder.
	 				EStructuralFeature feature = m_mqt.eClass().getEStructuralFeature("columns");
	 				ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand( ResourceLoader.MOVEUP_CHANGE, m_mqt,  feature, newSelectionIndex );
	 				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					// The selection follows the moved column to its new index.
					m_selectedCol= newSelectionIndex - 1;
					m_table.setSelection(m_selectedCol);
					m_table.setFocus();
					onColumnTableItemSelectionChanged(null);	
					
	 			}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * OnDownMoveSelected event handler.
	 */
	public void onDownMoveSelected(SelectionEvent event) {
		try {
			m_tableViewer.cancelEditing();
			// The last row cannot move down; -1 passes this test, so the selection count check
			// below guards that case.
			if( m_table.getSelectionIndex() < m_table.getItemCount()-1) {
				 int newSelectionIndex = m_table.getSelectionIndex();
	 			if( m_table.getSelectionCount()>0) {	 			
	 				EStructuralFeature feature = m_mqt.eClass().getEStructuralFeature("columns");
	 				ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand( ResourceLoader.MOVEDOWN_CHANGE, m_mqt,  feature, newSelectionIndex );
	 				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					// The selection follows the moved column one row down.
					m_selectedCol= newSelectionIndex + 1;
					m_table.setSelection(m_selectedCol);
					m_table.setFocus();
					onColumnTableItemSelectionChanged(null);	
					
	 			}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public void EnableControls(boolean enable)
	{
		
	}
	
	/**
	 * Gets a <code>List</code> containing the column names.
	 * 
	 * @return the list of column names
	 */
	public List getColumnNames() {
		// Returns a fixed-size list view over the label array.
		return Arrays.asList(COLUMN_LABELS);
	}
	protected boolean Equals(EStringToStringMapEntryImpl src, TableItem dest)
	{
		// The map entry's key must match the first cell and its value the second cell exactly, by
		// string comparison.
		if ( src.getTypedKey().compareTo(dest.getText()) == 0 && // Test if the Name matches
			 src.getTypedValue().compareTo(dest.getText(1)) == 0   ){     // Test if the Type matches
			return true;
		}else{
			return false;
		}
		
	}

}
