package com.ibm.datatools.routines.oledb.ui.wizard.pages;

import com.ibm.datatools.routines.oledb.OLEDBMessages;
import com.ibm.datatools.routines.oledb.ui.wizard.OLEDBCreateWizardAssist;
import com.ibm.datatools.routines.oledb.ui.wizard.OLEDBUdfCreateWizard;
import com.ibm.datatools.routines.ui.wizard.dialogs.DialogShowSQLStatement;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Summary page of the create UDF from OLE DB source wizard
 */
public class OLEDBSummaryPage extends WizardPage {

    // Table for displaying the options summary
    private Table tTableSummary;
    
    // Table for displaying the column mapping summary
    private Table tColumnSummary;
    
    // Button for displaying the DDL
    protected Button showSQLButton;

    // Reference to the wizard
    private OLEDBUdfCreateWizard myWizard;
    
    // References to table items of the first table
    private TableItem udfItem;
    private TableItem providerItem;
    private TableItem dataSourceItem;
    private TableItem tableSelectedItem;
    private TableItem viewCreatedItem;
    private TableItem tableCreatedItem;

    /**
     * Constructor that sets the page name
     * @param pagename - name of the page
     */
    public OLEDBSummaryPage(String pagename) {

        super(pagename);
    }

    /**
     * Constructor that sets the page name and title
     * @param pagetitle - name of the page
     * @param title - title of the page
     */
    public OLEDBSummaryPage(String pagetitle, String title) {

        super(pagetitle);
        setTitle(title);

    }


    public OLEDBSummaryPage(String pagetitle, String title,
				ImageDescriptor imageDes) {

        super(pagetitle,title,imageDes);

    }
    

