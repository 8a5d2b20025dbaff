/*
 * Builds and pre-fills the editable model for the 95 variant of the
 * configure-automatic-maintenance command. Four policy kinds are covered: maintenance windows,
 * backup, reorg and runstats. On first use, the getter for each kind calls
 * SYSPROC.AUTOMAINT_GET_POLICY and parses the returned XML into a "current" policy on
 * adminCommandAttributes. It then copies those values into a separate policy on adminCommand, or
 * attaches a default policy when no document comes back. initializeModel clears the per-kind flags
 * after the base initialization and then calls the getters, so each policy is built once per
 * initialization and later getter calls return the same command objects. The class also overrides
 * base hooks so that parameter objects, the command and the configuration query use the 95 types,
 * which add statement statistics.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.BackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DatabaseLoggingTypeOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DaysOfWeek;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DictionaryOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ModeOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MonthsOfYear;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.OccurrenceOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.PolicyType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameterTypes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Every policy getter follows the same two steps. A load method parses the procedure's XML into a
 * policy held on adminCommandAttributes. An initialize method then creates a new policy on
 * adminCommand and copies the values field by field, so the command's policy and the loaded one
 * are distinct objects. When the load returns false, a default policy object is attached to the
 * command instead and the attributes side is left untouched.
 */
public class LUW95ConfigureAutomaticMaintenanceCommandModelHelper extends LUWConfigureAutomaticMaintenanceCommandModelHelper {	
	
	/**
	 * Holds the maximum reorg table size read from a newly created reorg policy object, which is
	 * the model's own default and not the database value. It is 0 until the reorg policy is first
	 * initialized through getAutoReorgPolicy.
	 */
	private int defaultMaxOfflineReorgTableSize = 0;
	/**
	 * Shared by the online and offline window getters. Whichever getter runs first builds both
	 * windows, and the other only returns its policy.
	 */
	private boolean areBothMaintenanceWindowsInitialized;
	/**
	 * This flag and the next two guard the backup, reorg and runstats getters. Each is set true
	 * either by its load method when a document came back or by its defaults method. Only
	 * initializeModel clears them.
	 */
	private boolean isBackupPolicyInitialized;
	private boolean isReorgPolicyInitialized;
	private boolean isRunstatsPolicyInitialized;
	/**
	 * Returned by getDefaultNumberOfSessions. Nothing in this class changes it.
	 */
	private int defaultNumberOfSessions = 1;
	/**
	 * SQL predicate used as the reorg filter clause only when no reorg policy is read from the
	 * database. It keeps tables whose schema name starts with SYS out of the default scope.
	 */
	private String systemTablesNotIncluded = "TABSCHEMA NOT LIKE 'SYS%'";
		
