/*
 * Fills a configure-logging command model and its attributes object from the connected database's
 * current logging configuration. getAdminCommand creates the command with two repairers on its
 * change notifier, and getAdminCommandAttributes creates the matching attributes object. The
 * initialization method first writes defaults, then overwrites them from SYSIBMADM.DBCFG rows,
 * then copies an HADR flag from the connection profile and attaches the partitions of
 * IBMDEFAULTGROUP. Selected databases or connection profiles become the command's target object,
 * and the name and title strings are bound to that object's name.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.util.LUWConfigureLoggingCommandRepairer;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.dbtools.common.DMToolsPlugin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class LUWConfigureLoggingCommandModelHelper extends LUWGenericCommandModelHelper {

	/**
	 * Defaults are written before the query runs, so any parameter the query does not return keeps
	 * its default. If there is no connection, the method returns right after the defaults, with
	 * only those values set.
	 */
	@Override
	protected void initializeModelWithInstanceAndDatabaseProperties() {
		initializeModelWithDefaultValuesForConfigureLogging();
		Connection connection = connectionProfileUtilities.getConnection();
		if (connection == null) {
			return;
		}

		PreparedStatement pStmt = null;
		try {
			// Each returned row is one NAME/VALUE pair, and the loop dispatches on the name. Rows
			// can come back in any order because each name writes its own features.
			pStmt = connection.prepareStatement("SELECT NAME, VALUE FROM SYSIBMADM.DBCFG WHERE " + 
								   "NAME IN ('logarchmeth1', 'logprimary', 'logsecond', " +
			       				   			 "'logfilsiz', 'failarchpath', " + 
			       				   			 "'logpath', 'mirrorlogpath', " +
			       				   			 "'logindexbuild')");
			ResultSet rs = pStmt.executeQuery();
			while (rs.next()) {
				// The name is trimmed so that padded names still match the comparisons below.
				// Values are not trimmed.
				String name = rs.getString("NAME").trim();
				String value = rs.getString("VALUE");
				// OFF, USEREXIT and LOGRETAIN must match the whole value, ignoring case. TSM,
				// VENDOR and DISK are found by case-sensitive containment. Each case stores the
				// method on the command and also as the current method in the attributes.
				if (name != null && name.equalsIgnoreCase("logarchmeth1") && value != null) {
					if (value.equalsIgnoreCase("OFF")) {
						setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.OFF);
						setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1(), LUWLogArchMeth1.OFF);
					} else if (value.contains("TSM")) {
						setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.TSM);
						setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1(), LUWLogArchMeth1.TSM);
					} else if (value.contains("VENDOR")) {
						// Dropping seven characters removes "VENDOR" plus one following character,
						// e.g. "VENDOR:/lib/arch.so" gives "/lib/arch.so". This relies on the
						// value starting with the keyword.
						String vendorDLLPath = value.substring(7);
						setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.VENDOR);
						setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1(), LUWLogArchMeth1.VENDOR);
						setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_VendorDLLPath(), vendorDLLPath);
					} else if (value.contains("DISK")) {
						// Dropping five characters removes "DISK" plus one following character,
						// e.g. "DISK:/db2/archive/" gives "/db2/archive/". The path goes only to
						// the command; the attributes keep just the method.
						String filePath = value.substring(5);
						setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.DISK);
						setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_PrimaryArchiveLogPath(), filePath);
						setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1(), LUWLogArchMeth1.DISK);
					} else if (value.equalsIgnoreCase("USEREXIT")) {
						setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.USEREXIT);
						setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1(), LUWLogArchMeth1.USEREXIT);
					} else if (value.equalsIgnoreCase("LOGRETAIN")) {
						setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.LOGRETAIN);
						setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1(), LUWLogArchMeth1.LOGRETAIN);
					}
				} else if (name != null && name.equalsIgnoreCase("logarchmeth2") && value != null) {
					if (value.equalsIgnoreCase("OFF")) { 
						setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth2.OFF);
					} else {
						setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth2.OFF);
						if (value.contains("DISK")) {
							String filePath = value.substring(5);
							setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.DISK);
							setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_PrimaryArchiveLogPath(), filePath);
						} else if (value.equalsIgnoreCase("USEREXIT")) {
							setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.USEREXIT);
						} else if (value.equalsIgnoreCase("LOGRETAIN")) {
							setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.LOGRETAIN);
						}
					}
				} else if (name != null && name.equalsIgnoreCase("logprimary") && value != null) {
					// Integer.parseInt throws NumberFormatException for a non-numeric value, and
					// only SQLException is caught below.
					int i = Integer.parseInt(value);
					setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogPrimary(), i);
				} else if (name != null && name.equalsIgnoreCase("logsecond") && value != null) {
					int numberOfSecondaryLogs = Integer.parseInt(value);
					// Counts above 254 are stored as -1, e.g. 300 becomes -1, while 254 is kept as
					// is.
					if (numberOfSecondaryLogs>254) 
						numberOfSecondaryLogs = -1;
					setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary(), numberOfSecondaryLogs);
				} else if (name != null && name.toLowerCase().equals("logfilsiz") && value != null) {
					int i = Integer.parseInt(value);
					setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogFileSize(), i);
				} else if (name != null && name.toLowerCase().equals("failarchpath") && value != null) {
					setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_FailureArchiveLogPath(), value);
				} else if (name != null && name.equalsIgnoreCase("logpath") && value != null) {
					// On a partitioned database the path is cut at the first "NODE", e.g.
					// "/db2/logs/NODE0000/" becomes "/db2/logs/". A non-partitioned path is stored
					// unchanged.
					if(this.isDatabasePartitioned() && value.contains("NODE")) {
						int indexOfNode = value.indexOf("NODE");
						value = value.substring(0, indexOfNode);
					}
					// The same path is stored as the editable new log path and as the current path
					// in the attributes.
					setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_NewLogPath(), value);
					setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentNewLogPath(), value);
				} else if (name != null && name.equalsIgnoreCase("mirrorlogpath") && value != null) {
					setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_MirrorLogPath(), value);
				} else if (name != null && name.equalsIgnoreCase("logindexbuild") && value != null) {
					// Only "ON" in any case gives true; every other value, including "OFF", gives
					// false.
					boolean isLogIndexBuild = value.equalsIgnoreCase("ON");
					setModelSingleFeatureValue(adminCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogIndexBuild(), isLogIndexBuild);
				}
			}
		} catch (SQLException e) {
			// After a logged SQL failure the method still goes on to the HADR and partition steps,
			// with whatever values were set before the failure.
			DMToolsPlugin.log(e);
		} finally {
			if (pStmt != null) {
				try {
					// Under JDBC, closing the statement also closes its ResultSet.
					pStmt.close();
				} catch (SQLException e) {
					DMToolsPlugin.log(IStatus.ERROR, 0, "Failed to populate config logging params due to: " + e.getMessage(), e);
				}
			}
		}

		IConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();
		Properties properties = connectionProfile.getProperties(connectionProfile.getProviderId());
		// The HADR attribute is set only when the provider's properties hold this key with a
		// Boolean value. Otherwise the attribute is left untouched.
		if (properties.containsKey("com.ibm.dbtools.cme.db.hadr_setup")) {

			Object object = properties.get("com.ibm.dbtools.cme.db.hadr_setup");
			if (object instanceof Boolean) {
				setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_HADR(), ((Boolean) object).booleanValue());
			}
		}
		
		// Only partitions of IBMDEFAULTGROUP are gathered here. They are handed to the generic
		// helper to attach to the command.
		EList<LUWDatabasePartition> luwDatabasePartitionsList = this.getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP");
		LUWGenericCommandModelHelper.addDatabasePartitionsToModel((LUWGenericCommand)adminCommand, luwDatabasePartitionsList);
		
		// Partition-level properties are loaded last, after the partitions have been attached to
		// the command.
		initializeModelWithPartitionProperties();
	}

	/**
	 * The defaults are 3 primary logs, 2 secondary logs, a log file size of 1000, and empty
	 * strings for every path. The archive method and the index-build flag get no default here.
	 */
	private void initializeModelWithDefaultValuesForConfigureLogging() {	
		LUWConfigureLoggingCommand luwConfigureLoggingCommand = (LUWConfigureLoggingCommand)adminCommand;
		setModelSingleFeatureValue(luwConfigureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogPrimary(), 3); 
		setModelSingleFeatureValue(luwConfigureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary(), 2);
		setModelSingleFeatureValue(luwConfigureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogFileSize(), 1000);
		setModelSingleFeatureValue(luwConfigureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_PrimaryArchiveLogPath(), "");
		setModelSingleFeatureValue(luwConfigureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_NewLogPath(), "");
		setModelSingleFeatureValue(luwConfigureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_FailureArchiveLogPath(), "");
		setModelSingleFeatureValue(luwConfigureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_MirrorLogPath(), "");
		setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentNewLogPath(), "");
	}

	/**
	 * Method to return the admin command for Configure Logging. 
	 * Sets the Model Change Notifier with a Configure Logging specific Model Change Repairer.
	 * 
	 * @return The admin command that was created and enriched with the Model Change Notifier.
	 */
	@Override
	protected AdminCommand getAdminCommand() {
		// The command is created through the EMF factory singleton, so it belongs to the
		// configure-logging package.
		LUWConfigureLoggingCommand luwConfigureLoggingCommand = LUWConfigureLoggingCommandFactory.eINSTANCE.createLUWConfigureLoggingCommand();
		
		// Model Change Repairers validate model changes and repair them if needed.
		AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
		// The generic configure-logging repairer is registered before the expert-assistant
		// repairer, and the notifier is attached before the command is returned.
		modelChangeNotifier.addModelChangeObserver(new LUWConfigureLoggingCommandRepairer());
		modelChangeNotifier.addModelChangeObserver(new LUWConfigureLoggingExpertAssistantCommandRepairer());
		luwConfigureLoggingCommand.setModelChangeNotifier(modelChangeNotifier);
		
		return luwConfigureLoggingCommand;
	}
	
	/**
	 * Creates the attributes object for the Configure Logging command.
	 */
	protected AdminCommandAttributes getAdminCommandAttributes() {
		// The attributes object hosts the "current" values and the HADR flag that the
		// initialization method writes.
		return LUWConfigureLoggingCommandFactory.eINSTANCE.createLUWConfigureLoggingCommandAttributes();
	}

	/**
	 * Each selected LUWDatabase is used directly, and each ConnectionProfile is resolved to its
	 * database first. Objects of any other type are ignored. If several items match,
	 * createCommandObjectFeature is called once for each of them.
	 */
	protected void addSelectedObjectsToAdminCommand() {
		 for (Object selectedObject : selection.toArray()) {
			 if (selectedObject instanceof LUWDatabase || selectedObject instanceof ConnectionProfile) {
				 LUWDatabase database = null;
				 if (selectedObject instanceof ConnectionProfile) {
					 database = (LUWDatabase)ConnectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile)selectedObject);
				 } else {
					 database = (LUWDatabase)selectedObject;
				 }
				 this.createCommandObjectFeature(database);
			 }
		 }
	}

	protected String getAdminCommandDescription() {
		return IAManager.CONFIG_LOGGING_GENERAL_DESCRIPTION;
	}

	protected String getAdminCommandName() {
		// Both name and title bind the same message to the referenced object's name, so they
		// always read alike.
		return NLS.bind(IAManager.CONFIG_LOGGING_TITLE, (Object)getReferencedObjectName());
	}

	protected String getAdminCommandTitle() {
		return NLS.bind(IAManager.CONFIG_LOGGING_TITLE, (Object)getReferencedObjectName());
	}
}
