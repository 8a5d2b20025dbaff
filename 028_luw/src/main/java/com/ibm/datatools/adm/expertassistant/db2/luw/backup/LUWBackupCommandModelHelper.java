/*
 * Fills a backup command model for a selected database or its table spaces. createAdminCommand
 * takes the command from the superclass and attaches a change notifier holding a repairer.
 * initializeModelWithInstanceAndDatabaseProperties maps database configuration properties onto the
 * command and its attributes object. addSelectedObjectsToAdminCommand copies non-temporary table
 * spaces from the selection. The name and title methods format the selection into a localized
 * template. Subclasses swap in version-specific commands and adapters through the protected
 * factory methods and createSharedModelHelper.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.util.LUWBackupCommandRepairer;
import com.ibm.datatools.adm.expertassistant.db2.luw.Copyright;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup.LUWBackupCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWNameTitleFormatProvider;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;

public class LUWBackupCommandModelHelper extends LUWGenericCommandModelHelper {
	/**
	 * Set to true only in the archive logging branch of the property initializer. Nothing here
	 * sets it back to false.
	 */
	protected boolean isArchiveLogging = false;
	private LUWBackupCommandModelHelperAdapter sharedModelHelper = null;
	
	/**
	 * Calls the overridable createSharedModelHelper once and returns that same instance
	 * afterwards. A subclass override therefore takes effect only if it is in place before the
	 * first call.
	 */
	public LUWBackupCommandModelHelperAdapter getSharedModelHelper() {
		if (sharedModelHelper == null) {
			sharedModelHelper = createSharedModelHelper();
		}
		return sharedModelHelper;
	}

	/**
	 * Base adapter. Subclasses return a version-specific one built from the same command and this
	 * helper.
	 */
	public LUWBackupCommandModelHelperAdapter createSharedModelHelper() {
		return new LUWBackupCommandModelHelperAdapter(adminCommand, this);
	}
	
	/**
	 * Derives logging type, availability type, database state, page tracking, full backup
	 * existence, automatic backup and last backup time from database properties, then partition
	 * settings. Every property value is compared with equals, so this relies on
	 * getDatabaseProperty returning a non-null string.
	 */
	protected void initializeModelWithInstanceAndDatabaseProperties() {
		ConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();
		
		initializeModelWithDefaultValuesForBackup();
		
		String primaryLogArchiveMethod = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth1"); //$NON-NLS-1$
		String secondaryLogArchiveMethod = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth2"); //$NON-NLS-1$
		String automaticMaintenanceEnabled = getDatabaseProperty("com.ibm.dbtools.cme.db.autoMaint"); //$NON-NLS-1$
		String automaticBackupEnabled = getDatabaseProperty("com.ibm.dbtools.cme.db.autoDbBackup"); //$NON-NLS-1$
		String trackModifiedPagesEnabled = getDatabaseProperty("com.ibm.dbtools.cme.db.trackmod"); //$NON-NLS-1$
		String lastBackupTime = getDatabaseProperty("com.ibm.dbtools.cme.db.LastBackupTime"); //$NON-NLS-1$
		String fullBackup = getDatabaseProperty("com.ibm.dbtools.cme.db.FullBackup"); //$NON-NLS-1$
		
		// db_availability_type & db_logging_type.
		if (primaryLogArchiveMethod.equals(noInformationAvailable) && secondaryLogArchiveMethod.equals(noInformationAvailable)) {
			// Reached when both archive methods report no information. Availability gets the
			// enumerator at index 1, and logging type and state are both set to no information.
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseLoggingType(), noInformationAvailable);
			setModelSingleFeatureValue(adminCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(), LUWBackupDatabaseAvailabilityType.get(1));
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseState(), noInformationAvailable);
		} else if (primaryLogArchiveMethod.equals("OFF") && secondaryLogArchiveMethod.equals("OFF")) { //$NON-NLS-1$ //$NON-NLS-2$
			// Both methods OFF means circular logging, and the database state is reported as
			// available.
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseLoggingType(), IAManager.DB_LOGGING_TYPE_CIRCULAR);
			setModelSingleFeatureValue(adminCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(), LUWBackupDatabaseAvailabilityType.get(1));
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseState(), IAManager.DB_STATE_AVAILABLE);
		} else {
			// Any other combination counts as archive logging, including mixed ones. For example,
			// primary OFF with secondary reporting no information fails both earlier tests and
			// lands here.
			isArchiveLogging = true;
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseLoggingType(), IAManager.DB_LOGGING_TYPE_ARCHIVE);
			// Availability is the enumerator at index 0 only when the connection profile's state
			// is 1, and index 1 otherwise.
			setModelSingleFeatureValue(adminCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(), (connectionProfile.getConnectionState() == 1 ? LUWBackupDatabaseAvailabilityType.get(0) : LUWBackupDatabaseAvailabilityType.get(1)));			
			// The rollforward-enabled state needs both methods to be exactly ON. Any other archive
			// combination, such as ON with OFF, reports the database as available.
			if (primaryLogArchiveMethod.equals("ON") && secondaryLogArchiveMethod.equals("ON"))	{ //$NON-NLS-1$ 	//$NON-NLS-2$
				setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseState(), IAManager.DB_STATE_ROLLFORWARD_ENABLED);
			} else {
				setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_DatabaseState(), IAManager.DB_STATE_AVAILABLE);
			}
		}
		
		// backup_type.
		if (trackModifiedPagesEnabled.equals("ON") && !isPureScaleEnvironment()) { //$NON-NLS-1$ 
			// Page tracking counts as enabled only when isPureScaleEnvironment is false. The
			// backup type is left as it was.
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_TrackModifiedPagesEnabled(), true);
		} else {
			// With trackmod ON and isPureScaleEnvironment true, this inner test fails as well, so
			// neither the tracking flag nor the backup type is touched. The same holds for any
			// value other than ON, OFF or no information.
			if (trackModifiedPagesEnabled.equals(noInformationAvailable) || trackModifiedPagesEnabled.equals("OFF")) { //$NON-NLS-1$
				setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_TrackModifiedPagesEnabled(), false);
				// Without page tracking, the backup type is forced to FULL.
				setModelSingleFeatureValue(adminCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_BackupType(), LUWBackupType.FULL);
			}
		}
		
		// full_backup_exists.
		if (fullBackup.equals("true")) { //$NON-NLS-1$
			// The property is compared case-sensitively with the exact string true.
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_FullBackupExists(), true);
		} else {
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_FullBackupExists(), false);
		}
				
		// automatic backup.
		if (automaticMaintenanceEnabled.equals("ON") && automaticBackupEnabled.equals("ON")) { //$NON-NLS-1$
			// Enabled only when both automatic maintenance and automatic database backup are ON.
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_AutomaticBackupEnabled(), true);
		} else {
			setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_AutomaticBackupEnabled(), false);
		}
		
		// lastBackupTime.
		String lastBackupTimeString = ""; //$NON-NLS-1$
		Date lastBackupDate = new Date();
		try {
			// Parses the stored time with the query format and reformats it with the full display
			// format. An unparseable value or a null property falls back to no information.
			lastBackupDate = new SimpleDateFormat(IAManager.TVTDateQueryFormat).parse(lastBackupTime);
			SimpleDateFormat dateFormatter = new SimpleDateFormat(IAManager.TVTDateTimeFullFormat);
			lastBackupTimeString = dateFormatter.format(lastBackupDate);
		} catch (ParseException e ) {
			lastBackupTimeString = noInformationAvailable;
		} catch ( NullPointerException e) {
			lastBackupTimeString = noInformationAvailable;
		}
		setModelSingleFeatureValue(adminCommandAttributes, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommandAttributes_LastBackupTime(), lastBackupTimeString);	
		
		
		// Partition properties are read only for a partitioned database, after all other
		// attributes are set.
		if (isDatabasePartitioned()) {
			initializeModelWithPartitionProperties();
		}
	}
	
	/**
	 * Creates an empty backup media object only when none is present, so media already on the
	 * command is kept.
	 */
	private void initializeModelWithDefaultValuesForBackup() {
		LUWBackupCommand backupCommand = (LUWBackupCommand) adminCommand;
		
		// Create default backup media if none is set.
		if (backupCommand.getMedia() == null) {
			setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Media(), LUWBackupCommandFactory.eINSTANCE.createLUWBackupMedia());
		}
	}
	
	/**
	 * Each call attaches a new notifier whose single observer is a backup command repairer, so
	 * model changes made after creation are reported to it.
	 */
	public AdminCommand createAdminCommand(IStructuredSelection selection) {
		AdminCommand backupCommand = super.createAdminCommand(selection);
		AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
		modelChangeNotifier.addModelChangeObserver(new LUWBackupCommandRepairer());
		backupCommand.setModelChangeNotifier(modelChangeNotifier);
		return backupCommand;
	}

	/**
	 * Factory hook for the command instance. LUW97FP3BackupCommandModelHelper overrides it to
	 * create its own command type.
	 */
	protected AdminCommand getAdminCommand() {
		return LUWBackupCommandFactory.eINSTANCE.createLUWBackupCommand();
	}
	
	/**
	 * Factory hook for the attributes object that the property initializer fills.
	 */
	protected AdminCommandAttributes getAdminCommandAttributes() {
		return LUWBackupCommandFactory.eINSTANCE.createLUWBackupCommandAttributes();
	}

	/**
	 * Only LUWTableSpace elements that are not temporary are added, and other selected objects are
	 * skipped.
	 */
	protected void addSelectedObjectsToAdminCommand() {
		
		for (Iterator iterator = selection.iterator(); iterator.hasNext();) {
			Object selectedObject= iterator.next();
			if (selectedObject instanceof LUWTableSpace) {
				if (isTemporaryTableSpace((LUWTableSpace)selectedObject) == false) {
					AbstractCommandModelHelper.addModelMultiplicityFeatureValue(adminCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_TableSpaces(), selectedObject);
				}
			}
		}
		
		// Full database backup is switched off when the command holds any table space afterwards.
		// For example, selecting two regular table spaces gives two entries and false, while
		// selecting only temporary table spaces leaves the flag untouched.
		if (((LUWBackupCommand) adminCommand).getTableSpaces().size() > 0) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_FullDatabaseBackup(), false);
		}
	}
	
	protected String getAdminCommandDescription() {
		return IAManager.DB_BACKUP_GENERAL_DESCRIPTION;					
	}

	/**
	 * Both branches build the provider from the whole selection list. The name form of the
	 * referenced objects is bound into the shared backup title template.
	 */
	protected String getAdminCommandName() {
		LUWNameTitleFormatProvider luwNameTitleFormatProvider = null;
		List<?> backupObjects = selection.toList();
		if (isMultiSelection()) {
			luwNameTitleFormatProvider = new LUWNameTitleFormatProvider(backupObjects);
		} else {
			luwNameTitleFormatProvider = new LUWNameTitleFormatProvider(backupObjects);
		}
	
		return NLS.bind(IAManager.DB_BACKUP_TITLE, luwNameTitleFormatProvider.getReferencedObjectsForName());
	}
	
	/**
	 * Works like getAdminCommandName but binds the title form of the referenced objects into the
	 * same template.
	 */
	protected String getAdminCommandTitle() {
		LUWNameTitleFormatProvider luwNameTitleFormatProvider = null;
		List<?> backupObjects = selection.toList();
		if (isMultiSelection()) {
			luwNameTitleFormatProvider = new LUWNameTitleFormatProvider(backupObjects);
		} else {
			luwNameTitleFormatProvider = new LUWNameTitleFormatProvider(backupObjects);
		}
	
		return NLS.bind(IAManager.DB_BACKUP_TITLE, luwNameTitleFormatProvider.getReferencedObjectsForTitle());
	}
	
	/**
	 * Exposes the shared licensing notice constant.
	 */
	static public String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
