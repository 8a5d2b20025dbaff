/*
 * Fills a backup command model and its attributes from the current selection and from database
 * properties read through getDatabaseProperty. The overriding initialize method first makes sure a
 * media object exists. If a database or a connected profile is selected, it then loads that
 * database's table spaces as command objects. Last, it sets logging type, availability, state,
 * modified-page tracking, full-backup existence, automatic backup and last backup time. Selected
 * LUW databases and table spaces become command objects through commands executed by the plugin's
 * command manager.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Backup-specific model helper; adminCommand, adminCommandAttributes, selection,
 * connectionProfileUtilities and noInformationAvailable are not declared here, so they come from
 * LUWGenericCommandModelHelper.
 */
public class LUWBackupCommandModelHelper extends
		LUWGenericCommandModelHelper

{

	@Override
	protected void initializeModelWithInstanceAndDatabaseProperties(AdminCommand backupCommand) {
		// The type of the referenced object decides below whether the database's table spaces are
		// loaded into the command.
		Object selectedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
		ConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();
		// Each property string starts empty and is overwritten by the matching getDatabaseProperty
		// call further down.
		String primaryLogArchiveMethod = "";
		String secondaryLogArchiveMethod = "";
		String automaticMaintenanceEnabled = "";
		String automaticBackupEnabled = "";
		String trackModifiedPagesEnabled = "";
		String lastBackupTime = "";
		String fullBackup = "";

		// Runs first so the command has a media object before any other feature is set.
		initializeModelWithDefaultValuesForBackup();

		// A table space selection skips the table space loading; a profile that is not connected
		// leaves selectedDatabase null, so nothing is loaded either.
		if (!(selectedObject instanceof LUWTableSpace)) {
			Database selectedDatabase = null;

			if (selectedObject instanceof Database) {
				selectedDatabase = (Database) selectedObject;
			} else if ((selectedObject instanceof ConnectionProfile) && (((ConnectionProfile) selectedObject).isConnected())) {
				selectedDatabase = connectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile) selectedObject);
			}

			if (selectedDatabase != null) {
				// The cast needs the database to be an LUWDatabase, otherwise a ClassCastException
				// is thrown.
				setModelMultiplicityCommandObjectToValue(backupCommand, AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects(),
						((LUWDatabase) selectedDatabase).getTablespaces());
			}
		}

		primaryLogArchiveMethod = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth1");
		secondaryLogArchiveMethod = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth2");
		automaticMaintenanceEnabled = getDatabaseProperty("com.ibm.dbtools.cme.db.autoMaint");
		automaticBackupEnabled = getDatabaseProperty("com.ibm.dbtools.cme.db.autoDbBackup");
		trackModifiedPagesEnabled = getDatabaseProperty("com.ibm.dbtools.cme.db.trackmod");
		lastBackupTime = getDatabaseProperty("com.ibm.dbtools.cme.db.LastBackupTime");
		fullBackup = getDatabaseProperty("com.ibm.dbtools.cme.db.FullBackup");

		// Both methods without information give the no-information logging type, both exactly
		// "OFF" give circular logging, and any other pair gives archive logging; for example
		// primary "ON" with secondary "OFF" lands in the last branch.
		if (primaryLogArchiveMethod.equals(noInformationAvailable) && secondaryLogArchiveMethod.equals(noInformationAvailable)) {
			setModelSingleFeatureValue(adminCommandAttributes,
					LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseLoggingType(), noInformationAvailable);
			setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(),
					LUWBackupDatabaseAvailabilityType.get(1));
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseState(),
					noInformationAvailable);
		} else if (primaryLogArchiveMethod.equals("OFF") && secondaryLogArchiveMethod.equals("OFF")) {
			setModelSingleFeatureValue(adminCommandAttributes,
					LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseLoggingType(), IAManager.DB_LOGGING_TYPE_CIRCULAR);
			setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(),
					LUWBackupDatabaseAvailabilityType.get(1));
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseState(),
					IAManager.DB_STATE_AVAILABLE);
		} else {
			setModelSingleFeatureValue(adminCommandAttributes,
					LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseLoggingType(), IAManager.DB_LOGGING_TYPE_ARCHIVE);
			// Availability uses value 0 when the connection state equals 1 and value 1 otherwise;
			// the first two branches always use value 1.
			setModelSingleFeatureValue(
					backupCommand,
					LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(),
					LUWBackupDatabaseAvailabilityType
							.get(connectionProfile.getConnectionState() == 1 ? 0 : 1));

			// Rollforward state needs both methods to be exactly "ON"; a mixed pair such as "ON"
			// and "OFF" keeps the available state.
			if (primaryLogArchiveMethod.equals("ON") && secondaryLogArchiveMethod.equals("ON")) {
				setModelSingleFeatureValue(adminCommandAttributes,
						LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseState(), IAManager.DB_STATE_ROLLFORWARD_ENABLED);
			} else {
				setModelSingleFeatureValue(adminCommandAttributes,
						LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseState(), IAManager.DB_STATE_AVAILABLE);
			}
		}

		// A value other than the no-information marker, "ON" or "OFF" leaves the tracking flag and
		// backup type unchanged.
		if (!trackModifiedPagesEnabled.equals(noInformationAvailable)) {
			if (trackModifiedPagesEnabled.equals("ON")) {
				setModelSingleFeatureValue(adminCommandAttributes,
						LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_TrackModifiedPagesEnabled(), true);
			} else if (trackModifiedPagesEnabled.equals("OFF")) {
				setModelSingleFeatureValue(adminCommandAttributes,
						LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_TrackModifiedPagesEnabled(), false);
				// With page tracking off, the backup type is forced to FULL.
				setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_BackupType(),
						LUWBackupType.FULL);
			}
		}

		// Only the exact text "true" counts; the no-information marker or any other value records
		// that no full backup exists.
		if (fullBackup.equals("true")) {
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_FullBackupExists(),
					true);
		} else {
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_FullBackupExists(),
					false);
		}

		// Automatic backup is marked enabled only when both automatic maintenance and automatic
		// database backup read exactly "ON".
		if (automaticMaintenanceEnabled.equals("ON") && automaticBackupEnabled.equals("ON")) {
			setModelSingleFeatureValue(adminCommandAttributes,
					LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_AutomaticBackupEnabled(), true);
		} else if (automaticMaintenanceEnabled.equals("ON") && automaticBackupEnabled.equals("ON")) {
			setModelSingleFeatureValue(adminCommandAttributes,
					LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_AutomaticBackupEnabled(), true);
		} else {
			setModelSingleFeatureValue(adminCommandAttributes,
					LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_AutomaticBackupEnabled(), false);
		}

		String lastBackupTimeString = "";
		Date lastBackupDate = new Date();

		// Parses the stored time with the query format and reformats it with the full date-time
		// display format. Text that does not parse falls back to noInformationAvailable. So does a
		// null value, because parse then throws NullPointerException.
		try {
			lastBackupDate = new SimpleDateFormat(IAManager.TVTDateQueryFormat).parse(lastBackupTime);
			SimpleDateFormat dateFormatter = new SimpleDateFormat(IAManager.TVTDateTimeFullFormat);
			lastBackupTimeString = dateFormatter.format(lastBackupDate);
		} catch (ParseException exception) {
			lastBackupTimeString = noInformationAvailable;
		} catch (NullPointerException exception) {
			lastBackupTimeString = noInformationAvailable;
		}

		setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_LastBackupTime(),
				lastBackupTimeString);
	}

	/**
	 * 
	 * Initialize the backupCommand with default values (a backup media if none is set).
	 * 
	 */
	private void initializeModelWithDefaultValuesForBackup() {
		// The cast holds when adminCommand was created by getAdminCommand below.
		LUWBackupCommand backupCommand = (LUWBackupCommand) adminCommand;

		// An existing media object is kept, so a second initialization does not replace it.
		if (backupCommand.getMedia() == null) {
			setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Media(),
					LUWBackupCommandFactory.eINSTANCE.createLUWBackupMedia());
		}
	}

	protected AdminCommand getAdminCommand() {
		return LUWBackupCommandFactory.eINSTANCE.createLUWBackupCommand();
	}

	protected AdminCommandAttributes getAdminCommandAttributes() {
		return LUWBackupCommandFactory.eINSTANCE.createLUWBackupCommandAttributes();
	}

	protected void addSelectedObjectsToAdminCommand() {
		CommandObject commandObject = null;
		EStructuralFeature feature = null;

		// Objects other than LUW databases and table spaces are skipped. Each matching object gets
		// its own CommandObject, added through an executed add command rather than by changing the
		// list directly.
		for (Iterator iterator = selection.iterator(); iterator.hasNext();) {
			Object selectedObject = iterator.next();

			if ((selectedObject instanceof LUWDatabase) || (selectedObject instanceof LUWTableSpace)) {
				commandObject = AdminCommandsFactory.eINSTANCE.createCommandObject();
				commandObject.setSqlObject((SQLObject) selectedObject);
				feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects();
				ICommand cmd = CommandFactory.INSTANCE.createAddCommand("add CommandObject", adminCommand, feature, commandObject);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
	}

	protected String getAdminCommandDescription() {
		return IAManager.DB_BACKUP_GENERAL_DESCRIPTION;
	}

	protected String getAdminCommandName() {
		// Joins the backup title and the referenced object name with one space, e.g. title
		// "Backup" and name "SAMPLE" give "Backup SAMPLE"; String.valueOf turns a null title into
		// "null".
		return new StringBuilder(String.valueOf(IAManager.DB_BACKUP_TITLE)).append(" ").append(getReferencedObjectName()).toString();
	}

	protected String getAdminCommandTitle() {
		// Builds the same text as getAdminCommandName.
		return new StringBuilder(String.valueOf(IAManager.DB_BACKUP_TITLE)).append(" ").append(getReferencedObjectName()).toString();
	}
}