    /**
     * Create the main body of the summary page
     * @param parent - parent composite that this page is created under
     */
    public void createControl(Composite parent) {

        Composite control = new Composite(parent, SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        control.setLayout(layout);

        setDescription(OLEDBMessages.OLEDB_SUMMARY_PAGE_DESCRIPTION);
        
        // Reference to the Wizard
        myWizard = (OLEDBUdfCreateWizard)getWizard();

        createTableSummary(control);
        createColumnsSummary(control);
        createShowSQL(control);

        setControl(control);
        
    }


    /**
     * Create the general options table summary
     * @param parent - parent composite that this page is created under
     */
    protected void createTableSummary(Composite parent) {

       Composite  tableComp = new Composite(parent, SWT.NONE);
       GridLayout layout = new GridLayout();
       layout.numColumns = 1;
       tableComp.setLayout(layout);

       GridData gridData = new GridData();
       gridData.verticalAlignment = SWT.BEGINNING;
       tableComp.setLayoutData(gridData);

       // Create the table
       tTableSummary = new Table(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
       tTableSummary.setLinesVisible(true);
       tTableSummary.setHeaderVisible(true);

       GridData tableData = new GridData();
       tableData.horizontalSpan = 1;
       tableData.grabExcessHorizontalSpace = true;
       tableData.grabExcessVerticalSpace = true;
       tableData.horizontalAlignment = SWT.FILL;
       tableData.verticalAlignment = SWT.FILL;
       tTableSummary.setLayoutData(tableData);

       TableColumn column1 = new TableColumn(tTableSummary,SWT.NONE,0);
       column1.setText(OLEDBMessages.COMMON_SUMMARY_PAGE_OPTNAME);
       column1.setWidth(300);
       column1.setResizable(true);

       TableColumn column2 = new TableColumn(tTableSummary,SWT.NONE,1);
       column2.setText(OLEDBMessages.COMMON_SUMMARY_PAGE_OPTVALUE);
       column2.setResizable(true);
       column2.setWidth(300);

       populateTableSummary();
        
    }


    /**
     * Populate the table with the available options
     */
    protected void populateTableSummary() {
        
        // UDF name
        udfItem = new TableItem(tTableSummary, SWT.NONE);
        udfItem.setText(0,OLEDBMessages.OLEDB_NAME_PAGE_TITLE);

  	// Provider
  	providerItem = new TableItem(tTableSummary, SWT.NONE);
  	providerItem.setText(0,OLEDBMessages.OLEDB_PROVIDER_PAGE_TITLE);

  	// Data source
  	dataSourceItem = new TableItem(tTableSummary, SWT.NONE);
  	dataSourceItem.setText(0, OLEDBMessages.OLEDB_SUMMARY_DATA_SOURCE);

  	// Table selected
  	tableSelectedItem = new TableItem(tTableSummary, SWT.NONE);
  	tableSelectedItem.setText(0, OLEDBMessages.OLEDB_SUMMARY_TABLE_SELECTED);
                    
        // View created
        viewCreatedItem = new TableItem(tTableSummary, SWT.NONE);
        viewCreatedItem.setText(0, OLEDBMessages.OLEDB_SUMMARY_VIEW_CREATED);
 
  	// Table created
  	tableCreatedItem = new TableItem(tTableSummary, SWT.NONE);
  	tableCreatedItem.setText(0, OLEDBMessages.OLEDB_SUMMARY_TABLE_CREATED);
        
    }


    /**
     * Update the table summary with specified information
     */
    protected void updateTableSummary() {
        
        // UDF name
        udfItem.setText(1,myWizard.getUdfName());

  	// Provider
  	String provider = myWizard.getCSProvider();
  	// When there is no provider, the data source row is cleared along with the provider row, so
  	// data from an earlier connection is not shown.
  	if (provider == null) {
  	    providerItem.setText(1, "");
  	    dataSourceItem.setText(1, "");
  	} else {
  	    providerItem.setText(1,provider);
  	    dataSourceItem.setText(1,myWizard.getCSDataSource());
  	}

  	// TableSelected
        String selectedTable = myWizard.getSelectedTable();
  	if (selectedTable != null) {
  	    tableSelectedItem.setText(1, selectedTable);
  	} else {
  	    tableSelectedItem.setText(1, "");
  	}

        if (myWizard.isCreateView()) {
            viewCreatedItem.setText(1, myWizard.getCreateViewName());
        } else {
            viewCreatedItem.setText(1, "");
        }

        if (myWizard.isCreateTable()) {
            tableCreatedItem.setText(1, myWizard.getCreatedTableName());
        } else {
            tableCreatedItem.setText(1, "");
        }
        
    }


    /**
     * Create the column mapping summary
     * @param parent - parent composite that this page is created under
     */
    protected void createColumnsSummary(Composite parent) {
    
       Composite  tableComp = new Composite(parent, SWT.NONE);
       GridLayout layout = new GridLayout();
       layout.numColumns = 1;
       tableComp.setLayout(layout);

       GridData gridData = new GridData();
       gridData.verticalAlignment = SWT.BEGINNING;
       tableComp.setLayoutData(gridData);

       // Create the table
       tColumnSummary = new Table(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
       tColumnSummary.setLinesVisible(true);
       tColumnSummary.setHeaderVisible(true);

       GridData columnData = new GridData();
       columnData.horizontalSpan = 1;
       columnData.grabExcessHorizontalSpace = true;
       columnData.grabExcessVerticalSpace = true;
       columnData.horizontalAlignment = SWT.FILL;
       columnData.verticalAlignment = SWT.FILL;
       tColumnSummary.setLayoutData(columnData);

       TableColumn column1 = new TableColumn(tColumnSummary,SWT.NONE,0);
       column1.setText(OLEDBMessages.OLEDB_MAPPING_PAGE_NAME);
       column1.setResizable(true);
       column1.setWidth(200);

       TableColumn column2 = new TableColumn(tColumnSummary,SWT.NONE,1);
       column2.setText(OLEDBMessages.OLEDB_MAPPING_PAGE_OLEDB);
       column2.setResizable(true);
       column2.setWidth(200);

       TableColumn column3 = new TableColumn(tColumnSummary,SWT.NONE,2);
       column3.setText(OLEDBMessages.OLEDB_MAPPING_PAGE_DB2);
       column3.setResizable(true);
       column3.setWidth(200);
        
    }

    
    /**
     * Populate the columns summary table
     */
    protected void populateColumnsSummary() {
    
        // Each row is a list of strings whose position j maps to column j of the table, which has
        // three columns: name, OLE DB type and DB2 type. A row with more than three entries would
        // write past the defined columns.
        List summary = myWizard.getColumnsSummaryData();
                
        // Old rows are removed first so that returning to the page rebuilds the mapping instead of
        // appending to it.
        tColumnSummary.removeAll();

        for (int i = 0; i < summary.size(); i++ ) {
            
            List row = (List)summary.get(i);
            TableItem item = new TableItem(tColumnSummary,SWT.NONE);

            for (int j = 0; j < row.size(); j++) {
                item.setText(j, (String)row.get(j));      
            }
            
        }
        
    }
    

    /**
     * Create Show SQL button
     * @param parent - parent composite to create the button
     */
    protected void createShowSQL(Composite parent) {
       
        showSQLButton = new Button(parent, SWT.PUSH);
        showSQLButton.setText(OLEDBMessages.COMMON_SUMMARY_PAGE_SHOWSQL);

        GridData gridData = new GridData();
        gridData.horizontalAlignment = SWT.BEGINNING;
        showSQLButton.setLayoutData(gridData);

        showSQLButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent evt) {
                handleShowSQL();
            }
        });
        
    }


