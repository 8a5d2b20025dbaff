/*
 * Builds the model for a HADR set-up wizard that pairs a primary database with a standby.
 * createAdminCommand first screens the selected primary: a database with circular or unknown
 * logging is sent to a configure-logging command instead, and an existing HADR configuration
 * raises a warning the user can cancel. Once the base class creates the command, initialization
 * queries the primary's configuration and catalog views to fill the database role, logging flags,
 * instance bit size, client reroute defaults and the external routine libraries to copy to the
 * standby. A file system service for the standby is built on a background thread and polled
 * through a volatile field.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.expertassistant.util.ExpertAssistantExecutionPreferencesFactory;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.runner.clp.script.statement.AbstractCLPScriptStatement;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;
import com.ibm.datatools.core.runner.script.statement.factory.AbstractScriptStatementFactory;
import com.ibm.datatools.core.runner.script.statement.factory.ScriptStatementFactoryService;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.DMToolsPlugin;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Works on the inherited adminCommand, adminCommandAttributes, selection and
 * connectionProfileUtilities, casting the first two to their HADR set-up types.
 */
public class LUWSetupHADRCommandModelHelper extends LUWGenericCommandModelHelper {

	/**
	 * Written by the background thread in initializeStandbyFileSystemService and read by the
	 * polling loop in getStandbyFileSystemService; volatile makes the write visible to the polling
	 * thread.
	 */
	private volatile FileSystemService standbyFileSystemService;
	
	/**
	 * Fills the model from the primary's connection profile and database properties, then sets the
	 * HADR defaults and loads the routine libraries to copy.
	 */
	@Override
	protected void initializeModelWithInstanceAndDatabaseProperties() {

		LUWSetupHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupHADRCommandAttributes) adminCommandAttributes;
		ConnectionProfile connectionProfile = (ConnectionProfile) setupHADRCommandAttributes.getPrimaryConnectionProfile();
		// Must run first: besides reading the configuration, it creates the client reroute options
		// object that the setters below write into.
		initializeModelWithDefaultValuesForSetupHADR();
		
		String primaryHostName = ConnectionService.getCanonicalHostName(connectionProfile);
		String primaryInstanceName = getDatabaseProperty("com.ibm.dbtools.cme.db.instance");
		String primaryDatabaseName = getDatabaseProperty("org.eclipse.datatools.connectivity.db.databaseName");
		int primaryPortNumber = ConnectionService.getPortNumberFromURL(connectionProfile);
		
		String	primaryLogArchiveMethod;
		String  secondaryLogArchiveMethod;
		
		primaryLogArchiveMethod = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth1");
		secondaryLogArchiveMethod = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth2");
		
