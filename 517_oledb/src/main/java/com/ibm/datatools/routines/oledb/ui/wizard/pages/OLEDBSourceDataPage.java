package com.ibm.datatools.routines.oledb.ui.wizard.pages;

import com.ibm.datatools.routines.oledb.OLEDBMessages;
import com.ibm.datatools.routines.oledb.ui.wizard.OLEDBCreateWizardAssist;
import com.ibm.datatools.routines.oledb.ui.wizard.OLEDBUdfCreateWizard;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page to define the data source in the create UDF for OLE DB source wizard
 * The data source can either be a table or a query
 */
public class OLEDBSourceDataPage extends WizardPage {
	
    // Label for the Table field.
    protected Label lTable;

    // Radio button for selecting a table
    protected Button bOptTable;

    // Radio button for using a query
    protected Button bOptQuery;
    
    // Push button for retrieving sample contents
    protected Button bSampleContent;


    // Combo for selecting the table
    protected Combo cbxTable;

    // Query text
    protected Text tQuery;
    
    // To indicate this is the first time opening the page
    private boolean firstTime;
    
    // Temporary string for storing the SQL content
    private String mySql;
    
    // Reference to the wizard
    private OLEDBUdfCreateWizard myWizard;
    

    /**
     * Constructor that sets the page name
     * @param pagename - name of the page
     */
    public OLEDBSourceDataPage(String pagename) {

        super(pagename);
    }

    /**
     * Constructor that sets the page name and title
     * @param pagetitle - name of the page
     * @param title - title of the page
     */
    public OLEDBSourceDataPage(String pagetitle, String title) {

        super(pagetitle);
        setTitle(title);
    }


    public OLEDBSourceDataPage(String pagetitle, String title,
				ImageDescriptor imageDes) {
            
        super(pagetitle,title,imageDes);
    }

    
    /**
     * Create the main body of the data source page
     * @param parent - parent composite that this page is created under
     */
    public void createControl(Composite parent) {
        Composite control = new Composite(parent, SWT.NONE);

        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        control.setLayout(gridLayout);

        setDescription(OLEDBMessages.OLEDB_DATA_PAGE_DESCRIPTION);

        // Create the widgets
        createTableOptButton(control);
        createTableCombo(control);
        createQueryOptButton(control);
        createQueryText(control);
        createSampleButton(control);

        // firstTime is set here but not read anywhere in this class.
        firstTime = true;
        
        // Reference to the Wizard
        myWizard = (OLEDBUdfCreateWizard)getWizard();
        
        // Initial validation
        setPageComplete(validatePage());

        setControl(control);
        
    }


    /**
     * Get the SQL statement that describes the data source
     * @return SQL statement that describes the data source
     */
    public String getSQL() {
    
        String sql;
        
        // In table mode the returned string is just the trimmed table name, not a full SELECT
        // statement.
        if (bOptTable.getSelection()) {
            sql = cbxTable.getText().trim();
        } else {
            sql = tQuery.getText().trim();
        }
        
        return sql;
    }
    
    /**
     * Get the table name if a table is selected
     * @return String representing name of table that has been selected, null if no table is selected
     */
    public String getSelectedTable() {
        if (bOptTable.getSelection()) {
            return cbxTable.getText().trim();
        } else {
            return null;
        }
    }


