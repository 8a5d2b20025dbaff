/*
 * Collects host, port, user, password and instance name for a database server instance, stores
 * them in the wizard's database manager object, and on finish applies them to the admin command
 * the wizard runs. The form itself comes from InstanceWizardPage; the overridden should-show hooks
 * look at the runtime type of the wizard's command to decide which fields appear or can be edited.
 * performFinish branches on that same type: with no command it builds a throwaway connection
 * profile and opens the new-database assistant; HADR commands get a new, filled-in connection
 * profile; cluster and maintenance commands first prove the credentials with a remote echo;
 * instance commands verify the connection and copy the credentials into the instance and its
 * connection descriptor. Every helper reads the entered values from getInstanceInformation, so
 * they see only what has already been written there, for example by updateInstanceInformation.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.database.manager.wizard;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.managemultiplehadr.LUWManageMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr.LUWSetupMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.database.manager.wizard.DatabaseManagerWizard;
import com.ibm.datatools.adm.expertassistant.ui.database.manager.wizard.IDatabaseManagerWizardPage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.database.manager.LUWDatabaseManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.datatools.adm.explorer.db2.luw.ui.util.InstanceHelper;
import com.ibm.datatools.adm.explorer.db2.luw.ui.wizard.InstanceWizardPage;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.explorer.ui.model.InstanceException;
import com.ibm.datatools.adm.explorer.ui.model.InstanceInformation;
import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.core.connection.information.ConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.dbtools.changecmd.Activator;
import com.ibm.dbtools.common.ConnectionService;

import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard page to provide database manager information which contains connection attributes by instance name and instance version. 
 */
public class LUWDatabaseManagerWizardPage extends InstanceWizardPage implements IDatabaseManagerWizardPage {
	/**
	 * The DB2ForLUW version 10.5
	 */
	private static final String DB2V105 = "V10.5";  //$NON-NLS-1$

	/**
	 * Create the DB2 LUW wizard page.
	 */
	public LUWDatabaseManagerWizardPage() {
		// Uses the localized page title constant as the page name, the same text getPageTitle
		// returns.
		super(IAManager.DATABASE_MANAGER_DB2_LUW_PAGE_TITLE);
	}
	
	/**
	 * Create the DB2 LUW wizard page.
	 */
	public LUWDatabaseManagerWizardPage(String pageName) {
		// Lets a caller choose the page name; all other behaviour is the same as with the default
		// constructor.
		super(pageName);
	}
	
	/**
	 * Create the control for the wizard.
	 * 
	 * @param parent
	 */
	@Override
	public void createControl(Composite parent) {
		// Compose the wizard page.
		super.createControl(parent);
		
		// The instance name widgets exist only when the base class shows them, so they are touched
		// only inside this check; super.createControl must run first or the widgets would not
		// exist yet.
		if (shouldShowInstanceNameUI()) {
			// Initialize instance name information.
			LUWDatabaseManager databaseManager = (LUWDatabaseManager)((DatabaseManagerWizard)getWizard()).getDatabaseManager();
			// The instance name button is disabled in every case, even when no manager or instance
			// name is available.
			instanceNameButton.setEnabled(false);
			// The combo is prefilled and its editability set only when the manager already knows
			// an instance name; otherwise the combo keeps the state the base class gave it.
			if ((databaseManager != null) && (databaseManager.getInstanceName() != null)) {
				instanceNameCombo.setEnabled(databaseManager.isInstanceNameEditable());
				instanceNameCombo.setText(databaseManager.getInstanceName());
			}
		}
	}

	/**
	 * The wizard's database manager doubles as the InstanceInformation, so form values written
	 * here are the same object the wizard later reads; the casts assume the wizard is a
	 * DatabaseManagerWizard holding an LUWDatabaseManager.
	 */
	protected InstanceInformation getInstanceInformation() {
		LUWDatabaseManager databaseManager = (LUWDatabaseManager)((DatabaseManagerWizard)getWizard()).getDatabaseManager();
		return databaseManager;
	}

	/**
	 * The version combo is never shown by this page, which is why createTemporaryProfile must cope
	 * with instanceVersionCombo being absent.
	 */
	protected boolean shouldShowInstanceVersionUI() {
		return false;
	}

