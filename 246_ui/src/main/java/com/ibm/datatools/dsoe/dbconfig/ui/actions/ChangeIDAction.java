/*
 * Provides a popup action that lets the user view and change the current SQLID and schema on a
 * z/OS database connection selected in the Data Source Explorer. On each selection change, the
 * action looks up the selected catalog object's connection info and keeps it in a field. It
 * enables itself only for a z/OS connection in that navigator. run then builds a connection, reads
 * the profile details, queries the server version, current SQLID and schema, and opens the inner
 * dialog. The dialog shares the outer fields curSqlid, curSchema, isV8CM, dbname and dbalias, so
 * run must fill them before the dialog is built. On OK, the dialog applies the values to the
 * connection and saves them to two preference stores and a properties cache, keyed by alias plus
 * suffix.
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
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.visualexplain.apg.ui.VisualExplainAPGUIPlugin;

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
import org.eclipse.jface.preference.IPreferenceStore;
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

public class ChangeIDAction extends AbstractAction {
	
	/**
	 * Set by isSelectionOK on every selection change and read by run; when it is null, run skips
	 * all work and only traces entry and exit.
	 */
	ConnectionInfo coninfo = null;
	Connection con = null;
	IConnectionProfile profile = null;
	/**
	 * Read from the profile in run and shown in the dialog's description text.
	 */
	String dbname = "";
	String[] uidpwd = null;
	
	/**
	 * The connection name; it is the prefix of every per-connection key that the dialog reads from
	 * and writes to the preference stores and the properties cache.
	 */
	String dbalias="";
	String url="";
	String hostname="";
	/**
	 * Overwritten only when the profile URL yields a colon-separated port after the host;
	 * otherwise this default, or the value from an earlier run, stays.
	 */
	String portnum="50000";
	
	/**
	 * Recomputed for each selection that has connection info; only isZOS decides whether the
	 * action is enabled and whether run opens the dialog.
	 */
	boolean isLUW=false;
	boolean isZOS=false;
	
	ICatalogObject source = null;
	String classname = ChangeIDAction.class.getName();
	/**
	 * Shared by run, the dialog's field setup, its text listeners and okPressed, so each of them
	 * sees the latest value written by the others.
	 */
	String curSqlid;
	String curSchema;
	/**
	 * True when the server reports version 8 in CM mode. The schema then mirrors the SQLID, the
	 * schema field is disabled, and okPressed does not apply the schema to the connection.
	 */
	private Boolean isV8CM=false;
	
	/**
	 * Loads the menu icon from the plugin URL; if the URL is malformed, the error is logged and
	 * initializeAction is not called.
	 */
	protected void initialize(){
		ImageDescriptor imageDes=null;
		try {
			imageDes = ImageDescriptor.createFromURL(new URL("platform:/plugin/com.ibm.datatools.dsoe.dbconfig.ui/icons/showUsers.gif"));
			initializeAction(imageDes, imageDes, DBCConstants.DBSQLID_MENU_ITEM,
					DBCConstants.DBSQLID_MENU_ITEM);
		} catch (MalformedURLException e) {
			if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled())
				DBCUIUtil.entryLogTrace(classname, "ChangeIDAction", "createComposite()");
			DBCUIPlugin.writeLog(e);			
		}
	}
	
	/**
	 * The check also stores source and coninfo as a side effect, and run depends on those values
	 * being current.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		setEnabled(isSelectionOK(event));
	}
	
	/**
	 * Returns true only when the selection resolves to a catalog object with connection info, the
	 * connection is z/OS, and the viewer is the Data Source Explorer navigator; every other path
	 * returns false.
	 */
	private boolean isSelectionOK(SelectionChangedEvent event) {	
		final String methodName = "isSelectionOK";

		CommonViewer viewer;
		ISelectionProvider provider; 
		
		provider = event.getSelectionProvider();
		// Cleared first so a failed lookup cannot leave the previous selection's object or
		// connection info in place.
		source =null;
		coninfo = null;
		try {
			// An empty selection throws here, and the action is disabled without touching the
			// connection registry.
			source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
		} catch (NullSelectionException e) {
			return false;
		}
		if (source != null)
		{		
			try {
				source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
				// Falls back to adapting the selection to ICatalogObject only if the direct lookup
				// gives null.
				if(source==null)
					source = (ICatalogObject) ((IAdaptable) getUniqueSelection(IAdaptable.class)).getAdapter(ICatalogObject.class);
				if(source != null)
				{
					// The registry maps the object's catalog database to its connection info; a
					// null result leaves the action disabled.
					Database db = source.getCatalogDatabase();
					coninfo = DatabaseConnectionRegistry.getInstance()
							.getConnectionForDatabase(db);							
				}
			} catch (Exception e) {	
				if (Tracer.isEnabled())
					Tracer.trace(0, classname, methodName, "Exception found when processing selected source: "+e.getMessage());
			}		
			
			if(coninfo != null ){
				isZOS = DBConUtil.isDBZOS(coninfo);
				isLUW = DBConUtil.isUNO(coninfo);
				
				if(provider instanceof CommonViewer )		
				{	
					
					// Connections that are not z/OS are rejected even in the right viewer.
					if(!isZOS)
						return false;
					
					viewer = (CommonViewer)provider;
					String viewID = viewer.getNavigatorContentService().getViewerId();
					// Only this navigator's viewer id enables the action; other CommonViewers fall
					// through to false.
					if(viewID.equals("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"))				
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Connects, parses host and port from the profile URL, then checks support before opening the
	 * dialog. Any exception escaping the steps below ends in one generic error box; failures
	 * inside the z/OS block show their own dialog and end the action.
	 */
	public void run() {
		final String methodName = "run";
		
		if (Tracer.isEnabled())
			Tracer.entry(0, classname, methodName,"Entering Change User IDs");
		
			java.sql.Connection con=null;
			
			try {
				// Without connection info from the last selection, nothing is built or shown.
				if(coninfo != null){
					try {
						// A failure here is only logged; con stays null and a second attempt is
						// made after reestablishConnection succeeds.
						con = ConnectionFactory.buildConnection(coninfo);
					} catch (DSOEException ex) {
						DBCUIPlugin.writeLog(ex);
						if (Tracer.isEnabled())
							Tracer.trace(0, classname, methodName,
								"failed to get database connection for "
										+ coninfo.getDatabaseName());
					}
				
					profile  = coninfo.getConnectionProfile();
					dbalias = coninfo.getName();
					dbname = ConnectionProfileUtility.getDatabaseName(profile);
					uidpwd = ConnectionProfileUtility.getUidPwd(profile);
					url=ConnectionProfileUtility.getURL(profile);
					if(url.indexOf("//")!=-1)
					{
					StringTokenizer st=new StringTokenizer(url,"//");
						if(st.hasMoreTokens())
						{ //discard
							st.nextToken();
							if(st.hasMoreTokens())
							{
								StringTokenizer st1=new StringTokenizer(st.nextToken("/"),":");
								if(st1.hasMoreTokens())
									hostname=st1.nextToken();
								if(st1.hasMoreTokens())
									portnum=st1.nextToken();						
							}					
						}
					}
					
					// When this returns false, the user is told that changing the IDs is not
					// supported, and the action ends without opening the dialog.
					if (!DBConUtil.reestablishConnection(coninfo, false, true, false)) {
						
						if (Tracer.isEnabled())
							Tracer.trace(0, classname, methodName,
									"Changing SQLID and Schema name are not supported for "+
									(coninfo != null ? (coninfo.getDatabaseName()+coninfo
							.getDatabaseProductVersion()) :""));
						MessageBox msgbox = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION|SWT.OK);
						msgbox.setText(DBCConstants.DBR_MENU_ITEM);
						msgbox.setMessage(DBCResource.getText("DB_CHANGE_ID_NOT_SUPPORTED"));
						msgbox.open();
						
						if (Tracer.isEnabled())
							Tracer.exit(0, classname, methodName, "Exiting change default sqlid and schema name");
						
						return;
					}
					
					// Retried only when the first build failed; a second failure shows an error
					// with the database name and the exception message, then ends the action.
					if (con == null && coninfo != null) {
						if (Tracer.isEnabled())
							Tracer.trace(0, classname, methodName,"attempting to reconnect to " + coninfo.getDatabaseName());								
						try {
							con = ConnectionFactory.buildConnection(coninfo);								
						} catch (DSOEException ex) {										
							if (Tracer.isEnabled())
								Tracer.trace(0, classname, methodName,
									"failed to reestablish database connection for "
											+ coninfo.getDatabaseName() + '\n'
											+ "Exception = " + ex.getMessage());
							
							MessageBox msgbox = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR|SWT.OK);
							msgbox.setText(DBCConstants.DBR_MENU_ITEM);
							msgbox.setMessage(DBCResource.getMessage("ERROR_CHANGE_ID",new String[] {coninfo.getDatabaseName(),ex.getMessage()}));
							msgbox.open();
							
							if (Tracer.isEnabled())
								Tracer.exit(0, classname, methodName, "Exiting change sqlid and schema name");
							
							return;
							
						}
					}
					
					// isZOS comes from the last selection check; for other connections, run ends
					// here without a dialog.
					if(isZOS)
					{
						try {									
							
							// The same version string gives both the version number and the CM
							// flag; only version 8 together with CM sets isV8CM.
							String str=TableManager.getDBVersion(con);
							int ver=SubsystemUtil.getVersion(str);
							Boolean isCM=SubsystemUtil.isCM(str);
							if(ver==8 && isCM)
							{
								isV8CM=true;
								if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled())
									DBCUIUtil.entryLogTrace(classname, "run()", "The Database is V8CM");
							}
							else{
								isV8CM=false;
							}
							
							// The server's current SQLID becomes the dialog's starting value.
							// Under V8 CM the schema is copied from it instead of being queried.
							curSqlid=TableManager.getCurrentSQLID(con);
							if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled())
								DBCUIUtil.entryTraceOnly(classname, "run()", "The DEFAULT SQLID set: "+ curSqlid);
							
							if(isV8CM){
								curSchema=curSqlid;
							}
							else{
								curSchema=TableManager.getCurrentSchema(con);

								if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled())
									DBCUIUtil.entryLogTrace(classname, "run()", "The DEFAULT Schema set: "+curSchema);
							}
																			
						}catch (OSCSQLException e) {
							// These failures show their own error dialog and return directly, so
							// the exit trace at the end of run is not written.
							DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);	
								if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled())
									DBCUIUtil.entryLogTrace(classname, "ChangeIDAction", "createComposite()");
								DBCUIPlugin.writeLog(e);
								return;
						} catch (ConnectionFailException e) {
							DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);	
								if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled())
									DBCUIUtil.entryLogTrace(classname, "ChangeIDAction", "createComposite()");
								DBCUIPlugin.writeLog(e);
								return;
						}
						if (Tracer.isEnabled())
							Tracer.trace(0, classname, methodName, "Changing sqlid and schema name.");
					
						// The dialog issues its SET commands on this same connection, both while
						// it is being built and on OK.
						ChangeSqlidSchemaDialog dialog = new ChangeSqlidSchemaDialog(DBCResource.getText("DBSQLID_MENU_ITEM"),con);
						dialog.open();
					}
						
				}
			
		} catch (Exception e) {	
					
			// Any other exception from the steps above, including runtime errors in URL parsing or
			// profile lookups, ends in one generic error box.
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, methodName, "Change default sql id and schema exception : "+e.getMessage());
			
			MessageBox msgbox = new MessageBox(Display.getCurrent()
					.getShells()[0], SWT.ICON_ERROR|SWT.OK);
			msgbox.setText(DBCConstants.DBSQLID_MENU_ITEM);			
			msgbox.setMessage(DBCResource.getText("ERROR_CHANGE_ID"));
			msgbox.open();
			
			if (Tracer.isEnabled())		
				Tracer.exit(0, classname, methodName,"Exiting change default sqlid and schema name");
			
			return;
		}
		
		if (Tracer.isEnabled())		
			Tracer.exit(0, classname, methodName, "Exiting change default sqlid and schema name");
	}
		
	/**
	 * 
	 * create the dialog for default SQLID
	 *
	 */
	class ChangeSqlidSchemaDialog extends Dialog{
		
		private String title;
		private Label sqlidLabel;
		private Text sqlidText;
		private Label schemaLabel;
		private Text schemaText;
		private Button useUpperCaseButton;
		/**
		 * Connection supplied by run; the dialog changes its current SQLID and schema but does not
		 * create it.
		 */
		private java.sql.Connection conn;
		/**
		 * Visual Explain preference store; it supplies the per-alias values and the upper-case
		 * flag when the dialog is built, and okPressed writes them back.
		 */
		private final IPreferenceStore VE_PREFERENCE_STORE = VisualExplainAPGUIPlugin
		.getDefault().getPreferenceStore();
		ChangeSqlidSchemaDialog(String title, java.sql.Connection con){
			super(DBCUIUtil.getShell());
			this.title = title;
			this.conn=con;
		}
		
		protected void configureShell(Shell shell){
			shell.setText(title);
			super.configureShell(shell);
		}
		
		/**
		 * Saves the upper-case flag to both stores, applies the SQLID and then, unless V8 CM, the
		 * schema to the connection, and then stores both values under the alias keys in both
		 * stores and in the properties cache. A failure at any step shows an error, but the dialog
		 * still closes through super.okPressed, and anything saved before the failure stays saved.
		 */
		protected void okPressed() {
	
			final IPreferenceStore prefs = PrefUIPlugin.getDefault()
				.getPreferenceStore();

			prefs.setValue("zosVEUseUpperCase", useUpperCaseButton
				.getSelection());
			
			VE_PREFERENCE_STORE.setValue("zosVEUseUpperCase", useUpperCaseButton
					.getSelection());
			
			try {											
				
				// Example: with the box checked, input "abc" is applied and stored as "ABC";
				// unchecked, it stays "abc".
				curSqlid=useUpperCaseButton.getSelection()?sqlidText.getText().toUpperCase():sqlidText.getText();
				TableManager.setCurrentSQLIDHandleRegisterValues(conn,curSqlid);
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.entryTraceOnly(classname, "okPressed()", "The DEFAULT SQLID set: " + curSqlid);
				
										
				//if the db is v8 cm, the schema cannot be set
				if(!isV8CM)
					{
						curSchema =useUpperCaseButton.getSelection()?schemaText.getText().toUpperCase():schemaText.getText();
						TableManager.setCurrentSchemaHandleRegisterValues(conn,curSchema);
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.entryLogTrace(classname, "okPressed()", "The DEFAULT Schema set: " + curSchema);
					}
				else
					{
						// Under V8 CM the schema is only saved, not applied; its field is
						// disabled, so it keeps the value set when the dialog was built.
						curSchema =useUpperCaseButton.getSelection()?schemaText.getText().toUpperCase():schemaText.getText();
					}
				
				prefs.setValue(dbalias + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"), curSqlid);	
				prefs.setValue(dbalias + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX"), curSchema);
			
				VE_PREFERENCE_STORE.setValue(dbalias + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"), curSqlid);
				VE_PREFERENCE_STORE.setValue(dbalias + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX"), curSchema);
			
				Properties sqlidvalues = null;
				
				// A missing cache yields null and is replaced by an empty Properties object, so
				// the two new keys are still written.
				sqlidvalues = DefaultSqlidCacheManager.readPropertiesFile();
				
				if(sqlidvalues == null)
				{
					sqlidvalues = new Properties();
				}
			
				//store the values in the selected case
				if(useUpperCaseButton.getSelection())
				{
					sqlidvalues.put(dbalias + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"), curSqlid.toUpperCase());
					sqlidvalues.put(dbalias + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX"), curSchema.toUpperCase());
				}
				else
				{
					sqlidvalues.put(dbalias + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"), curSqlid);
					sqlidvalues.put(dbalias + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX"), curSchema);
				}
			
				DefaultSqlidCacheManager.writeProperties(sqlidvalues);
				
			
			}
			catch (IOException e) {
				
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);
				if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled())
					DBCUIUtil.entryLogTrace(classname, "ChangeIDAction", "okPressed()");
				DBCUIPlugin.writeLog(e);
			}catch (OSCSQLException e) {
				
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);
				if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled())
					DBCUIUtil.entryLogTrace(classname, "ChangeIDAction", "okPressed()");
				DBCUIPlugin.writeLog(e);
			}catch (ConnectionFailException e) {
				
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);
				if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled())
					DBCUIUtil.entryLogTrace(classname, "ChangeIDAction", "okPressed()");
				DBCUIPlugin.writeLog(e);
			}
			super.okPressed();
		}

		/**
		 * FillLayout lets the single composite built below take the whole dialog area.
		 */
		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);
			container.setLayout(new FillLayout());
			return createComposite(container);
		}

	
		/**
		 * Builds the description, the SQLID and schema fields and the upper-case checkbox, then
		 * resolves the starting SQLID and schema from the stores, the cache and the connection.
		 */
		protected Control createComposite(Composite parent) {
			
			Composite main = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout();
			main.setLayout(layout);

			Composite panel = new Composite(main, SWT.NONE);
			layout = new GridLayout();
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
			dialogDesc.setText(DBCResource.getMessage(
					"CONFIG_DEFAULT_USERID_DIALOG_DESC", new String[] { dbname }));

			DBCUIUtil.createSpacer(panel, 2);

			sqlidLabel = new Label(panel, SWT.NONE);
			sqlidLabel.setText(DBCResource.getText("CONFIG_DEFAULT_SQLID_LABEL"));

			sqlidText = new Text(panel,SWT.BORDER);
			sqlidText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			GridData data = new GridData();
			data.widthHint = 200;
			sqlidText.setLayoutData(data);

			// The same keys that okPressed writes, so the values saved by one OK are found the
			// next time the dialog opens.
			String sqlidKey = dbalias + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX");
			String schemaKey=dbalias + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX");
			Properties sqlidvalues = null;
			// A read failure is only logged; sqlidvalues stays null, and resolution skips the
			// cache and uses the global z/OS preference.
			try {
				sqlidvalues = DefaultSqlidCacheManager.readPropertiesFile();
			}
			catch (IOException e1) {					
				if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled())
					DBCUIUtil.entryLogTrace(classname, "createComposite()", "createComposite()");
				DBCUIPlugin.writeLog(e1);
			}
			
			try {
					// SQLID precedence: a non-empty per-alias store value other than "<database
					// default>" is shown as is. Otherwise a non-empty cached value is applied with
					// SET if it differs from the server's value. Otherwise the global z/OS
					// preference is shown unless it is "<database default>". Example: with the
					// store empty, a cached "X" and a server SQLID "Y", SET is executed and the
					// field shows X.
					if ( VE_PREFERENCE_STORE.getString(sqlidKey)!= null 
							&& VE_PREFERENCE_STORE.getString(sqlidKey).length() > 0 
							&& !VE_PREFERENCE_STORE.getString(sqlidKey).equals("<database default>")){
						 curSqlid = VE_PREFERENCE_STORE.getString(sqlidKey);						 
					}				
					else if(sqlidvalues != null)
					{
						String sqlid = (String) sqlidvalues.get(sqlidKey);
						if (sqlid != null && sqlid.length() > 0){
							if(!sqlid.equals(curSqlid))
							{
								TableManager.setCurrentSQLID(conn, sqlid);
								curSqlid=sqlid;
								if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
									DBCUIUtil.entryTraceOnly(classname, "CreateComposite()", "The DEFAULT SQLID set: " + curSqlid);
							}
						}
						else {
							if( !VE_PREFERENCE_STORE.getString("zosCurrentSQLIDPreference").
															equals("<database default>"))
							 		curSqlid=VE_PREFERENCE_STORE.getString("zosCurrentSQLIDPreference");
							}
					}
					else{
						if( !VE_PREFERENCE_STORE.getString("zosCurrentSQLIDPreference").
								equals("<database default>"))
		 					curSqlid=VE_PREFERENCE_STORE.getString("zosCurrentSQLIDPreference");
					}
					
					// Same precedence for the schema, except that under V8 CM a cached schema is
					// only displayed and never set on the connection.
					if(VE_PREFERENCE_STORE.getString(schemaKey)!= null
							&& VE_PREFERENCE_STORE.getString(schemaKey).length() > 0 
							&& !VE_PREFERENCE_STORE.getString(schemaKey).equals("<database default>")){
							curSchema = VE_PREFERENCE_STORE.getString(schemaKey);						 
					}					
					else if(sqlidvalues != null)
					{
						String schema = (String) sqlidvalues.get(schemaKey);
						if (schema != null && schema.length() > 0){
							if(isV8CM)
							{
								curSchema=schema;
								if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
									DBCUIUtil.entryTraceOnly(classname, "CreateComposite()", "The database isV8CM,so the sqlid is the schema: " + curSchema);
							}
							else if(!schema.equals(curSchema))
							{
								TableManager.setCurrentSchema(conn, schema);
								curSchema=schema;
								if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
									DBCUIUtil.entryTraceOnly(classname, "CreateComposite()", "The DEFAULT SCHEMA set: " + curSchema);
							}
						}
						else {
								if( !VE_PREFERENCE_STORE.getString("zosCurrentSchemaPreference")
						.equals("<database default>"))
									curSchema=VE_PREFERENCE_STORE.getString("zosCurrentSchemaPreference");
						}
					}
					else{
						if( !VE_PREFERENCE_STORE.getString("zosCurrentSchemaPreference")
								.equals("<database default>"))
							curSchema=VE_PREFERENCE_STORE.getString("zosCurrentSchemaPreference");
					}
			}
			catch (OSCSQLException  e) {				
				// A failed SET shows an error, but the dialog keeps building with whatever
				// curSqlid and curSchema already hold.
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);	
					if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled())
						DBCUIUtil.entryLogTrace(classname, "createComposite", e.getMessage());
					DBCUIPlugin.writeLog(e);
			}
			catch (ConnectionFailException e) {				
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSQLID_MENU_ITEM);	
					if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled())
						DBCUIUtil.entryLogTrace(classname, "createComposite", e.getMessage());
					DBCUIPlugin.writeLog(e);		
			}
						
			// A null value is shown as an empty field.
			sqlidText.setText(curSqlid == null ? "" : curSqlid);
			// Every keystroke and every focus loss writes the text back to the shared field and
			// rechecks whether OK may be enabled.
			sqlidText.addFocusListener(new FocusListener() {
				public void focusLost(FocusEvent e) {
					
					curSqlid=sqlidText.getText();							
					validateTextForOK(sqlidText);					
				}
			
				public void focusGained(FocusEvent e) {}
			});
			sqlidText.addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) {
					
					curSqlid=sqlidText.getText();							
					validateTextForOK(sqlidText);					
				}
			});

			schemaLabel=new Label(panel,SWT.CHECK);
			schemaLabel.setText(DBCResource.getText("CONFIG_DEFAULT_SCHEMA_LABEL"));			
			schemaText = new Text(panel,SWT.BORDER);
			schemaText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			
			data = new GridData();
			data.widthHint = 200;
			schemaText.setLayoutData(data);
			
			schemaText.setText(curSchema == null ? "" : curSchema);
			
			schemaText.addFocusListener(new FocusListener() {
				public void focusLost(FocusEvent e) {
					
					curSchema=schemaText.getText();						
					validateTextForOK(schemaText);				
				}
			
				public void focusGained(FocusEvent e) {}
			});
			schemaText.addModifyListener(new ModifyListener(){						
				public void modifyText(ModifyEvent e) {					
					
					curSchema=schemaText.getText();						
					validateTextForOK(schemaText);					
				}
			});
			
			// Under V8 CM the schema follows the SQLID, so its label and field are disabled.
			if(isV8CM)
			{
				schemaLabel.setEnabled(false);
				schemaText.setEnabled(false);
			}
			// option to uppercase the sqlid and schema
			Composite subPanel = new Composite(main, SWT.NONE);
			layout = new GridLayout();
			subPanel.setLayout(layout);

			useUpperCaseButton = new Button(subPanel, SWT.CHECK);
			useUpperCaseButton.setText(DBCResource
					.getText("CONFIG_DEFAULT_UPPER_CASE_LABEL"));
			
			// Get from VE preference
			useUpperCaseButton.setSelection(VE_PREFERENCE_STORE.getBoolean("zosVEUseUpperCase"));
		
			return main;
		}

		/**
		 * Disables OK while the given field, the SQLID field or, unless V8 CM, the schema field is
		 * blank or whitespace. The button is null before the button bar exists, and then nothing
		 * is done.
		 */
		private void validateTextForOK(Text text)
		{
			final Button okButton = getButton(IDialogConstants.OK_ID);
			if (okButton != null)
			{
				if (text.getText() == null || text.getText().trim().length()==0
						|| sqlidText.getText().trim().length()==0
						|| (!isV8CM && schemaText.getText().trim().length()==0))
					okButton.setEnabled(false);
				else
					okButton.setEnabled(true);
			}
		}
	}
}
