package com.ibm.datatools.routines.oledb.ui.wizard;

import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.oledb.OLEDBMessages;
import com.ibm.datatools.routines.oledb.ui.wizard.pages.OLEDBCSConnectionPage;
import com.ibm.datatools.routines.oledb.ui.wizard.pages.OLEDBCSOptionsPage;
import com.ibm.datatools.routines.oledb.ui.wizard.pages.OLEDBCSProvidersPage;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * This wizard is responsible for building the connection string required
 * for the OLEDB UDF. 
 */
public class OLEDBCSCreateWizard extends Wizard{
	
	// Define providers for use
    public static final int JET               = 1;
    
    public static final int ODBC              = 2;
    
    public static final int OLAP              = 3;
    
    public static final int DTS               = 4;
    
    public static final int ORACLE            = 5;
    
    public static final int SQLSERVER		  = 6;
    
    public static final int SIMPLE			  = 7;
    
    public static final int OTHER			  = 8;
    
    public static final String PROVIDER_SQLSERVER         = "SQLOLEDB"; //$NON-NLS-1$
    
    public static final String PROVIDER_DB2       		  = "IBMDADB2"; //$NON-NLS-1$
    
    public static final String PROVIDER_MSDS        	  = "MSDataShape"; //$NON-NLS-1$
    
    public static final String PROVIDER_DIRECTORY         = "ADsDSOObject"; //$NON-NLS-1$
    
    public static final String PROVIDER_MSPROJECT		  = "Microsoft.Project.OLEDB.9.0"; //$NON-NLS-1$
    
    public static final String PROVIDER_OLAP              = "MSOLAP"; //$NON-NLS-1$
    
    public static final String PROVIDER_INTERNET          = "MSDAIPP.DSO"; //$NON-NLS-1$
    
    public static final String PROVIDER_ODBC              = "MSDASQL"; //$NON-NLS-1$
    
    public static final String PROVIDER_DTS               = "DTSPackageDSO"; //$NON-NLS-1$
    
    public static final String PROVIDER_JET351            = "Microsoft.Jet.OLEDB.3.51"; //$NON-NLS-1$
    
    public static final String PROVIDER_JET40             = "Microsoft.Jet.OLEDB.4.0"; //$NON-NLS-1$
    
    public static final String PROVIDER_SIMPLE            = "MSDAOSP"; //$NON-NLS-1$
    
    public static final String PROVIDER_ORACLE            = "MSDAORA"; //$NON-NLS-1$
    
    public static final String PROVIDER_INDEX             = "MSIDXS"; //$NON-NLS-1$
    
    private static final String USER_ID                   = "User ID"; //$NON-NLS-1$
    
    private static final String PASSWORD                  = "Password"; //$NON-NLS-1$
    
    private Shell myShell;
    
	//The name of the UDF
	private String udfName;
	
	//The current provider type
	private String myProviderType;
	
	// The current connection string
	private String myConnectionString;
	
	//The current connection string data source set by user control
	private String myDataSource;
	
	private OLEDBCSProvidersPage providersPage;
	
	private OLEDBCSConnectionPage connectionPage;
	
	private OLEDBCSOptionsPage optionsPage;
	
	private OLEDBCreateWizardAssist myAssist;
	
	private boolean userCancel;
	
	/**
	 * This constructor sets the name of the wizard and also hooks up the various
	 * pages held by the wizard.
	 * 
	 * @param udf
	 */
	public OLEDBCSCreateWizard( String udf){
		udfName         = udf;
		myShell         = RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
		setDefaultPageImageDescriptor( RoutinesPlugin.getDefault().getImageDescriptor( "udf_wiz")); //$NON-NLS-1$
		setWindowTitle( OLEDBMessages.OLEDB_CSWIZARD_TITLE);
		addWizardPages();
	}
	
	/**
	 * Alternate constructor includes a guide reference. 
	 * 
	 * @param udf
	 * @param assist
	 */
	public OLEDBCSCreateWizard( String udf, OLEDBCreateWizardAssist assist){
		// Builds the pages first, then attaches the guide, so the pages exist before the guide is
		// set.
		this( udf);
		myAssist  = assist;
	}
	
