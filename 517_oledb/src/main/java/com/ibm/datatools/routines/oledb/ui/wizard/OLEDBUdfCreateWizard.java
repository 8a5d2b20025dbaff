/*
 * Creates an OLEDB user-defined function: once configured with a map, it builds the UDF model
 * object, an assist object and six pages, and on finish generates and saves the function's DDL,
 * opens it in an editor and can create a view or table on the connected database. The connection
 * string comes from a nested connection-string wizard started by launchCSWizard, or from
 * setConnectionString. setInitializationData must run before the pages, the assist or
 * performFinish are used, because it creates myUDF, guide and every page. Errors raised during
 * finish are shown in the SQL results view instead of being thrown.
 */
package com.ibm.datatools.routines.oledb.ui.wizard;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.deploy.DeployPluginMessages;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.oledb.OLEDBMessages;
import com.ibm.datatools.routines.oledb.ui.wizard.pages.OLEDBColumnMappingPage;
import com.ibm.datatools.routines.oledb.ui.wizard.pages.OLEDBDataColumnsPage;
import com.ibm.datatools.routines.oledb.ui.wizard.pages.OLEDBOptionsPage;
import com.ibm.datatools.routines.oledb.ui.wizard.pages.OLEDBProviderPage;
import com.ibm.datatools.routines.oledb.ui.wizard.pages.OLEDBSourceDataPage;
import com.ibm.datatools.routines.oledb.ui.wizard.pages.OLEDBSummaryPage;
import com.ibm.datatools.routines.ui.wizard.RoutineCreateWizard;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.osgi.util.NLS;

public class OLEDBUdfCreateWizard extends RoutineCreateWizard implements IExecutableExtension  
{
	/** Whether the UDF object has already been created */
    protected boolean udfExists = false;
    
    /** The UDF model object */
    protected DB2UserDefinedFunction myUDF;    

    /** The database artifacts */
    protected DB2Source myDB2Source;
    
	/**
	 * Created in setInitializationData from the UDF, connection info, UDF name and project name;
	 * performFinish uses it to build the DDL, save it, open the editor and run view or table
	 * statements.
	 */
	protected OLEDBCreateWizardAssist guide;
	
	protected IProject myProject = null; 
	
	/** The provider page */
    protected OLEDBProviderPage providerPage;
       
    /** The source data selection page */
    protected OLEDBSourceDataPage sourceDataPage;
    
    /** The data columns selection page */
    protected OLEDBDataColumnsPage dataColumnsPage;
    
   /** The column mapping page **/
    protected OLEDBColumnMappingPage columnMappingPage;
    
    /** The SQL options page */
    protected OLEDBOptionsPage optionsPage;
    
    /** The final summary page */
    protected OLEDBSummaryPage summaryPage;    

	/**
	 * Stays null until launchCSWizard runs; isDTSProvider then answers false and getCSProvider
	 * answers null.
	 */
	protected OLEDBCSCreateWizard myCSWizard;
	
	/**
	 * Either taken straight from the initialization map or derived from the connection profile;
	 * performFinish runs every view and table statement on its shared connection.
	 */
	private ConnectionInfo connectionInfo;
	
	protected IConnectionProfile connectionProfile;

	private String projectName;
	
	private String udfName;
	
	private String connectionString;
	
	/**
	 * Starts true and changes only through setNewString.
	 */
	private boolean newConnectionString = true;
	
	private boolean tableSelected;
	
    /**
     * Passes 9 as the language code, and setWindowTitle(9) shows the OLEDB wizard title.
     */
    public OLEDBUdfCreateWizard() {
		super( 9);
		setDefaultPageImageDescriptor( RoutinesPlugin.getDefault().getImageDescriptor( "udf_wiz")); //$NON-NLS-1$
		setWindowTitle( 9);
	}
    
    /**
     * Sets neither the page image nor the window title here, unlike the no-argument constructor.
     */
    public OLEDBUdfCreateWizard( DB2Schema aSchema) {
		super( 0, 9, aSchema);
	}
    
    
    /**
     * Acts only when data is a HashMap, read under ROUTINE_NAME, PROJECT_NAME and either
     * CONNECTION_INFO or CONNECTION_PROFILE; for any other data no UDF, assist or pages are
     * created.
     */
    public void setInitializationData( IConfigurationElement config, String propertyName, Object data) {
    	
   	 if( data != null && data instanceof HashMap) {
            // obtain UDF name from the passed in object
            udfName = (String) ( (HashMap) data).get( "ROUTINE_NAME"); //$NON-NLS-1$
            projectName = (String) ( (HashMap) data).get( "PROJECT_NAME"); //$NON-NLS-1$
            myProject = ProjectHelper.findProject( projectName);
            connectionInfo = (ConnectionInfo) ( (HashMap) data).get( "CONNECTION_INFO"); //$NON-NLS-1$
            // A supplied ConnectionInfo wins; otherwise the profile is read from the map, the
            // project's connection is re-established if the project was found, and the info is
            // derived from the profile.
            if( connectionInfo != null) {
            	connectionProfile = connectionInfo.getConnectionProfile();
            } else {
           // obtain connection profile, which can be used to obtain connection information
            connectionProfile = (IConnectionProfile) ( (HashMap) data).get( "CONNECTION_PROFILE"); //$NON-NLS-1$
            
            if( myProject != null){
            	Utility.reestablishConnection( myProject, false, true);
            }
            connectionInfo =  ConnectionProfileUtility.getConnectionInfo( connectionProfile, true);
            }
            
            // The udfExists flag turns repeat calls into no-ops, so the model object and pages are
            // never added twice.
            if( !udfExists) {
                // create target object UDF
                createUDFObject();
           	    guide = new OLEDBCreateWizardAssist( myUDF, connectionInfo, udfName, projectName); 
           	    guide.setUdfName( udfName);
                createAdditionalPages();
                udfExists = true;
            }
        }
    }
    
