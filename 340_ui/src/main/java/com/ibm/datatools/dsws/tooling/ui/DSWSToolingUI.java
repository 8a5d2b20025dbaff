package com.ibm.datatools.dsws.tooling.ui;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.SpecifyExistingConnectionsWizardPage;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.dialogs.CheckboxOKMessageDialog;
import com.ibm.datatools.dsws.tooling.ui.dialogs.CheckboxYesNoMessageDialog;
import com.ibm.datatools.dsws.tooling.ui.dialogs.YesToAllMessageDialog;
import com.ibm.datatools.dsws.tooling.ui.folders.AbstractDSWSFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.wst.command.internal.env.core.common.StatusUtils;
import org.eclipse.wst.server.core.IServer;
import org.osgi.framework.BundleContext;
import org.osgi.service.prefs.BackingStoreException;

public class DSWSToolingUI extends AbstractUIPlugin {
	
	/**
	 * Checked once when the plugin is created; plugins installed later are not seen until restart.
	 */
	private boolean isPricedVersion = Platform.getPlugin("com.ibm.datatools.dsws.tooling.plus") != null; 

	private boolean isPricedPQVersion = 
		Platform.getPlugin("com.ibm.datatools.javatool.ui") != null;

	private boolean isPQPluginFound =
		Platform.getBundle("com.ibm.datatools.javatool.ui") != null;

	private boolean isASTPluginFound =
		Platform.getBundle("com.ibm.ast.ws.creation.ui") != null;

	private static final IPath ICONS_PATH = new Path("icons"); //$NON-NLS-1$

	// Flag controlling whether to display a warning when generating Web client for a 
	// back-end Web server that is neither WAS nor Tomcat
	public static final String USERSETTING_GENERIC_WEBSERVER_WARNING = "genericWebserverWarning";

	public static final String USERSETTING_AXIS_REQUIRED = "axisRequired";

	// Flag to indicate whether user prefers to reuse existing projects instead of 
	// always selecting to create new with a new service
	public static final String USERSETTING_REUSE_PROJECTS = "reuseProjects";
	
	// Flag to indicate to ignore any parse errors of an operation before clicking Finish.
	public static final String USERSETTING_IGNORE_OPERATION_PARSE_ERRORS_ON_FINISH = "ignoreOperationParseErrorsOnFinish"; //$NON-NLS-1$

	// Flag to indicate that we should not report an error if multiple statements are found during parsing.
	public static final String USERSETTING_IGNORE_MULTIPLE_STATEMENTS = "ignoreMultipleStatements"; //$NON-NLS-1$

	// Flag to indicate that we should not report an error if the statement terminator is found during parsing.
	public static final String USERSETTING_IGNORE_STATEMENT_TERMINATOR = "ignoreStatementTerminator"; //$NON-NLS-1$

	// Flag to indicate that we should not report an error when the source and target databases differ.
	public static final String USERSETTING_IGNORE_SOURCE_TARGET_DATABASE_DIFFERENT = "ignoreSourceTargetDatabaseDifferent"; //$NON-NLS-1$
	
	/**
	 * Prefix key: the trailing colon shows callers append an identifier to form the full
	 * preference key.
	 */
	public static final String USERSETTING_DATABASE_DRIVER_TIMESTAMP = "databaseDriverTimestamp:"; //$NON-NLS-1$
	
	public static final String USERSETTING_IGNORE_COPY_JDBC_DRIVERS_FAILED = "ignoreCopyJDBCDriversFailed"; //$NON-NLS-1$
	
	public static final String USERSETTING_COPY_NEW_JDBC_DRIVERS = "copyNewJDBCDrivers"; //$NON-NLS-1$

	public static final String USERSETTING_COPY_NEW_PQ_DRIVERS = "copyNewPQDrivers"; //$NON-NLS-1$

	public static final String USERSETTING_IGNORE_COPY_PQ_DRIVERS_FAILED = "ignoreCopyPQDriversFailed"; //$NON-NLS-1$

	/**
	 * Values for remembered yes/no choices saved in user settings.
	 */
	public static final String DEFAULT_REMEMBERED_NO = "-1"; //$NON-NLS-1$
	public static final String DEFAULT_REMEMBERED_YES = "1"; //$NON-NLS-1$
	public static final String DEFAULT_REMEMBERED_PROMPT = "0"; //$NON-NLS-1$
	
	
	// Cache used when copying one or more folders (and their parent) - ex: for copying an operation to another project
	private ArrayList<AbstractDSWSFolder> copyCache = new ArrayList<AbstractDSWSFolder>();

