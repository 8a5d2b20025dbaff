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

/**
 * This class is used to display the Statements section of the package properties page
 */
public class StatementsPage extends AbstractGUIElement {

	private Table m_table; // Table used to display the package statements
	private TableViewer m_tableViewer; // The TableViewer used to display the package statements
	private ZSeriesDatabasePackage m_package; // The currently selected package. 
	private ZSeriesDatabasePackage m_previouslyLoadedPackage; // The previously selected package
	public final int STATEMENT_NUMBER_COLUMN = 0; // Determines which column of table is statement number column
	public final int SECTION_NUMBER_COLUMN = 1; // Determines which column of table is section number column
	public final int QUERY_TEXT_COLUMN = 2; // Determines which column of table is query text column
	/**
	 * Only ever 0 in this class, so each load selects the first row; an empty package leaves no
	 * row selected.
	 */
	private int m_selectedCol = 0; // Determines which row of table is selected
	/**
	 * The order must match the *_COLUMN indices and the three column weights in addColumns; a null
	 * entry gets no header text.
	 */
	public static String COLUMN_LABELS[] = { ResourceLoader.STATEMENT_NUMBER_COLUMN_TEXT, ResourceLoader.SECTION_NUMBER_COLUMN_TEXT, ResourceLoader.QUERY_TEXT_COLUMN_TEXT };
	
	public StatementsPage(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		// Setup the layout for the parent
		GridLayout compositeLayout = new GridLayout(1, false);
		parent.setLayout(compositeLayout);
		
		//Set default values
		m_selectedCol = 0;
		m_previouslyLoadedPackage = null;
		
		m_table = new Table(parent, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
		m_table.setHeaderVisible(true); // Display table headers
		m_table.setLayoutData(new GridData(GridData.FILL_BOTH)); // FILL_BOTH allows the table to grow when shape changes
		
		// Explicitly set the height and width of the table upon creation
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 50;
		gd.widthHint = 50;
		// This replaces the layout data set above. The 50x50 hints keep a long statement list from
		// stretching the page and make the table scroll instead, while FILL_BOTH still lets it
		// grow.
		m_table.setLayoutData(gd);
		m_tableViewer = new TableViewer(m_table);
		// Hash lookup lets update(Object, String[]) find the row for a PackageStatement quickly.
		// PackageStatement does not override equals, so the row must be found with the same
		// instance that was inserted.
		m_tableViewer.setUseHashlookup(true);
		// The property names are the header labels, so the properties passed to update(Object,
		// String[]) are those label strings.
		m_tableViewer.setColumnProperties(COLUMN_LABELS);

		addColumns(); // Add the column headers to the table
		
		m_tableViewer.setLabelProvider(new StatementsLabelProvider(this));  // Identifies how to retrieve a value for a cell
	    
	    EnableControls(false); // Set the elements to display as disabled
	}
	
	/**
	 * Adds the column headers to the table.
	 */
	private void addColumns() {
		// A new table has no columns, so all three get created; any existing columns are reused by
		// position.
		TableColumn[] columns = m_table.getColumns();

		for (int i = 0; i < COLUMN_LABELS.length; i++) {
			final String str = COLUMN_LABELS[i];
			if (str != null) {
				TableColumn column;
				if (i < columns.length)
					column = columns[i];
				else
					column = new TableColumn(m_table, SWT.NONE);
				column.setText(str);
			}
		}
		
		// Define the column widths and type
		ColumnLayoutData c1Layout = new ColumnWeightData(20, false);
		ColumnLayoutData c2Layout = new ColumnWeightData(20, true);
		ColumnLayoutData c3Layout = new ColumnWeightData(80, true);
		TableLayout layout = new TableLayout();
		layout.addColumnData(c1Layout);
		layout.addColumnData(c2Layout);
		layout.addColumnData(c3Layout);
		m_table.setLayout(layout);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		m_package = (ZSeriesDatabasePackage)obj; // Set the current package
		
		// If the package statements are being displayed, another click won't change the display
		if (m_previouslyLoadedPackage != null && m_previouslyLoadedPackage == m_package)
			return;
		
		// Set the cursor display to busy while the statements are loaded
		if (m_package != null) {
			// Display.getCurrent() is only non-null on the UI thread, and showWhile runs the load
			// synchronously on it.
			BusyIndicator.showWhile(Display.getCurrent(), new Runnable() {
					public void run() {	loadStatements(m_package); }
			});
		}
		
		m_previouslyLoadedPackage = m_package;
	}
	
	public void update(Object obj, String[] properties) {
		m_tableViewer.update(obj, properties); // Update the statement that was selected 
	}
	
	/**
	 * Adds the statements to the table.
	 * @param dbpackage The selected package from the model explorer.
	 */
	private void loadStatements(ZSeriesDatabasePackage dbpackage) {
		// Clear the table
		for (int i = m_table.getItemCount() - 1; i >= 0; i--)
			m_tableViewer.remove(m_table.getItem(i).getData());
		m_table.removeAll();
		
		// Get the elements and place them in the table. The statements are from the DB2 package object
		EList<DB2PackageStatement> statements = dbpackage.getStatements();
		for (int i = 0; i < statements.size(); i++) {
			DB2PackageStatement sqlState = (DB2PackageStatement)statements.get(i);
			
			// Get the values from the statement
			int stateNum = sqlState.getStatementNumber();
			int sectionNum = sqlState.getSectionNumber();
			// A statement with no SQL object shows empty query text.
			String queryText = sqlState.getSqlStatement() != null ? sqlState.getSqlStatement().getSQL() : "";
			
			PackageStatement pkgstmt = new PackageStatement(stateNum, sectionNum, queryText); // Create a new row with the statement
			// Inserting at index i keeps the table rows in the package's statement order.
			m_tableViewer.insert(pkgstmt, i); // Add it to the table
		}
		
		m_table.select(m_selectedCol); // Select the row that was previously selected
	}

	/**
	 * This class is used to store values from database package statements
	 */
	protected class PackageStatement {
	
		private int statementNumber; // Location of statement in package
		private int sectionNumber; // Section in which statement is executed
		private String queryText; // The statement executed by the package
		
		/**
		 * Constructor.
		 * @param statementNumber
		 * @param sectionNumber
		 * @param queryText
		 */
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