	/**
	 * Initialize model values.
	 */
	public void initializeModel() {
	   
		// The base initialization runs first. The flags are cleared only after it, so that every
		// getter call below reloads its policy from the database or from defaults instead of
		// returning objects built by an earlier run.
		super.initializeModel();		
		
		areBothMaintenanceWindowsInitialized = false;		
		isBackupPolicyInitialized = false;
		isReorgPolicyInitialized = false;
		isRunstatsPolicyInitialized = false;
		
		//Initialize Online and Offline Maintenance Windows to default or database values
		getOnlineMaintenanceWindow();
		// The online call above has already built both windows and set the shared flag, so this
		// call skips loading and only returns the offline policy.
		getOfflineMaintenanceWindow();
		
		//Initialize backup, reorg, and runstats details with default or database values 
		getAutoBackupPolicy();		
		// Reorg initialization also records the model default in defaultMaxOfflineReorgTableSize
		// as a side effect.
		getAutoReorgPolicy();			
		// After runstats, the logging type is chosen. It is ARCHIVE when either LogArchMeth1 or
		// LogArchMeth2 holds anything other than exactly OFF, and CIRCULAR only when both are OFF.
		getAutoRunstatsPolicy();
		
		// Should the Logging value of the command be archive or circular?
		if ((!getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth1").equals("OFF")) || (!getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth2").equals("OFF")))
			setModelSingleFeatureValue(adminCommandAttributes
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_DatabaseLoggingType()
					, DatabaseLoggingTypeOptions.ARCHIVE);
		else
			setModelSingleFeatureValue(adminCommandAttributes
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_DatabaseLoggingType()
					, DatabaseLoggingTypeOptions.CIRCULAR);
	}
	
	/**
	 * Get 'select' query for load paramter values.
	 * Input:
	 * int partitionNumber; partition number to be used in our query
	 * Output:
	 * String; parameter values query
	 */
	protected String getLoadParameterValuesQuery(int partitionNumber) {
		// A negative partition number means the whole database,
		// so no partition restriction is added to the query.
		StringBuffer partitionQueryBuffer = new StringBuffer();

		// The test is >= 0, so partition 0 is still restricted. Example: partition 2 appends " AND
		// dbpartitionnum = 2", while -1 leaves the buffer empty.
		if (partitionNumber >= 0)
			partitionQueryBuffer.append(" AND dbpartitionnum = ").append(partitionNumber);

		StringBuffer queryBuffer = new StringBuffer();
		// The IN list names the same eight parameters that setParameterValues dispatches on. Every
		// name is wrapped in single quotes and followed by ", " except the last, which is followed
		// by the closing parenthesis.
		queryBuffer.append("SELECT name, value"
				+ " FROM SYSIBMADM.DBCFG"
				+ " WHERE name in (");

		queryBuffer.append("'").append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_MAINT.getLiteral()).append("', ");
		queryBuffer.append("'").append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_DB_BACKUP.getLiteral()).append("', ");
		queryBuffer.append("'").append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_TBL_MAINT.getLiteral()).append("', ");
		queryBuffer.append("'").append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_REORG.getLiteral()).append("', ");
		queryBuffer.append("'").append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_RUNSTATS.getLiteral()).append("', ");
		queryBuffer.append("'").append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_STMT_STATS.getLiteral()).append("', ");
		queryBuffer.append("'").append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_PROF_UPD.getLiteral()).append("', ");
		queryBuffer.append("'").append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_STATS_PROF).append("'");
		queryBuffer.append(")");
		// The partition clause goes after the closing parenthesis, giving for example SELECT name,
		// value FROM SYSIBMADM.DBCFG WHERE name in ('...', ..., '...') AND dbpartitionnum = 2.
		queryBuffer.append(partitionQueryBuffer);
		
		return queryBuffer.toString();
	}

	/**
	 * Set database maintenance parameters.
	 * Input: 
	 * ConfigureAutomaticMaintenanceParameters parameterValues; maintenance parameters 
	 * String name; maintenance parameter name
	 * String currentValue; maintenance parameter value
	 */
	protected void setParameterValues(ConfigureAutomaticMaintenanceParameters parameterValues,
			String name, String currentValue) {
		// Maps a configuration name from the query result to the 95 parameter enum and stores the
		// value converted by ParameterValues.get on the matching field. A name that matches none
		// of the branches changes nothing. Statement statistics exists only on the 95 parameter
		// type, so the last branch casts, which works because
		// createConfigureAutomaticMaintenanceParameterValues builds that subtype.
		LUW95ConfigureAutomaticMaintenanceParameterTypes enumName = LUW95ConfigureAutomaticMaintenanceParameterTypes.get(name);
		if (enumName == LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_MAINT) {
			parameterValues.setAutomaticMaintenance(ParameterValues.get(currentValue));
		} else if (enumName == LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_DB_BACKUP) {
			parameterValues.setAutomaticDatabaseBackup(ParameterValues.get(currentValue));
		} else if (enumName == LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_TBL_MAINT) {
			parameterValues.setAutomaticTableMaintenance(ParameterValues.get(currentValue));
		} else if (enumName == LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_REORG) {
			parameterValues.setAutomaticReorganization(ParameterValues.get(currentValue));
		} else if (enumName == LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_RUNSTATS) {
			parameterValues.setAutomaticRunstats(ParameterValues.get(currentValue));
		} else if (enumName == LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_PROF_UPD) {
			parameterValues.setAutomaticProfileUpdate(ParameterValues.get(currentValue));
		} else if (enumName == LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_STATS_PROF) {
			parameterValues.setAutomaticStatisticsProfiling(ParameterValues.get(currentValue));
		} else if (enumName == LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_STMT_STATS) {
			((LUW95ConfigureAutomaticMaintenanceParameters) parameterValues).setAutomaticStatementStatistics(ParameterValues.get(currentValue));
		}
	}
	
	/**
	 * Set partition and parameter values in the model.
	 * Input: 
	 * ConfigureAutomaticMaintenanceParameters parameterValuesInDatabase; (could be for a specific partition or for the entire database).
	 * int partitionNumber; (in case first input is for specific partition, partition number will indicate the number of that partition).
	 *        (in case the parameters are for the database, parition number is -1) 
	 * Output: 
	 * ConfigureAutomaticMaintenanceParameters; parameter values
	 */
	protected ConfigureAutomaticMaintenanceParameters initializePartitionAndParameterValuesWithDatabaseValues(ConfigureAutomaticMaintenanceParameters parameterValuesInDatabase, int partitionNumber) {

		// The base method fills the shared parameters. This override then copies statement
		// statistics, which only the 95 types carry. Both the argument and the base result must
		// therefore be LUW95ConfigureAutomaticMaintenanceParameters, or the casts throw
		// ClassCastException.
		ConfigureAutomaticMaintenanceParameters parameterValues = super.initializePartitionAndParameterValuesWithDatabaseValues(parameterValuesInDatabase, partitionNumber);
		((LUW95ConfigureAutomaticMaintenanceParameters)parameterValues).setAutomaticStatementStatistics(((LUW95ConfigureAutomaticMaintenanceParameters)parameterValuesInDatabase).getAutomaticStatementStatistics());
		return parameterValues;
	}

	/**
	 * Create parameter values.
	 * Output:
	 * ConfigureAutomaticMaintenanceParameters; parameter values 
	 */
	protected ConfigureAutomaticMaintenanceParameters createConfigureAutomaticMaintenanceParameterValues() {
		// Supplying the 95 subtype here is what makes the casts in setParameterValues and in the
		// partition copy succeed.
		return LUW95ConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createLUW95ConfigureAutomaticMaintenanceParameters();
	}
	
	/**
	 * Get admin command.
	 * Output:
	 * AdminCommand; LUW 95 configure automatic maintenance command
	 */
	protected AdminCommand getAdminCommand() {
		// The factory supplies the 95 command, so adminCommand can be cast to
		// LUWConfigureAutomaticMaintenanceCommand by the policy getters.
		return LUW95ConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createLUW95ConfigureAutomaticMaintenanceCommand();
	}	
	
	/**
	 * Get online maintenance window.
	 * Output:
	 * MaintenanceWindowsInformation; online maintenance window
	 */
	public MaintenanceWindowsInformation getOnlineMaintenanceWindow() {
		
		// The online and offline getters share this check. The flag is set by
		// loadBothMaintenanceWindowAttributesFromDatabase when the procedure returns a document,
		// and by initializeBothMaintenanceWindowsWithDefaults otherwise.
		if (areBothMaintenanceWindowsInitialized == false) {			
			if (loadBothMaintenanceWindowAttributesFromDatabase())
				initializeBothMaintenanceWindowsWithDatabaseValues();	
			else
				initializeBothMaintenanceWindowsWithDefaults();				
		}
		
		// Returns the command's editable window, not the database copy held on
		// adminCommandAttributes.
		return ((LUWConfigureAutomaticMaintenanceCommand) adminCommand).getOnlineMaintenancePolicy();
	}	
	
	/**
	 * Get offline maintenance window.
	 * Output:
	 * MaintenanceWindowsInformation; offline maintenance window
	 */
	public MaintenanceWindowsInformation getOfflineMaintenanceWindow() {
				
		if (areBothMaintenanceWindowsInitialized == false) {	
			// Same check as in the online getter. If the online getter ran first since the last
			// initializeModel, this branch is skipped.
			if (loadBothMaintenanceWindowAttributesFromDatabase())
				initializeBothMaintenanceWindowsWithDatabaseValues();	
			else
				initializeBothMaintenanceWindowsWithDefaults();				
		}
		
		// Returns the command's offline window, which is either copied from the database or the
		// default.
		return ((LUWConfigureAutomaticMaintenanceCommand) adminCommand).getOfflineMaintenancePolicy();
	}
	
	/**
	 * Initialize both the online and offline maintenance windows with default values.
	 */
	private void initializeBothMaintenanceWindowsWithDefaults() {
		
		//Set online maintenance window values
		MaintenanceWindowsInformation onlineMaintenanceWindowsInformation 
			= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createMaintenanceWindowsInformation();
		// Each window is attached to the command first and then filled through the model setters.
		setModelSingleFeatureValue(adminCommand
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_OnlineMaintenancePolicy()
				, onlineMaintenanceWindowsInformation);
		onlineMaintenanceWindowsInformation.getDaysOfWeek();
		// Default online window: the ALL day of week, the all-days-of-month flag and the ALL
		// month. No duration is set, so it keeps whatever the model object starts with.
		addModelMultiplicityFeatureValue(onlineMaintenanceWindowsInformation
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek()
				, DaysOfWeek.ALL);
		onlineMaintenanceWindowsInformation.getDaysOfMonth();
		setModelSingleFeatureValue(onlineMaintenanceWindowsInformation
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_AllDaysOfMonth()
				, new Boolean(true));
		onlineMaintenanceWindowsInformation.getMonthsOfYear();
		addModelMultiplicityFeatureValue(onlineMaintenanceWindowsInformation
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
				, MonthsOfYear.ALL);
				
		//Set offline maintenance window values	
		MaintenanceWindowsInformation offlineMaintenanceWindowsInformation 
		= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createMaintenanceWindowsInformation();
		// The offline default gets the same day, month-day and month settings as the online one.
		setModelSingleFeatureValue(adminCommand
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_OfflineMaintenancePolicy()
				, offlineMaintenanceWindowsInformation);
		offlineMaintenanceWindowsInformation.getDaysOfWeek();
		addModelMultiplicityFeatureValue(offlineMaintenanceWindowsInformation
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek()
				, DaysOfWeek.ALL);
		offlineMaintenanceWindowsInformation.getDaysOfMonth();
		setModelSingleFeatureValue(offlineMaintenanceWindowsInformation
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_AllDaysOfMonth()
				, new Boolean(true));
		offlineMaintenanceWindowsInformation.getMonthsOfYear();
		addModelMultiplicityFeatureValue(offlineMaintenanceWindowsInformation
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
				, MonthsOfYear.ALL);
		// Only the offline default gets an explicit duration of 3.
		setModelSingleFeatureValue(offlineMaintenanceWindowsInformation
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_Duration()
				, 3);
		
		// Marks both windows as built so the next window getter skips the database call.
		areBothMaintenanceWindowsInitialized = true;		
	}
	
	/**
	 * Copy the values of one maintenance window to another
	 * Inputs: 
	 * MaintenanceWindowsInformation copyFromMaintenanceWindow The maintenance window that is to be copied
	 * MaintenanceWindowsInformation copyToMaintenanceWindow The maintenance window that is to be copied into
	 */
	private void copyMaintenanceWindowValues (MaintenanceWindowsInformation copyFromMaintenanceWindow, MaintenanceWindowsInformation copyToMaintenanceWindow)
	{		
		//copy maintenance window values
		setModelSingleFeatureValue(copyToMaintenanceWindow
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_Occurrence()
				, copyFromMaintenanceWindow.getOccurrence());		
		// Occurrence, start time and duration are copied as single values. The list fields are
		// rebuilt entry by entry with addModelMultiplicityFeatureValue. Both callers pass a newly
		// created target, so appending leaves no stale entries.
		setModelSingleFeatureValue(copyToMaintenanceWindow
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_StartTime()
				, copyFromMaintenanceWindow.getStartTime());
		setModelSingleFeatureValue(copyToMaintenanceWindow
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_Duration()
				, copyFromMaintenanceWindow.getDuration());
		
		EList<DaysOfWeek> copyFromDaysOfWeek = copyFromMaintenanceWindow.getDaysOfWeek();		
		// Days of week are copied in source order. An empty source list adds nothing.
		for (int index = 0; index < copyFromDaysOfWeek.size(); index++)
			addModelMultiplicityFeatureValue(copyToMaintenanceWindow
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek()
					, (DaysOfWeek)copyFromDaysOfWeek.get(index));
		
		// When the source lists specific days, the all-days flag is cleared and each day number is
		// copied. For example, source days 1 and 15 give AllDaysOfMonth false with DaysOfMonth [1,
		// 15]. Otherwise only the flag is set true and no day numbers are copied.
		if (copyFromMaintenanceWindow.isAllDaysOfMonth() == false){
			setModelSingleFeatureValue(copyToMaintenanceWindow
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_AllDaysOfMonth(),new Boolean(false));			
			EList<Integer> copyFromDaysOfMonth = copyFromMaintenanceWindow.getDaysOfMonth();
			
			for (int index = 0; index < copyFromDaysOfMonth.size(); index++)
				addModelMultiplicityFeatureValue(copyToMaintenanceWindow
						, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfMonth()
						, (Integer)copyFromDaysOfMonth.get(index));
		}
		else 
			setModelSingleFeatureValue(copyToMaintenanceWindow
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_AllDaysOfMonth(),new Boolean(true));
			
		EList<MonthsOfYear> copyFromMonthsOfYear = copyFromMaintenanceWindow.getMonthsOfYear();
		
		// Months of year are copied the same way as days of week.
		for (int index = 0; index < copyFromMonthsOfYear.size(); index++)
			addModelMultiplicityFeatureValue(copyToMaintenanceWindow
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
					, (MonthsOfYear)copyFromMonthsOfYear.get(index));	
	}
	
	/**
	 * Initialize the online and offline maintenance windows from values retrieved from Db2
	 */
	private void initializeBothMaintenanceWindowsWithDatabaseValues() {
		
		//Set default and Db2 online maintenance window values
		MaintenanceWindowsInformation onlineMaintenanceWindowsInformation 
			= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createMaintenanceWindowsInformation();
		// Attached to the command before copying, so the command's own window receives the
		// database values.
		setModelSingleFeatureValue(adminCommand
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_OnlineMaintenancePolicy()
				, onlineMaintenanceWindowsInformation);
		
		// This object is never null here, because the load created it before scanning, even if the
		// XML had no online window element. In that case only empty or default values are copied.
		MaintenanceWindowsInformation onlineMaintenanceWindowsDatabaseInformation = ((LUWConfigureAutomaticMaintenanceCommandAttributes) adminCommandAttributes).getCurrentOnlineMaintenancePolicy();
		copyMaintenanceWindowValues(onlineMaintenanceWindowsDatabaseInformation, onlineMaintenanceWindowsInformation);	
		
		//Set default and Db2 offline maintenance window values	
		MaintenanceWindowsInformation offlineMaintenanceWindowsDatabaseInformation = ((LUWConfigureAutomaticMaintenanceCommandAttributes) adminCommandAttributes).getCurrentOfflineMaintenancePolicy();		

		// The offline database window exists only when an offline window element was found, so it
		// can be null. The offline policy then gets the same defaults as in
		// initializeBothMaintenanceWindowsWithDefaults: the ALL day of week, all days of month,
		// the ALL month and duration 3.
		if (offlineMaintenanceWindowsDatabaseInformation != null) {

			MaintenanceWindowsInformation offlineMaintenanceWindowsInformation 
				= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createMaintenanceWindowsInformation();
			setModelSingleFeatureValue(adminCommand
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_OfflineMaintenancePolicy()
					, offlineMaintenanceWindowsInformation);
			
			// Copies occurrence, start time, duration and the schedule lists from the loaded
			// offline window.
			copyMaintenanceWindowValues(offlineMaintenanceWindowsDatabaseInformation, offlineMaintenanceWindowsInformation);
		}		
		else { //initialize the offline window with default values
			MaintenanceWindowsInformation offlineMaintenanceWindowsInformation 
				= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createMaintenanceWindowsInformation();
			setModelSingleFeatureValue(adminCommand
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_OfflineMaintenancePolicy()
					, offlineMaintenanceWindowsInformation);
			
			//Set offline window values
			offlineMaintenanceWindowsInformation.getDaysOfWeek();
			addModelMultiplicityFeatureValue(offlineMaintenanceWindowsInformation
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek()
					, DaysOfWeek.ALL);
			offlineMaintenanceWindowsInformation.getDaysOfMonth();
			setModelSingleFeatureValue(offlineMaintenanceWindowsInformation
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_AllDaysOfMonth()
					, new Boolean(true));
			offlineMaintenanceWindowsInformation.getMonthsOfYear();
			addModelMultiplicityFeatureValue(offlineMaintenanceWindowsInformation
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
					, MonthsOfYear.ALL);
			setModelSingleFeatureValue(offlineMaintenanceWindowsInformation
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_Duration()
					, 3);
		}		
	}
	
	/**
	 * Load the online and offline maintenance windows from Db2
	 */
	private boolean loadBothMaintenanceWindowAttributesFromDatabase() {
		
		// Asks the procedure for the maintenance window policy. A null list, from no connection,
		// no stored policy or a logged failure, makes this method return false, so the caller
		// applies defaults.
		final String policyType = PolicyType.MAINTENANCE_WINDOW.getLiteral();
		NodeList list = callAutomaintGetPolicyProcedure(policyType);

		if (list != null) {
			
			// Set up the online maintenance window
			MaintenanceWindowsInformation onlineMaintenanceWindowsInformation 
				= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createMaintenanceWindowsInformation();
			// The online window on the attributes is created before scanning, so it exists even
			// without an online element. The offline one is created only when its element is seen.
			setModelSingleFeatureValue(adminCommandAttributes
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentOnlineMaintenancePolicy()
					, onlineMaintenanceWindowsInformation);

			// The list holds every element in document order, root included. Elements that are
			// neither window element, and schedule elements already consumed by the helper, are
			// passed over.
			for (int i = 0; i < list.getLength(); i++) {
				Element element = (Element) list.item(i);
				
				// if this is the element for the online maintenance window, then act accordingly
				if (element.getNodeName().equals(MaintenanceWindowAttributes.ONLINEWINDOW.getLiteral())) {
					
					// The helper consumes the schedule elements that follow the window element and
					// returns the index of the last one it used, and the loop's i++ then lands on
					// the next element. Example: a window at 1 with DAYSOFWEEK, DAYSOFMONTH and
					// MONTHSOFYEAR at 2 to 4; the call gets 2, returns 4, and the next pass reads
					// 5.
					i = setMaintenanceWindowAttributeValues(onlineMaintenanceWindowsInformation, element, list, i+1);					

				} 
				else if (element.getNodeName().equals(MaintenanceWindowAttributes.OFFLINEWINDOW.getLiteral())) {
					
					// Set up the offline maintenance window
					MaintenanceWindowsInformation offlineMaintenanceWindowsInformation 
						= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createMaintenanceWindowsInformation();
					// A new offline window object is created each time an offline element appears,
					// so with two such elements the second replaces the first on the attributes.
					setModelSingleFeatureValue(adminCommandAttributes
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentOfflineMaintenancePolicy()
							, offlineMaintenanceWindowsInformation);
					
					i = setMaintenanceWindowAttributeValues(offlineMaintenanceWindowsInformation, element, list, i+1);
				}
			}

			// The flag is set here on success. initializeBothMaintenanceWindowsWithDatabaseValues
			// does not set it itself, so it relies on running after this method.
			areBothMaintenanceWindowsInitialized = true;
			return true;
		}
		return false;
	}
	
	/**
	 * Set the values for an individual maintenance window
	 * @param windowInformation the maintenance window to fill in
	 * @param element the window element holding occurrence, start time and duration
	 * @param list all elements of the policy document
	 * @param i index of the first element following the window element
	 * @return index of the last element that belongs to this window
	 */
	private int setMaintenanceWindowAttributeValues(MaintenanceWindowsInformation windowInformation,
			Element element, NodeList list, int i) {
		
		// get the values for that maintenance window
		OccurrenceOptions occurrenceCurrentValue = OccurrenceOptions.get(element.getAttribute(MaintenanceWindowAttributes.OCCURRENCE.getLiteral()));
		// Occurrence, start time and duration are attributes of the window element itself. Start
		// time is stored as the raw attribute string, and occurrence is looked up by its literal.
		setModelSingleFeatureValue(windowInformation
						, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_Occurrence()
						, occurrenceCurrentValue);
		String startTimeCurrentValue = element.getAttribute(MaintenanceWindowAttributes.STARTTIME.getLiteral());
		setModelSingleFeatureValue(windowInformation
						, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_StartTime()
						, startTimeCurrentValue);
		// The duration attribute must be a decimal integer. A missing attribute reads as an empty
		// string, and parseInt then throws NumberFormatException, which leaves this method
		// uncaught, because the procedure call's try block does not cover parsing of values.
		Integer durationCurrentValue = Integer.parseInt(element.getAttribute(MaintenanceWindowAttributes.DURATION.getLiteral()));
		setModelSingleFeatureValue(windowInformation
						, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_Duration()
						, durationCurrentValue);
		
		// now that we've fetched the values for the main part of the window, get the other values
		for (; i < list.getLength(); i++) {

			// Scanning continues from the caller's index until an element other than the three
			// schedule elements appears or the list ends.
			Element subElement = (Element) list.item(i);
			String name = subElement.getNodeName();	
			String value = "";
			// Text is taken from the first child and trimmed. An element with no child gives an
			// empty value, which for days of month clears the all-days flag and adds no day
			// numbers.
			if (subElement.getFirstChild() != null)
				value = subElement.getFirstChild().getNodeValue().trim();

			if (name.equals(MaintenanceWindowAttributes.DAYSOFWEEK.getLiteral())) {
								
				windowInformation.getDaysOfWeek();
				// Each day literal is tested as a substring of the text, so one element listing
				// several days adds each matching day once, in MON to SUN order, then ALL if its
				// literal also appears.
				if (value.contains(DaysOfWeek.MON.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek()
							, DaysOfWeek.MON);
				if (value.contains(DaysOfWeek.TUE.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek()
							, DaysOfWeek.TUE);
				if (value.contains(DaysOfWeek.WED.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek()
							, DaysOfWeek.WED);
				if (value.contains(DaysOfWeek.THU.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek()
							, DaysOfWeek.THU);
				if (value.contains(DaysOfWeek.FRI.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek()
							, DaysOfWeek.FRI);
				if (value.contains(DaysOfWeek.SAT.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek()
							, DaysOfWeek.SAT);
				if (value.contains(DaysOfWeek.SUN.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek()
							, DaysOfWeek.SUN);
				if (value.contains(DaysOfWeek.ALL.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek()
							, DaysOfWeek.ALL);

			} else if (name.equals(MaintenanceWindowAttributes.DAYSOFMONTH.getLiteral())){

				// The days-of-month text is either exactly All or day numbers separated by spaces.
				// For example, "1 15 28" sets AllDaysOfMonth false and adds 1, 15 and 28. A token
				// that is not a number makes parseInt throw.
				if (! value.equals("All")) {
					setModelSingleFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_AllDaysOfMonth()
							, new Boolean(false));
					windowInformation.getDaysOfMonth();
					for (StringTokenizer tokens = new StringTokenizer(value.trim()," ") ; tokens.hasMoreTokens() ; ){
						addModelMultiplicityFeatureValue(windowInformation
								, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfMonth()
								, Integer.parseInt(tokens.nextToken()));
					}
				}
				else
					setModelSingleFeatureValue(windowInformation
								, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_AllDaysOfMonth()
								, new Boolean(true)); 
			} else if (name.equals(MaintenanceWindowAttributes.MONTHSOFYEAR.getLiteral())){

				windowInformation.getMonthsOfYear();
				// Months use the same substring test as days of week, JAN through DEC, then ALL.
				if (value.contains(MonthsOfYear.JAN.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
							, MonthsOfYear.JAN);
				if (value.contains(MonthsOfYear.FEB.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
							, MonthsOfYear.FEB);
				if (value.contains(MonthsOfYear.MAR.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
							, MonthsOfYear.MAR);
				if (value.contains(MonthsOfYear.APR.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
							, MonthsOfYear.APR);
				if (value.contains(MonthsOfYear.MAY.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
							, MonthsOfYear.MAY);
				if (value.contains(MonthsOfYear.JUN.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
							, MonthsOfYear.JUN);
				if (value.contains(MonthsOfYear.JUL.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
							, MonthsOfYear.JUL);
				if (value.contains(MonthsOfYear.AUG.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
							, MonthsOfYear.AUG);
				if (value.contains(MonthsOfYear.SEP.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
							, MonthsOfYear.SEP);
				if (value.contains(MonthsOfYear.OCT.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
							, MonthsOfYear.OCT);
				if (value.contains(MonthsOfYear.NOV.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
							, MonthsOfYear.NOV);
				if (value.contains(MonthsOfYear.DEC.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
							, MonthsOfYear.DEC);
				if (value.contains(MonthsOfYear.ALL.getLiteral()))
					addModelMultiplicityFeatureValue(windowInformation
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear()
							, MonthsOfYear.ALL);
			} else{ 
				 // The first non-schedule element ends this window, and i is left pointing at it.
				 break;
			}
		}
		
		// Returning i-1 gives the last consumed index. When the list ran out, i equals its length,
		// and the caller's i++ ends its loop too.
		return (i-1);
	}
		
	/**
	 * Get the current auto backup policy.
	 * Output:
	 * AutoBackupPolicyInformation; auto backup policy
	 */
	public AutoBackupPolicyInformation getAutoBackupPolicy() {
		
		// Same lazy pattern as the window getters, guarded by isBackupPolicyInitialized.
		if (isBackupPolicyInitialized == false) {			
			if (loadBackupPolicyAttributesFromDatabase()) 
				initializeAutoBackupPolicyWithDatabaseValues();	
			else
				initializeAutoBackupPolicyWithDefaults();			
		}
		
		return ((LUWConfigureAutomaticMaintenanceCommand) adminCommand).getBackupPolicy();
	}	
	
	/**
	 * Initialize the auto backup policy with values retrieved from Db2
	 */
	private void initializeAutoBackupPolicyWithDatabaseValues() {
		
		//Set up backup policy
		AutoBackupPolicyInformation autoBackupPolicyInformaton 
			= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createAutoBackupPolicyInformation();
		setModelSingleFeatureValue(adminCommand
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_BackupPolicy()
				, autoBackupPolicyInformaton);
		// The attributes policy was set by the load that just returned true. All eight of its
		// fields are copied one by one onto the command's new policy, including null ones such as
		// a missing time since last backup.
		AutoBackupPolicyInformation autoBackupPolicyDatabaseInformation = ((LUWConfigureAutomaticMaintenanceCommandAttributes) adminCommandAttributes).getCurrentBackupPolicy();		
		
		setModelSingleFeatureValue(autoBackupPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_Mode()
				, autoBackupPolicyDatabaseInformation.getMode());
		setModelSingleFeatureValue(autoBackupPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_NumberOfFullBackups()
				, autoBackupPolicyDatabaseInformation.getNumberOfFullBackups());
		setModelSingleFeatureValue(autoBackupPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup()
				, autoBackupPolicyDatabaseInformation.getTimeSinceLastBackup());
		setModelSingleFeatureValue(autoBackupPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup()
				, autoBackupPolicyDatabaseInformation.getLogSpaceConsumedSinceLastBackup());
		setModelSingleFeatureValue(autoBackupPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_MediaTypeValue()
				, autoBackupPolicyDatabaseInformation.getMediaTypeValue());	
		setModelSingleFeatureValue(autoBackupPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName()
				, autoBackupPolicyDatabaseInformation.getPathOrLibFileName());	
		setModelSingleFeatureValue(autoBackupPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_LibOptions()
				, autoBackupPolicyDatabaseInformation.getLibOptions());
		setModelSingleFeatureValue(autoBackupPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_NumberOfSessions()
				, autoBackupPolicyDatabaseInformation.getNumberOfSessions());
	}
	
	/**
	 * Initialize the auto backup policy with default values
	 */
	private AutoBackupPolicyInformation initializeAutoBackupPolicyWithDefaults() {
		
		//Set up backup policy
		AutoBackupPolicyInformation autoBackupPolicyInformaton 
			= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createAutoBackupPolicyInformation();
		// The default backup policy is a bare factory object. No field is set here, and only the
		// flag marks it as initialized.
		setModelSingleFeatureValue(adminCommand
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_BackupPolicy()
				, autoBackupPolicyInformaton);
		isBackupPolicyInitialized = true;
		return autoBackupPolicyInformaton;
	}
	
	/**
	 * Load the current auto backup policy from Db2
	 */
	private boolean loadBackupPolicyAttributesFromDatabase() {
		
		// A null list returns false. Otherwise each element is matched by name, and unmatched
		// names, including the root, are ignored.
		final String policyType = PolicyType.AUTO_BACKUP.getLiteral();
		NodeList list = callAutomaintGetPolicyProcedure(policyType);
		if (list != null) {

			//Set up backup policy
			AutoBackupPolicyInformation autoBackupPolicyInformaton 
				= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createAutoBackupPolicyInformation();
			setModelSingleFeatureValue(adminCommandAttributes
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentBackupPolicy()
					, autoBackupPolicyInformaton);
			
			for (int i = 0; i < list.getLength(); i++) {
				Element element = (Element) list.item(i);
				
				if (element.getNodeName().equals(AutoBackupAttributes.BACKUPOPTIONS.getLiteral())) {

					ModeOptions modeOptionCurrentValue = ModeOptions.get(element.getAttribute(AutoBackupAttributes.MODE.getLiteral()));
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_Mode()
							, modeOptionCurrentValue);	

				} else if (element.getNodeName().equals(AutoBackupAttributes.BACKUPCRITERIA.getLiteral())) {
					
					// The number of full backups and the log space attribute must be numeric, or
					// the Integer constructor throws NumberFormatException. Time since last backup
					// is handled differently: an empty attribute leaves it null.
					Integer numberOfFullBackupsCurrentValue = new Integer(element.getAttribute(AutoBackupAttributes.NUMBEROFFULLBACKUPS.getLiteral()));
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_NumberOfFullBackups()
							, numberOfFullBackupsCurrentValue);
					Integer timeSinceLastBackupCurrentValue = null;
					if (! element.getAttribute(AutoBackupAttributes.TIMESINCELASTBACKUP.getLiteral()).equals(""))
						timeSinceLastBackupCurrentValue = new Integer(element.getAttribute(AutoBackupAttributes.TIMESINCELASTBACKUP.getLiteral()));
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup()
							, timeSinceLastBackupCurrentValue);
					Integer logSpaceConsumedSinceLastBackupCurrentValue = new Integer(element.getAttribute(AutoBackupAttributes.LOGSPACECONSUMEDSINCELASTBACKUP.getLiteral()));
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup()
							, logSpaceConsumedSinceLastBackupCurrentValue);	

				} else if (element.getNodeName().equals(AutoBackupAttributes.PATHNAME.getLiteral())) {
					
					// The path text is optional, and an element with no child stores null.
					String pathNameCurrentValue = null;
					if (element.getFirstChild() != null)
						pathNameCurrentValue = element.getFirstChild().getNodeValue();
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName()
							, pathNameCurrentValue);	

				} else if (element.getNodeName().equals(AutoBackupAttributes.LIBFILENAME.getLiteral())) {
					
					// Library file name and library options read the first child directly, so
					// these elements must contain text. The library file name shares the
					// PathOrLibFileName field with the path, so whichever element comes later in
					// the document wins.
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName()
							, element.getFirstChild().getNodeValue());	

				} else if (element.getNodeName().equals(AutoBackupAttributes.LIBOPTIONS.getLiteral())) {
					
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_LibOptions()
							, element.getFirstChild().getNodeValue());	

				} else if (element.getNodeName().equals(AutoBackupAttributes.TSMBACKUPTARGET.getLiteral())) {
					
					// TSM and XBSA targets also carry a session count attribute, which must be
					// numeric. If several target elements appear, the last one decides the media
					// type.
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_MediaTypeValue()
							, BackupMediaType.TSMBACKUPTARGET);	

					Integer numberOfSessionsCurrentValue = new Integer(element.getAttribute(AutoBackupAttributes.NUMBEROFSESSIONS.getLiteral()));
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_NumberOfSessions()
							, numberOfSessionsCurrentValue);
					
				} else if (element.getNodeName().equals(AutoBackupAttributes.XBSABACKUPTARGET.getLiteral())) {
					
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_MediaTypeValue()
							, BackupMediaType.XBSABACKUPTARGET);	
					
					Integer numberOfSessionsCurrentValue = new Integer(element.getAttribute(AutoBackupAttributes.NUMBEROFSESSIONS.getLiteral()));
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_NumberOfSessions()
							, numberOfSessionsCurrentValue);

				} else if (element.getNodeName().equals(AutoBackupAttributes.DISKBACKUPTARGET.getLiteral())) {
					
					// Disk, tape and vendor-library targets set only the media type and leave the
					// session count unset.
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_MediaTypeValue()
							, BackupMediaType.DISKBACKUPTARGET);	

				} else if (element.getNodeName().equals(AutoBackupAttributes.TAPEBACKUPTARGET.getLiteral())) {
					
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_MediaTypeValue()
							, BackupMediaType.TAPEBACKUPTARGET);	
					
				} else if (element.getNodeName().equals(AutoBackupAttributes.VENDORLIBBACKUPTARGET.getLiteral())) {
					
					setModelSingleFeatureValue(autoBackupPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_MediaTypeValue()
							, BackupMediaType.VENDORLIBBACKUPTARGET);	

				}
			}
			 		
			// Set only when a document was read. On false, the caller's defaults method sets the
			// flag instead.
			isBackupPolicyInitialized = true;
			return true;
		}
		return false;
	}
	
	/**
	 * Get max offline reorg table size.
	 * Output:
	 * int; max offline reorg table size
	 */
	public int getDefaultMaxOfflineReorgTableSize() {
		// Returns the model default captured during reorg initialization, or 0 if
		// getAutoReorgPolicy has not run yet.
		return defaultMaxOfflineReorgTableSize;
	}
	
	/**
	 * Get the current auto reorg policy.
	 * Output:
	 * AutoReorgPolicyInformation
	 */
	public AutoReorgPolicyInformation getAutoReorgPolicy() {
		
		// Same lazy pattern as the other policies, guarded by isReorgPolicyInitialized.
		if (isReorgPolicyInitialized == false) {			
			if (loadReorgPolicyAttributesFromDatabase()) 
				initializeAutoReorgPolicyWithDatabaseValues();	
			else
				initializeAutoReorgPolicyWithDefaults();			
		}
		
		return ((LUWConfigureAutomaticMaintenanceCommand) adminCommand).getReorgPolicy();
	}
	
	/**
	 * Initialize the auto reorg policy with Db2 values
	 */
	private void initializeAutoReorgPolicyWithDatabaseValues() {

		//Set up reorg policy
		AutoReorgPolicyInformation autoReorgPolicyInformaton 
			= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createAutoReorgPolicyInformation();
		// Read from the new object before any database value is copied, so this keeps the model's
		// default size rather than the database's.
		defaultMaxOfflineReorgTableSize = autoReorgPolicyInformaton.getMaximumReorgTableSize();
		setModelSingleFeatureValue(adminCommand
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_ReorgPolicy()
				, autoReorgPolicyInformaton);
		// The loaded reorg policy supplies five fields: dictionary option, index reorg mode,
		// system temporary table space flag, maximum table size and filter clause.
		AutoReorgPolicyInformation autoReorgPolicyDatabaseInformation = ((LUWConfigureAutomaticMaintenanceCommandAttributes) adminCommandAttributes).getCurrentReorgPolicy();
		setModelSingleFeatureValue(autoReorgPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoReorgPolicyInformation_DictionaryOption()
				, autoReorgPolicyDatabaseInformation.getDictionaryOption());
		setModelSingleFeatureValue(autoReorgPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoReorgPolicyInformation_IndexReorgMode()
				, autoReorgPolicyDatabaseInformation.getIndexReorgMode());
		setModelSingleFeatureValue(autoReorgPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoReorgPolicyInformation_UseSystemTemporaryTableSpace()
				, autoReorgPolicyDatabaseInformation.isUseSystemTemporaryTableSpace());
		setModelSingleFeatureValue(autoReorgPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoReorgPolicyInformation_MaximumReorgTableSize()
				, autoReorgPolicyDatabaseInformation.getMaximumReorgTableSize());
		setModelSingleFeatureValue(autoReorgPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoReorgPolicyInformation_FilterClause()
				, autoReorgPolicyDatabaseInformation.getFilterClause());
	}
	
	/**
	 * Initialize the auto reorg policy with default values
	 */
	private AutoReorgPolicyInformation initializeAutoReorgPolicyWithDefaults() {
		
		//Set up reorg policy
		AutoReorgPolicyInformation autoReorgPolicyInformaton 
			= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createAutoReorgPolicyInformation();
		setModelSingleFeatureValue(adminCommand
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_ReorgPolicy()
				, autoReorgPolicyInformaton);
		// Without a database policy, the filter clause excludes SYS schemas. This is the only
		// field the default reorg policy sets explicitly.
		setModelSingleFeatureValue(autoReorgPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoReorgPolicyInformation_FilterClause()
				, systemTablesNotIncluded);
		// As in the database path, this captures the model default size, which the filter clause
		// setter above does not change.
		defaultMaxOfflineReorgTableSize = autoReorgPolicyInformaton.getMaximumReorgTableSize();
		isReorgPolicyInitialized = true;
		return autoReorgPolicyInformaton;
	}
	
	/**
	 * Load the current reorg policy from Db2
	 */
	private boolean loadReorgPolicyAttributesFromDatabase() {
		
		// Same flow as the backup load. Only the reorg options, table scope and filter clause
		// elements are read.
		final String policyType = PolicyType.AUTO_REORG.getLiteral();
		NodeList list = callAutomaintGetPolicyProcedure(policyType);
		if (list != null) {

			//Set up auto Reorg policy information
			AutoReorgPolicyInformation autoReorgPolicyInformaton 
				= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createAutoReorgPolicyInformation();
			setModelSingleFeatureValue(adminCommandAttributes
					, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentReorgPolicy()
					, autoReorgPolicyInformaton);

			for (int i = 0; i < list.getLength(); i++) {
				Element element = (Element) list.item(i);

				if (element.getNodeName().equals(AutoReorgAttributes.REORGOPTIONS.getLiteral())) {
					
					// Dictionary option and index reorg mode are looked up by their literals from
					// attributes of the reorg options element.
					DictionaryOptions dictionaryOptionValueCurrentValue = DictionaryOptions.get(element.getAttribute(AutoReorgAttributes.DICTIONARYOPTION.getLiteral()));
					setModelSingleFeatureValue(autoReorgPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoReorgPolicyInformation_DictionaryOption()
							, dictionaryOptionValueCurrentValue);
					ModeOptions indexReorgModeCurrentValue = ModeOptions.get(element.getAttribute(AutoReorgAttributes.INDEXREORGMODE.getLiteral()));
					setModelSingleFeatureValue(autoReorgPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoReorgPolicyInformation_IndexReorgMode()
							, indexReorgModeCurrentValue);
					// The Boolean string constructor gives true only for "true" in any letter
					// case. Any other text, including a missing attribute, gives false.
					Boolean useSystemTemporaryTableSpaceCurrentValue = new Boolean(element.getAttribute(AutoReorgAttributes.USESYSTEMTEMPTABLESPACE.getLiteral()));
					setModelSingleFeatureValue(autoReorgPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoReorgPolicyInformation_UseSystemTemporaryTableSpace()
							, useSystemTemporaryTableSpaceCurrentValue);

				} else if (element.getNodeName().equals(AutoReorgAttributes.REORGTABLESCOPE.getLiteral())) {
					
					// The maximum offline reorg table size must be a decimal integer, or parseInt
					// throws NumberFormatException.
					int maxOfflineReorgTableSizeCurrentValue = Integer.parseInt(element.getAttribute(AutoReorgAttributes.MAXOFFLINEREORGTABLESIZE.getLiteral()));
					setModelSingleFeatureValue(autoReorgPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoReorgPolicyInformation_MaximumReorgTableSize()
							, maxOfflineReorgTableSizeCurrentValue);	

				} else if (element.getNodeName().equals(AutoReorgAttributes.FILTERCLAUSE.getLiteral())) {
					
					// The filter clause text is optional, and an empty element stores null.
					String filterClauseCurrentValue = null;
					if (element.getFirstChild() != null)
						filterClauseCurrentValue = element.getFirstChild().getNodeValue();
					setModelSingleFeatureValue(autoReorgPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoReorgPolicyInformation_FilterClause()
							, filterClauseCurrentValue);
				}
			}

			// Set only when a document was read. Otherwise initializeAutoReorgPolicyWithDefaults
			// sets it.
			isReorgPolicyInitialized = true;
			return true;
		}
		return false;
	}
	
	/**
	 * Get the current auto runstats policy.
	 * Output:
	 * AutoRunstatsPolicyInformation
	 */
	public AutoRunstatsPolicyInformation getAutoRunstatsPolicy() {
		
		// Same lazy pattern, guarded by isRunstatsPolicyInitialized.
		if (isRunstatsPolicyInitialized == false) {			
			if (loadRunstatsPolicyAttributesFromDatabase()) 
				initializeAutoRunstatsPolicyWithDatabaseValues();	
			else
				initializeAutoRunstatsPolicyWithDefaults();			
		}
		
		return ((LUWConfigureAutomaticMaintenanceCommand) adminCommand).getRunstatsPolicy();
	}
	
	/**
	 * Initialize the auto runstats policy with values retrieved from Db2
	 */
	private void initializeAutoRunstatsPolicyWithDatabaseValues() {

		//Set up runstats policy
		AutoRunstatsPolicyInformation autoRunstatsPolicyInformaton 
			= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createAutoRunstatsPolicyInformation();
		setModelSingleFeatureValue(adminCommand
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_RunstatsPolicy()
				, autoRunstatsPolicyInformaton);
		// Only the filter condition is copied, as it is the one field the runstats load reads.
		AutoRunstatsPolicyInformation autoRunstatsPolicyDatabaseInformation = ((LUWConfigureAutomaticMaintenanceCommandAttributes) adminCommandAttributes).getCurrentRunstatsPolicy();
		setModelSingleFeatureValue(autoRunstatsPolicyInformaton
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoRunstatsPolicyInformation_FilterCondition()
				, autoRunstatsPolicyDatabaseInformation.getFilterCondition());
	}
	
	/**
	 * Initialize the auto runstats policy with default values
	 */
	private AutoRunstatsPolicyInformation initializeAutoRunstatsPolicyWithDefaults() {
		
		//Set up runstats policy out of defaults
		AutoRunstatsPolicyInformation autoRunstatsPolicyInformaton 
			= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createAutoRunstatsPolicyInformation();			
		// The default runstats policy is a bare factory object with no filter condition set.
		setModelSingleFeatureValue(adminCommand
				, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_RunstatsPolicy()
				, autoRunstatsPolicyInformaton);
		isRunstatsPolicyInitialized = true;
		return autoRunstatsPolicyInformaton;
	}
	
	/**
	 * Reads the runstats policy document and records only its filter condition. It returns false
	 * when no document came back, so getAutoRunstatsPolicy falls back to defaults.
	 */
	private boolean loadRunstatsPolicyAttributesFromDatabase() {
		
		final String policyType = PolicyType.AUTO_RUNSTATS.getLiteral();
		NodeList list = callAutomaintGetPolicyProcedure(policyType);
		
		if (list != null) {

			//Set up auto runstats policy information
			AutoRunstatsPolicyInformation autoRunstatsPolicyInformaton 
				= LUWConfigureAutomaticMaintenanceCommandFactory.eINSTANCE.createAutoRunstatsPolicyInformation();
			setModelSingleFeatureValue(adminCommandAttributes
						, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentRunstatsPolicy()
						, autoRunstatsPolicyInformaton);
			for (int i = 0; i < list.getLength(); i++) {
				Element element = (Element) list.item(i);
				
				// Every other element, root included, is ignored. If the filter condition element
				// appears more than once, the last one wins.
				if (element.getNodeName().equals(AutoRunstatsAttributes.FILTERCONDITION.getLiteral())) {
					
					// take the filter condition text, if any
					String filterConditionCurrentValue = null;
					if (element.getFirstChild() != null)
						filterConditionCurrentValue = element.getFirstChild().getNodeValue();
					setModelSingleFeatureValue(autoRunstatsPolicyInformaton
							, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoRunstatsPolicyInformation_FilterCondition()
							, filterConditionCurrentValue);	
				}
			}
	
			// Set only on success, as in the other load methods.
			isRunstatsPolicyInitialized = true;
			return true;
		}
		return false;
	}
	
	/**
	 * Calls SYSPROC.AUTOMAINT_GET_POLICY with the policy type as input and a BLOB of policy XML as
	 * output, parses the XML and returns every element in document order. It returns null when the
	 * connection is null or closed, when the call fails with error code -1439, or after logging
	 * any other failure. Every load method treats null as "no stored policy", so defaults apply.
	 */
	private NodeList callAutomaintGetPolicyProcedure(String policyType) {
		
		try {
			
			// A null or closed connection skips the database and falls through to the null return
			// below.
			if ((connection != null) && (!connection.isClosed())) {
				 
				 Blob xmlDataOutput = null;	 
		         String sql = "CALL SYSPROC.AUTOMAINT_GET_POLICY(?, ?)";
		         CallableStatement callStmt = connection.prepareCall(sql);
		         InputStream inputStream = null;
		         try {
		         callStmt.setString(1, policyType);
		         // Parameter 2 is registered as a BLOB output before execute and read back with
		         // getBlob afterwards. Its binary stream is what the parser reads.
		         callStmt.registerOutParameter(2, Types.BLOB);
		         callStmt.setBlob(2, xmlDataOutput);
		         callStmt.execute();
		         xmlDataOutput = callStmt.getBlob(2);
		         inputStream = xmlDataOutput.getBinaryStream();
		         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		         // do not resolve external entities in the returned policy document
		         factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		         factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		         factory.setExpandEntityReferences(false);
		         DocumentBuilder builder = factory.newDocumentBuilder();
		         Document doc = builder.parse(inputStream);
		         // The "*" wildcard matches all elements, including the root. The list comes from
		         // the fully parsed document, so it stays usable after the stream and statement
		         // are closed in the finally block.
		         NodeList list = doc.getElementsByTagName("*");			
				 return list;
		         } finally {
		        	 // The nested finally closes the statement even if closing the stream throws.
		        	 // Both run before the list is returned.
		        	 try {
		        		 if (inputStream != null)
		        			 inputStream.close();
		        	 } finally {
		        		 callStmt.close();
		        	 }
		         }
			} 
			
			// Reached only when there is no usable connection.
			return null;
		}
		catch (SQLException e) {
			 
			//if no policy of that type is stored on the Db2 server, fall back to default information
			if (e.getErrorCode() == -1439)
				return null;
			
			// trace the exception
			Activator
					.getDefault()
					.log(
							IStatus.ERROR,
							0,
							"Failed to retrieve policy information due to: " + e.getMessage(),
							e);			
		} catch (Exception e) {
			
			// trace the exception
			Activator
					.getDefault()
					.log(
							IStatus.ERROR,
							0,
							"Failed to retrieve policy information due to: " + e.getMessage(),
							e);			
		}
		// Reached after a logged failure. Callers cannot tell this from a missing policy, and both
		// lead to defaults.
		return null;
	}
	
	/**
	 * No default backup path is supplied, so callers receive null.
	 */
	public String getDefaultPath() {
		return null;
	}
	
	/**
	 * Always 1, since nothing in this class assigns the field after its initializer.
	 */
	public int getDefaultNumberOfSessions() {
		return defaultNumberOfSessions;
	}
	
	/**
	 * No default file name is supplied, so callers receive null.
	 */
	public String getDefaultFileName() {
		return null;
	}
	
	/**
	 * No default library options are supplied, so callers receive null.
	 */
	public String getDefaultLibOptions() {
		return null;
	}
}
