package com.ibm.datatools.db2.luw.serverdiscovery.ui.wizard;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.ServerDiscoveryUIResources;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.UiPlugin;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWOption;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * This wizard creates the SQL statements to promote a discovered federated
 * server. A wizard to create a federated server.
 * 
 */
public class CreateServerWizard extends Wizard implements INewWizard {

	private LUWCatalogFederatedServer federatedServer;
	
	private ServerDefinitionPage serverDefinitionPage;

	private UserMappingDefinitionPage userMappingDefinitionPage;

	private LUWDiscoveredServer discoveredServer;

	private SummaryPage summaryPage;

	String serverDDL = null;

	String userMappingDDL = null;

	String localID;

	String remoteID;

	String remotePassword;

	public static final int DEFAULT_OPTIONS = 0;

	String serverDefinitionName = null;

	String serverDefinitionType = null;

	String serverDefinitionVersion = null;

	private static final String CREATE_SERVER =
			ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_CREATE_SERVER;

	private static final String DB2_MSG =
			ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_DB2_MSG;

	//The current selection
	private IStructuredSelection iSelection;

	public CreateServerWizard() {
		super();
		
		this.setWindowTitle(CREATE_SERVER);
		wizardInit();
	}
	
	public CreateServerWizard(Object object){
		this();
		
		this.discoveredServer = (LUWDiscoveredServer)object;
	}
	
	public CreateServerWizard(Object object, boolean loadMetaData){
		// Passes false rather than loadMetaData; the flag has no effect either way.
		this(object, false, DEFAULT_OPTIONS);
		
		this.discoveredServer = (LUWDiscoveredServer)object;
	}
	
	/**
	 * The metadata flag and options are not used.
	 * @param object
	 * @param loadMetaData
	 */
	public CreateServerWizard(Object object, boolean loadMetaData, int OPTIONS){
		this();
		this.discoveredServer = (LUWDiscoveredServer)object;
	}

	/**
	 * Creates a dialog settings for this wizard
	 */
	public void wizardInit() {

		// Create dialog settings for this wizard.
		IDialogSettings workbenchSettings =
				UiPlugin.getDefault().getDialogSettings();

		// local store for dialog settings for this class.
		IDialogSettings wizardSettings =
				workbenchSettings.getSection("CreateServerWizard");

		// if the workbench did not have a dialog for this class create a new
		// one
		if (wizardSettings == null) {
			wizardSettings =
					workbenchSettings.addNewSection("CreateServerWizard");
		}

		// Settings live in a section named "CreateServerWizard", so values persist across uses of
		// this wizard.
		setDialogSettings(wizardSettings);
	}

	/**
	 * This method creates the page controls.
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
	}

	/**
	 * Used to get a UI factory instance.
	 */
	public static RSCCoreUIWidgetFactory getUIFactory() {
		return RSCCoreUIWidgetFactory.INSTANCE;
	}

	/**
	 * This adds the pages to the wizard.
	 */
	public void addPages() {
		// Pages receive discoveredServer, so a constructor that sets it must run before addPages.
		super.addPages();

		// create the Create Server Definition Page
		serverDefinitionPage =
				new ServerDefinitionPage(ServerDefinitionPage.class.getName(),
						discoveredServer);
		addPage(this.serverDefinitionPage);

		// create the Create Server User Mapping Page
		userMappingDefinitionPage =
				new UserMappingDefinitionPage(
						UserMappingDefinitionPage.class.getName(),
						discoveredServer);
		addPage(userMappingDefinitionPage);

		// create the Create Server Summary Page
		summaryPage =
				new SummaryPage(SummaryPage.class.getName(), discoveredServer);
		addPage(summaryPage);
	}

	/**
	 * Set the container and selection for 'this' object
	 */
	public void init(IWorkbench aWorkbench, IStructuredSelection aSelection) {
		init(aWorkbench, aSelection, false);
	}

	public void init(IWorkbench aWorkbench, IStructuredSelection aSelection,
			boolean edit) {

		this.iSelection = aSelection;

		setDefaultPageImageDescriptor(ImageDescription
				.getDescriptor("createServerWizard.gif"));
	}

	public IWizardPage getNextPage(IWizardPage currentPage) {
		IWizardPage nextPage = null;

		if (currentPage == serverDefinitionPage) {
			nextPage = userMappingDefinitionPage;
			// DDL is built when leaving this page, so going back and forward again rebuilds it
			// from the current field values.
			serverDDL = serverDefinitionPage.createDiscoveredServer();

			this.serverDefinitionName = serverDefinitionPage.getName();
			this.serverDefinitionType = serverDefinitionPage.getType();
			this.serverDefinitionVersion = serverDefinitionPage.getVersion();

		} else if (currentPage == userMappingDefinitionPage) {

			String serverName = serverDefinitionPage.getName();
			// The user mapping is built against the server name currently on the definition page.
			userMappingDDL =
					userMappingDefinitionPage.createUserMapping(serverName);
			this.localID = userMappingDefinitionPage.getLocalUserID();
			this.remoteID = userMappingDefinitionPage.getRemoteUserID();
			this.remotePassword = userMappingDefinitionPage.getRemotePassword();

			nextPage = summaryPage;
		} else {
			// Any other page refreshes the summary from both pages before moving on.
			summaryPage.setSummaryData(serverDefinitionPage.getName(),
					serverDefinitionPage.getType(),
					serverDefinitionPage.getVersion(),
					serverDefinitionPage.getOptionsClause(),
					serverDefinitionPage.getUserID(), 
					userMappingDefinitionPage.getLocalUserID(),
					userMappingDefinitionPage.getRemoteUserID());

			nextPage = super.getNextPage(currentPage);
		}

		return nextPage;
	}