		// Both archive methods missing gives UNKNOWN, both "OFF" gives CIRCULAR, and any other mix
		// gives ARCHIVE. For example, LogArchMeth1 "DISK:/arch" with LogArchMeth2 "OFF" falls
		// through to ARCHIVE.
		if (primaryLogArchiveMethod.equals(noInformationAvailable) && secondaryLogArchiveMethod.equals(noInformationAvailable)) {
			setModelSingleFeatureValue(
					adminCommandAttributes,
					LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommandAttributes_DatabaseLoggingType(),
					LUWDatabaseLoggingType.UNKNOWN);
		} else {
			 if (primaryLogArchiveMethod.equals("OFF") && secondaryLogArchiveMethod.equals("OFF")) {
			setModelSingleFeatureValue(
					adminCommandAttributes,
					LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommandAttributes_DatabaseLoggingType(),
					LUWDatabaseLoggingType.CIRCULAR);
			} else {
				setModelSingleFeatureValue(
						adminCommandAttributes,
						LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommandAttributes_DatabaseLoggingType(),
						LUWDatabaseLoggingType.ARCHIVE);
			}
		}
		// The standby's alternate server for client reroute defaults to the primary's own host and
		// port.
		setModelSingleFeatureValue(((LUWSetupHADRCommand)adminCommand).getClientRerouteOptions(),
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRClientReroute_AlternateStandbyHostName(), primaryHostName);
		setModelSingleFeatureValue(((LUWSetupHADRCommand)adminCommand).getClientRerouteOptions(),
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRClientReroute_AlternateStandbyPortNumber(), primaryPortNumber);
		// NEARSYNC is the preselected synchronization mode; the user can change it in the model
		// later.
		setModelSingleFeatureValue(adminCommand,
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_SynchronizationMode(), LUWHADRSynchronizationMode.NEARSYNC);
		setModelSingleFeatureValue(adminCommand,
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_PrimaryHostName(), primaryHostName);
		setModelSingleFeatureValue(adminCommand,
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_PrimaryDatabaseName(), primaryDatabaseName);
		setModelSingleFeatureValue(adminCommand,
				LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_PrimaryInstanceName(), primaryInstanceName);
		// Runs last, after the primary's fields are set, because it reads the primary profile
		// through isWindowsSystem to parse library paths.
		loadCopyObjects(adminCommand);
		}
	
	/**
	 * Reads the primary's configuration over a JDBC connection and sets the role, log index flags,
	 * infinite logging and instance bit size, then makes sure the reroute and copy option
	 * containers exist.
	 */
	private void initializeModelWithDefaultValuesForSetupHADR() {
		
		LUWSetupHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupHADRCommandAttributes) adminCommandAttributes;
		
		Connection connection = connectionProfileUtilities.getConnection();
		// With no connection, the method returns before setting anything, including the reroute
		// and copy option containers further down.
		if (connection == null) {
			return;
		}
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;

		try{
			// One row per named parameter; rows for parameters the server does not return are
			// simply absent, so their model values stay at defaults.
			String QUERY = 	"SELECT NAME, VALUE FROM SYSIBMADM.DBCFG " +
							"WHERE NAME IN ('hadr_db_role', 'logsecond', 'logindexbuild', 'indexrec' )";
			preparedStatement = connection.prepareStatement(QUERY);
			resultSet = preparedStatement.executeQuery();

			while(resultSet.next()){
				// Parameter names are trimmed and compared case-insensitively, because the catalog
				// may pad them.
				String name = resultSet.getString("NAME").trim();
				String value = resultSet.getString("VALUE");
				
				// A role value other than PRIMARY or STANDBY, for example "STANDARD", maps to
				// STANDARD; a null value leaves the role unchanged.
				if(name.equalsIgnoreCase("hadr_db_role") && value != null){
					if(value.equalsIgnoreCase("PRIMARY")){
						setupHADRCommandAttributes.setDatabaseRole(LUWHADRDatabaseRole.PRIMARY);
					}
					else if(value.equalsIgnoreCase("STANDBY")){
						setupHADRCommandAttributes.setDatabaseRole(LUWHADRDatabaseRole.STANDBY);
					}
					else {
						setupHADRCommandAttributes.setDatabaseRole(LUWHADRDatabaseRole.STANDARD);
					}
				} else if(name.equalsIgnoreCase("logindexbuild") && value != null){
					// Only an "ON" value sets the flag; any other value leaves the model default
					// in place.
					if(value.equalsIgnoreCase("ON")){
						setModelSingleFeatureValue(adminCommandAttributes,
								LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommandAttributes_CurrentLogIndexBuild(), true);
					}
				} else if(name.equalsIgnoreCase("indexrec") && value != null){
					// Only "RESTART" sets the flag; other index recreation settings leave it at
					// its default.
					if(value.equalsIgnoreCase("RESTART")){
						setModelSingleFeatureValue(adminCommandAttributes,
								LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommandAttributes_CurrentIndexRec(), true);
					}
				} else if(name.equalsIgnoreCase("logsecond") && value != null) {
					// A secondary log count of -1 marks infinite logging, so "-1" sets true and a
					// value such as "20" sets false.
					setModelSingleFeatureValue(adminCommandAttributes,
							LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommandAttributes_InfiniteLogging(), value.trim().equals("-1"));
				}
			}

		}catch (SQLException e){
			// A failed query is logged only; the bit size query below still runs.
			DMToolsPlugin.log(e);
		}
		finally{
			if(resultSet != null){
				try {
					resultSet.close();
				} catch (SQLException e) {
					DMToolsPlugin.log(IStatus.ERROR, IStatus.OK, "Failed to populate setup HADR params due to: " + e.getMessage(), e);
				}
			}

			if(preparedStatement != null){
				try {
					preparedStatement.close();
				} catch (SQLException e) {
					DMToolsPlugin.log(IStatus.ERROR, IStatus.OK, "Failed to populate setup HADR params due to: " + e.getMessage(), e);
				}
			}
		}
		
		// Detect instance bit size (32 or 64)
		try{
			// Reuses the same statement and result set variables as the first query; the finally
			// block above has already closed the earlier ones.
			String QUERY=	"SELECT INST_PTR_SIZE FROM SYSIBMADM.ENV_INST_INFO ";
			preparedStatement = connection.prepareStatement(QUERY);
			resultSet = preparedStatement.executeQuery();
			// Zero marks "nothing read"; if several rows come back, the last one wins.
			int primaryInstanceBitSize = 0;
			while(resultSet.next()){
				primaryInstanceBitSize = resultSet.getInt("INST_PTR_SIZE");
			}
			if(primaryInstanceBitSize != 0){
				// 32 maps to BIT32 and any other nonzero size, such as 64, maps to BIT64; with
				// zero the model keeps its default.
				setModelSingleFeatureValue(adminCommandAttributes,
						LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommandAttributes_PrimaryInstanceBitSize(), 
						(primaryInstanceBitSize == 32)? LUWSetupHADRInstanceBitSize.BIT32 : LUWSetupHADRInstanceBitSize.BIT64);
			}
		}catch (SQLException e){
			DMToolsPlugin.log(e);
		}
		finally{
			if(resultSet != null){
				try {
					resultSet.close();
				} catch (SQLException e) {
					DMToolsPlugin.log(IStatus.ERROR, IStatus.OK, "Failed to populate setup HADR params due to: " + e.getMessage(), e);
				}
			}
			if(preparedStatement != null){
				try {
					preparedStatement.close();
				} catch (SQLException e) {
					DMToolsPlugin.log(IStatus.ERROR, IStatus.OK, "Failed to populate setup HADR params due to: " + e.getMessage(), e);
				}
			}
		}
		
		// Create a place to store the reroute options whether populating now or not
		if (((LUWSetupHADRCommand)adminCommand).getClientRerouteOptions() == null) {
			// Created empty here so the setters in
			// initializeModelWithInstanceAndDatabaseProperties have an object to write into.
			setModelSingleFeatureValue(adminCommand,
					LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_ClientRerouteOptions(),
					LUWSetupHADRCommandFactory.eINSTANCE.createLUWSetupHADRClientReroute());
		}			
		
		if (((LUWSetupHADRCommand)adminCommand).getCopyOptions() == null) {
			// Copy options are created only when absent, so values already present in the model
			// are kept.
			setModelSingleFeatureValue(adminCommand,
					LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_CopyOptions(),
					LUWGenericCommandFactory.eINSTANCE.createLUWLoadCopyOptions());
		}			
		
		
	}
	
	/**
	 * Processes CLP commands which are executed on the standby system and allow the end user
	 * to interact with the standby system
	 * 
	 * @return the output of the command, or null if it failed
	 */
	
	public static String executeCLPCommand(LUWSetupHADRCommand setupHADRCommand, String command, IConnectionProfile standbyProfile) {

		String result = null;
		// The factory works on lists, so the single command is wrapped and only the first
		// statement it returns is run.
		ArrayList<String> statementList = new ArrayList<String>();
		statementList.add(command);

		IConnectionDescriptor standbyConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(standbyProfile);
		// Asks for the command line processor statement factory matching the standby's connection,
		// so the command runs against the standby rather than the primary.
		AbstractScriptStatementFactory factory = ScriptStatementFactoryService.getScriptStatementFactory(standbyConnectionDescriptor, "Command Line Processor");
		ArrayList<AbstractScriptStatement> scriptStatementList = factory.getScriptStatementList(statementList);

		AbstractCLPScriptStatement scriptStatement = (AbstractCLPScriptStatement)scriptStatementList.get(0);
		// Applies the execution preferences associated with this set-up command to the statement
		// before it runs.
		scriptStatement.setExecutionPreferences(ExpertAssistantExecutionPreferencesFactory.getInstance().getExecutionPreferences(setupHADRCommand));

		try {
			scriptStatement.execute(standbyConnectionDescriptor);
			// Any exception during execution or output retrieval is logged, and null is returned
			// to the caller.
			result = scriptStatement.getStatementExecutionOutput().toString();
		} catch (Exception e) {
			DMToolsPlugin.log(IStatus.ERROR, IStatus.OK, "Failed to populate standby system details due to: " + e.getMessage(), e);
		} finally {
			// Ends the remote session whether or not execution succeeded, so each call opens and
			// closes its own session.
			scriptStatement.getRemoteExecutionManager().endSession();
		}
		return result;
	}
	

	/**
	 * Sets the primary connection profile once per selected element, so with several selections
	 * the last one wins.
	 */
	protected void addSelectedObjectsToAdminCommand() {
		LUWSetupHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupHADRCommandAttributes) adminCommandAttributes;
		// go through the selections and add them as Primary Connection Profiles
		
		Iterator iterator = selection.iterator();
		while (iterator.hasNext())
		{
			Object selectedObject = iterator.next();
			if (selectedObject instanceof ConnectionProfile) {
				setupHADRCommandAttributes.setPrimaryConnectionProfile(selectedObject);
				
			} else {
				// A selected object that is not a profile, such as a database node, falls back to
				// the profile held by connectionProfileUtilities.
				ConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile(); 
				setupHADRCommandAttributes.setPrimaryConnectionProfile(connectionProfile);
			}
		}
	}
	
	/**
	 * Reads the logging methods from the profile's base properties rather than querying the
	 * server.
	 */
	private boolean isCircularLoggingDatabase(IConnectionProfile connectionProfile) {
		String	primaryLogArchiveMethod;
		String  secondaryLogArchiveMethod;
		
		primaryLogArchiveMethod = connectionProfile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.LogArchMeth1");
		secondaryLogArchiveMethod = connectionProfile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.LogArchMeth2");
		
		//If the database is using circular logging or we were unable to retrieve logging mode then we will prompt the user to configure database logging
		if(primaryLogArchiveMethod != null && secondaryLogArchiveMethod != null){
			// Circular logging means both archive methods are "OFF"; a missing property also
			// returns true, so the user is sent to configure logging.
			if (primaryLogArchiveMethod.equals("OFF") && secondaryLogArchiveMethod.equals("OFF")) { 
				return true;
			}else{
				return false;
			}
		}else{
			return true;
		}
	}
	
	/**
	 * Shows a warning with two buttons and returns a configure-logging command for the selection,
	 * or null when the user does not choose to launch it.
	 */
	private AdminCommand getLUWConfigureLoggingCommand(IStructuredSelection selection){
		//A warning dialog should be displayed to notify the user that database logging needs to be configured
		MessageDialog messageDialog = new MessageDialog(
				Display.getDefault().getActiveShell(),
				IAManager.SETUP_HADR_CIRCULAR_LOGGING_MESSAGE_TITLE,
				null,
				IAManager.SETUP_HADR_CIRCULAR_LOGGING_WARNING,
				MessageDialog.WARNING,
				new String[] { IAManager.SETUP_HADR_LAUNCH_CONFIGURE_LOGGING_TA, IDialogConstants.CANCEL_LABEL },
				0);
		int result = messageDialog.open();
		
		//If the user chooses to launch configure logging then we will display the configure logging dialog to the user
		if (result == Dialog.OK) {
			// The launch button sits at index 0, which equals Dialog.OK, so choosing it creates
			// the command through the version-specific factory.
			return VersionSpecificAdminCommandFactory.getInstance().create("com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureLogging", selection);
		}
		
		return null;
	}
	
	/**
	 * Treats HADR as configured only when all five local and remote HADR parameters come back
	 * non-empty.
	 */
	private boolean isHADRAlreadySetup(IConnectionProfile connectionProfile) {
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		//The following condition checks if HADR is already configured. If it is, then a warning dialog is displayed to the user.
		String remoteHostName = null;
		String remoteInstanceName = null;
		String remoteService = null;
		String localHostname = null;
		String localService = null;
		ConnectionInfo conninfo = ConnectionService.getConnectionInfo(connectionProfile.getName());
		// Uses the profile's shared connection; without one the check returns false and no warning
		// is shown.
		Connection connection = (Connection)conninfo.getSharedConnection();
		if (connection == null) {
			return false;
		}	
		
		try{
			String QUERY = 	"SELECT NAME, VALUE FROM SYSIBMADM.DBCFG " +
					        "WHERE NAME IN ('hadr_local_host', 'hadr_local_svc',   'hadr_remote_inst', 'hadr_remote_svc', 'hadr_remote_host' )";
			preparedStatement = connection.prepareStatement(QUERY);
			resultSet = preparedStatement.executeQuery();
			while(resultSet.next()){
				// As in the defaults query, names are trimmed and matched case-insensitively; null
				// values are skipped, so their variables stay null.
				String name = resultSet.getString("NAME").trim();
				String value = resultSet.getString("VALUE");
				if(name.equalsIgnoreCase("hadr_remote_inst") && value != null){
					remoteInstanceName = value.toString();
					continue;
				}
				if(name.equalsIgnoreCase("hadr_remote_host") && value != null){
					remoteHostName = value.toString();
					continue;
				}
				if(name.equalsIgnoreCase("hadr_remote_svc") && value != null){
					remoteService = value.toString();
					continue;
				}
				if(name.equalsIgnoreCase("hadr_local_host") && value != null){
					localHostname = value.toString();
					continue;
				}
				if(name.equalsIgnoreCase("hadr_local_svc") && value != null){
					localService = value.toString();
					continue;
				}
			}
		}
		catch (SQLException e){
			// After a logged SQL failure the variables remain null, so the method returns false.
			DMToolsPlugin.log(e);
		}
		finally{
			if(resultSet != null){
				try {
					resultSet.close();
				} catch (SQLException e) {
					DMToolsPlugin.log(IStatus.ERROR, IStatus.OK, "Failed to populate setup HADR params due to: " + e.getMessage(), e);
				}
			}
			if(preparedStatement != null){
				try {
					preparedStatement.close();
				} catch (SQLException e) {
					DMToolsPlugin.log(IStatus.ERROR, IStatus.OK, "Failed to populate setup HADR params due to: " + e.getMessage(), e);
				}
			}
		}
		// For example, with hadr_remote_host, hadr_remote_svc and both local settings set but
		// hadr_remote_inst empty, the result is false.
		if(remoteHostName != null && !remoteHostName.isEmpty() &&
				remoteInstanceName != null && !remoteInstanceName.isEmpty() &&
				remoteService != null && !remoteService.isEmpty() &&
				localHostname != null && !localHostname.isEmpty() &&
				localService != null && !localService.isEmpty()){
			return true;
		}
		else 
			return false;
	}
			
	/**
	 * Starts a new background thread on each call when a standby profile is set; with no standby
	 * profile nothing happens and the field stays as it was.
	 */
	public void initializeStandbyFileSystemService() {				
		LUWSetupHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupHADRCommandAttributes) adminCommandAttributes;
		final IConnectionProfile standbyConnectionProfile = (IConnectionProfile) setupHADRCommandAttributes.getStandbyConnectionProfile();		
		if (standbyConnectionProfile != null) {
			final IConnectionDescriptor standbyConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(standbyConnectionProfile);
			// The service construction runs off the calling thread, which then waits for it by
			// polling in getStandbyFileSystemService.
			Thread thread = new Thread() { 
	            public void run() { 
	                try {
						// A constructor failure leaves the field null, which callers see as "no
						// service available".
						standbyFileSystemService = new FileSystemService(standbyConnectionDescriptor);
					} catch (Exception e) {
						// Failure is an acceptable path...
					}
	            } 
	        }; 
	        thread.start(); 
		}
	}
	
	/**
	 * Returns the standby service, starting its creation if the field is empty, then waiting for
	 * it to appear.
	 */
	public FileSystemService getStandbyFileSystemService() {
		if (standbyFileSystemService == null) {
			initializeStandbyFileSystemService();
		}
		// wait up to two minutes for the file system service to be retrieved
		int i = 0;
		// Polls once per second for at most 120 checks, about two minutes, and returns null if the
		// service never appears; an existing service returns at once.
		while((i < 120) && (standbyFileSystemService == null)) {
			try {
				// An interrupt is ignored and still counts as one of the 120 waits.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// NOP
			}
			i++;
		}
		return standbyFileSystemService;
	}
	
	public void resetStandbyFileSystemService() {
		// Clearing the field makes the next getStandbyFileSystemService call start a fresh build.
		standbyFileSystemService = null;
	}
	
	/**
	 * Screens the selected primary before building the command: circular or unknown logging
	 * returns the configure-logging command (or null), and an existing HADR setup asks for
	 * confirmation first.
	 */
	public AdminCommand createAdminCommand(IStructuredSelection selection){
		
		// Only the first selected element decides which profile is checked.
		IConnectionProfile connectionProfile = ConnectionProfileUtilities.getConnectionProfile(selection.getFirstElement());
		
		if (isCircularLoggingDatabase(connectionProfile)) {
			return getLUWConfigureLoggingCommand(selection);
		} else if (isHADRAlreadySetup(connectionProfile)){
			MessageDialog messageDialog = new MessageDialog(
					Display.getDefault().getActiveShell(),
					IAManager.SETUP_HADR_ALREADY_CONFIGURED_MESSAGE_DIALOG_TITLE,
					null,
					IAManager.SETUP_HADR_ALREADY_CONFIGURED_WARNING,
					MessageDialog.WARNING,
					new String[] {IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL },
					0);
			int result = messageDialog.open();
			
			//If the user clicks the Cancel button then the Set Up HADR dialog is not displayed
			if (result == 1) {
				// Cancel is the button at index 1; OK or any other result continues to build the
				// set-up command.
				return null;
			}
		}
		
		// The base class builds the command and attributes from getAdminCommand and
		// getAdminCommandAttributes and runs the initialization above.
		AdminCommand setupHADRCommand = super.createAdminCommand(selection);
		AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
		// The repairer is registered as an observer, so it is notified of model changes made after
		// this point.
		modelChangeNotifier.addModelChangeObserver(new LUWSetupHADRExpertAssistantCommandRepairer());
		setupHADRCommand.setModelChangeNotifier(modelChangeNotifier);
		return setupHADRCommand;
	}
	
	protected AdminCommand getAdminCommand(){
		// Returns a new, empty HADR set-up command object on each call.
		return LUWSetupHADRCommandFactory.eINSTANCE.createLUWSetupHADRCommand();
	}

	protected AdminCommandAttributes getAdminCommandAttributes(){
		// Returns a new, empty attributes object on each call; the primary profile and role are
		// filled in later.
		return LUWSetupHADRCommandFactory.eINSTANCE.createLUWSetupHADRCommandAttributes();
	}

	protected String getAdminCommandDescription() {
		return IAManager.SETUP_HADR_GENERAL_DESCRIPTION;
	}

	protected String getAdminCommandName() {
		// Name and title use the same message, with the referenced object's name inserted.
		return NLS.bind(IAManager.SETUP_HADR_TITLE, getReferencedObjectName());
	}

	protected String getAdminCommandTitle() {
		return NLS.bind(IAManager.SETUP_HADR_TITLE, getReferencedObjectName());
	}
	
	/**
	 * Turns the user-defined external routines found in the catalog into copy objects, one per
	 * library, each listing the routines that use it.
	 */
	private void loadCopyObjects(AdminCommand command) {
		LUWSetupHADRCopyObject copyObject = null;
		Connection connection = connectionProfileUtilities.getConnection();
		if (connection == null) {
			return;
		}
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {
			// Ordering by JAR_ID then CLASS puts rows of the same library next to each other,
			// which the grouping below depends on; routines defined by SYSIBM are excluded.
			String QUERY = "SELECT  LANGUAGE, CLASS, JAR_ID, ROUTINENAME FROM SYSCAT.ROUTINES WHERE (ORIGIN = 'E'  OR ORIGIN = 'U') AND DEFINER NOT IN ('SYSIBM') ORDER BY JAR_ID , CLASS";
			preparedStatement = connection.prepareStatement(QUERY);
			resultSet = preparedStatement.executeQuery();
			
			// Starts empty so the first CLR or Java row never matches and always opens a new copy
			// object.
			String 		libraryName = "";
			String 		language = null;
			String		className = null;
			StringBuffer functionNamesBuffer = null;
			
		
			while (resultSet.next()) {
				language = resultSet.getString(1);
				// For CLR routines the library is JAR_ID; rows of any language other than CLR or
				// JAVA are skipped.
				if (language.trim().equalsIgnoreCase("CLR")){
					String jarName = resultSet.getString(3); 
					// A change of library starts a new copy object; consecutive rows with the same
					// library add to the current one.
					if (!libraryName.equals(jarName)) {
						libraryName = jarName;
						functionNamesBuffer = new StringBuffer(resultSet.getString(4));
						copyObject = LUWSetupHADRCommandFactory.eINSTANCE.createLUWSetupHADRCopyObject();
						setModelSingleFeatureValue(copyObject,
								LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCopyObject_PrimaryFileName(),
								libraryName);
						// Absolute paths keep their directory as the standby location, while
						// relative paths get an empty location.
						if (!isLibraryPathRelative(libraryName)) {
								setModelSingleFeatureValue(copyObject,
									LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCopyObject_StandbyDirectoryLocation(),
									getStandbyDirectoryPath(libraryName));
						}
						else {
							setModelSingleFeatureValue(copyObject,
									LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCopyObject_StandbyDirectoryLocation(),
									"");
						}
						setModelSingleFeatureValue(copyObject,
								LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCopyObject_FunctionName(),
								functionNamesBuffer.toString());												
						addModelMultiplicityFeatureValue(adminCommand, LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_CopyObjects(), copyObject);
					}
					else {
						// For example, routines A and B in the same library give the function name
						// "A, B".
						functionNamesBuffer.append(", " + resultSet.getString(4));
						setModelSingleFeatureValue(copyObject,
								LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCopyObject_FunctionName(),
								functionNamesBuffer.toString());												
					}
				}
				else if (language.trim().equalsIgnoreCase("JAVA")) {
					// For Java routines the library key is the class name, and JAR_ID only chooses
					// the file suffix.
					className = resultSet.getString(2); 
					String jarName = resultSet.getString(3);
					// Compares against the class name without suffix, because libraryName stores
					// it before the suffix is added.
					if (!libraryName.equals(className)) {
						libraryName = className;
						// No JAR_ID gives "<class>.class", otherwise "<class>.jar"; for example,
						// class "Util" in a jar becomes "Util.jar", which is relative and so gets
						// an empty standby directory.
						if (jarName == null) {
							className = className + "." + "class";
						}
						else {
							className = className + "." + "jar";
						}
						functionNamesBuffer = new StringBuffer(resultSet.getString(4));
						copyObject = LUWSetupHADRCommandFactory.eINSTANCE.createLUWSetupHADRCopyObject();
						setModelSingleFeatureValue(copyObject,
								LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCopyObject_PrimaryFileName(),
								className);												
						if (!isLibraryPathRelative(className)) {
							setModelSingleFeatureValue(copyObject,
									LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCopyObject_StandbyDirectoryLocation(),
									getStandbyDirectoryPath(className));
						}
						else {
							setModelSingleFeatureValue(copyObject,
									LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCopyObject_StandbyDirectoryLocation(),
									"");
						}
						setModelSingleFeatureValue(copyObject,
							LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCopyObject_FunctionName(),
							functionNamesBuffer.toString());												
						addModelMultiplicityFeatureValue(adminCommand, LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_CopyObjects(), copyObject);
					}
					else {
						functionNamesBuffer.append(", " + resultSet.getString(4));
						setModelSingleFeatureValue(copyObject,
								LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCopyObject_FunctionName(),
								functionNamesBuffer.toString());												
					}
				}
			}

		} catch (SQLException e) {
			DMToolsPlugin.log(e);
		} finally {

			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					DMToolsPlugin.log(IStatus.ERROR, IStatus.OK,
							"Failed to populate database external objects due to: "
									+ e.getMessage(), e);
				}
			}
			if (preparedStatement != null) {
				try {
					preparedStatement.close();
				} catch (SQLException e) {
					DMToolsPlugin.log(IStatus.ERROR, IStatus.OK,
							"Failed to populate setup HADR external objects information due to: "
									+ e.getMessage(), e);
				}
			}
		}

	}
		
	/**
	 * Check if the part of the string is a relative path.
	 *
	 * The string passed in is expected to be terminated by a filename.  This is different for both Windows and Unix platforms.
	 * 
	 * Use the current database server operating system platform when checking the string.
	 *  
	 * @param String libraryName - the library name generally includes the relative or absolute path.
	 * return boolean - true if the path string up to the the last part of the library name (filename) is relative, false otherwise.     
	 */
	private boolean isLibraryPathRelative(String libraryName) {
		// Defaults to relative, so a Windows string shorter than three characters is treated as
		// relative.
		boolean isRelative = true;
		
		if (isWindowsSystem())
		{
			if ( libraryName.length() >= 3)
			{
				// Looks for a drive prefix: "C:\lib\a.dll" gives ":\" at positions 1 and 2 and
				// counts as absolute, while "lib\a.dll" stays relative.
				String tmpString = libraryName.substring(1, 3);
				if ( tmpString.equals(":\\"))
				{
					isRelative = false;
				}
			}
		}
		else
		{
		    // On non-Windows servers only a leading "/" makes a path absolute.
		    isRelative =  (!libraryName.startsWith("/"));
		}
		
		return isRelative;
	}
	
	/**
	 * Return the directory path for a libraryName. 
	 * 
	 * Acquire the directory path relater to the libraryName.
	 * 
	 * Use the currently connected database server operating system to parse the string, according to its directory separator convention.
	 *  
	 * @param String libraryName - the library name string.
	 * return String - the directory path for the library.     
	 */
	private String getStandbyDirectoryPath(String libraryName) {
		
		 // Keeps everything up to and including the last separator: "/home/u/lib/a.jar" has its
		 // last "/" at index 11, giving "/home/u/lib/"; with no separator, -1 + 1 gives "".
		 return libraryName.substring(0, getDirectorySeperatorCharacter(libraryName)+1);
	}

	/**
	 * Return the index of the last directory seperator character in the string.
	 *  
	 * @param String libraryName - the library name string.
	 * return Integer for the directory separator character.     
	 */
	private int getDirectorySeperatorCharacter(String libraryName) {
		int directorySeperator = 0;
		
		if (isWindowsSystem())
		{
			// Windows uses a backslash as the separator and other systems use "/", matching the
			// checks in isLibraryPathRelative.
			directorySeperator = libraryName.lastIndexOf("\\");
		}
		else
		{
			directorySeperator = libraryName.lastIndexOf("/");		
		}
		
		return directorySeperator;
	}
	
	/**
	 * Returns a boolean to indicate if the current database server operating system is Windows
	 * 
	 * @return true if the operating system the database is connected to is Windows platform
	 */
	private boolean isWindowsSystem() {
		LUWSetupHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupHADRCommandAttributes) adminCommandAttributes;
		String primaryDatabaseOperatingSystem = ConnectionService.getDataServerOS((IConnectionProfile) setupHADRCommandAttributes.getPrimaryConnectionProfile());
		// Uses the primary server's operating system for all path parsing, matched
		// case-insensitively on the substring "WIN".
		if (primaryDatabaseOperatingSystem.toUpperCase().contains("WINDOWS") || primaryDatabaseOperatingSystem.toUpperCase().contains("WIN")) {
			return true;
		}

		return false;			
	}
	
	/**
	 * Returns the copyright string
	 * 
	 * @return return the copyright string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication " +
				"or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
	
}