    /**
     * Handle Show SQL button selection
     */
    protected void handleShowSQL() {
    
        String qoutedConnString = myWizard.getConnectionString();

        StringBuffer sql = new StringBuffer(500);

        OLEDBCreateWizardAssist assist = myWizard.getAssist();
        
        boolean isTableSelected = myWizard.isTableSelected();

        // Create the DDL
        sql.append(myWizard.getAssist().getDDL(myWizard.isDTSProvider(), isTableSelected, true, myWizard.getColumnsSummaryData(),
                        myWizard.getSelectedTable(), qoutedConnString.substring(1, qoutedConnString.length()-1)));
        
        // Create the DDL for creating the optional view
        if (myWizard.isCreateView()) {

            // Two line separators put a blank line between statements in the displayed script.
            sql.append(System.getProperty("line.separator"));
            sql.append(System.getProperty("line.separator"));

            sql.append(assist.createViewDDL(isTableSelected, myWizard.getSourceDataSQL(), 
                     myWizard.isDTSProvider(),
                     myWizard.getCreateViewName(), true));

            sql.append(System.getProperty("line.separator"));
            sql.append(System.getProperty("line.separator"));

            sql.append(assist.commentOnDDL(myWizard.getCreateViewName(), myWizard.getViewComment(), 
                    true));

        }
        
        // Create the DDL for creating the optional table
        if (myWizard.isCreateTable()) {

            sql.append(System.getProperty("line.separator"));
            sql.append(System.getProperty("line.separator"));

            sql.append(assist.createTableDDL(myWizard.getCreatedTableName(), true, 
                myWizard.getColumnsSummaryData()));

            sql.append(System.getProperty("line.separator"));

            // The insert statement comes after the create statement so that the table exists
            // before rows are inserted.
            sql.append(assist.insertTableDDL(isTableSelected, myWizard.getSourceDataSQL(), 
                myWizard.isDTSProvider(),
                myWizard.getCreatedTableName(), true));

            sql.append(System.getProperty("line.separator"));
            sql.append(System.getProperty("line.separator"));

            sql.append(assist.commentOnDDL(myWizard.getCreatedTableName(), 
                myWizard.getTableComment(), true));

        }
            
        DialogShowSQLStatement dialog = new DialogShowSQLStatement(getShell(), sql.toString());
        dialog.open();
        
    }


    /**
     * Refresh the option and column summaries when the page becomes visible
     * @param visible - true if page is visible, false otherwise
     */
    public void setVisible(boolean visible) {
        
        // Both summaries are rebuilt every time the page is shown, because earlier pages may have
        // changed the wizard state.
        if (visible) {
            updateTableSummary();
            populateColumnsSummary();
        }
        
        super.setVisible(visible);
    }
    
}