	/**
	 * Brings up the Servers view in the active workbench page, if there is one.
	 */
    public static void forceDisplayServersView() {
    	try {
    		// Throws when there is no active window; the catch below swallows that, so no view
    		// opens and no error shows.
    		if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null)
    			// Show Servers view
    			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("org.eclipse.wst.server.ui.ServersView");
    	} catch (Exception e) {
    		// Do nothing
    	}
    }
    
    public void start(BundleContext context) throws Exception {
        super.start(context);
    }
 
    public void stop(BundleContext context) throws Exception {
        // Clears the singleton on shutdown; getDefault returns null afterwards until a new
        // instance is constructed.
        instance = null;
        super.stop(context);
    }
    
	private static DSWSToolingUI instance;

	/**
	 * Constructor.
	 */
	public DSWSToolingUI() {
		super();
		// The platform creates the plugin once, so the last instance constructed becomes the
		// shared default.
		instance = this;
	}

	/**
	 * Return the singleton instance.
	 */
	public static DSWSToolingUI getDefault() {
		return instance;
	}

	public void writeLog(int severity, int errorCode, String msg, Throwable exc, boolean doDisplayErrorDialog) {
		if(msg == null)
			msg = "";
		// A null message is logged as an empty string because the Status is built from msg after
		// the null check.
		getLog().log(new Status(severity, getBundle().getSymbolicName(), errorCode, msg, exc));		
		// The dialog appears only for ERROR severity, even when doDisplayErrorDialog is true for
		// other severities.
		if(doDisplayErrorDialog && severity == IStatus.ERROR) {
			displayErrorDialog(DSWSToolingUIMessages.ERROR, msg);
		}
	}

	public void handleException(String msg, Throwable exc, boolean doDisplayErrorDialog) {
		writeLog(IStatus.ERROR, 0, msg, exc, doDisplayErrorDialog);
	}

	public void writeLogInfo(String msg) {
		// Uses the plugin id of the core tooling bundle rather than this bundle's symbolic name,
		// so entries appear under that id.
		writeLog(new Status(IStatus.INFO, "com.ibm.datatools.dsws.tooling", IStatus.OK, msg, null));		
	}

	public void writeLog(Status status) {		
		getLog().log(status);
	}

	/**
	* Returns the image with the given key in this registry.
	*
	* @param key the key
	* @return the image, or <code>null</code> if none
	*/
	public Image getImage(String key) {
		ImageRegistry registry = getImageRegistry();
		// Images are created lazily and cached in the plugin's registry; the registry owns them
		// and disposes them, so callers must not dispose the returned image.
		Image image = registry.get(key);
		if (image == null) {
			registry.put(key, getImageDescriptor(key));
			image = registry.get(key);
		}
		return image;
	}

	/**
	* Returns the image descriptor for the given key in this registry.
	*
	* @param key the key
	* @return the image descriptor
	*/
	public ImageDescriptor getImageDescriptor(String key) {
		// Keys are file names under the bundle's icons folder without extension; "error" resolves
		// to icons/error.gif.
		IPath p = ICONS_PATH.append(key + ".gif");
		// If the file is missing, find returns null and createFromURL gives a descriptor for the
		// default missing image, not null.
		URL iconURL = FileLocator.find(getBundle(), p, null);
		return ImageDescriptor.createFromURL(iconURL);
	}	
	

	public static int determineMaxStringLength(ArrayList arr) {
		int len = 0;
		int newLen = 0;
		for(Iterator iter = arr.iterator(); iter.hasNext(); ) {
			Object obj = iter.next();
			if(obj instanceof Label) {
				// Returns a Point whose x coordinate is the preferred width
				// and whose y coordinate is the preferred height of the label
				newLen = ((Label)obj).computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
				// Only Label entries count; other objects are skipped, and an empty list gives 0.
				if(newLen > len) {
					len = newLen;
				}
			}
		}
		return len;
	}


	public CommonViewer getCommonViewer() {
		IWorkbenchWindow window = EclipseUtilities.getActiveWorkbenchWindow();
		if (window != null) {
			IWorkbenchPage page = window.getActivePage();
			if (page != null) {
				IViewReference[] refs = page.getViewReferences();
				for (int x = 0, n = refs.length; x < n; x++) {
					IViewReference ref = refs[x];
					IViewPart part = ref.getView(false);
					// getView(false) does not create views, so views that were never opened are
					// skipped.
					String id = (part != null) ? part.getViewSite().getId() : null;
					if (id != null && id.equals("com.ibm.datatools.project.ui.projectExplorer")) {
						// The view with this id is assumed to be a CommonNavigator; the cast fails
						// if another part takes that id.
						return ((CommonNavigator) part).getCommonViewer();							
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns the icon descriptor for a generated service use in the Services viewer, based on its type.  This is
	 * a springboard for ToolingServiceMetadata method.
	 */
	public static ImageDescriptor getImageDescriptor(ToolingServiceMetadata tservice) {
		if (tservice.hasExceptions())
			return getDefault().getImageDescriptor("error");
		
		boolean isSOAPAny = tservice.isServiceBindingSOAP();
		boolean isREST = tservice.isServiceBindingREST();
		
		// The four cases cover every combination of the SOAP and REST flags; an error state takes
		// priority over both.
		if (isSOAPAny && !isREST)
			return getDefault().getImageDescriptor("webservice_soap");

		else if (!isSOAPAny && isREST)
			return getDefault().getImageDescriptor("webservice_rest"); 

		else if (isSOAPAny && isREST)
			return getDefault().getImageDescriptor("webservice_rest_soap");

		else 
			return getDefault().getImageDescriptor("webservice");
	}


	/**
	 * Returns the icon descriptor for an operation, based on the operation's type.  This is
	 * a springboard for OperationMetadata method isTypeSP().
	 */
	public static ImageDescriptor getImageDescriptor(OperationMetadata operMData) {
		if (operMData.isTypeSP())
			return getDefault().getImageDescriptor("operation_sp");
		else
			return getDefault().getImageDescriptor("operation_sql");

	}	
	
	
	public ArrayList<AbstractDSWSFolder> getCopyCache() {
		return copyCache;
	}

	/**
	 * @param dialogTitle pass null to use default dialog title
	 */
	public static void displayWarningDialog(String dialogTitle, String msg) {
		if (dialogTitle == null)
			dialogTitle = DSWSToolingUIMessages.WARNING_DIALOG_TITLE;

		// Display.getCurrent() is only non-null on the UI thread, so these dialog helpers must be
		// called from there.
		MessageDialog.openWarning(Display.getCurrent().getActiveShell(), dialogTitle, msg);
	}

	/**
	 * @param dialogTitle pass null to use default dialog title
	 */
	public static boolean displayQuestionDialog(String dialogTitle, String msg) {
		if (dialogTitle == null)
			dialogTitle = DSWSToolingUIMessages.CONFIRMATION_DIALOG_TITLE;

		return MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), dialogTitle, msg);
	}	

	/**
	 * @param dialogTitle pass null to use default dialog title
	 */
	public static void displayErrorDialog(String dialogTitle, String msg) {
		if (dialogTitle == null)
			dialogTitle = DSWSToolingUIMessages.ERROR_DIALOG_TITLE;

		MessageDialog.openError(Display.getCurrent().getActiveShell(), dialogTitle, msg);
	}

	public static void displayErrorDialog(Exception exc) {
		displayErrorDialog(null, exc.toString());
	}

	public YesToAllMessageDialog createYesToAllMessageDialog(String dialogTitle, String msg) {
		YesToAllMessageDialog dlg = new YesToAllMessageDialog(Display.getCurrent().getActiveShell()
							, dialogTitle, msg);
		// The dialog opens modally, and the object is returned so the caller can read the user's
		// choice after it closes.
		dlg.open();
		return dlg;
	}
	
	public CheckboxOKMessageDialog createCheckboxOKMessageDialog(int dialogType
							, String settingKey, String messageTitle, String messageText) {
		CheckboxOKMessageDialog dlg = new CheckboxOKMessageDialog(dialogType
										, settingKey, messageTitle, messageText);
		dlg.open();
		return dlg;
	}
	public CheckboxOKMessageDialog createCheckboxOKMessageDialog(int dialogType
			, String settingKey, String messageTitle, String messageText, String checkboxLabel) {
		CheckboxOKMessageDialog dlg = new CheckboxOKMessageDialog(dialogType
							, settingKey, messageTitle, messageText, checkboxLabel);
		dlg.open();
		return dlg;
	}
	
	public CheckboxYesNoMessageDialog createCheckboxYesNoMessageDialog(int dialogType
							, String settingKey, String messageTitle, String messageText) {
		CheckboxYesNoMessageDialog dlg = new CheckboxYesNoMessageDialog(dialogType
														, settingKey, messageTitle, messageText);

		dlg.open();
		return dlg;
	}

	public CheckboxYesNoMessageDialog createCheckboxYesNoMessageDialog(int dialogType
							, String settingKey, String messageTitle, String messageText, String checkboxLabel) {
		CheckboxYesNoMessageDialog dlg = new CheckboxYesNoMessageDialog(dialogType
														, settingKey, messageTitle, messageText, checkboxLabel);
		dlg.open();
		return dlg;
	}
	
	
	/**
	 * Returns display text for an exception. For known DSWSException types a localized message is returned,
	 * for other DSWSExceptions the exception's message, and for any other exception its toString().
	 */
	public static String toString(Exception exc) {
	
		if (exc instanceof DSWSException) {
			int excType = ((DSWSException)exc).getType();
			// DSWSException type codes 4 to 9 map to localized validation messages; any other type
			// falls back to the exception's own message, which may be null.
			switch (excType) {
				case 4:			
					return DSWSToolingUIMessages.INVALID_OPERATION_NAME_NOT_UNIQUE;	
				case 5:			
					return DSWSToolingUIMessages.OPERATION_NAME_NOT_FOUND;
				case 6:			
					return DSWSToolingUIMessages.INVALID_NAME_STARTS_WITH_XML_EXCEPTION;	
				case 7:			
					return DSWSToolingUIMessages.INVALID_NAME_STARTS_WITH_NO_LETTER;
				case 8:
					return DSWSToolingUIMessages.INVALID_NAME_CONTAINS_INVALID_CHAR_EXCEPTION;			
				case 9:			
					return DSWSToolingUIMessages.INVALID_NAME_NULL_EXCEPTION;	

				default:
					return exc.getMessage();
			}
		} else {
			return exc.toString();	
		}
	}

	/**
	 * User settings currently are retained in Eclipse preferences.
	 * @return defaultValue if the value is not set
	 */
	public String getUserSetting(String key, String defaultValue) {
		IScopeContext context = new ConfigurationScope();
		// Settings are kept per configuration scope under a node named after this plugin class, so
		// they apply to every workspace that uses the same installation.
		IEclipsePreferences node = context.getNode(getDefault().getClass().getName());
		if (node != null) {
			// Values are stored as strings; the DEFAULT_REMEMBERED_* constants give the expected
			// values "-1" (no), "1" (yes) and "0" (prompt).
			return node.get(key, defaultValue);
		}
		return defaultValue;  // Prompt
	}

	/**
	 * User settings currently are retained in Eclipse preferences.
	 * 
	 * @return true if successful
	 */	
	public boolean setUserSetting(String key, String value) {
		IEclipsePreferences node = getIEclipsePreferences();
		if (node != null) {
			node.put(key, value);
			// A failed flush is ignored and true is still returned, so the value may live only in
			// memory until the next successful flush.
			try {node.flush();} catch (BackingStoreException e) {/* Do nothing */}
			return true;
		}
		return false;
	}

	/**
	 * User settings currently are retained in Eclipse preferences.
	 * Only clear the contents. Don't remove the preference node, which would likely
	 * throw an exception if they try to reference the node from within the system
	 */
	public void resetEclipsePreferenceUserSettings() {	
		IEclipsePreferences node = getIEclipsePreferences();
		if (node != null) {
			try {
				// Clears the keys but keeps the node, so later getNode calls return the same
				// usable node.
				node.clear();
				node.flush();
			} catch (BackingStoreException e) {/* Do nothing */}
		}
	}

	private IEclipsePreferences getIEclipsePreferences() {
		IScopeContext context = new ConfigurationScope();
		IEclipsePreferences node = context.getNode(getDefault().getClass().getName());
		return node;
	}

	public static IStatus getConnectionStatus(ConnectionProfile connInfo)
	{
		IStatus status = Status.OK_STATUS;
		// Any non-null Connection counts as success; the connection is not closed here.
		java.sql.Connection connection = DSWSTooling.getConnection(connInfo);
		if (connection == null)
			status = StatusUtils.errorStatus(NLS.bind(DSWSToolingUIMessages.MSG_ERROR_CANNOT_CONNECT_TO_DATABASE
					, new Object[] {DSWSTooling.getDatabaseName(connInfo)}));
		return status;
	}
	
	/**
	 * Executes a connection test to determine if project is connected to its database.
	 */
	public static boolean isConnected(IProject project) {
		return isConnected(getConnectionProfile(project));
	}

	/**
	 * Executes a connection test for the given connectionProfile.
	 */
	public static boolean isConnected(ConnectionProfile connInfo)
	{
		Boolean connected = false;
		IStatus status = getConnectionStatus(connInfo);
		// Compares by identity with Status.OK_STATUS, which works because getConnectionStatus
		// returns that exact constant on success and a new status object on failure.
		if (status == Status.OK_STATUS)
			connected = true;
		return connected;
	}
	
	/**
	 * Performs a connection test on the system to determine if project is connected.
	 * If not, it displays an error dialog to the user.
	 * @return a boolean value indicating if the user is connected
	 */
	public static boolean isConnectedErrorDialog(IProject project) {
		ConnectionProfile connectionInfo = getConnectionProfile(project);
		boolean connected = isConnected(connectionInfo);
		if (!connected)
			displayErrorDialog(DSWSToolingUIMessages.ERROR_DIALOG_TITLE, NLS.bind(DSWSToolingUIMessages.CONNECTION_REQUIRED_MSG
					, new Object[] {DSWSTooling.getDatabaseName(connectionInfo)}));
		return connected;
	}
	
	public static Shell getShell() {
		// Assumes there is an active window and page; with neither, this throws a
		// NullPointerException.
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getWorkbenchWindow().getShell();
	}

	/**
	 * Uses a File instance to determine if the resource's path exists on the file system
	 */
	public static boolean exists(IFolder resource) {
		if (resource == null)
			return false;

		// Checks the file system, not the workspace, so a folder that exists on disk but is not
		// refreshed in the workspace still counts.
		File file = new File(resource.getLocation().toString());
		return file.exists();
	}

	public static String getWebServerTypeMessagesString(String serverType) {
		// WAS server types and their EJB variants map to the same display text;
		// getArtifactGeneratorType reverses this using the SOAP/JMS flag.
		if (serverType.equals("APP_SERVER_WAS_V6") || serverType.equals("APP_SERVER_WAS_V6_EJB"))
			return DSWSToolingUIMessages.APP_SERVER_WAS_V6;
		else if (serverType.equals("APP_SERVER_WAS_V7") || serverType.equals("APP_SERVER_WAS_V7_EJB"))
			return DSWSToolingUIMessages.APP_SERVER_WAS_V7_x;
		else if (serverType.equals("APP_SERVER_WAS_V8") || serverType.equals("APP_SERVER_WAS_V8_EJB"))
			return DSWSToolingUIMessages.APP_SERVER_WAS_V8_x;
		else if (serverType.equals("APP_SERVER_DATAPOWER"))
			return DSWSToolingUIMessages.APP_SERVER_DATAPOWER;
		else if (serverType.equals("APP_SERVER_TOMCAT_5"))
			return DSWSToolingUIMessages.APP_SERVER_APACHE_TOMCAT_V5_5;
		else if (serverType.equals("APP_SERVER_TOMCAT_6"))
			return DSWSToolingUIMessages.APP_SERVER_APACHE_TOMCAT_V6_x;
		else
			return DSWSToolingUIMessages.APP_SERVER_GENERIC_J2EE;
	}

	/**
	 * @param serverType WAS v6, WAS v7, WAS v8, Tomcat
	 */
	public static String getGeneralWebServerTypeMessagesString(String serverType) {
		if (DSWSTooling.isTypeWAS(serverType))
			return DSWSToolingUIMessages.APP_SERVER_WAS;
		else if (DSWSTooling.isTypeTomcat(serverType))
			return DSWSToolingUIMessages.APP_SERVER_APACHE_TOMCAT;
		else if (serverType.equals("APP_SERVER_DATAPOWER"))
			return DSWSToolingUIMessages.APP_SERVER_DATAPOWER;
		else			
			return DSWSToolingUIMessages.APP_SERVER_GENERIC_J2EE;
	}

	/**
	 * Converts the serverType's messages string (display text) to non-display constant value used internally in APIs.
	 * @param isBindingSOAP_JMS selects the EJB variant for WAS server types
	 */
	public static String getArtifactGeneratorType(String serverType, boolean isBindingSOAP_JMS) {
		// Matching uses localized display strings, so input must come from the same message
		// bundle; unknown text maps to APP_SERVER_UNDEFINED.
		if (serverType.equals(DSWSToolingUIMessages.APP_SERVER_WAS_V6))
			if (isBindingSOAP_JMS)
				return "APP_SERVER_WAS_V6_EJB";
			else
				return "APP_SERVER_WAS_V6";

		else if (serverType.equals(DSWSToolingUIMessages.APP_SERVER_WAS_V7_x))
			if (isBindingSOAP_JMS)
				return "APP_SERVER_WAS_V7_EJB";
			else
				return "APP_SERVER_WAS_V7";
		
		else if (serverType.equals(DSWSToolingUIMessages.APP_SERVER_WAS_V8_x))
			if (isBindingSOAP_JMS)
				return "APP_SERVER_WAS_V8_EJB";
			else
				return "APP_SERVER_WAS_V8";
			
		else if (serverType.equals(DSWSToolingUIMessages.APP_SERVER_DATAPOWER))
			return "APP_SERVER_DATAPOWER";
		else if (serverType.equals(DSWSToolingUIMessages.APP_SERVER_APACHE_TOMCAT_V5_5))
			return "APP_SERVER_TOMCAT_5";
		else if (serverType.equals(DSWSToolingUIMessages.APP_SERVER_APACHE_TOMCAT_V6_x))
			return "APP_SERVER_TOMCAT_6";
		else if (serverType.equals(DSWSToolingUIMessages.APP_SERVER_GENERIC_J2EE))
			return "APP_SERVER_GENERIC_J2EE";
		else
			return "APP_SERVER_UNDEFINED";
	}
	
	public static ConnectionProfile getConnectionProfile(IProject project){
		ConnectionProfile ci = (ConnectionProfile)ProjectHelper.getConnectionProfile(project);
		// Calling isConnected here runs a real connection test first; the null check comes after
		// it, so a project without a profile still goes through getConnectionStatus with null.
		if (!isConnected(ci) && ci != null) {
			// Opens the connection wizard so the user can connect the existing profile; the wizard
			// does nothing on Finish, so any connection made is a side effect of the page itself.
			SpecifyExistingConnectionsWizardPage wp = new SpecifyExistingConnectionsWizardPage(ci.getName());
			Wizard wizard = new Wizard() {
				
				public boolean performFinish() {
					return true;
				}
				
			};	
			
			wizard.addPage(wp);
			
			 WizardDialog wd = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			 wd.create();
			 wd.open();
		}
		// The same profile object is returned whether or not the user connected in the wizard;
		// callers must test the connection again.
		return ci;
	}
	
	/** Has the user connect the project's connection when it is not connected (as getConnectionProfile does). */
	public static void fixConnection(IProject project) {
		getConnectionProfile(project);
	}

	public static Connection getConnection(IProject project){
		ConnectionProfile profile = getConnectionProfile(project);
		if (profile == null)
			return null;
		
		return DSWSTooling.getConnection(profile);
	}
	
	public static Database getDatabase(IProject project){
		return ConnectionProfileUtility.getDatabase(getConnectionProfile(project));
	}
	
	public static boolean isDB2(ConnectionProfile connInfo) {
		if (!isDB2LUW(connInfo) && !isDB2ZOS(connInfo) && !isDB2i5(connInfo))
			return false;
		
		return true;
	}
	
	/**
	 * Determines if the specified database information is for IMS.
	 */
	public static boolean isIMS(ConnectionProfile connInfo) {
		// the routines' Utility.isIMS (in no built part): an IMS database is one of the IMS definition
		ConnectionInfo info = ConnectionProfileUtility.getConnectionInfo(connInfo);
		return info != null && info.getDatabaseDefinition() != null && "IMS".equalsIgnoreCase(info.getDatabaseDefinition().getProduct()); //$NON-NLS-1$
	}

	/**
	 * Determines if the specified database information is for DB2 LUW.  This includes all versions 
	 * of DB2 LUW.
	 */
	public static boolean isDB2LUW(ConnectionProfile connInfo) {
		return Utility.isUNO(ConnectionProfileUtility.getConnectionInfo(connInfo));
	}

	public static boolean isDB2LUWv95(ConnectionProfile connInfo) {
		// Exact, case-insensitive match on the version string, so "V9.5.1" does not count as V9.5.
		if (isDB2LUW(connInfo) && DSWSTooling.getDatabaseVersion(connInfo).equalsIgnoreCase("V9.5"))
			return true;
		
		return false;
	}

	public static boolean isDB2LUWv91(ConnectionProfile connInfo) {
		if (isDB2LUW(connInfo) && DSWSTooling.getDatabaseVersion(connInfo).equalsIgnoreCase("V9.1"))
			return true;
		
		return false;
	}
	
	/**
	 * Checks if the database information is for DB2 LUW v9 or above
	 * @param connInfo - database connection information
	 * @return boolean -  whether the database is a LUW database v9 or above
	 */
	public static boolean isDB2LUW9Plus(ConnectionProfile connInfo) {
		return Utility.isUNOV9AndAbove(ConnectionProfileUtility.getConnectionInfo(connInfo));
	}

	/**
	 * Determines if the specified database information is for zOS.  This includes all versions of DB2 z/os.
	 */
	public static boolean isDB2ZOS(ConnectionProfile connInfo) {
		return Utility.isDBZOS(ConnectionProfileUtility.getConnectionInfo(connInfo));
	}

	/**
	 * Determines if the specified database information is for zOS V8 or above.
	 */
	public static boolean isDB2ZOS8Plus(ConnectionProfile connInfo) {
		return Utility.isDBZOSV8AndAbove(ConnectionProfileUtility.getConnectionInfo(connInfo));
	}

	/**
	 * Determines if the specified database information is for DB2i (iSeries / i Series / System i5).  This includes all versions of DB2i5.
	 */
	public static boolean isDB2i5(ConnectionProfile connInfo) {
		return Utility.isDB400(ConnectionProfileUtility.getConnectionInfo(connInfo));
	}

	/**
	 * Determines if the specified database information is for DB2i (iSeries / i Series / System i5) with the given AS400 toolbox jars.
	 * This includes all versions of DB2i5.  The user should also check if the driver pointed to exists.
	 */
	public static boolean isAS400Toolbox(ConnectionProfile connInfo) {
		if (isDB2i5(connInfo) && ConnectionProfileUtility.getDriverClass(connInfo).equals("com.ibm.as400.access.AS400JDBCDriver"))
			return true;
	
		return false;
	}
	
	/**
	 * Determines if the specified database information is for Informix.  This includes all versions of Informix.
	 */
	public static boolean isInformix(ConnectionProfile connInfo) {
		return DSWSTooling.getDatabaseVendor(connInfo).equals("Informix");
	}
	
	/**
	 * Determines if the specified database information is for Informix v10
	 */
	public static boolean isInformix10(ConnectionProfile connInfo) {
		// Prefix match on the version string, so any version text starting with "10" counts.
		if (isInformix(connInfo) && DSWSTooling.getDatabaseVersion(connInfo).startsWith("10"))
			return true;
	
		return false;
	}
	
	/**
	 * Determines if the specified database information is for Informix v11
	 */
	public static boolean isInformix11(ConnectionProfile connInfo) {
		if (isInformix(connInfo) && DSWSTooling.getDatabaseVersion(connInfo).startsWith("11"))
			return true;
	
		return false;
	}
	
	/**
	 * Determines if the specified database information is for Informix with the jcc DB2-styled driver
	 */
	public static boolean isInformixJCC(ConnectionProfile connInfo) {
		if (isInformix(connInfo) && ConnectionProfileUtility.getDriverClass(connInfo).equals("com.ibm.db2.jcc.DB2Driver"))
			return true;
	
		return false;
	}
	
	/**
	 * Checks if a statement is a DDL statement.  If it is then an error is displayed, and the return value
	 * is true.
	 * @return boolean true=a DDL statement, false=not a DDL statement
	 */
	public static boolean isDDLStatement(ConnectionProfile connInfo, String sourcePSM) {
		boolean isDDLStmt = false;
		
		ParserManager parserManager = ParserManagerFactory.getInstance().getParserManager(new DatabaseTypeAndVersion(ConnectionProfileUtility.getConnectionInfo(connInfo)));
		parserManager.setSource(sourcePSM);
		List<StatementInfo> stmtInfoList = parserManager.getStatementInfoList();
		// Only the first statement is checked; empty parse results count as not DDL.
		if(!stmtInfoList.isEmpty()){
			StatementInfo stmtInfo = stmtInfoList.get(0);
			String stmtType = stmtInfo.getType();

			StatementTypes stmtTypes = StatementTypes.getInstance();
			List<String> ddlStmtTypesList = stmtTypes.getDDLStatementTypesList();

			if (ddlStmtTypesList.contains(stmtType)) {
				displayErrorDialog(null
						, NLS.bind(DSWSToolingUIMessages.INVALID_OPERATION_DDL_TEXT, null));
				isDDLStmt = true;
			}
		}
		return isDDLStmt;
	}

	public static int getStoredProcedureParameterCount(String sourcePSM) {
		int count = 0;
		// Count all parameters if possible, but account for the scenario where parameters contain quoted text
		String paramsString = DSWSTooling.between(sourcePSM, "(", ")");
		// Only takes the quote-aware scan when the parenthesised text holds a quote; otherwise
		// commas in the first "(" ... ")" span are counted. Example: "P(IN A INT, IN B INT)"
		// yields the tokens "IN A INT" and " IN B INT", so 2.
		if (paramsString.contains("'")) {
			boolean inLiteral = false;
			boolean openingQuoteFound = false; 
			int depth = 0;
			// The scan counts commas only at the first parenthesis level and stops at the ')'
			// that closes the first '(', which adds one.
			for (int x = 0; x < sourcePSM.length(); x++) {
				// Each quote toggles between "inside a literal" and "outside"; the inLiteral flag
				// is true outside quotes, the reverse of its name, and commas are counted only
				// while it is true.
				if (sourcePSM.charAt(x) == '\'') {
					if (openingQuoteFound) {
						// Closing quote found.  A comma should now be permissible.
						openingQuoteFound = false;
						inLiteral = true;
					} else {
						// Opening quote found.  Anything in here should be ignored.
						openingQuoteFound = true;
						inLiteral = false;						
					}
				}
				
				// Example: "P(IN A CHAR(5) DEFAULT 'x,y', IN B INT)" counts the comma after 'x,y'
				// and the closing ')' of the list, giving 2; the comma inside the quotes is skipped.
				if (sourcePSM.charAt(x) == ',' && inLiteral && depth == 1)
					count++;
				else if (sourcePSM.charAt(x) == ')' && !openingQuoteFound) {
					depth--;
					if (depth == 0) {
						count++;
						break;
					}
				}
				else if (sourcePSM.charAt(x) == '(' && !openingQuoteFound) {
					depth++;
					inLiteral = true;
				}
			}

			return count;
		} else {
			// With no commas the whole span is one token, so "()" would give 1 only if between()
			// returns a non-empty string; an empty span gives 0.
			StringTokenizer st = new StringTokenizer(paramsString, ",");
			count = st.countTokens();
		}
		
		return count;
	}

	/**
	 * Checks if a statement is a DML statement.  Returns false if it's not a DML statement.  Otherwise true
	 * is returned.
	 * @return boolean true=a DML statement, false=not a DML statement
	 */
	public static boolean isDMLStatement(ConnectionProfile connInfo, String sourcePSM) {
		// Starts as true, so text that parses to no statements counts as DML.
		boolean isDMLStmt = true;
		
		ParserManager parserManager = ParserManagerFactory.getInstance().getParserManager(new DatabaseTypeAndVersion(ConnectionProfileUtility.getConnectionInfo(connInfo)));
		parserManager.setSource(sourcePSM);
		List<StatementInfo> stmtInfoList = parserManager.getStatementInfoList();
		if(!stmtInfoList.isEmpty()){
			StatementInfo stmtInfo = stmtInfoList.get(0);
			String stmtType = stmtInfo.getType();

			StatementTypes stmtTypes = StatementTypes.getInstance();
			List<String> dmlStmtTypesList = stmtTypes.getDMLStatementTypesList();

			if (!dmlStmtTypesList.contains(stmtType)) {
				isDMLStmt = false;
			}
		}
		return isDMLStmt;
	}
	
	/**
	 * Quick and simple rendering of a String array.
	 */
	public static String toString(String[] arr) {
		StringBuffer sb = new StringBuffer();
		for (int x = 0; x < arr.length; x++) {
			sb.append(arr[x]);
			if (x < arr.length-1)
				sb.append(", ");
		}
		return sb.toString();
	}
	
	public static IWorkbenchHelpSystem getHelpSystem(){
		return getDefault().getWorkbench().getHelpSystem();
	}
	
	public boolean isPricedVersion() {
		//check to see if priced or not.
	    return isPricedVersion;
	}
	
	public boolean isPricedPQVersion() {
		//check for priced version and plugins existing before saying they're "good to go"

		if (isPQPluginFound && isPricedPQVersion && isPricedVersion())
			return true;
				
		return false;
	}
	
	public boolean isASTPluginFound() {
		// Always returns true, whatever the isASTPluginFound field holds.
		return true;
	}
	
	public static boolean isWebServerStarted(IServer server) {
		boolean bReturn = false;
		if (server == null) {
			return false;
		}
		if (DSWSServerUtil.isStarted(server)) {
			return true;
		}
		// A stopped server also shows an error dialog before false is returned; a null server
		// returns false without a dialog.
		DSWSToolingUI.displayErrorDialog(null, NLS.bind(DSWSToolingUIMessages.WEB_SERVER_NOT_STARTED_MSG
				, new Object[] { server.getName() }));
		return bReturn;
	}	

	   /**
     * Copies a single file from src to dest
     */
    public static boolean copyFile(String sourcePath
									, String destPath
									, String sourceFile
									, String destFile
									, boolean overwriteDest) {
		// A null destFile keeps the source file name.
		if (destFile == null)
			destFile = sourceFile;
		
    	File src = new File(sourcePath + File.separator + sourceFile);
		if (!src.exists()) {
			DSWSToolingUI.getDefault().writeLog(IStatus.ERROR, -1, NLS.bind(DSWSToolingUIMessages.COPY_SOURCE_DOES_NOT_EXIST
																		, new String[] {src.toString()}), null, false);
			return false;
		}
		
    	File dest = new File(destPath + File.separator + destFile);

    	// Ensure destination directory exists, and if not make required directories
        File destPathDir = new File(dest.getPath().substring(0, dest.getPath().lastIndexOf(File.separator)));
        if (!destPathDir.exists()) 
        	destPathDir.mkdirs();
    
    	if (dest.exists() && overwriteDest == false     // Don't overwrite existing files if the overwrite flag is false
    		) {
    		// An existing destination with overwrite off counts as success without copying.
    		return true;
    	}

		boolean success = true;
    	InputStream in = null;
    	OutputStream out = null;
    	try {
	    	in = new FileInputStream(src);
	    	out = new FileOutputStream(dest);
	    
	    	// Transfer bytes from in to out
	    	byte[] buf = new byte[1024];
	    	int len;
	    	// read returns -1 at end of file, which ends the loop; 0 cannot come back for a
	    	// non-empty buffer.
	    	while ((len = in.read(buf)) > 0) {
	    		out.write(buf, 0, len);
	    	}
			DSWSToolingUI.getDefault().writeLog(IStatus.INFO, 0, NLS.bind(DSWSToolingUIMessages.COPY_SOURCE_TO_TARGET_SUCCESSFUL_TEXT
					, new String[] {src.toString(), dest.toString()}), null, false);
    	} catch (IOException exc) {
    		success = false;
			DSWSToolingUI.getDefault().writeLog(IStatus.ERROR, -1, NLS.bind(DSWSToolingUIMessages.COPY_SOURCE_TO_TARGET_FAILED_TEXT
					, new String[] {src.toString(), dest.toString(), exc.toString()}), exc, true);
			exc.printStackTrace();		
    	} finally {	
	    	// Each stream is closed in its own try so a failure closing one still lets the other
	    	// close.
	    	try {if (in != null) {in.close();}} catch (Exception exc) {}
	    	try {if (out != null) {out.close();}} catch (Exception exc) {}
    	}
    	
    	return success;
    }
        
}