    /**
     * Create the table option radio button, and is the default option
     * @param parent - parent composite that this page is created under
     */
    protected void createTableOptButton(Composite parent) {

        bOptTable = new Button(parent, SWT.RADIO);
        bOptTable.setText(OLEDBMessages.OLEDB_DATA_PAGE_TABLEOPT);
        bOptTable.setSelection(true);

        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;
        gridData.horizontalAlignment = SWT.BEGINNING;
        bOptTable.setLayoutData(gridData);

        // Table option selected upon entering this page
        bOptTable.setSelection(true);

        bOptTable.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent evt) {
                // The wizard is told about both selection and deselection, so its table flag stays
                // in step when the user switches to a query.
                myWizard.setTableSelected(bOptTable.getSelection());

                // only perform validation if the table option button is selected
                // because the query option button will do the same
                if (bOptTable.getSelection()){
                    setPageComplete(validatePage());
                }
            }
        });
    }


    /**
     * Create the query option radio button
     * @param parent - parent composite that this page is created under
     */
    protected void createQueryOptButton(Composite parent) {

        bOptQuery = new Button(parent, SWT.RADIO);
        bOptQuery.setText(OLEDBMessages.OLEDB_DATA_PAGE_QUERYOPT);

        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;
        gridData.horizontalAlignment = SWT.BEGINNING;
        bOptQuery.setLayoutData(gridData);

        bOptQuery.addSelectionListener(new SelectionAdapter() {

        	public void widgetSelected(SelectionEvent evt) {
        		// only perform validation if the query option button is selected
                // because the table option button will do the same
                if (bOptQuery.getSelection()){
        		    setPageComplete(validatePage());
                }
        	}
        });

    }


    /**
     * Create table name label and combo
     * @param parent - Parent composite that this page is created under
     */
    protected void createTableCombo(Composite parent) {

        lTable = new Label(parent, SWT.LEFT);
        lTable.setText(OLEDBMessages.OLEDB_DATA_PAGE_TABLENAME);

        GridData labelData = new GridData();
        labelData.horizontalSpan = 1;
        labelData.horizontalAlignment = SWT.BEGINNING;
        lTable.setLayoutData(labelData);

        cbxTable = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);

        cbxTable.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent evt) {
                setPageComplete(validatePage());
            }
        });

        GridData gridData = new GridData();
        gridData.horizontalSpan = 1;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessHorizontalSpace = true;
        cbxTable.setLayoutData(gridData);
    }


    /**
     * Create the query text widget
     * @param parent - Parent composite that this page is created under
     */
    protected void createQueryText(Composite parent) {

        // The query text starts enabled, but the initial validatePage call disables it because the
        // table option is selected by default.
        tQuery = new Text(parent, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);

        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;
        gridData.grabExcessHorizontalSpace = true;
        gridData.heightHint = 170;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.verticalAlignment = SWT.BEGINNING;
        tQuery.setLayoutData(gridData);


        tQuery.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent evt) {
                setPageComplete(validatePage());
            }
        });

    }
    
    /**
     * Create the sample content button
     * @param parent - parent composite that this page is created under
     */
    protected void createSampleButton(Composite parent) {
    
        Composite composite = new Composite(parent,SWT.NONE);
        GridData compData = new GridData();
        compData.horizontalSpan = 2;
        composite.setLayoutData(compData);
        
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);

        bSampleContent = new Button(composite, SWT.PUSH);
        bSampleContent.setText(OLEDBMessages.OLEDB_DATA_PAGE_SAMPLE);

        bSampleContent.addSelectionListener(new SelectionAdapter() {

           	public void widgetSelected(SelectionEvent evt) {
                handleSampleContent();
        	}
        });
    }


    /**
     * Display the list of tables in the table combo
     * @param tables - List of tables to be displayed
     */
    protected void displayTables(List tables) {
    
        // An empty or null list leaves the combo and its current entries unchanged.
        if ((tables == null) || (tables.size() == 0)) {
            return;
        }
        
        // Remove all existing entries
        cbxTable.removeAll();
        
        for (int i = 0; i < tables.size(); i++) {
            cbxTable.add((String)tables.get(i));
        }
        
        // Select the first element
        cbxTable.select(0);

    }

    
    /**
     * Handle selection for retrieving the sample content
     */
    protected void handleSampleContent() {
    
        String connString = myWizard.getConnectionString();
        List returnTable = new ArrayList();
        List returnType = new ArrayList();

        int sqlKey = -1;
        String temp = "";
        int columnCount = 0;
        int precisionValue = 0;
        int scaleValue = 0;
        int lengthValue = 0;
        boolean precisionRequired = false;
        boolean lengthRequired = false;
        boolean forBitRequired = false;
        List []columnInfo;
        
        try{
    
            if (bOptTable.getSelection()) {
    
                String table = cbxTable.getText().trim();
                
                // Check if it's allowed to enumerate the table columns
                if (!myWizard.getAssist().isColumnEnumerationAllowed(connString,table)) {
                    MessageDialog.openInformation(getShell(),OLEDBMessages.OLEDB_DATA_PAGE_SAMPLE,
                                                  OLEDBMessages.OLEDB_DATA_PAGE_NOCOLUMN);
                    return;
                }                
                                
                columnInfo = myWizard.getAssist().getColumnsInfo(connString, table);
                
            } else {

                String query = tQuery.getText().trim();
                columnInfo = myWizard.getAssist().getColumnsInfo(connString,query);
                
            }
            
            // When getColumnsInfo returns null, columnCount stays 0 and no columns are parsed, but
            // the sample content is still requested with empty name and type lists.
            if (columnInfo!=null)
                columnCount = columnInfo[0].size();
                
            // Parse each returned column and put it into list
            for (int i=0; i < columnCount; i++) {
        
                // Parse DB2 Type and get the SQL type and length information
				String sqlTypeString="";
				// temp is reset for every column so that suffixes from the previous column are not
				// carried over.
				temp = "";
				boolean forBitSet = false;
				// parseDB2Type returns its results in a list: index 0 is the type key as an
				// Integer, index 1 is the base type text, and index 2 is the FOR BIT DATA flag as
				// a Boolean. The sqlTypeString and forBitSet arguments are not read back.
				List parsedResult = OLEDBCreateWizardAssist.parseDB2Type((String)columnInfo[1].get(i), 
                    																sqlTypeString, forBitSet);
                
				temp = (String)parsedResult.get(1);
				forBitSet = ((Boolean)parsedResult.get(2)).booleanValue();
				sqlKey = ((Integer)parsedResult.get(0)).intValue();
            
				// Initialize booleans
				precisionRequired = false;
				// The flags are reset per column because the switch only ever sets them to true.
				lengthRequired = false;
				forBitRequired = false;

				// Add column name          
		            returnTable.add((String)columnInfo[0].get(i));
                
				// check for length and precision and assign values:
				switch (sqlKey) {
				// Index 3 of columnInfo holds precision and index 4 holds scale. With precision 10
				// and scale 2 the type becomes, for example, DECIMAL(10,2).
				case 2:
					precisionValue = ((Integer)columnInfo[3].get(i)).intValue();
					scaleValue = ((Integer)columnInfo[4].get(i)).intValue();
					precisionRequired = true;
					break;
				// Keys 6 and 7 set the FOR BIT DATA requirement and then fall through to the
				// length cases, so they get both a length and, when forBitSet is true, the FOR BIT
				// DATA suffix.
				case 6:
				case 7:
					forBitRequired = true;
					// fall through: these types also need a length
				case 9:
				case 10:
				case 11:
				case 13:
				case 17:
				   lengthRequired = true;
				   // Index 2 of columnInfo holds the length. With length 20 the type text gains
				   // "(20)".
				   lengthValue = ((Integer)columnInfo[2].get(i)).intValue();
				   break;
				// Key 8 sets the FOR BIT DATA requirement without a length. Since both length
				// checks below need lengthRequired, nothing is appended for it.
				case 8: 
					forBitRequired = true;
					break;
				default:
					break;
				}//sqlKey switch

				// assign temp for precision
				if(precisionRequired){
					temp = temp + "(" + Integer.toString(precisionValue) + "," + 
												Integer.toString(scaleValue) + ")";
				}

				// assign temp for FOR BIT DATA
				if(lengthRequired & forBitRequired){
					if (forBitSet)
						temp = temp + "(" + Integer.toString(lengthValue) + ")" +" FOR BIT DATA";
					else
						temp = temp + "(" + Integer.toString(lengthValue)+")";
				}

				// assign temp for length--not FOR BIT DATA
				if(lengthRequired && !forBitRequired){
					temp = temp + "(" + Integer.toString(lengthValue) + ")";
				}
                       		returnType.add(temp);
            }
        
            // Retrieve the sample content
            
            ResultSet result = null;
            if (bOptTable.getSelection()) {
                
            	String[] tempFuncName = new String[1];
                // tempFuncName is a one-element out parameter that the assist fills with the name
                // of the temporary function it creates, so that function can be dropped
                // afterwards.
                result = myWizard.getAssist().getSampleContent(returnTable,returnType,myWizard.isDTSProvider(),connString,cbxTable.getText().trim(),tempFuncName);
            	// The result set is only closed after dialog.open() returns, so the dialog must
            	// read everything it needs while it is open.
            	OLEDBSampleContentDialog dialog = new OLEDBSampleContentDialog(getShell(),result);
            	dialog.open();
            	result.close();
            	myWizard.getAssist().dropTempFunction(tempFuncName[0]);
            	return;
            }
            else
            {
            	String[] tempFuncName = new String[1];

            	result = myWizard.getAssist().getSampleContentForQuery(returnTable,returnType,connString,tQuery.getText().trim(),tempFuncName);
                OLEDBSampleContentDialog dialog = new OLEDBSampleContentDialog(getShell(),result);
                dialog.open();
                result.close();
                myWizard.getAssist().dropTempFunction(tempFuncName[0]);
                return;
            }

        
        } catch (SQLException ex) {
            
            MessageDialog.openInformation(getShell(), OLEDBMessages.OLEDB_DATA_PAGE_SAMPLE,ex.getMessage());
            
        }
        
    }


    /**
     * Make sure that page is valid
     */
    public boolean validatePage() {

        // Besides returning the completion state, this method enables the combo or the query text
        // to match the radio button that is selected.
        if (bOptTable.getSelection()) {
            // Table is selected
            tQuery.setEnabled(false);
            cbxTable.setEnabled(true);

            // Page is complete if a table has been chosen
            if (cbxTable.getSelectionIndex() > -1){
                return true;
            }
        }
        else if (bOptQuery.getSelection()) {
            // while the query option is selected
            tQuery.setEnabled(true);

            cbxTable.setEnabled(false);

            // make sure there is something in the query text field
            String queryText = tQuery.getText().trim();
            if (!"".equals(queryText)) {
                return true;
            }
        }

        return false;
    }
    

    /**
     * Populate the table list when the page is shown and the wizard reports a new connection string
     * @param visible - true if page is visible, false otherwise
     */
    public void setVisible(boolean visible) {
    
        // Tables are fetched only when the wizard reports a new connection string, and the flag is
        // then cleared, so returning to this page keeps the earlier list and selection. On an
        // SQLException the flag stays set, so the fetch is tried again the next time the page is
        // shown.
        if (visible && myWizard.isNewString()) {
            try {
                List tables = myWizard.getAssist().getTables(myWizard.getConnectionString());
                displayTables(tables);                
                myWizard.setNewString(false);

	           // Initialize local variable for table option selected
                myWizard.setTableSelected(bOptTable.getSelection());
                
                //validate the page.
                setPageComplete(validatePage());
                
            } catch (SQLException ex) {
                MessageDialog.openInformation(getShell(), OLEDBMessages.OLEDB_DATA_PAGE_TITLE,ex.getMessage());
            }
        }
        
        // The base class call comes after the table list is refreshed, so the page already has its
        // data when it becomes visible.
        super.setVisible(visible);    
        
    }                    

}