    public OLEDBCreateWizardAssist getAssist(){
    	return guide;
    }
    
    /**
     * WizardDialog.open blocks until the dialog closes, so the string read next is the one the
     * nested wizard's performFinish built, or an empty string after its performCancel.
     */
    public void launchCSWizard(){
    	myCSWizard = new OLEDBCSCreateWizard( udfName, guide);
        myCSWizard.showView();
        connectionString = myCSWizard.getConnectionString();
    }

    public String getConnectionString(){
    	return connectionString;
    }
    
    public String getSourceDataSQL(){
		return sourceDataPage.getSQL();
	}
	
	public String getSelectedTable(){
		return sourceDataPage.getSelectedTable();
	}
    
	public void setConnectionString( String connString){
		connectionString = connString;
	}
	
    public void setNewString( boolean newString){
    	newConnectionString = newString;
    }
    
    public boolean isNewString(){
    	return newConnectionString;
    }
    
	/**
	 * Delegates to the nested wizard's provider choice; false if that wizard was never launched.
	 */
	public boolean isDTSProvider(){
		if( myCSWizard != null){
			return myCSWizard.isDTSProvider();
	    }
		return false;
	}

	public void setTableSelected( boolean isTable){
		tableSelected = isTable;
	}
	
	public boolean isTableSelected(){
		return tableSelected;
	}
	
	public boolean isCreateView(){
		return optionsPage.isCreateView();
	}
	
	public boolean isCreateTable(){
		return optionsPage.isCreateTable();
	}
	
	public String getCreateViewName(){
		return optionsPage.getCreateViewName();
	}

	public String getViewComment(){
		return optionsPage.getCreateViewComment();
	}

	public String getCreatedTableName(){
		return optionsPage.getCreateTableName();
	}
	
	public String getTableComment(){
		return optionsPage.getCreateTableComment();
	}
	
	public List getColumnsSummaryData(){
		return columnMappingPage.getColumnsSummaryData();
	}
	
	 /**
     * {@inheritDoc}
     */
    public void setWindowTitle( int languageCode) {
        // Only code 9 sets a title; any other code leaves the title unchanged.
        if( languageCode == 9) {
            super.setWindowTitle( OLEDBMessages.OLEDB_WIZARD_TITLE);
        }
    }
	
    /**
     * Return a string array of the selected columns from the data columns page
     * 
     * @return String[]
     */
    public String[] getSelectedColumns(){
    	// Reads the column selection straight from the data columns page, so it reflects that
    	// page's current state.
    	return dataColumnsPage.getSelectedColumns();
    }
    
    /** 
     * Create a UDF instance 
     * 
     */
    public void createUDFObject(){
    	// The UDF is created for the project with the "OLEDB" type, marked as using an implicit
    	// schema, and given the project's current schema and the UDF name before its source object
    	// is made.
    	myUDF =  ModelFactory.getInstance().createUDF( projectName, "OLEDB"); //$NON-NLS-1$
		myUDF.setImplicitSchema( true);
		String schema = ProjectHelper.getCurrentSchemaInCatalogFormat( myProject);	
		myUDF.setSchema( ModelFactory.getInstance().createSchema( schema));

		myUDF.setName( udfName);
		myDB2Source = ModelFactory.getInstance().createSource( myUDF);
    }
    
    public String getUdfName(){
    	return udfName;
    }

    public String getCSProvider(){
    	
    	if( myCSWizard != null){
    		return myCSWizard.getProviderType();
    	}
    	return null;
    }
    
    /**
     * Returns the data source the nested wizard stored when it finished.
     */
    public String getCSDataSource(){
    	return myCSWizard.getDataSource();	
    }
    
   

