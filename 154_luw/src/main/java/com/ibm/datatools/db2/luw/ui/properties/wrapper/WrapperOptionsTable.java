/*
 * Shows a wrapper's federation options in a four-column table, with an unlabeled first column
 * followed by option name, value and description, and lets the user edit them in place. The rows
 * come from WrapperOptions.getWrapperOptions, which returns the wrapper's existing options plus
 * new, default-valued ones for the data source's remaining keys. Separate label, content and
 * editing-support classes render and edit the rows; each editing support receives this table and
 * its column index. update swaps in a new wrapper and reloads the rows only when the wrapper or
 * its data source has changed; otherwise it just refreshes them. Clicking the name column header
 * alternates between ascending and descending order by option name.
 */
package com.ibm.datatools.db2.luw.ui.properties.wrapper;

import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWFederatedDataSource;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class WrapperOptionsTable extends AbstractGUIElement{

	private LUWWrapper m_wrapper = null;
	private Table m_wrapperOptionsTable = null;
	private TableViewer m_wrapperOptionsTableViewer = null;
	/**
	 * The same strings serve as headers and as viewer column properties, so a name's position in
	 * this list is its column index.
	 */
	private List<String> columnNames = null;
	protected SQLObject sqlObject = null;
	/**
	 * When false, the next update rebuilds the rows from the wrapper.
	 */
	protected boolean m_tablePopulated = false;
	protected CommonTableCursor cursor = null;
	
	/**
	 * The data source seen at the last update, compared by reference to detect that the wrapper's
	 * source type changed.
	 */
	private LUWFederatedDataSource dataSource = null;
	/**
	 * The direction of the next sort; OptionsSorter flips it each time a sorter is created.
	 */
	protected boolean ascSort = true;
	private TableColumn nameColumn = null;
	
	public WrapperOptionsTable( Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl ){
	
		m_wrapperOptionsTable = new Table( composite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION );
				
		m_wrapperOptionsTable.setHeaderVisible( true );
		
		FormData data = new FormData();
		data.left = new FormAttachment( 0, 0 );
		data.right = new FormAttachment( 100, 0 );
		data.top = new FormAttachment(0, 5);
		data.bottom = new FormAttachment( 100, 0 );
		m_wrapperOptionsTable.setLayoutData( data );
		
		m_wrapperOptionsTable.setLinesVisible(true);		
		
		m_wrapperOptionsTableViewer = new TableViewer(m_wrapperOptionsTable);
		m_wrapperOptionsTableViewer.setUseHashlookup(true);
		
		columnNames = new ArrayList<String>();
		columnNames.add("");	
		columnNames.add( ResourceLoader.WRAPPER_OPTIONS_COLUMN_OPTION );
		columnNames.add( ResourceLoader.WRAPPER_OPTIONS_COLUMN_VALUE );
		columnNames.add( ResourceLoader.WRAPPER_OPTIONS_COLUMN_DESC );	
		
		addColumns();
		// The wrapper is still null here, so this only empties the table.
		loadOptionList();
		m_wrapperOptionsTableViewer.setColumnProperties( columnNames.toArray(new String[columnNames.size()]) );
		
		m_wrapperOptionsTableViewer.setLabelProvider(new WrapperOptionsTableLabelProvider(this));
		m_wrapperOptionsTableViewer.setContentProvider(new WrapperOptionsTableContentProvider());
		
		cursor = new CommonTableCursor(m_wrapperOptionsTableViewer);
	}//end constructor
	
	/**
	 * Creates four columns with widths 30, 220, 100 and 300. Each gets an editing support whose
	 * index col is incremented after use, so the indices run 0 to 3. Only the name column reacts
	 * to header clicks.
	 */
	private void addColumns(){
		
		int col = 0;
		
		TableViewerColumn enableColViewer = new TableViewerColumn(m_wrapperOptionsTableViewer, SWT.CENTER );
		TableColumn tableColumn = enableColViewer.getColumn();		
		tableColumn.setAlignment(SWT.CENTER);
		tableColumn.setText( columnNames.get(col) );
		tableColumn.setWidth(30);		
		enableColViewer.setEditingSupport( new WrapperOptionsTableEditingSupport( this, m_wrapperOptionsTableViewer,col++ ) );
		
		TableViewerColumn nameColViewer =  new TableViewerColumn(m_wrapperOptionsTableViewer, SWT.LEFT );
		nameColumn = nameColViewer.getColumn();
		nameColumn.setAlignment(SWT.LEFT);
		nameColumn.setText( columnNames.get(col) );
		nameColumn.setWidth(220);
		
		nameColumn.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				sortColumns();
				
			}
		} );	
		
		nameColViewer.setEditingSupport( new WrapperOptionsTableEditingSupport( this, m_wrapperOptionsTableViewer,col++ ) );
		
		TableViewerColumn valueColViewer = new TableViewerColumn(m_wrapperOptionsTableViewer, SWT.LEFT );
		tableColumn = valueColViewer.getColumn();
		tableColumn.setAlignment(SWT.LEFT);
		tableColumn.setText( columnNames.get(col) );
		tableColumn.setWidth(100);
		valueColViewer.setEditingSupport( new WrapperOptionsTableEditingSupport( this, m_wrapperOptionsTableViewer,col++ ) );
		
		TableViewerColumn descColViewer = new TableViewerColumn(m_wrapperOptionsTableViewer, SWT.LEFT );		
		tableColumn =descColViewer.getColumn();
		tableColumn.setAlignment(SWT.LEFT);
		tableColumn.setText( columnNames.get(col) );
		tableColumn.setWidth(300);
		descColViewer.setEditingSupport( new WrapperOptionsTableEditingSupport( this, m_wrapperOptionsTableViewer,col ) );
		
	}//end addColumns
	
	/**
	 * First click: ascSort is true, so the arrow points up, the sorter sorts ascending and flips
	 * ascSort to false; the second click then sorts descending.
	 */
	protected void sortColumns(){
		
		m_wrapperOptionsTable.setSortColumn(nameColumn);
		m_wrapperOptionsTable.setSortDirection(ascSort?SWT.UP:SWT.DOWN);
		m_wrapperOptionsTableViewer.setSorter(new OptionsSorter(ascSort));
		
	}
	
	/**
	 * The elements are cast to LUWOption, which is what getWrapperOptions supplies as viewer
	 * input.
	 */
	private class OptionsSorter extends ViewerSorter{
		
		boolean order = true;
		
		public OptionsSorter( boolean sortOrder ){
			order = sortOrder;
			ascSort = !sortOrder;
		}

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			LUWOption option1= (LUWOption)e1;
			LUWOption option2= (LUWOption) e2;
			
			if(order)
				return option1.getName().compareTo(option2.getName());
			else
				return option2.getName().compareTo(option1.getName());
		}
		
	}
	
	public List<String> getColumnNames(){
		return columnNames;
	}
	
	public LUWWrapper getWrapper(){ return m_wrapper; }
	
	public void EnableControls(boolean enable) {
		m_wrapperOptionsTable.setEnabled(enable);
	}
	
	protected void onColumnTableItemSelectionChanged(SelectionEvent event){
		final TableItem item = (TableItem) event.item;
		m_wrapperOptionsTableViewer.update( item.getData(), columnNames.toArray(new String[columnNames.size()]));		
	}
	
	/**
	 * Does nothing unless obj is an LUWWrapper.
	 */
	public void update(SQLObject obj, boolean readOnly){		
		
		if (obj != null && obj instanceof LUWWrapper){
			
			// Reloads the rows for a different object, or when a previously recorded data source
			// differs by reference from the wrapper's current one. On the first call dataSource is
			// null, so only the equals check applies.
			if(!obj.equals(sqlObject) || ((dataSource!=null) && (((LUWWrapper)obj).getDataSource()!= dataSource))){
				m_tablePopulated = false;
			}
			
			super.update(obj, readOnly);
			sqlObject = obj;
			
			m_wrapper = (LUWWrapper)obj;
		    
			// populate option list...				
			if (!m_tablePopulated){
				loadOptionList();
				m_tablePopulated = true;
			}			
			
			// Recorded after any reload so the next update compares against this source.
			dataSource = m_wrapper.getDataSource();
			m_wrapperOptionsTableViewer.refresh();
		    cursor.redraw();
			// select the first row when nothing is selected yet
			if ((!readOnly) && (m_wrapperOptionsTable.getSelectionCount() == 0)){
				if (m_wrapperOptionsTable.getItemCount()>0){
					m_wrapperOptionsTable.setSelection(0);
					cursor.setSelection( m_wrapperOptionsTable.getItem(0),0);
					cursor.setVisible( true );
				}
			}
		}
	}//end update
	
	/**
	 * Redraws only the given properties of one element instead of the whole table.
	 */
	public void update( Object obj, String[] properties ){		
		m_wrapperOptionsTableViewer.update( obj, properties );			
	}//end update
	
	/**
	 * True only when the section is not read-only and the element is an LUWWrapper.
	 */
	public boolean canModify(Object element, String property){
		
		boolean canModify = false;
		
		if (!m_readOnly && element != null && element instanceof LUWWrapper){
			
			canModify = true;
		}
		return canModify;
    }//end canModify
	
	/**
	 * Each load sets a freshly built list as input, so default rows created earlier are dropped.
	 * It then packs the grandparent composite so the page adapts to the new row count.
	 */
	private void loadOptionList(){		
		m_wrapperOptionsTable.removeAll();
		
		if(m_wrapper == null) return;
		
		m_wrapperOptionsTableViewer.setInput( WrapperOptions.getWrapperOptions( m_wrapper ));
		m_wrapperOptionsTableViewer.refresh();
		
		if(m_wrapperOptionsTable.getParent().getParent() != null)
			m_wrapperOptionsTable.getParent().getParent().pack(true);
		
	}
	
	/**
	 * Editors are listed by column index: a checkbox for column 0, none for the name column, and
	 * text for the value column.
	 */
	protected CellEditor[] getCellEditors(){

		List<CellEditor> cellEditors = new ArrayList<CellEditor>();			
		
		cellEditors.add(new CheckboxCellEditor(m_wrapperOptionsTable));
		cellEditors.add(null); // no cell editor for the option name column
		cellEditors.add(new TextCellEditor(m_wrapperOptionsTable));
		return cellEditors.toArray(new CellEditor[cellEditors.size()]);
		
	}//end getCellEditors
	
	
	/**
	 * Checks only the options stored on the wrapper, by exact name, not the displayed rows, which
	 * may include default ones not yet added. Returns false when no wrapper is set.
	 */
	public boolean isOptionInWrapper(String optionName){
		
		if (m_wrapper != null){
					
			for(int i=0;i<m_wrapper.getOptions().size();i++){
				String wrapperOptionName = ((LUWOption) m_wrapper.getOptions().get(i)).getName();
				if(optionName.equals( wrapperOptionName )){
					return true;					
				}
			}
			return false;
		}
		return false;
	}
	
	public void refresh(){
		m_wrapperOptionsTableViewer.refresh();
	}
}
