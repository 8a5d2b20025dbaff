/*
 * Shows the SQL statements of a z/OS database package as rows of a three-column table with
 * statement number, section number and query text. The constructor builds the table, its viewer
 * and column layout, and `update(SQLObject, boolean)` reloads the rows when a different package
 * instance arrives. `loadStatements` copies each model statement into a `PackageStatement` row
 * object for the viewer. `m_previouslyLoadedPackage` is the state that lets repeat updates for the
 * same package skip the reload.
 */
package com.ibm.datatools.db2.zseries.ui.properties.db2packages;

import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2PackageStatement;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class StatementsPage extends AbstractGUIElement {   
	private Table m_table;
   private TableViewer m_tableViewer; 
   private ZSeriesDatabasePackage m_package;
   /**
    * Holds the package whose statements are currently shown, compared by identity so a repeated
    * update with the same object does no work.
    */
   private ZSeriesDatabasePackage m_previouslyLoadedPackage;
   
   /**
    * Column indexes that follow the order of `COLUMN_LABELS`: 0 statement number, 1 section
    * number, 2 query text.
    */
   public final int STATEMENT_NUMBER_COLUMN = 0;
	public final int SECTION_NUMBER_COLUMN = 1;
	public final int QUERY_TEXT_COLUMN = 2;
	/**
	 * Index of the row selected after each load; the shown code only ever sets it to 0.
	 */
	private int m_selectedCol = 0;
	
	/**
	 * Header texts, also used as the viewer's column property names; the array order fixes the
	 * column order.
	 */
	public static String[] COLUMN_LABELS = { 
		ResourceLoader.STATEMENT_NUMBER_COLUMN_TEXT,
		ResourceLoader.SECTION_NUMBER_COLUMN_TEXT,
        ResourceLoader.QUERY_TEXT_COLUMN_TEXT 
    };
	public StatementsPage(Composite parent, TabbedPropertySheetWidgetFactory factory) {
	    super();
	    
	    GridLayout compositeLayout = new GridLayout(1, false);
	    // Gives the parent a single-column grid so the table can take all of its space.
	    parent.setLayout (compositeLayout);
	    
	    m_selectedCol = 0;
	    m_previouslyLoadedPackage = null;
	    
	    m_table = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
	    m_table.setHeaderVisible(true);

	    GridData gd = new GridData(GridData.FILL_BOTH);
	    m_table.setLayoutData(gd);
	    
	    // Replaces the layout data just set; the 50 by 50 hints keep the table's preferred size
	    // small while `FILL_BOTH` still stretches it to the available space.
	    gd = new GridData(GridData.FILL_BOTH);
        gd.heightHint = 50;
        gd.widthHint = 50;
        m_table.setLayoutData(gd);
	
	    m_tableViewer = new TableViewer(m_table);
	    m_tableViewer.setUseHashlookup(true);
	    m_tableViewer.setColumnProperties(COLUMN_LABELS);
	    
	    // Columns must exist before the label provider is set so the viewer can fill every column.
	    addColumns();
	    
	    m_tableViewer.setLabelProvider(new StatementsLabelProvider(this));
	    
	    EnableControls(false);	    
	}
	
	private void addColumns() {
		 // Reuses any columns the table already has by index and creates only the missing ones; a
		 // null label leaves that index without a header.
		 TableColumn[] columns = m_table.getColumns();
	     for (int i = 0; i < COLUMN_LABELS.length; i++) {
	    	String columnLabel = COLUMN_LABELS[i];
	        if(columnLabel != null) {
	        	TableColumn column;
	            if (i < columns.length) {
	            	column = columns[i];
	            } else {
	            	column = new TableColumn(m_table, SWT.NONE);
	            }
	            column.setText(columnLabel);
	        }
	    }
	    
	    // Weights 20, 20 and 80 share the width out of 120, so on a 600 pixel table the columns
	    // get about 100, 100 and 400 pixels; only the first column cannot be resized by the user.
	    ColumnLayoutData c1Layout = new ColumnWeightData(20, false);
	    ColumnLayoutData c2Layout = new ColumnWeightData(20, true);
	    ColumnLayoutData c3Layout = new ColumnWeightData(80, true);
	        
	    TableLayout layout = new TableLayout();
	    layout.addColumnData(c1Layout);
	    layout.addColumnData(c2Layout);
	    layout.addColumnData(c3Layout);
	    
	    m_table.setLayout(layout);
	}
	
	@Override
	public void update(SQLObject obj, boolean readOnly) { 
		m_package = (ZSeriesDatabasePackage) obj;
		
		// Skips the reload when the same package instance is shown again, which keeps the rows and
		// the selection as they are.
		if (m_previouslyLoadedPackage != null && m_previouslyLoadedPackage == m_package) {
			return;
		}
		
		// A null package loads nothing, so the rows from the last load stay, and clearing the
		// remembered package makes the next non-null package reload.
		if (m_package != null) {
			// Runs the load on the current UI thread and shows a busy cursor until it finishes.
			BusyIndicator.showWhile(Display.getCurrent(),
		            new Runnable() {
		              public void run() { loadStatements(m_package); }
		            });
		}
		m_previouslyLoadedPackage = m_package;
	}
	
	/**
	 * Asks the viewer to refresh the row of the given element for the named column properties
	 * only.
	 */
	public void update(Object obj, String[] properties) {
		m_tableViewer.update(obj, properties);
	}
	
	private void loadStatements(ZSeriesDatabasePackage dbpackage) {
		// Removes the viewer's elements from the last row to the first, and `removeAll` then
		// clears any table items that are still left.
		for (int i = m_table.getItemCount() - 1; i >= 0; i--)
			m_tableViewer.remove(m_table.getItem(i).getData());
		m_table.removeAll();
		EList<DB2PackageStatement> statements = dbpackage.getStatements();
		DB2PackageStatement sqlState;
		
		for (int i = 0; i < statements.size(); i++) {
			sqlState = (DB2PackageStatement) statements.get(i);
	        final PackageStatement pkgstmt = new PackageStatement(sqlState.getStatementNumber(), sqlState.getSectionNumber(), 
					           sqlState.getSqlStatement() != null ? sqlState.getSqlStatement() : "");
	        // Inserting at index i keeps the rows in the same order as the model's statement list.
	        m_tableViewer.insert(pkgstmt, i);
		}

		// Selects the first row; SWT ignores an index that is out of range, so an empty package
		// ends with nothing selected.
		m_table.select(m_selectedCol);
	}
	
	/**
	 * Row object holding one statement's values; only the query text can change after it is built.
	 */
	protected class PackageStatement {
		private int statementNumber;
		private int sectionNumber;
		private String queryText;
		
		public PackageStatement(int statementNumber, int sectionNumber, String queryText) {
			this.statementNumber = statementNumber;
			this.sectionNumber = sectionNumber;
			this.queryText = queryText;
		}
		
		public int getStatementNumber() {
			return this.statementNumber;
		}
		
		public int getSectionNumber() {
			return this.sectionNumber;
		}
		
		public String getQueryText() {
			return this.queryText;
		}
		
		public void setQueryText(String newQueryText) {
			this.queryText = newQueryText;
		}
	}
}