	/**
	 * Get the federated server created by this wizard.
	 */
	public LUWCatalogFederatedServer getFederatedServer() {
		return federatedServer;
	}

	public LUWDiscoveredServer getDiscoveredServer() {
		return discoveredServer;
	}

	/**
	 * The wizard can finish once both the server definition page and the
	 * user mapping page are complete.
	 */
	public boolean canFinish() {
		// Checks only the first two pages; the summary page does not affect finishing.
		if (serverDefinitionPage.determinePageCompletion() == true)
			if (userMappingDefinitionPage.determinePageCompletion() == true) {
				return true;
			}
		return false;
	}

	/**
	 * Finish and execute the SQL create server statement
	 */
	public boolean performFinish() {

		// Finish and execute the SQL create server statement
		LUWDatabase db = discoveredServer.getLUWDatabase();
		ConnectionInfo connInfo =
				DatabaseConnectionRegistry.getInstance()
						.getConnectionForDatabase(db);
		// Uses the shared connection for the database, so statements run on the same connection as
		// the rest of the workbench.
		Connection con = connInfo.getSharedConnection();

		PreparedStatement stmt = null;
		// A value of -1 means the statement failed or never ran; executeUpdate does not return -1
		// for DDL.
		int serverResult = -1;
		int userResult = -1;

		// execute the create server ddl
		try {
			UiPlugin.getDefault().trace("Create Server DDL" + serverDDL);
			// serverDDL is set only when leaving the definition page, so that page must have been
			// left at least once before finishing.
			stmt = con.prepareStatement(serverDDL);
			serverResult = stmt.executeUpdate();
			UiPlugin.getDefault().trace("serverResult: " + 
					serverResult); 
			
		} catch (SQLException ex) {
			serverResult = -1;
			if (ex != null) {
				UiPlugin.getDefault().trace("Create Server Exception"); 
				UiPlugin.getDefault().trace("Message: " + 
						ex.getMessage()); 
				UiPlugin.getDefault().trace("SQLState: " + 
						ex.getSQLState());
				UiPlugin.getDefault().trace("ErrorCode: " + 
						ex.getErrorCode());
				// Error is reported but finishing goes on, and the user mapping below is then
				// skipped.
				MessageDialog.openError(getShell(), DB2_MSG, ex.getMessage());
			}
		} finally {
			closeStatement(stmt);
		}

		// execute the create user mapping ddl
		if ((serverResult != -1) && (userMappingDDL != null)
				&& (!localID.equals("")) && (!remoteID.equals(""))
				&& (!remotePassword.equals(""))) {
			try {
				// the user mapping DDL holds the remote password, so it is not traced
				UiPlugin.getDefault().trace("Create User Mapping DDL"); 

				stmt = con.prepareStatement(userMappingDDL);
				userResult = stmt.executeUpdate();
				
				UiPlugin.getDefault().trace("userResult: " + 
						userResult);
				
			} catch (SQLException ex) {
				userResult = -1;
				if (ex != null) {
					UiPlugin.getDefault().trace("Create User Mapping Exception"); 
					UiPlugin.getDefault().trace("Message: " + 
							ex.getMessage());
					UiPlugin.getDefault().trace("SQLState: " + 
							ex.getSQLState()); 
					UiPlugin.getDefault().trace("ErrorCode: " +
							ex.getErrorCode()); 
					// A failed mapping is reported but does not undo the server or change the
					// return value.
					MessageDialog.openError(null, DB2_MSG, ex.getMessage());
				}
			} finally {
				closeStatement(stmt);
			}
		}
		// build the Federated Server Object if ddl executed successfully
		if (serverResult != -1) {
			// Add a LUWCatalogFederatedServer Object to the model
			EList servers = discoveredServer.getLUWDatabase().getServers();

			// The model gets the new server only when its DDL succeeded, whatever happened to the
			// user mapping.
			federatedServer = new LUWCatalogFederatedServer();
			// The name is converted to catalog form for this connection so it matches how the
			// database stores identifiers.
			String catalogString =
					SQLIdentifier.toCatalogFormat(serverDefinitionName,
							connInfo);
			federatedServer.setName(catalogString);
			federatedServer.setServerType(serverDefinitionType);
			federatedServer.setServerVersion(serverDefinitionVersion);
			servers.add(federatedServer);

			// create an options list
			Hashtable options = serverDefinitionPage.getSelectedOptions();
			// Every selected option from the definition page is copied as an LUWOption; order
			// follows the Hashtable keys, not the order selected.
			Enumeration optionsEnum = options.keys();
			while (optionsEnum.hasMoreElements()) {
				// add each selected option to the server
				LUWOption option = LUWFactory.eINSTANCE.createLUWOption();
				String optionName = (String) optionsEnum.nextElement();
				option.setName(optionName);
				option.setValue((String) options.get(optionName));
				federatedServer.getOptions().add(option);
			}

			// success
			return true;
		} else {
			// no server was created
			return false;
		}

	}

	private static void closeStatement(PreparedStatement stmt) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException ex) {
				UiPlugin.getDefault().trace("Close Statement Exception: " + ex.getMessage());
			}
		}
	}

	public IWizardPage getServerPage() {
		return serverDefinitionPage;
	}

	public IWizardPage getUserMappingPage() {
		return userMappingDefinitionPage;
	}

}
