/*
 * Provides a popup action that lets the user view and change the default SQLID and schema of a DB2
 * for z/OS connection. The action is enabled only when the selection resolves to a z/OS connection
 * and the viewer is the Data Source Explorer. When run, the action builds a connection and reads
 * host and port from the profile URL. It then decides whether the subsystem is version 8 in
 * compatibility mode, reads the current SQLID and schema, and opens the inner dialog. The dialog
 * first applies values saved in a properties cache, then lets the user edit them; OK sets them on
 * the connection and writes them back to the cache. The outer fields (coninfo, dbalias, dbname,
 * curSqlid, curSchema, isV8CM) carry state from isSelectionOK to run and from run to the dialog,
 * so that order of calls is required.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.navigator.CommonViewer;

public class ChangeIDAction extends AbstractAction
{
	/**
	 * Set by isSelectionOK on each selection change and read by run; it is reset to null when a
	 * later selection has no connection.
	 */
	ConnectionInfo coninfo = null;
	Connection con = null; 
    /**
     * Filled in from the connection profile each time run executes; the dialog shows dbname in its
     * description, and dbalias prefixes both cache property keys.
     */
    IConnectionProfile profile = null;
    String dbname = ""; //$NON-NLS-1$
    String[] uidpwd = null;
    
    String dbalias = ""; //$NON-NLS-1$
	String url = ""; //$NON-NLS-1$
    String hostname = ""; //$NON-NLS-1$
    /**
     * Kept as is when the profile URL carries no port part, so it holds this default or the port
     * from an earlier run.
     */
    String portnum = "50000"; //$NON-NLS-1$
    /**
     * Both flags are set in isSelectionOK from the selected connection; isZOS gates enablement and
     * the branch in run that opens the dialog.
     */
    boolean isLUW = false;
    boolean isZOS = false;
    ICatalogObject source = null;
    
    String classname = ChangeIDAction.class.getName();
	
	
	/**
	 * Shared by run, the dialog and its text listeners; every edit in the dialog writes straight
	 * into these fields.
	 */
	String curSqlid;
	String curSchema;
	/**
	 * Recomputed on every run from the database version; the dialog reads it to decide whether the
	 * schema is tied to the SQLID.
	 */
	private Boolean isV8CM = false;
    
    /**
     * Loads the menu icon from this plugin's icons folder and passes the same descriptor twice and
     * the menu label twice to initializeAction. If the URL is malformed, the error is logged and
     * the action is left without that initialization.
     */
    protected void initialize()
    {
        URL url;
        try
        {
            url = new URL("platform:/plugin/com.ibm.datatools.dsoe.dbconfig.ui/icons/showUsers.gif"); //$NON-NLS-1$
            ImageDescriptor descriptor = ImageDescriptor.createFromURL(url);
            initializeAction(descriptor, descriptor, DBCConstants.DBSQLID_MENU_ITEM, DBCConstants.DBSQLID_MENU_ITEM);
        }
        catch (MalformedURLException e)
        {
        	if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
        		DBCUIUtil.entryLogTrace(classname, ChangeIDAction.class.getSimpleName(), "createComposite()");  //$NON-NLS-1$
        	}
        	
            DBCUIPlugin.writeLog(e);
        }
    }
    
    public void selectionChanged(SelectionChangedEvent event)
    {
        super.selectionChanged(event);       
        // Enablement is recomputed on every selection change, so run only sees a connection that
        // passed the checks below.
        this.setEnabled(isSelectionOK(event));
    }
    
    /*
     * only activate if the user right clicked a DB2 for z/OS connection in the Data Source Explorer
     */
    private boolean isSelectionOK(SelectionChangedEvent event)
    {
    	final String methodName = "isSelectionOK"; //$NON-NLS-1$
    	ISelectionProvider provider = event.getSelectionProvider();
    	
        // Cleared first so that a connection left over from an earlier selection can never reach
        // run when the new selection does not resolve.
        source = null;
        coninfo = null;
        try {
			source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
		} catch (NullSelectionException e) {
			// An empty selection disables the action.
			return false;
		}
        if (source != null) {
			try {
				source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
				if (source == null) {
				source = (ICatalogObject) ((IAdaptable) getUniqueSelection(IAdaptable.class))
					.getAdapter(ICatalogObject.class);
				}
				
				// if now source is still null, then do nothing.
				if (source != null) {
					Database db = source.getCatalogDatabase();
					coninfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
				} 
			} catch (Exception e) {
				if (Tracer.isEnabled()) {
					Tracer.trace(0, classname, methodName,
							"Exception found when processing selected source: " + e.getMessage()); //$NON-NLS-1$
				}
			}
			if (coninfo != null) {				
				isZOS = DBConUtil.isDBZOS(coninfo);
				isLUW = DBConUtil.isUNO(coninfo);
				
				// Returns true only for a z/OS connection shown in the Data Source Explorer
				// navigator; any other viewer, an LUW connection, or a missing connection leaves
				// the action disabled.
				if (provider instanceof CommonViewer) {
					if (isZOS) {
						String viewID = ((CommonViewer) provider).getNavigatorContentService().getViewerId();
						if( viewID.equals("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator")){ //$NON-NLS-1$
							return true;
						}
					} 
				}
			}
        }
		return false;
    }
    
    /**
     * Runs against coninfo as chosen by isSelectionOK; with no connection info it does nothing
     * except trace entry and exit. Any exception not handled inside shows a generic error box.
     */
    public void run()
    {
    	final String methodName = "run"; //$NON-NLS-1$
		if (Tracer.isEnabled())
			Tracer.entry(0, classname, methodName, "Entering Change User IDs"); //$NON-NLS-1$
    	Connection con = null;
        try
        {
            if (coninfo != null) 
            {
				try {
					// A failure here is only logged; con stays null, and the retry further down
					// gets another chance after the connection is re-established.
					con = ConnectionFactory.buildConnection(coninfo);					
				} catch (DSOEException ex){
					DBCUIPlugin.writeLog(ex);
					if (Tracer.isEnabled()) {
						Tracer.trace(0, classname, methodName,
								"failed to get database connection for " //$NON-NLS-1$
								+ coninfo.getDatabaseName()
								);			
					}	
				}
				profile = coninfo.getConnectionProfile();					
				dbalias = coninfo.getName();
				dbname = ConnectionProfileUtility.getDatabaseName(profile);
				uidpwd = ConnectionProfileUtility.getUidPwd(profile);
				url = ConnectionProfileUtility.getURL(profile);
				if (url.indexOf("//") != -1) { //$NON-NLS-1$
					StringTokenizer st = new StringTokenizer(url, "//"); //$NON-NLS-1$
					if (st.hasMoreTokens()) {
						st.nextToken();
						if (st.hasMoreTokens()){
							StringTokenizer st1 = new StringTokenizer(st.nextToken("/"),":"); //$NON-NLS-1$ //$NON-NLS-2$
							if(st1.hasMoreTokens()){
								hostname = st1.nextToken();
							}
							if(st1.hasMoreTokens()){
								portnum = st1.nextToken();
							}
						}
					}
				}
				
				
				// reestablish connection if needed
				if (!DBConUtil.reestablishConnection(coninfo, false, true, false)) {					
					if (Tracer.isEnabled()) {
						Tracer.trace(0, classname, methodName,
								"Changing SQLID and Schema name are not supported for " //$NON-NLS-1$
								+ (coninfo != null? coninfo.getDatabaseName() + coninfo.getDatabaseProductVersion() : "")); //$NON-NLS-1$
					}
					// The first shell of the current display is the parent, so this needs to run
					// on the UI thread, where Display.getCurrent is not null.
					MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],SWT.ICON_INFORMATION | SWT.OK);
					box.setText(DBCConstants.DBR_MENU_ITEM);
					box.setMessage(DBCResource.getText("DB_CHANGE_ID_NOT_SUPPORTED"));
					box.open();
					
					if (Tracer.isEnabled()) {
						Tracer.exit(0, classname, methodName,
								"Exiting change default sqlid and schema name"); //$NON-NLS-1$
					}
					return;
				}
				
				// Second attempt, made only when the first build failed or returned null; if it
				// fails too, the user sees the database name and the error text, and the action
				// ends.
				if (con == null && coninfo != null) {
					if (Tracer.isEnabled()) {
						Tracer.trace(0, classname, methodName,
								"attempting to reconnect to " + coninfo.getDatabaseName()); //$NON-NLS-1$
					}
					
					// connection is null, try to reestablish
					try {
						con = ConnectionFactory.buildConnection(coninfo);
					} catch (DSOEException ex) {
						if (Tracer.isEnabled()) {
							Tracer.trace(0, classname, methodName,
									"failed to reestablish database connection for " //$NON-NLS-1$
											+ coninfo.getDatabaseName()
											+ "\n" //$NON-NLS-1$
											+ "Exception = " + ex.getMessage()); //$NON-NLS-1$
						}

						
						MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],SWT.ICON_ERROR | SWT.OK);
						box.setText(DBCConstants.DBR_MENU_ITEM);
						box.setMessage(DBCResource.getMessage("ERROR_CHANGE_ID", //$NON-NLS-1$
								new String[] { coninfo.getDatabaseName(), ex.getMessage() }));
						box.open();
						
						if (Tracer.isEnabled()) {
							Tracer.exit(0, classname, methodName,
									"Exiting change sqlid and schema name"); //$NON-NLS-1$
						}
						return;
					}
				} 		        					
		        // Only z/OS connections go on to read the current values and open the dialog.
		        if( this.isZOS){
		        	try{
						String  dbVersion = TableManager.getDBVersion(con);
						int ver = SubsystemUtil.getVersion(dbVersion);
						Boolean isCM = SubsystemUtil.isCM(dbVersion);
						// Compatibility mode of version 8 is the one case where the SQLID doubles
						// as the schema; every other version or mode clears the flag.
						if(ver == 8 && isCM){
							isV8CM = true;
							if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
				        		DBCUIUtil.entryLogTrace(classname, "run()", "The Database is V8CM");  //$NON-NLS-1$ //$NON-NLS-2$
							}							
						}else{
							isV8CM = false;
						}
						curSqlid = TableManager.getCurrentSQLID(con);
						if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
			        		DBCUIUtil.entryTraceOnly(classname, "run()", "The DEFAULT SQLID set: " + curSqlid);  //$NON-NLS-1$ //$NON-NLS-2$
						}
						
			        	//in V8 compatibility mode, the sqlid is used as the schema
						if(isV8CM){
				        	curSchema = curSqlid;
				        }else{
				        	curSchema = TableManager.getCurrentSchema(con);
				        	if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
				        		DBCUIUtil.entryLogTrace(classname, "run()", "The DEFAULT Schema set: " + curSchema);  //$NON-NLS-1$ //$NON-NLS-2$
							}
				        }
					} catch (OSCSQLException e) {
						DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);
						if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
			        		DBCUIUtil.entryLogTrace(classname, ChangeIDAction.class.getSimpleName(), "createComposite()");  //$NON-NLS-1$
						}
						
						DBCUIPlugin.writeLog(e);
						return;
					} catch (ConnectionFailException e) {
						DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);
						if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
			        		DBCUIUtil.entryLogTrace(classname, ChangeIDAction.class.getSimpleName(), "createComposite()");  //$NON-NLS-1$
						}
						
						DBCUIPlugin.writeLog(e);
						return;
					}

					if (Tracer.isEnabled()) {
						Tracer.trace(0, classname, methodName,
								"Changing sqlid and schema name."); //$NON-NLS-1$
					}

					// The dialog gets the connection built above and reads curSqlid, curSchema and
					// isV8CM as this run left them.
					ChangeSqlidSchemaDialog dialog = new ChangeSqlidSchemaDialog(DBCResource.getText("DBSQLID_MENU_ITEM"), con); //$NON-NLS-1$
			        dialog.open();
		        }
            }
        }
        catch (Exception e)
        {
        	 if (Tracer.isEnabled()) {
				Tracer.trace(0, classname, methodName,
						"Change default sql id and schema exception : " + e.getMessage()); //$NON-NLS-1$
			}
			// Generic fallback for anything not handled above; it shows a plain error box and
			// exits.
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],SWT.ICON_ERROR | SWT.OK);
			box.setText(DBCConstants.DBSQLID_MENU_ITEM);
			box.setMessage(DBCResource.getText("ERROR_CHANGE_ID")); //$NON-NLS-1$
			box.open();
			if (Tracer.isEnabled()) {
				Tracer.exit(0, classname, methodName,
						"Exiting change default sqlid and schema name"); //$NON-NLS-1$
			}
			return;
        }

		if (Tracer.isEnabled()) {
			Tracer.exit(0, classname, methodName,	"Exiting change default sqlid and schema name"); //$NON-NLS-1$
		}
    }

    /**
     * Inner class, so it reads and writes the enclosing action's fields directly; the fields it
     * updates stay visible to later runs.
     */
    class ChangeSqlidSchemaDialog extends Dialog {
    	private String title;
    	private Label sqlidLabel;
    	private Text sqlidText;
    	private Label schemaLabel;
    	private Text schemaText;
    	private Connection conn;

    	ChangeSqlidSchemaDialog ( String title, Connection con){
    		// The parent shell comes from the shared UI utility rather than from the action's
    		// selection.
    		super(DBCUIUtil.getShell());
    		this.title = title;
    		conn = con;
    	}
    	
    	/**
		 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
		 */
    	protected void configureShell(Shell shell) {
    		// The title is applied before the superclass configures the rest of the shell.
    		shell.setText(title);
    		super.configureShell(shell);
    	}

    	/**
		 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
		 */
    	protected void okPressed() {
    		try {
				curSqlid = sqlidText.getText();
				TableManager.setCurrentSQLID(conn, sqlidText.getText());
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
	        		DBCUIUtil.entryTraceOnly(classname, "okPressed()", "The DEFAULT SQLID set: " + curSqlid);  //$NON-NLS-1$ //$NON-NLS-2$
				}
				
				//in V8 compatibility mode, only the sqlid is changed
		    	if(!isV8CM){ 
		    		curSchema = schemaText.getText();
		    		TableManager.setCurrentSchema(conn,schemaText.getText());
		    		if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
		        		DBCUIUtil.entryLogTrace(classname, "okPressed()", "The DEFAULT Schema set: " + curSchema);  //$NON-NLS-1$ //$NON-NLS-2$
					}
				}else{
					// Keeps the cached schema equal to the SQLID so that both keys hold the same
					// value in this mode.
					curSchema = sqlidText.getText();					
				}	
				
				Properties sqlidvalues = null;
				
				//write to the properties
				sqlidvalues = DefaultSqlidCacheManager.readPropertiesFile();
				// A missing cache file yields null here; starting from empty properties means the
				// first save creates the entries.
				if (sqlidvalues == null)
					sqlidvalues = new Properties();
				 
				// Keys are the connection alias followed by a resource-defined suffix, one for
				// SQLID and one for schema, so each connection has its own pair.
				sqlidvalues.put(dbalias + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"), curSqlid);
				sqlidvalues.put(dbalias + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX"), curSchema);
				
				DefaultSqlidCacheManager.writeProperties(sqlidvalues);
				 
			} catch (IOException e) {
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
	        		DBCUIUtil.entryLogTrace(classname, ChangeIDAction.class.getSimpleName(), "okPressed()");  //$NON-NLS-1$
				}
				
				DBCUIPlugin.writeLog(e);
			} catch (OSCSQLException e) {
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
	        		DBCUIUtil.entryLogTrace(classname, ChangeIDAction.class.getSimpleName(), "okPressed()");  //$NON-NLS-1$
				}
				
				DBCUIPlugin.writeLog(e);
			}catch (ConnectionFailException e) {
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
	        		DBCUIUtil.entryLogTrace(classname, ChangeIDAction.class.getSimpleName(), "okPressed()");  //$NON-NLS-1$
				}
				
				DBCUIPlugin.writeLog(e);
			}
    		// Called after every path, so the dialog closes even when setting or saving failed.
    		super.okPressed();
    	}
    	
    	/*
         * Creates the dialog's contents
         */
        protected Control createDialogArea(Composite parent) {
            Composite container = (Composite) super.createDialogArea(parent);
            // FillLayout lets the single composite built below take the whole dialog area.
            container.setLayout(new FillLayout());
            return createComposite(container);
        }
        
        /**
         * Builds a two-column grid with a description spanning both columns, then a SQLID row and
         * a schema row. Before the fields are filled, any cached values are applied to the
         * connection, so the fields show what the connection now holds.
         */
        protected Control createComposite(Composite parent) {
			// Create the base composite and customize it
        	Composite panel = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.marginTop = 5;
			layout.marginBottom = 5;
			layout.marginLeft = 5;
			layout.numColumns = 2;
			panel.setLayout(layout);
			 
			Label dialogDesc = new Label(panel, SWT.WRAP);
			GridData gd = new GridData();
        	gd.horizontalSpan = 2;
        	gd.widthHint = 400;
        	dialogDesc.setLayoutData(gd);
        	// dbname was set by run from the connection profile just before this dialog opened.
        	dialogDesc.setText(DBCResource.getMessage("CONFIG_DEFAULT_USERID_DIALOG_DESC", new String[]{dbname})); //$NON-NLS-1$
			
		    DBCUIUtil.createSpacer(panel, 2);
						 	        
		    
		    //Default SQLID
		    sqlidLabel = new Label(panel, SWT.NONE);
		    sqlidLabel.setText(DBCResource.getText("CONFIG_DEFAULT_SQLID_LABEL"));
		    sqlidText = new Text(panel, SWT.BORDER);
		    sqlidText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		    GridData data = new GridData();
		    data.widthHint = 200;
		    sqlidText.setLayoutData(data);
		    
		    
		    Properties sqlidvalues = null;
		    try {
				// A read failure is logged and leaves sqlidvalues null, so no cached values are
				// applied.
				sqlidvalues = DefaultSqlidCacheManager.readPropertiesFile();
			} catch (IOException e1) {
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
	        		DBCUIUtil.entryLogTrace(classname, "createComposite()", "createComposite()");  //$NON-NLS-1$ //$NON-NLS-2$
				}
				
				DBCUIPlugin.writeLog(e1);
			}
		    
		    try {
		    	// Because this runs while the dialog is built, cached values are set on the
		    	// connection even if the user later cancels. Example: current SQLID "ADMIN",
		    	// cached "TESTER": the connection is switched to "TESTER" and the field shows
		    	// "TESTER". An empty or equal cached value changes nothing.
		    	if (sqlidvalues != null) {
					//if the sqlid in the file is not empty and differs from the current one, then set it
					String	sqlid = (String) sqlidvalues.get(dbalias + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
					if (sqlid != null && sqlid.length()>0) {
						if (!sqlid.equals(curSqlid)) {
							TableManager.setCurrentSQLID(conn,sqlid);
							curSqlid = sqlid;
							if (DBCUIUtil.isLogEnabled()
									|| DBCUIUtil.isTraceEnabled()) {
								DBCUIUtil.entryTraceOnly(classname,
										"CreateComposite()",  //$NON-NLS-1$
										"The DEFAULT SQLID set: " + curSqlid); //$NON-NLS-1$
							}

							
						}
					} 
					//if the schema in the file is not empty and differs from the current one, then set it
					String schema = (String) sqlidvalues.get(dbalias + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX"));
					if (schema != null && schema.length()>0) {
						// In V8 compatibility mode the cached schema is only copied into curSchema
						// and never sent to the connection.
						if (isV8CM) {
							//in V8 compatibility mode the schema is only recorded, not set on the connection
							curSchema = schema;
							if (DBCUIUtil.isLogEnabled()
									|| DBCUIUtil.isTraceEnabled()) {
								DBCUIUtil.entryTraceOnly(classname,
										"CreateComposite()",  //$NON-NLS-1$
										"The database isV8CM,so the sqlid is the schema: "
												+ curSchema);  //$NON-NLS-1$
							}

						} else {
							if (!schema.equals(curSchema)) {
								TableManager.setCurrentSchema(conn,	schema);
								curSchema = schema;
								if (DBCUIUtil.isLogEnabled()
										|| DBCUIUtil.isTraceEnabled()) {
									DBCUIUtil.entryTraceOnly(classname,
											"CreateComposite()",  //$NON-NLS-1$
											"The DEFAULT SCHEMA set: "
													+ curSchema);  //$NON-NLS-1$
								}

								
							}
						}
					} 
				} 
			} catch (OSCSQLException e) {
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
	        		DBCUIUtil.entryLogTrace(classname, "createComposite", e.getMessage());  //$NON-NLS-1$
				}
				
				DBCUIPlugin.writeLog(e);
			} catch (ConnectionFailException e) {
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
	        		DBCUIUtil.entryLogTrace(classname, "createComposite", e.getMessage());  //$NON-NLS-1$
				}
				
				DBCUIPlugin.writeLog(e);
			}
		    
		    // The text is set before the listeners are attached, so filling the field does not
		    // trigger validation.
		    sqlidText.setText(curSqlid);
		    // Losing focus and every keystroke both copy the field into curSqlid and re-check
		    // whether OK may be pressed.
		    sqlidText.addFocusListener(new FocusListener(){
				public void focusGained(FocusEvent e) {}
				public void focusLost(FocusEvent e) {
					curSqlid = sqlidText.getText();
					validateTextForOK(sqlidText);
				}
		    });
		    
		    sqlidText.addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) {
					curSqlid = sqlidText.getText();
					validateTextForOK(sqlidText);
				}
		    });
		        

		 
			//Default schema Name
		    schemaLabel = new Label(panel, SWT.SHADOW_NONE);
		    schemaLabel.setText(DBCResource.getText("CONFIG_DEFAULT_SCHEMA_LABEL"));		
		    
		    schemaText = new Text(panel, SWT.BORDER);
		    schemaText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		    data = new GridData();
		    data.widthHint = 200;
		    schemaText.setLayoutData(data);
		    // As with the SQLID field, the initial value is set before the listeners exist.
		    schemaText.setText(curSchema);
		    schemaText.addFocusListener(new FocusListener(){
				public void focusGained(FocusEvent e) {}
				public void focusLost(FocusEvent e) {
					curSchema = schemaText.getText();
					validateTextForOK(schemaText);
				}
		    });
		    
		    schemaText.addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) {
					curSchema = schemaText.getText();
					validateTextForOK(schemaText);
				}
		    });
		    
		    //in V8 compatibility mode the schema cannot be edited
			if(isV8CM){
				schemaLabel.setEnabled(false);
				schemaText.setEnabled(false);
			}
					    	
			return panel;

		}

        /**
         * Enable/disable the 'OK' button based on the current text in the SQLID and schema fields.
         * @param text the text field to check
         */
        private void validateTextForOK(Text text) {
        	// The OK button is looked up on every call because it does not exist yet while the
        	// dialog area is being built.
        	Button button = getButton(IDialogConstants.OK_ID);
			// The null check covers calls made before the button bar is created, since JFace
			// builds the dialog area first.
			if (button != null) {
				// Whitespace-only input counts as empty, so OK is disabled until the fields hold
				// non-blank values.
				if (text.getText() != null && text.getText().trim()
						.length() != 0 && sqlidText.getText().trim().length() != 0
						&& (isV8CM || schemaText.getText().trim().length() != 0)) {
					// Example: SQLID "  " trims to empty, so OK is disabled; SQLID "A" with an
					// empty schema enables OK only in V8 compatibility mode.
					button.setEnabled(true);
				} else {
					button.setEnabled(false);
				}
			}
        }
	}

}