    /**
     * create any pages needed for the specific object type.
     */
    protected void createAdditionalPages() {
    	
    	// Pages are added in display order: provider, source data, columns, column mapping,
    	// options, summary.
    	providerPage = new OLEDBProviderPage( udfName, OLEDBMessages.OLEDB_PROVIDER_PAGE_TITLE);
    	addPage( providerPage);
		
    	
        sourceDataPage = new OLEDBSourceDataPage( udfName, OLEDBMessages.OLEDB_DATA_PAGE_TITLE);
        addPage( sourceDataPage);

        dataColumnsPage = new OLEDBDataColumnsPage( udfName, OLEDBMessages.OLEDB_COLUMNS_PAGE_TITLE);
        addPage( dataColumnsPage);
        
        columnMappingPage = new OLEDBColumnMappingPage( udfName, OLEDBMessages.OLEDB_MAPPING_PAGE_TITLE);
        addPage( columnMappingPage );
	
        optionsPage = new OLEDBOptionsPage( udfName, OLEDBMessages.OLEDB_OPTIONS_PAGE_TITLE);
        addPage( optionsPage );
        
        summaryPage = new OLEDBSummaryPage( udfName, OLEDBMessages.COMMON_SUMMARY_PAGE_TITLE);
    	addPage( summaryPage);

    }

    /**
     * Set the UDF source
     */
    protected void setUDFSource(){
        // Get connection string without the quotations for the udf
        StringBuffer unQoutedConnString = new StringBuffer();
        // The connection string is expected to be wrapped in one quote at each end; for
        // "'Provider=X;'" the two deletions leave "Provider=X;". An empty string makes
        // deleteCharAt throw, which performFinish catches and reports.
        unQoutedConnString.append( getConnectionString());
        unQoutedConnString.deleteCharAt( 0);
        unQoutedConnString.deleteCharAt( unQoutedConnString.length()-1);
        
        // Create the DDL string
        String ddl = guide.getDDL( isDTSProvider(), isTableSelected(), false, 
        		getColumnsSummaryData(), getSourceDataSQL(), unQoutedConnString.toString()); 
        // Update the udf object with the source
        myDB2Source.setBody( ddl);
        // The body is set on the source first, then the assist updates the UDF model with the same
        // DDL.
        guide.updateUDFWithSource( ddl, myUDF);
        
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean performFinish() {
        // The source must be set before buildOLEUDF, saving and opening the editor, since those
        // steps work from the updated model; an exception in any step skips all later ones.
        try {
        	// Call the routine set source
        	setUDFSource();
        	
        	// Create DDL based on model
            guide.buildOLEUDF();

            // Save the DDL
            guide.saveUDFToProject();
            
            // Open the udf in an editor
            guide.openEditor( myUDF);

            // The view is created only if the options page asks for one; its comment statement
            // runs only when the view comment is non-null and non-empty.
            if( isCreateView()){
            	String createViewDDL = guide.createViewDDL( isTableSelected(), getSourceDataSQL(), 
            			isDTSProvider(), getCreateViewName(), false);
            	OLEDBCreateWizardAssist.executeDDL( createViewDDL, connectionInfo.getSharedConnection());
        		if( getViewComment() != null && !getViewComment().equals( "")){ //$NON-NLS-1$	
                	String comment = guide.commentOnDDL( getCreateViewName(), getViewComment(), false);
                	OLEDBCreateWizardAssist.executeDDL( comment, connectionInfo.getSharedConnection());
        		}
            }
            
            // When a table is requested, three statements run in order: create, comment (issued
            // even when the table comment is empty), then an insert that fills the new table from
            // the selected source data.
            if( isCreateTable()){
                String createTableDDL = guide.createTableDDL( getCreatedTableName(), false, getColumnsSummaryData());
                OLEDBCreateWizardAssist.executeDDL( createTableDDL, connectionInfo.getSharedConnection());
                
                String comment = guide.commentOnDDL( getCreatedTableName(), getTableComment(), false);
                OLEDBCreateWizardAssist.executeDDL( comment, connectionInfo.getSharedConnection());
                
                String insertTableDDL = guide.insertTableDDL( isTableSelected(), getSourceDataSQL(), 
            			isDTSProvider(), getCreatedTableName(), false);
                OLEDBCreateWizardAssist.executeDDL( insertTableDDL, connectionInfo.getSharedConnection());
            	
            }
            
        } catch( Exception ex) {
        	// The failure is logged as a new results-view operation named after the UDF, the
        	// profile and its database, with the exception message appended as its status.
        	String dbName = ConnectionProfileUtility.getDatabaseName( connectionProfile);
            OperationCommand outputItem = new OperationCommand( 
            		4,
            		NLS.bind(DeployPluginMessages.DEPLOY_OPERATION,new Object[]{udfName}),
            		udfName,
    				connectionProfile.getName(), dbName);
            ResultsViewAPI.getInstance().createNewInstance(outputItem, null);
            ResultsViewAPI.getInstance().appendStatusMessage(outputItem, ex.getMessage());
        }

        // Returns true even after a failure, so the wizard closes either way.
        return true;
    }
}