	/**
	 * Hides the save-authentication option when there is no command, which is the new-database
	 * path of performFinish, and for the HADR, maintenance-mode and cluster commands; every other
	 * command type shows it.
	 */
	protected boolean shouldShowSaveAuthenticationUI() {
		AdminCommand adminCommand = ((DatabaseManagerWizard)getWizard()).getAdminCommand();
		
		if (adminCommand == null) {
			return false;
		} else if ((adminCommand instanceof LUWSetupHADRCommand) || (adminCommand instanceof LUWManageHADRCommand) || 
					(adminCommand instanceof LUWManagePureScaleHostMaintenanceModeCommand) || (adminCommand instanceof LUWVerifyDB2PureClusterStatusCommand) || 
						(adminCommand instanceof LUWManageDB2PureClusterConfigurationCommand)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * The maintenance-mode command needs an editable host, because performFinish compares the
	 * entered host with the descriptor's host and updates the command when they differ; other
	 * commands use the base class rule.
	 */
	@Override
	protected boolean shouldEnableHostNameUI() {
		AdminCommand adminCommand = ((DatabaseManagerWizard)getWizard()).getAdminCommand();
		if (adminCommand instanceof LUWManagePureScaleHostMaintenanceModeCommand) {
			return true;
		}
		return super.shouldEnableHostNameUI();
	}

	/**
	 * Port is hidden for the instance-level and cluster commands. This also steers
	 * verifyConnection, which checks the port only when the port field exists and is enabled.
	 */
	@Override
	protected boolean shouldShowPortNumberUI() {
		AdminCommand adminCommand = ((DatabaseManagerWizard)getWizard()).getAdminCommand();
		if (adminCommand instanceof LUWManagePureScaleHostMaintenanceModeCommand || adminCommand instanceof LUWStartInstanceCommand ||
				adminCommand instanceof LUWStopInstanceCommand || adminCommand instanceof LUWQuiesceCommand || adminCommand instanceof LUWUnQuiesceCommand
				|| adminCommand instanceof LUWVerifyDB2PureClusterStatusCommand || adminCommand instanceof LUWManageDB2PureClusterConfigurationCommand) {
			return false;
		}
		
		return super.shouldShowPortNumberUI();
	}

	/**
	 * The OS field is never shown; updateInstanceInformation copies its value only when the
	 * information object has no OS name yet.
	 */
	protected boolean shouldShowOperationSystemUI() {
		return false;
	}

	/**
	 * Returns true only if the inherited verification finishes without throwing. The check
	 * includes the port when the port field is usable; otherwise it checks only the instance.
	 */
	private boolean verifyConnection() {
		boolean continu = false;
		
		try {
			if ((portNumberText != null) && portNumberText.isEnabled()) {
				verifyInstancePort();
			} else {
				verifyInstance();
			}
			// Reached only when the verify call did not throw, so a true result means the check
			// passed.
			continu = true;
		} catch (Exception e) {
			// Any exception, checked or runtime, becomes a modal error dialog showing its
			// localized message, and the method then returns false so the caller can keep the page
			// open.
			String message = InstanceHelper.formatMessage(com.ibm.datatools.adm.explorer.db2.luw.ui.i18n.IAManager.AddInstanceWizard_InformationIncorrectMessage, new String[] {e.getLocalizedMessage()});
			MessageDialog md = new MessageDialog(getShell(), com.ibm.datatools.adm.explorer.db2.luw.ui.i18n.IAManager.AddInstanceWizard_InformationIncorrectTitle, null, message, MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
			md.open();
		}
		
		return continu;
	}
	
	/**
	 * Proves the user name and password by running a harmless echo as a system command through the
	 * manager; a successful result means the remote login worked.
	 */
	private boolean verifyAuthentication() {
		boolean continu = false;
		
		try {
			LUWDatabaseManager databaseManager = (LUWDatabaseManager)((DatabaseManagerWizard)getWizard()).getDatabaseManager();
			RemoteCommandOutput executionOutput = databaseManager.executeCommand("echo", RemoteCommand.Type.SYS_CMD);  //$NON-NLS-1$
			continu = executionOutput.isSuccessful();
			if (!continu) {
				// Throwing the command's standard output sends the failure into the same catch, so
				// one dialog path reports both failed execution and exceptions raised while
				// connecting.
				throw new Exception(executionOutput.getStdOut());
			}
		} catch (Exception e) {
			String message = InstanceHelper.formatMessage(com.ibm.datatools.adm.explorer.db2.luw.ui.i18n.IAManager.AddInstanceWizard_AuthenticationIncorrectMessage, new String[] {e.getLocalizedMessage()});
			MessageDialog md = new MessageDialog(getShell(), com.ibm.datatools.adm.explorer.db2.luw.ui.i18n.IAManager.AddInstanceWizard_AuthenticationIncorrectTitle, null, message, MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
			md.open();
		}
		
		return continu;
	}
	
	/**
	 * Supplies the localized page title used by the base class.
	 */
	protected String getPageTitle() {
		return IAManager.DATABASE_MANAGER_DB2_LUW_PAGE_TITLE;
	}

	/**
	 * Supplies the localized caption for the group of database manager fields.
	 */
	protected String getDatabaseManagerGroupName() {
		return IAManager.DATABASE_MANAGER_DB2_LUW_GROUP_TITLE;
	}
	
	/**
	 * The version choices run from newest to oldest, with the first entry taken from the DB2V105
	 * constant.
	 */
	protected String[] getInstanceVersionItems() {
		String[] items = { DB2V105, "V10.1" /* $NON-NLS-1$ */, "V9.8" /* $NON-NLS-1$ */, "V9.7" /* $NON-NLS-1$ */, "V9.5" /* $NON-NLS-1$ */, "V9.1" /* $NON-NLS-1$ */ }; //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

		return items;
	}
	
	@Override
	protected void determinePageCompletion() {
		// The base class decides completeness first, so the test-connection button then follows
		// that result: it is enabled exactly when the page is complete.
		super.determinePageCompletion();
		
		if (testConnectionButton != null) {	
			testConnectionButton.setEnabled(isPageComplete());
		}
	}
	
	/**
	 * Update the instance configuration options from the information collected via this wizard page.
	 */
	public InstanceInformation updateInstanceInformation() {
		// Each value is read from its widget through the inherited helper, so fields hidden by the
		// should-show hooks are read the same way as visible ones.
		String hostname = getInstanceProperty(hostNameText);
		String port = getInstanceProperty(portNumberText);
		String username = getInstanceProperty(userNameText);
		String password = getInstanceProperty(passwordText);
		String name = getInstanceProperty(instanceNameCombo);
		String version = getInstanceProperty(instanceVersionCombo);
		String os = getInstanceProperty(operationSystemCombo);
		
		// Writes go into the wizard's shared manager object, not a copy, so later calls to
		// getInstanceInformation see these values.
		InstanceInformation info = getInstanceInformation();
		info.setHostName(hostname);
		info.setPortNumber(port);
		info.setUserName(username);
		info.setPassword(password);
		info.setInstanceName(name);
		// Version and OS are filled only when missing, so values the manager already holds are not
		// replaced by the hidden combos.
		if (info.getVersion() == null) {
			info.setVersion(version);
		}
		if (info.getOSName() == null) {
			info.setOSName(os);
		}
		
		return info;
	}
	
	/**
	 * Returns false to keep the wizard open after a failed check and true to let it finish. A
	 * command type that matches no branch, and every branch that reaches its end, returns true.
	 */
	public boolean performFinish(AdminCommand adminCommand) {
		InstanceInformation info = getInstanceInformation();
		
		if (adminCommand == null) {
			// With no command the wizard creates a new database: the entered information is
			// verified first, and the page is marked incomplete if the check fails.
			if (!verifyInformation()) {
				setPageComplete(false);
				return false;
			}
			
			String osName = null;
			
			try {
				// Detects the server OS over the entered credentials; Windows is recorded as
				// "WIN32_NT" and any other type by its enum name. A detection failure is only
				// logged, and osName stays null.
				InstanceHelper.OSType osType = InstanceHelper.getOSType(info.getHostName(), info.getUserName(), info.getPassword());
				if (osType != null) {
					if (osType.equals(InstanceHelper.OSType.WINDOWS)) {
						osName = "WIN32_NT"; //$NON-NLS-1$
					} else {
						osName = osType.toString();
					}
				}
			} catch (InstanceException e) {
				Activator.log(e);
			}
			
			// createTemporaryProfile returns null when the profile cannot be created, and the
			// finish then fails without a dialog.
			IConnectionProfile temporaryProfile = createTemporaryProfile("TEMPPROFILE", osName); //$NON-NLS-1$
			if (temporaryProfile == null) {
				return false;
			}
			IConnectionProfile temporaryProfileCopy;
			try {
				// The profile is copied under a fixed name and the uniquely named original is
				// deleted, so only the copy remains; the new-database command is built on that
				// copy.
				temporaryProfileCopy = ProfileManager.getInstance().copyProfile(temporaryProfile, "Not applicable"); //$NON-NLS-1$
				ProfileManager.getInstance().deleteProfile(temporaryProfile);
				AdminCommand createDatabaseCommand = VersionSpecificAdminCommandFactory.getInstance().create("com.ibm.datatools.adm.expertassistant.db2.luw.NewDatabase", new StructuredSelection(temporaryProfileCopy)); //$NON-NLS-1$
				// The command is created through the version-aware factory with the copied profile
				// as its selection, then opened in the assistant; performFinish still returns true
				// after this.
				ExpertAssistant.open(createDatabaseCommand);
			} catch (ConnectionProfileException e) {
				// A failed copy or delete ends the finish with false and no message to the user.
				return false;
			}
		} else if (adminCommand instanceof LUWSetupHADRCommand) {
			// For single-pair HADR setup a standby connection profile is created, named after the
			// primary database and made unique.
			LUWSetupHADRCommand setupHADRCommand = (LUWSetupHADRCommand)adminCommand;
			LUWSetupHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupHADRCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(setupHADRCommand);
			
			String connectionProfileName = ConnectionProfileUtilities.getUniqueConnectionProfileName(setupHADRCommand.getPrimaryDatabaseName());
			
			IConnectionProfile standbyConnectionProfile = LUWExpertAssistantUtilities.createConnectionProfile(connectionProfileName);
			// The new profile is stored in the command attributes before the null check, so on a
			// null result the attribute is set to null and the method returns false.
			AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommandAttributes, LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommandAttributes_StandbyConnectionProfile(), standbyConnectionProfile);
			
			if (standbyConnectionProfile == null) {
				return false;
			}
			
			// Vendor, version and server OS are copied from the primary profile so that the
			// standby profile describes the same kind of server; the credentials, instance and URL
			// come from this page.
			IConnectionProfile primaryConnectionProfile = (IConnectionProfile)setupHADRCommandAttributes.getPrimaryConnectionProfile();
			Properties properties = standbyConnectionProfile.getBaseProperties();
			setConnectionProfileBaseProperties(properties);
			// The database name is the primary's, while constructURL uses the host and port
			// entered on this page, so the profile points at that database on the standby host.
			properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", setupHADRCommand.getPrimaryDatabaseName()); //$NON-NLS-1$
			properties.setProperty("org.eclipse.datatools.connectivity.db.URL", constructURL(setupHADRCommand.getPrimaryDatabaseName())); //$NON-NLS-1$
			properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", primaryConnectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor")); //$NON-NLS-1$ //$NON-NLS-2$); 
			properties.setProperty("org.eclipse.datatools.connectivity.db.version", primaryConnectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version")); //$NON-NLS-1$ //$NON-NLS-2$); 
			properties.setProperty("com.ibm.dbtools.cme.db.dataServerOS", primaryConnectionProfile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.dataServerOS")); //$NON-NLS-1$ //$NON-NLS-2$
			
			// The changed properties are written back explicitly, so the profile always receives
			// the values set above.
			standbyConnectionProfile.setBaseProperties(properties);
		} else if (adminCommand instanceof LUWSetupMultipleHADRCommand) {
			// The multiple-HADR setup builds its standby profile the same way as single setup, but
			// takes the name from the primary database object and attaches the profile to the
			// selected database entry.
			LUWSetupMultipleHADRCommand setupMultipleHADRCommand = (LUWSetupMultipleHADRCommand)adminCommand;
			String dbName = setupMultipleHADRCommand.getPrimaryDatabase().getDatabaseName();
			String connectionProfileName = ConnectionProfileUtilities.getUniqueConnectionProfileName(dbName);
			IConnectionProfile standbyConnectionProfile = LUWExpertAssistantUtilities.createConnectionProfile(connectionProfileName);
			
			if (standbyConnectionProfile == null) {
				return false;
			}
			
			LUWSetupMultipleHADRCommandAttributes setupMultipleHADRCommandAttributes = (LUWSetupMultipleHADRCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(setupMultipleHADRCommand);
			LUWSetupMultipleHADRDatabase selectedDatabase = setupMultipleHADRCommandAttributes.getSelectedDatabase();
			// With no selected database there is nothing to attach the profile to, so the finish
			// fails.
			if (selectedDatabase == null) {
				return false;
			}
			
			LUWSetupMultipleHADRCommandModelHelper setupMultipleHADRCommandModelHelper = (LUWSetupMultipleHADRCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(setupMultipleHADRCommand);
			IConnectionProfile primaryConnectionProfile = (IConnectionProfile)setupMultipleHADRCommandAttributes.getPrimaryConnectionProfile();
			Properties properties = standbyConnectionProfile.getBaseProperties();
			setConnectionProfileBaseProperties(properties);
			properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", dbName); //$NON-NLS-1$
			properties.setProperty("org.eclipse.datatools.connectivity.db.URL", constructURL(dbName)); //$NON-NLS-1$
			properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", primaryConnectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor")); //$NON-NLS-1$ //$NON-NLS-2$); 
			properties.setProperty("org.eclipse.datatools.connectivity.db.version", primaryConnectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version")); //$NON-NLS-1$ //$NON-NLS-2$);
			properties.setProperty("com.ibm.dbtools.cme.db.dataServerOS", primaryConnectionProfile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.dataServerOS")); //$NON-NLS-1$ //$NON-NLS-2$
			
			standbyConnectionProfile.setBaseProperties(properties);
			// The selected entry is cast to the standby type and handed to the model helper
			// together with the new profile and a false flag.
			setupMultipleHADRCommandModelHelper.setStandbyConnectionProfile((LUWSetupMultipleHADRStandbyDatabase)selectedDatabase, standbyConnectionProfile, false);
		} else if (adminCommand instanceof LUWManageMultipleHADRCommand) {
			// For managing multiple HADR pairs the new profile takes the database name from the
			// command's existing profile and the credentials and instance from this page; the
			// server OS is written as "UNKNOWN" instead of being copied.
			IConnectionProfile originalConnectionProfile = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand).getConnectionProfileUtilities().getConnectionProfile();
			String databaseName = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand).getConnectionProfileUtilities().getDatabaseNameFromProfile();
			String instanceName = info.getInstanceName();
			String userName = info.getUserName();
			String password = info.getPassword();
			String suggestedConnectionProfileName = ConnectionProfileUtilities.getUniqueConnectionProfileName(databaseName);
			IConnectionProfile newConnectionProfile = LUWExpertAssistantUtilities.createConnectionProfile(suggestedConnectionProfileName);
			
			if (newConnectionProfile == null) {
				return false;
			}
			
			Properties properties = newConnectionProfile.getBaseProperties();
			properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", databaseName); //$NON-NLS-1$
			properties.setProperty("org.eclipse.datatools.connectivity.db.URL", constructURL(databaseName)); //$NON-NLS-1$
			properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", originalConnectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor")); //$NON-NLS-1$ //$NON-NLS-2$); 
			properties.setProperty("org.eclipse.datatools.connectivity.db.version", originalConnectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version")); //$NON-NLS-1$ //$NON-NLS-2$); 
			properties.setProperty("com.ibm.dbtools.cme.db.instance", instanceName); //$NON-NLS-1$
			properties.setProperty("org.eclipse.datatools.connectivity.db.username", userName); //$NON-NLS-1$
			properties.setProperty("org.eclipse.datatools.connectivity.db.password", password); //$NON-NLS-1$
			properties.setProperty("com.ibm.dbtools.cme.db.dataServerOS", "UNKNOWN"); //$NON-NLS-1$ //$NON-NLS-2$
			
			newConnectionProfile.setBaseProperties(properties);
			
			LUWManageMultipleHADRCommandModelHelper modelHelper = (LUWManageMultipleHADRCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
			LUWManageMultipleHADRCommandDatabaseAttributes hadrPairAttributes = modelHelper.getSelectedDatabaseAttributes();
			// Only an entry whose connection profile is held as an Integer rather than a profile
			// object receives the new profile; an entry that already holds a profile object is
			// left as it is.
			if ((hadrPairAttributes != null) && (hadrPairAttributes.getConnectionProfile() instanceof Integer)) {
				modelHelper.setConnectionProfile(hadrPairAttributes, newConnectionProfile);
			}
		} else if (adminCommand instanceof LUWManageHADRCommand) {
			// Managing a single HADR pair fills a new profile exactly as in the multiple-pair
			// branch above.
			IConnectionProfile originalConnectionProfile = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand).getConnectionProfileUtilities().getConnectionProfile();
			String databaseName = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand).getConnectionProfileUtilities().getDatabaseNameFromProfile();
			String instanceName = info.getInstanceName();
			String userName = info.getUserName();
			String password = info.getPassword();
			String suggestedConnectionProfileName = ConnectionProfileUtilities.getUniqueConnectionProfileName(databaseName);
			IConnectionProfile newConnectionProfile = LUWExpertAssistantUtilities.createConnectionProfile(suggestedConnectionProfileName);
			
			if (newConnectionProfile == null) {
				return false;
			}
			
			Properties properties = newConnectionProfile.getBaseProperties();
			properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", databaseName); //$NON-NLS-1$
			properties.setProperty("org.eclipse.datatools.connectivity.db.URL", constructURL(databaseName)); //$NON-NLS-1$
			properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", originalConnectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor")); //$NON-NLS-1$ //$NON-NLS-2$); 
			properties.setProperty("org.eclipse.datatools.connectivity.db.version", originalConnectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version")); //$NON-NLS-1$ //$NON-NLS-2$); 
			properties.setProperty("com.ibm.dbtools.cme.db.instance", instanceName); //$NON-NLS-1$
			properties.setProperty("org.eclipse.datatools.connectivity.db.username", userName); //$NON-NLS-1$
			properties.setProperty("org.eclipse.datatools.connectivity.db.password", password); //$NON-NLS-1$
			properties.setProperty("com.ibm.dbtools.cme.db.dataServerOS", "UNKNOWN"); //$NON-NLS-1$ //$NON-NLS-2$
			
			newConnectionProfile.setBaseProperties(properties);
			
			LUWManageHADRCommandAttributes attributes = (LUWManageHADRCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(adminCommand);
			LUWManageHADRCommandDatabaseAttributes primaryAttributes = attributes.getPrimaryDatabaseAttributes();
			LUWManageHADRCommandDatabaseAttributes standbyAttributes = attributes.getStandbyDatabaseAttributes();
			// The primary side is checked first, and only one side receives the new profile: if
			// both hold an Integer, the standby keeps its value.
			if (primaryAttributes.getConnectionProfile() != null && primaryAttributes.getConnectionProfile() instanceof Integer) {
				attributes.getPrimaryDatabaseAttributes().setConnectionProfile(newConnectionProfile);
			} else if (standbyAttributes.getConnectionProfile() != null && standbyAttributes.getConnectionProfile() instanceof Integer) {
				attributes.getStandbyDatabaseAttributes().setConnectionProfile(newConnectionProfile);
			}
			
			
		} else if (adminCommand instanceof LUWManagePureScaleHostMaintenanceModeCommand) {
			// Maintenance mode needs working remote credentials, so the echo check runs before the
			// model is touched; on failure the page is marked incomplete.
			if (!verifyAuthentication()) {
				setPageComplete(false);
				return false;
			}
			
			LUWManagePureScaleHostMaintenanceModeCommandModelHelper modelHelper = (LUWManagePureScaleHostMaintenanceModeCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
			// The command's connection descriptor is changed in place, so the command sees the new
			// credentials without any further call.
			ConnectionDescriptor connectionDescriptor = (ConnectionDescriptor)modelHelper.getConnectionProfileUtilities().getConnectionDescriptor();
			connectionDescriptor.setUserName(info.getUserName());
			connectionDescriptor.setPassword(info.getPassword());
			
			// The referenced system profile gets only the user name; the password is held in the
			// descriptor.
			org.eclipse.datatools.connectivity.IConnectionProfile systemConnectionProfile = (org.eclipse.datatools.connectivity.IConnectionProfile)ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
			Properties systemProperties = systemConnectionProfile.getBaseProperties();
			systemProperties.setProperty("org.eclipse.datatools.connectivity.db.username", info.getUserName()); //$NON-NLS-1$
			systemConnectionProfile.setBaseProperties(systemProperties);
			
			// When the entered host differs from the descriptor's host, ignoring case, the
			// descriptor is moved to the new host and the command's name and title are taken again
			// from the helper.
			if (!info.getHostName().equalsIgnoreCase(connectionDescriptor.getHostName())) {
				connectionDescriptor.setHostName(info.getHostName());
				
				AdminCommandAttributes adminCommandAttributes = (AdminCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(adminCommand);
				AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommandAttributes, AdminCommandsPackage.eINSTANCE.getAdminCommandAttributes_Name(), modelHelper.getAdminCommandName());
				AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommandAttributes, AdminCommandsPackage.eINSTANCE.getAdminCommandAttributes_Title(), modelHelper.getAdminCommandTitle());
			}
		} else if ((adminCommand instanceof LUWVerifyDB2PureClusterStatusCommand) || (adminCommand instanceof LUWManageDB2PureClusterConfigurationCommand)) {
			// The cluster status and configuration commands use the same echo check and credential
			// update as maintenance mode, but never change the host.
			if (!verifyAuthentication()) {
				setPageComplete(false);
				return false;
			}
			
			ConnectionDescriptor connectionDescriptor = 
					(ConnectionDescriptor)ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand).getConnectionProfileUtilities().getConnectionDescriptor();
			connectionDescriptor.setUserName(info.getUserName());
			connectionDescriptor.setPassword(info.getPassword());
			
			org.eclipse.datatools.connectivity.IConnectionProfile systemConnectionProfile = (org.eclipse.datatools.connectivity.IConnectionProfile)ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
			Properties systemProperties = systemConnectionProfile.getBaseProperties();
			systemProperties.setProperty("org.eclipse.datatools.connectivity.db.username", info.getUserName()); //$NON-NLS-1$
			systemConnectionProfile.setBaseProperties(systemProperties);
		} else if ((adminCommand instanceof LUWStartInstanceCommand) || (adminCommand instanceof LUWStopInstanceCommand) || (adminCommand instanceof LUWQuiesceCommand) || (adminCommand instanceof LUWUnQuiesceCommand) || 
					(adminCommand instanceof LUWNewDatabaseCommand)) {
			// The START command skips the connection verification.
			if (!(adminCommand instanceof LUWStartInstanceCommand)) {
				// Every command in this group except START has its connection verified; a failure
				// marks the page incomplete and keeps the wizard open.
				if (!verifyConnection()) {
					setPageComplete(false);
					return false;
				}
			}
			
			// Credentials are copied only when the command refers to an Instance; for any other
			// referenced object this branch changes nothing.
			Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
			if (referencedObject instanceof Instance) {
				Instance instance = (Instance)referencedObject;
				instance.setUserName(info.getUserName());
				instance.setPassword(info.getPassword());
				ConnectionProfileUtilities connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand).getConnectionProfileUtilities();
				IConnectionDescriptor connectionDescriptor = connectionUtilities.getConnectionDescriptor();
				// The descriptor takes the credentials back from the instance, so the instance and
				// the command's connection use the same user and password.
				ConnectionDescriptor descriptor = (ConnectionDescriptor)connectionDescriptor;
				descriptor.setUserName(instance.getUserName());
				descriptor.setPassword(instance.getPassword());
				
				// The OS is set only when the descriptor has none; the page's OS name is
				// upper-cased, for example "aix" becomes "AIX", and a null name is passed through
				// as null.
				String os = descriptor.getDatabaseServerOperatingSystem();
				if (os == null) {
					String s = info.getOSName();
					if (s != null) {
						s = s.toUpperCase();
					} 
					descriptor.setOperatingSystem(s);
				}
			}
		}
		