    /**
     * Create the dialog which will host the wizard
     */
    public void showView(){
        // The dialog is parented on the active workbench window's shell, captured at construction.
        WizardDialog dialog = new WizardDialog( myShell, this);
        dialog.setMinimumPageSize( 520, 320);
        // WizardDialog blocks by default, so on return the finish or cancel results are already
        // set.
        dialog.open();
    }
    
     
    /**
     * Return a reference to the guide helper object. 
     *
     */
    public OLEDBCreateWizardAssist getAssist(){
    	return myAssist;
    }
    
	/**
	 * 
	 *  This routine creates the wizard pages that form the basis of the guide.
	 */
	protected void addWizardPages(){
		
		providersPage = new OLEDBCSProvidersPage( udfName, OLEDBMessages.OLEDB_CSPROVIDER_PAGE_TITLE);
		addPage( providersPage);
		
		connectionPage = new OLEDBCSConnectionPage( udfName, OLEDBMessages.OLEDB_CSCONNECTION_PAGE_TITLE);
		addPage( connectionPage);
		
		optionsPage = new OLEDBCSOptionsPage( udfName, OLEDBMessages.OLEDB_OPTIONS_PAGE_TITLE);
		addPage( optionsPage);
		
	}
	
	public void useJETControl(){
		connectionPage.useJETControl();
	}
	
	public void useOLAPControl(){
		connectionPage.useOLAPControl();
	}
	
	public void useODBCControl(){
		connectionPage.useODBCControl();
	}
	
	public void useOracleControl(){
		connectionPage.useOracleControl();
	}
	
	public void useSQLServerControl(){
		connectionPage.useSQLServerControl();
	}
	
	public void useSimpleControl(){
		connectionPage.useSimpleControl();
	}	

	public void useDefaultControl(){
		connectionPage.useDefaultControl();
	}	
	

	/**
	 * Set the current provider type
	 * @param aProvider
	 */
	public void setProviderType( String aProvider){
		myProviderType = aProvider;
	}

	
	/**
	 * Return the provider type 
	 *
	 * @return String
	 */
	public String getProviderType(){
		return myProviderType;
	}
	
	/**
	 * Return the users id required
	 * 
	 * @return String
	 */
	public String getUserID(){
		return connectionPage.getUserID();
	}
	
	/**
	 * Return the users password
	 * 
	 * @return String
	 */
	public String getPassword(){
		return connectionPage.getPassword();
	}
	
	
	/**
	 * Return a boolean indicating if the user wants to use their default id
	 * and password to the data source.
	 * 
	 * @return boolean
	 */
	
	public boolean isUseDefaultID(){
		return connectionPage.isUseDefault();
	}
	