		return true;
	}

	/**
	 * Builds a profile under a unique variant of profileName, filled with the page's credentials
	 * and instance, a fixed vendor, a version and a URL that names no database. Returns null when
	 * the profile cannot be created.
	 */
	public IConnectionProfile createTemporaryProfile(String profileName, String osName) {
		String temporaryProfileName = ConnectionProfileUtilities.getUniqueConnectionProfileName(profileName);
		IConnectionProfile temporaryProfile = LUWExpertAssistantUtilities.createConnectionProfile(temporaryProfileName);
		if (temporaryProfile != null) {
			Properties properties = temporaryProfile.getBaseProperties();
			setConnectionProfileBaseProperties(properties);
			properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB"); //$NON-NLS-1$ //$NON-NLS-2$
			// Falls back to "V9.5" when the version combo was never created; if the combo exists,
			// its text is used even when it is empty.
			String version = "V9.5"; //$NON-NLS-1$
			if (instanceVersionCombo != null) {
				version = instanceVersionCombo.getText();
			}
			properties.setProperty("org.eclipse.datatools.connectivity.db.version", version); //$NON-NLS-1$
			// A null database name makes constructURL use "Not applicable" in place of the
			// database.
			properties.setProperty("org.eclipse.datatools.connectivity.db.URL", constructURL(null)); //$NON-NLS-1$
			properties.setProperty("com.ibm.dbtools.cme.db.dataServerOS", osName); //$NON-NLS-1$
			temporaryProfile.setBaseProperties(properties);
		}
		return temporaryProfile;
	}

	/**
	 * Copies user name, password and instance name from the shared information object into the
	 * given properties; the caller must still write the properties back to the profile.
	 */
	private void setConnectionProfileBaseProperties(Properties properties) {
		InstanceInformation info = getInstanceInformation();
		properties.setProperty("org.eclipse.datatools.connectivity.db.username", info.getUserName()); //$NON-NLS-1$
		properties.setProperty("org.eclipse.datatools.connectivity.db.password", info.getPassword()); //$NON-NLS-1$
		properties.setProperty("com.ibm.dbtools.cme.db.instance", info.getInstanceName()); //$NON-NLS-1$
	}
	
	private String constructURL(String dbName) {
		String url = null;
		
		String databaseName = dbName == null ? "Not applicable" : dbName; //$NON-NLS-1$
		
		InstanceInformation info = getInstanceInformation();
		url = new StringBuilder("jdbc:db2://") //$NON-NLS-1$
				.append(ConnectionService.formatHostName(info.getHostName())).append(":") //$NON-NLS-1$
				.append(info.getPortNumber()).append("/") //$NON-NLS-1$
				.append(databaseName)
				.append(":retrieveMessagesFromServerOnGetMessage=true;").toString(); //$NON-NLS-1$
		
		return url;
	}
	
	/**
	 * A background job that reuses the instance-name retrieval job to check that a named instance
	 * exists on the host, refreshing the page's instance cache along the way.
	 */
	protected class VerifyInstanceJob extends RetrieveInstanceNamesJob {
		
		/**
		 * The instance name that execute looks for in the list of instances found on the host.
		 */
		private String instance;
		
		private String os;
		private String version;

		public VerifyInstanceJob(String hostname, String username, String password, String instance, String os, String version) {
			super(LUWDatabaseManagerWizardPage.this, hostname, username, password);
			
			this.instance = instance;
			this.os = os;
			this.version = version;
			
			// The job name shown to the user is formatted from the instance name and the host
			// name.
			String name = InstanceHelper.formatMessage(com.ibm.datatools.adm.explorer.db2.luw.ui.i18n.IAManager.InstanceWizardPage_VerifyInstanceJob, new String[] { instance, hostname });
			setName(name);
		}

		/**
		 * Fetches the host's instance list through the page's helper, caches it unless the job was
		 * canceled, then fails if the wanted instance is not in the list.
		 */
		protected void execute() throws InstanceException {	
			try {
				List<String> list = LUWDatabaseManagerWizardPage.this.helper.retrieveInstances(hostname, username, password);
				if (list != null) {
					if (!canceled) {
						// The list is turned into an array only because updateCache takes a String
						// array.
						String[] items = new String[list.size()];
						items = list.toArray(items);
						
						updateCache(hostname, username, password, items);
					} 
				}
				
				// The membership test runs even after cancellation, so a canceled job can still
				// report the instance as missing.
				if (!list.contains(instance)) {
					throw new InstanceException(com.ibm.datatools.adm.explorer.db2.luw.ui.i18n.IAManager.InstanceWizardPage_VerifyInstanceError);
				}
			} catch (RuntimeException e) {
				// Runtime failures are wrapped in InstanceException so callers handle one checked
				// type.
				throw new InstanceException(e);
			}
		}
	}
	
	/**
	 * Returns a fixed legal notice string built from literal parts; none of the page's other
	 * methods call it.
	 */
	public static String copyright() {
		String s = "Licensed Materials - Property of IBM " + //$NON-NLS-1$
		           "5724-X85" + //$NON-NLS-1$ 
		           " \u00A9 Copyright IBM Corp. " + //$NON-NLS-1$
		           "2005, 2014" + //$NON-NLS-1$ 
		           ". All Rights Reserved. US Government Users Restricted " + //$NON-NLS-1$
		           "Rights - Use, duplication or disclosure restricted by GSA " + //$NON-NLS-1$ 
		           "ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
		
		return s;
	}
}