	/**
	 * Return the datasource to the provider based on the provider number
	 * 
	 * @return String
	 */
	public String getDataSource( String aProvider){
		// A null or empty provider yields an empty data source without consulting the connection
		// page.
		if( aProvider == null || aProvider.equals( "")){ //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		int providerNumber = getProviderNumber( aProvider);
		// DTS and every unrecognised provider fall through to the default control's data source.
		switch( providerNumber){
		case JET   : return connectionPage.getJetDataSource();
		case OLAP  : return connectionPage.getOLAPDataSource();
		case ODBC  : return connectionPage.getODBCDataSource();
		case SQLSERVER : return connectionPage.getSQLServer();
		case ORACLE    : return connectionPage.getOracleDataSource();
		case SIMPLE    : return connectionPage.getSimpleDataSource();		
		 default       : return connectionPage.getDefaultDataSource();
		}
	}
	
	/**
	 * Return the datasource stored when the wizard finished
	 * 
	 * @return String
	 */
	public String getDataSource(){
		return myDataSource;
	}

	/**
	 * Return the sql server database
	 * 
	 * @return String
	 */

	public String getInitialCatalog(){
		// The initial catalog applies only to the SQL Server provider. Any other provider,
		// including null, gets an empty string.
		if( !PROVIDER_SQLSERVER.equalsIgnoreCase( myProviderType)){
			return ""; //$NON-NLS-1$
		}
		return connectionPage.getSQLDatabase();
	}
	
	/**
	 * Return the provider number - provides a translation from the provider 
	 * string to the provider number.
	 * 
	 * @param aProvider
	 * @return int
	 */
	public int getProviderNumber( String aProvider){
		// Matching is case-insensitive. Both Jet versions map to JET. Anything unmatched becomes
		// OTHER, so 0 is never returned. A null argument throws NullPointerException.
		int number = 0;
		if( aProvider.equalsIgnoreCase( PROVIDER_JET351) ||
			aProvider.equalsIgnoreCase( PROVIDER_JET40) ){
			number = JET;
		}else if( aProvider.equalsIgnoreCase( PROVIDER_ODBC)){
			number = ODBC;		
		}else if( aProvider.equalsIgnoreCase( PROVIDER_OLAP)){
			number = OLAP;
		}else if( aProvider.equalsIgnoreCase( PROVIDER_DTS)){
			number = DTS;
		}else if( aProvider.equalsIgnoreCase( PROVIDER_ORACLE)){
			number = ORACLE;
		}else if( aProvider.equalsIgnoreCase( PROVIDER_SQLSERVER)){
			number = SQLSERVER;
		}else if( aProvider.equalsIgnoreCase( PROVIDER_SIMPLE)){
			number = SIMPLE;
		}else {
			number = OTHER;
		}
		return number;
	}
	
	/*
	 * Return the final connection string.
	 * 
	 * @return String
	 */
	public String getConnectionString(){
		return myConnectionString;
	}
	
	/*
	 * Return a boolean indicating if the provider chosen is the DTS package
	 * provider
	 * 
	 * @return boolean
	 */
	public boolean isDTSProvider(){
		// Null or any other provider gives false.
		return PROVIDER_DTS.equalsIgnoreCase( myProviderType);
	}
	
	/*
	 * Return a boolean indicating if the user has canceled the wizard
	 * @return boolean
	 */
	public boolean isUserCancel(){
		return userCancel;
	}
	
	/**
     * Called from the performFinish method of Wizard.
     * 
     */
	public boolean performFinish(){
		// Capture the connection string and data source here so callers can read them through the
		// getters after the dialog has closed.
		StringBuffer sb = new StringBuffer( connectionPage.getConnectionString( myProviderType));
		myConnectionString = sb.toString();
		// Uses the provider type set before finishing. A null type gives an empty data source.
		myDataSource = getDataSource( myProviderType);
		userCancel = false;
		return true;
	}
	
	/**
	 * Append the ID and password information to the connection string.
	 * 
	 * @param sb
	 */
	protected void appendIDAndPassword(StringBuffer sb) {
		// Drops the final character of the buffer, which is restored as a quote at the end. An
		// empty buffer throws StringIndexOutOfBoundsException.
		sb.deleteCharAt(sb.length() - 1);
		try {
			// Element 0 holds property names and element 1 holds the values at the same indexes.
			List[] initProps = optionsPage.getInitialProperties(  );
			List nameOption = initProps[ 0 ];
			List valueOption = initProps[ 1 ];
			for( int i=0; i<nameOption.size(); i++) {
				// Names are matched case-insensitively but written back in the fixed spelling,
				// each as " name=value;".
				if( USER_ID.equalsIgnoreCase( (String)nameOption.get( i)))
					sb.append( ' ').append( USER_ID).append( '=').append((String)valueOption.get( i)).append( ';');
				else if( PASSWORD.equalsIgnoreCase( (String)nameOption.get( i)))
					sb.append( ' ').append( PASSWORD).append( '=').append( (String)valueOption.get( i)).append( ';');
			}
			
		} catch (SQLException ex) {
			// On failure the user only sees the message. The closing quote is still appended
			// below, so the string stays terminated.
			MessageDialog.openInformation(getShell(), OLEDBMessages.OLEDB_OPTIONS_PAGE_TITLE, ex.getMessage());
		}
		sb.append('\'');
	}

	
	/**
     * This is called from the performCancel  method of Wizard.
     * 
     */
	public boolean performCancel(){
		userCancel = true;
		// Cancelling leaves an empty connection string, never null, for callers that read it after
		// the dialog.
		myConnectionString = ""; //$NON-NLS-1$
		return true;
	}
		
}
