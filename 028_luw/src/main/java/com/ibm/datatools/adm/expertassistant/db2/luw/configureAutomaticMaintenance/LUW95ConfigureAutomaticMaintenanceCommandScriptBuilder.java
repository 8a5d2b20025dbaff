/*
 * Builds the statements that bring a database's automatic maintenance settings to the values
 * chosen in a LUW95ConfigureAutomaticMaintenanceCommand. Changed configuration parameters become
 * one UPDATE DATABASE CONFIGURATION per selected partition, or one for an unpartitioned database.
 * Then come up to four SYSPROC.AUTOMAINT_SET_POLICY calls, in this order: maintenance windows,
 * backup, reorg and runstats. Each part compares the command's values with the database's current
 * ones, held by the command model helper and its attributes, and emits nothing when they match.
 * Each policy's XML is built by appending the model enums' literals. generateScriptStatements sets
 * the command, helper and attributes fields that every other method reads, so it must run first.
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.PolicyType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameterTypes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

/**
 * This class builds the statements for
 * Configure Automatic Maintenance policies (DB2 V9.5 and later): the configuration updates and
 * the policy calls, on a connection to the database.
 */
public class LUW95ConfigureAutomaticMaintenanceCommandScriptBuilder extends LUWConfigureAutomaticMaintenanceCommandScriptBuilder {
	/**
	 * The database's current windows and policies, taken from the helper's current attributes in
	 * generateScriptStatements. Each has*Changed method and the window generation compare against
	 * it.
	 */
	private LUWConfigureAutomaticMaintenanceCommandAttributes configureAutomaticMaintenanceCommandAttribute;
	
	/**
	 * Markup pieces appended to build the four policy XML documents. Each document starts with
	 * this declaration.
	 */
	final String XML_VERSION_TAG = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	final String OPEN_BRACKET = "<";
	final String CLOSE_BRACKET = ">";
	final String SLASH_WITH_OPEN_BRACKET = "</";
	final String SLASH_WITH_CLOSE_BRACKET = "/>";
	final String EQUALS = "=";
	final String SPACE = " ";
	final String DOUBLEQUOTE = "\"";
	/**
	 * Namespace declaration placed on the root element of every policy document.
	 */
	final String XMLNS_LOCATION_VALUE = "xmlns=\"http://www.ibm.com/xmlns/prod/db2/autonomic/config\"";
	
	@Override
	/**
	 * Convert the adminCommand into the script's statements.
	 * @param command
	 * @return the statements
	 */
	public ArrayList<String> generateScriptStatements(final AdminCommand command) {

		// The command, helper and attributes are stored on the instance, and the generate methods
		// read these fields instead of parameters. A builder object therefore holds the state of
		// its latest call.
		configureAutomaticMaintenanceCommand = (LUW95ConfigureAutomaticMaintenanceCommand)command;
		helper = (LUWConfigureAutomaticMaintenanceCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(command);
		configureAutomaticMaintenanceCommandAttribute = (LUWConfigureAutomaticMaintenanceCommandAttributes)helper.getCurrentAdminCommandAttributes();
		// The configuration updates come first. Each policy method returns null when its policy is
		// unchanged or not to be created, and a null adds no statement.
		ArrayList<String> changeCommands = generateUpdateParameterCommand();
		String changeCommand = generateMaintenanceWindowCommand();
		if (changeCommand != null) {
			changeCommands.add(changeCommand);
		}
		
		changeCommand = generateAutoBackupPolicyCommand();
		if (changeCommand != null) {
			changeCommands.add(changeCommand);
		}
		
		changeCommand = generateAutoReorgPolicyCommand();
		if (changeCommand != null) {
			changeCommands.add(changeCommand);
		}
		
		changeCommand = generateAutoRuntstatPolicyCommand();
		if (changeCommand != null) {
			changeCommands.add(changeCommand);
		}
		
		
		// the statements run on a connection to the database
		return changeCommands.isEmpty() ? changeCommands : addConnectCommands(changeCommands);
	}
	
	/**
	 * Generate the commands updating the Automatic Maintenance configuration parameters.
	 * @return an ArrayList of configuration update commands.
	 */
	@Override
	protected ArrayList<String> generateUpdateParameterCommand(){
		
		ArrayList<String> changeCommands = new ArrayList<String>();
		// The values chosen in the command and the values read from the database. Each pair below
		// is compared with !=, that is by reference, on the enum literals.
		LUW95ConfigureAutomaticMaintenanceParameters parameterValues = (LUW95ConfigureAutomaticMaintenanceParameters)helper.getAutomaticMaintenanceConfigurationParmeters();
		LUW95ConfigureAutomaticMaintenanceParameters databaseParameterValues = (LUW95ConfigureAutomaticMaintenanceParameters)helper.getAutomaticMaintenanceConfigurationParmetersDatabaseValues();
		StringBuffer configurationUpdatesBuffer = null;
		configurationUpdatesBuffer = new StringBuffer();
		
		// Each changed parameter appends "NAME VALUE " with a trailing space. If only two
		// parameters changed, the buffer reads "A x B y ", where A and B are the parameter
		// literals and x and y the new values.
		if(parameterValues.getAutomaticMaintenance()!= databaseParameterValues.getAutomaticMaintenance()){
			configurationUpdatesBuffer.append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_MAINT.getLiteral())
			.append(SPACE).append(parameterValues.getAutomaticMaintenance().getLiteral())
			.append(SPACE);
		}
		
		if(parameterValues.getAutomaticDatabaseBackup()!= databaseParameterValues.getAutomaticDatabaseBackup()){
			configurationUpdatesBuffer.append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_DB_BACKUP.getLiteral())
			.append(SPACE).append(parameterValues.getAutomaticDatabaseBackup().getLiteral())
			.append(SPACE);
		}
		
		if(parameterValues.getAutomaticTableMaintenance()!= databaseParameterValues.getAutomaticTableMaintenance()){
			configurationUpdatesBuffer.append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_TBL_MAINT.getLiteral())
			.append(SPACE).append(parameterValues.getAutomaticTableMaintenance().getLiteral())
			.append(SPACE);
		}
			
		if(parameterValues.getAutomaticReorganization()!= databaseParameterValues.getAutomaticReorganization()){
			configurationUpdatesBuffer.append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_REORG.getLiteral())
			.append(SPACE).append(parameterValues.getAutomaticReorganization().getLiteral())
			.append(SPACE);
		}

		if(parameterValues.getAutomaticRunstats()!= databaseParameterValues.getAutomaticRunstats()){
			configurationUpdatesBuffer.append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_RUNSTATS.getLiteral())
			.append(SPACE).append(parameterValues.getAutomaticRunstats().getLiteral())
			.append(SPACE);
		}
		
		if(parameterValues.getAutomaticStatementStatistics()!= databaseParameterValues.getAutomaticStatementStatistics()){
			configurationUpdatesBuffer.append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_STMT_STATS.getLiteral())
			.append(SPACE).append(parameterValues.getAutomaticStatementStatistics().getLiteral())
			.append(SPACE);
		}

		if(parameterValues.getAutomaticProfileUpdate()!= databaseParameterValues.getAutomaticProfileUpdate()){
			configurationUpdatesBuffer.append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_PROF_UPD.getLiteral())
			.append(SPACE).append(parameterValues.getAutomaticProfileUpdate().getLiteral())
			.append(SPACE);
		}	
		
		if(parameterValues.getAutomaticStatisticsProfiling()!= databaseParameterValues.getAutomaticStatisticsProfiling()){
			configurationUpdatesBuffer.append(LUW95ConfigureAutomaticMaintenanceParameterTypes.AUTO_STATS_PROF.getLiteral())
			.append(SPACE).append(parameterValues.getAutomaticStatisticsProfiling().getLiteral())
			.append(SPACE);
		}	
		
		// Trimming removes the last trailing space. An empty result means no parameter differs,
		// and then no UPDATE statement is made.
		String configurationUpdates = configurationUpdatesBuffer.toString().trim();
		
		if(!configurationUpdates.isEmpty()){
			// A partitioned database with partitions chosen in the command gets one statement per
			// partition, each naming its partition number after DBPARTITIONNUM. For example,
			// partitions 0 and 2 give two statements with the same USING list. Any other case,
			// including an empty or null partition list, gives one statement for the whole
			// database.
			if(helper.isDatabasePartitioned() && configureAutomaticMaintenanceCommand.getPartitions()!= null && configureAutomaticMaintenanceCommand.getPartitions().size() >0){
				for(int index=0; index<configureAutomaticMaintenanceCommand.getPartitions().size(); index++){
					StringBuffer queryBuffer = new StringBuffer();
					queryBuffer.append("UPDATE DATABASE CONFIGURATION DBPARTITIONNUM ")
					.append(((LUWDatabasePartition)configureAutomaticMaintenanceCommand.getPartitions().get(index)).getNumber())
					.append(" USING ").append(configurationUpdates);
					String query  = queryBuffer.toString();
					changeCommands.add(query);
				}
			}else{
				StringBuffer queryBuffer = new StringBuffer();
				queryBuffer.append("UPDATE DATABASE CONFIGURATION USING ").append(configurationUpdates);
				String queryString = queryBuffer.toString();
				changeCommands.add(queryString);
			}
		}
		return changeCommands;
	}
	
	/**
	 * Determine if two EList objects are equal
	 * @param list1
	 * @param list2
	 * @return Equal Boolean
	 */
	private boolean checkListAreEqual(EList list1, EList list2){

		// Compares the lists as sets: each element of either list must be contained in the other,
		// so order and repeats do not matter. For example, [MON, TUE] equals [TUE, MON, MON].
		// Neither list may be null, and two empty lists are equal.
		for(int index = 0; index < list1.size(); index++){
			if(!list2.contains(list1.get(index))){
				return false;
			}
		}
		
		for(int index = 0; index < list2.size(); index++){
			if(!list1.contains(list2.get(index))){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Transform a list object into a string
	 * @param list
	 * @return Transformed string
	 */
	private String listToString(EList list){
		StringBuffer returnStringBuffer = new StringBuffer();
		// Each element is preceded by a space. For example, [1, 15] gives " 1 15" and an empty
		// list gives an empty string.
		for(int index = 0; index < list.size(); index++){
			returnStringBuffer.append(SPACE);
			returnStringBuffer.append(list.get(index).toString());
		}
		return returnStringBuffer.toString();
	}
	
	/**
	 * Double the single quotes of a value placed inside the BLOB('...') literal
	 * @param value
	 * @return The escaped value, or null if the value is null
	 */
	private String escapeQuotes(String value){
		if(value == null){
			return null;
		}
		// Doubling single quotes keeps a value from ending the SQL string literal that holds the
		// XML. For example, O'Brien becomes O''Brien.
		return value.replace("'", "''");
	}
	
	/**
	 * Escape the XML markup characters of a value placed as element text
	 * @param value
	 * @return The escaped value
	 */
	private String escapeXml(String value){
		// & is replaced first. Otherwise the & in each &lt; and &gt; it produces would be escaped
		// again. Quotes are left as they are, and a null value throws NullPointerException, so
		// callers check for null first.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
	/**
	 * Determine if maintenance window information is changed
	 * @param maintenancePolicy
	 * @return true if the maintenance window changed and false if not changed
	 */
	private boolean hasMaintenanceWindowChanged(MaintenanceWindowsInformation maintenancePolicy, MaintenanceWindowsInformation maintenancePolicyInDatabase){
		// Returns at the first difference. Occurrence and start time are compared with equals, so
		// the command's values must not be null.
		if(!maintenancePolicy.getOccurrence().equals(maintenancePolicyInDatabase.getOccurrence())){return true;}
		if(!maintenancePolicy.getStartTime().equals(maintenancePolicyInDatabase.getStartTime())){return true;}
		if(maintenancePolicy.getDuration()!= maintenancePolicyInDatabase.getDuration()){return true;}

		if(!checkListAreEqual(maintenancePolicy.getDaysOfWeek(), maintenancePolicyInDatabase.getDaysOfWeek())){return true;}

		// When both sides select all days, their day lists are not compared, because the XML then
		// writes "All" instead of the list.
		if(maintenancePolicy.isAllDaysOfMonth()!= maintenancePolicyInDatabase.isAllDaysOfMonth()){return true;}
		if(!maintenancePolicy.isAllDaysOfMonth() && !checkListAreEqual(maintenancePolicy.getDaysOfMonth(),maintenancePolicyInDatabase.getDaysOfMonth())){return true;}
		// Months of the year are compared in every case, with the same set rules as days of the
		// week.
		if(!checkListAreEqual(maintenancePolicy.getMonthsOfYear(),maintenancePolicyInDatabase.getMonthsOfYear())){return true;}
		return false;
	}
	/**
	 * Generate the Automatic Maintenance Window Command if a changes have been found.
	 * @return The Auto Maintenance Window command if found a change or null if not.
	 */
	private String generateMaintenanceWindowCommand(){
		
		// The command's online and offline windows are used without null checks. The database's
		// windows may be null when none is defined yet.
		MaintenanceWindowsInformation onlineMaintenanceWindow = configureAutomaticMaintenanceCommand.getOnlineMaintenancePolicy();
		MaintenanceWindowsInformation offlineMaintenanceWindow = configureAutomaticMaintenanceCommand.getOfflineMaintenancePolicy();
		MaintenanceWindowsInformation databaseOnlineMaintenanceWindow = configureAutomaticMaintenanceCommandAttribute.getCurrentOnlineMaintenancePolicy();
		MaintenanceWindowsInformation databaseOfflineMaintenanceWindow = configureAutomaticMaintenanceCommandAttribute.getCurrentOfflineMaintenancePolicy();
		// A window policy is built when either window is to be created and is missing from the
		// database or differs from it. A window that is not to be created never triggers the call.
		if((onlineMaintenanceWindow.isCreatePolicy() && (databaseOnlineMaintenanceWindow == null || hasMaintenanceWindowChanged(onlineMaintenanceWindow, databaseOnlineMaintenanceWindow))) ||
		   (offlineMaintenanceWindow.isCreatePolicy() && (databaseOfflineMaintenanceWindow == null || hasMaintenanceWindowChanged(offlineMaintenanceWindow, databaseOfflineMaintenanceWindow))) ){
			StringBuffer xmlBuffer = new StringBuffer();
			xmlBuffer.append(XML_VERSION_TAG);
			xmlBuffer.append(OPEN_BRACKET);
			xmlBuffer.append(MaintenanceWindowAttributes.DB2MAINTENANCEWINDOWS.getLiteral()).append(SPACE);
			xmlBuffer.append(XMLNS_LOCATION_VALUE);
			xmlBuffer.append(CLOSE_BRACKET);

			// The online element comes from the command's window when it is to be created,
			// otherwise from the database's window, so an existing online window is written back
			// unchanged. With neither, the document has no online element.
			if(onlineMaintenanceWindow.isCreatePolicy()){
				xmlBuffer.append(getMaintenanceWindowDetails(onlineMaintenanceWindow, true));
			}else if(databaseOnlineMaintenanceWindow != null){
				xmlBuffer.append(getMaintenanceWindowDetails(databaseOnlineMaintenanceWindow, true));
			}
			
			// The offline element applies the same test as the condition above. An offline window
			// that is to be created but matches the database is therefore written from the
			// database's equal values.
			if(offlineMaintenanceWindow.isCreatePolicy() && (databaseOfflineMaintenanceWindow == null || hasMaintenanceWindowChanged(offlineMaintenanceWindow, databaseOfflineMaintenanceWindow))){
				xmlBuffer.append(getMaintenanceWindowDetails(offlineMaintenanceWindow, false));
			}else if(databaseOfflineMaintenanceWindow != null){
				xmlBuffer.append(getMaintenanceWindowDetails(databaseOfflineMaintenanceWindow, false));
			}
			xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
			xmlBuffer.append(MaintenanceWindowAttributes.DB2MAINTENANCEWINDOWS.getLiteral());
			xmlBuffer.append(CLOSE_BRACKET);

			StringBuffer commandBuffer = new StringBuffer();
			// The XML sits inside a BLOB('...') string literal, followed by a space before the
			// closing quote. The statement has the shape: CALL SYSPROC.AUTOMAINT_SET_POLICY
			// ('type', BLOB('xml ') ).
			commandBuffer.append("CALL SYSPROC.AUTOMAINT_SET_POLICY ('").append(PolicyType.MAINTENANCE_WINDOW.getLiteral())
				.append("', BLOB('").append(xmlBuffer).append(" ') )");
			                         
			
			return commandBuffer.toString();
		}
		
		return null;
	}
	/**
	 * Generate the maintenance window XML detail elements
	 * @param maintenanceWindow
	 * @param isOnline
	 * @return Maintenance Window Schedule XML Element information
	 */
	private StringBuffer getMaintenanceWindowDetails(MaintenanceWindowsInformation maintenanceWindow, boolean isOnline){
	
		StringBuffer xmlBuffer = new StringBuffer();
		
		// Writes an opening window tag with occurrence, start time and duration attributes. Then
		// come three child elements, days of week, days of month and months of year, each holding
		// space-prefixed values. Last is the closing window tag. The start time and duration are
		// appended without escaping.
		xmlBuffer.append(OPEN_BRACKET);
		if(isOnline){
			xmlBuffer.append(MaintenanceWindowAttributes.ONLINEWINDOW.getLiteral()).append(SPACE);
		}else{
			xmlBuffer.append(MaintenanceWindowAttributes.OFFLINEWINDOW.getLiteral()).append(SPACE);
		}
		xmlBuffer.append(MaintenanceWindowAttributes.OCCURRENCE.getLiteral()).append(EQUALS);
		xmlBuffer.append(DOUBLEQUOTE).append(maintenanceWindow.getOccurrence().getLiteral()).append(DOUBLEQUOTE).append(SPACE);
		xmlBuffer.append(MaintenanceWindowAttributes.STARTTIME.getLiteral()).append(EQUALS);
		xmlBuffer.append(DOUBLEQUOTE).append(maintenanceWindow.getStartTime()).append(DOUBLEQUOTE).append(SPACE);
		xmlBuffer.append(MaintenanceWindowAttributes.DURATION.getLiteral()).append(EQUALS);
		xmlBuffer.append(DOUBLEQUOTE).append(maintenanceWindow.getDuration()).append(DOUBLEQUOTE);
		xmlBuffer.append(CLOSE_BRACKET);
		xmlBuffer.append(OPEN_BRACKET);
		xmlBuffer.append(MaintenanceWindowAttributes.DAYSOFWEEK.getLiteral());
		xmlBuffer.append(CLOSE_BRACKET);
		xmlBuffer.append(listToString(maintenanceWindow.getDaysOfWeek()));
		xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
		xmlBuffer.append(MaintenanceWindowAttributes.DAYSOFWEEK.getLiteral());
		xmlBuffer.append(CLOSE_BRACKET);
		
		xmlBuffer.append(OPEN_BRACKET);
		xmlBuffer.append(MaintenanceWindowAttributes.DAYSOFMONTH.getLiteral());
		xmlBuffer.append(CLOSE_BRACKET);
		// "All" replaces the day list when every day of the month is selected, which matches the
		// comparison in hasMaintenanceWindowChanged.
		if(maintenanceWindow.isAllDaysOfMonth()){
			xmlBuffer.append("All");
		}else{
			xmlBuffer.append(listToString(maintenanceWindow.getDaysOfMonth()));
		}
		xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
		xmlBuffer.append(MaintenanceWindowAttributes.DAYSOFMONTH.getLiteral());
		xmlBuffer.append(CLOSE_BRACKET);
		
		xmlBuffer.append(OPEN_BRACKET);
		xmlBuffer.append(MaintenanceWindowAttributes.MONTHSOFYEAR.getLiteral());
		xmlBuffer.append(CLOSE_BRACKET);
		xmlBuffer.append(listToString(maintenanceWindow.getMonthsOfYear()));
		xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
		xmlBuffer.append(MaintenanceWindowAttributes.MONTHSOFYEAR.getLiteral());
		xmlBuffer.append(CLOSE_BRACKET);

		xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
		if(isOnline){
			xmlBuffer.append(MaintenanceWindowAttributes.ONLINEWINDOW.getLiteral());
		}else{
			xmlBuffer.append(MaintenanceWindowAttributes.OFFLINEWINDOW.getLiteral());
		}
		xmlBuffer.append(CLOSE_BRACKET);
		
		return xmlBuffer;
	}
	
	/**
	 * Determine if the autobackup policy has changed 
	 * @param backupPolicy - The current backup policy
	 * @return true if policy has changed and false if policy is the same
	 */
	private boolean hasBackupPolicyChanged(AutoBackupPolicyInformation backupPolicy){
		// With no backup policy in the database, the command's policy always counts as changed.
		AutoBackupPolicyInformation backupPolicyInDatabase = configureAutomaticMaintenanceCommandAttribute.getCurrentBackupPolicy();
		// The media type is read before the database check. It must not be null, because it is
		// compared with equals below.
		BackupMediaType backupMediaType = backupPolicy.getMediaTypeValue();
		
		if(backupPolicyInDatabase == null){
			return true;
		}
				
		// Mode and media type are compared with equals. The full-backup count and the two backup
		// criteria are compared with !=.
		if(!backupPolicy.getMode().equals(backupPolicyInDatabase.getMode())){return true;}
		if(!backupMediaType.equals(backupPolicyInDatabase.getMediaTypeValue())){return true;}
		if(backupPolicy.getNumberOfFullBackups() !=  backupPolicyInDatabase.getNumberOfFullBackups()){return true;}
		if(backupPolicy.getTimeSinceLastBackup() !=  backupPolicyInDatabase.getTimeSinceLastBackup()){return true;}
		if(backupPolicy.getLogSpaceConsumedSinceLastBackup() !=  backupPolicyInDatabase.getLogSpaceConsumedSinceLastBackup()){return true;}
		
		// The path or library file name counts only for disk, tape and vendor library targets. Two
		// nulls are equal, a single null is a change, and two different strings are a change.
		if(backupMediaType.equals(BackupMediaType.DISKBACKUPTARGET) || backupMediaType.equals(BackupMediaType.TAPEBACKUPTARGET) ||
		   backupMediaType.equals(BackupMediaType.VENDORLIBBACKUPTARGET)){
			if(backupPolicy.getPathOrLibFileName() != null && backupPolicyInDatabase.getPathOrLibFileName() != null &&
			   !backupPolicy.getPathOrLibFileName().equals(backupPolicyInDatabase.getPathOrLibFileName())){
				return true;
			}
			
			if(backupPolicy.getPathOrLibFileName() == null){
				if(backupPolicyInDatabase.getPathOrLibFileName() != null ){
					return true;
				}
			}else if(backupPolicyInDatabase.getPathOrLibFileName() == null && backupPolicy.getPathOrLibFileName() != null ){
				return true;
			}
		}
		
		// The number of sessions counts only for TSM and XBSA targets.
		if((backupMediaType.equals(BackupMediaType.TSMBACKUPTARGET) || backupMediaType.equals(BackupMediaType.XBSABACKUPTARGET)) &&
		   backupPolicy.getNumberOfSessions() != backupPolicyInDatabase.getNumberOfSessions()){
				return true;
		}
			   
	    // Library options count only for vendor library targets, with the same null rules as the
	    // path.
	    if(backupMediaType.equals(BackupMediaType.VENDORLIBBACKUPTARGET)){
	    	if(backupPolicy.getLibOptions() != null && backupPolicyInDatabase.getLibOptions() != null &&
	 		   !backupPolicy.getLibOptions().equals(backupPolicyInDatabase.getLibOptions())){
	 				return true;
			}
	    	if(backupPolicy.getLibOptions() == null){
	    		if(backupPolicyInDatabase.getLibOptions() != null){
	    			return true;
	    		}
	    	}else if(backupPolicyInDatabase.getLibOptions() == null && backupPolicy.getLibOptions() != null){
	    		return true;
	    	}
	    }	   
		return false;
	}
	
	/**
	 * Generate the Auto Backup Policy command
	 * @return The Auto Backup Policy command if found a change or null if not.
	 */
	private String generateAutoBackupPolicyCommand(){
		AutoBackupPolicyInformation backupPolicy = configureAutomaticMaintenanceCommand.getBackupPolicy();
		
		// The call is built only when the policy is to be created and is absent from the database
		// or differs from it.
		if(backupPolicy.isCreatePolicy() && hasBackupPolicyChanged(backupPolicy)){
			StringBuffer xmlBuffer = new StringBuffer();
			xmlBuffer.append(XML_VERSION_TAG);
			xmlBuffer.append(OPEN_BRACKET);
			xmlBuffer.append(AutoBackupAttributes.DB2AUTOBACKUPPOLICY.getLiteral()).append(SPACE);
			xmlBuffer.append(XMLNS_LOCATION_VALUE);
			xmlBuffer.append(CLOSE_BRACKET);
			
			// BACKUPOPTIONS carries the mode and wraps a BACKUPTARGET that holds one element for
			// the media type. BACKUPOPTIONS is closed after the target, and an empty
			// BACKUPCRITERIA element with three attributes follows.
			xmlBuffer.append(OPEN_BRACKET);
			xmlBuffer.append(AutoBackupAttributes.BACKUPOPTIONS.getLiteral()).append(SPACE);
			xmlBuffer.append(AutoBackupAttributes.MODE.getLiteral()).append(EQUALS);
			xmlBuffer.append(DOUBLEQUOTE).append(backupPolicy.getMode().getLiteral()).append(DOUBLEQUOTE);
			xmlBuffer.append(CLOSE_BRACKET);
			
			xmlBuffer.append(OPEN_BRACKET);
			xmlBuffer.append(AutoBackupAttributes.BACKUPTARGET.getLiteral());
			xmlBuffer.append(CLOSE_BRACKET);
			BackupMediaType mediaType = backupPolicy.getMediaTypeValue();
			if(mediaType.equals(BackupMediaType.DISKBACKUPTARGET)){
				xmlBuffer.append(OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.DISKBACKUPTARGET.getLiteral());
				xmlBuffer.append(CLOSE_BRACKET);
				
				// A disk target with no path gets an empty PATHNAME element. Otherwise the path is
				// written with single quotes doubled but without XML escaping.
				if(backupPolicy.getPathOrLibFileName() == null){
					xmlBuffer.append(OPEN_BRACKET);
					xmlBuffer.append(AutoBackupAttributes.PATHNAME.getLiteral()).append(SPACE);
					xmlBuffer.append(SLASH_WITH_CLOSE_BRACKET);
				}else{
					xmlBuffer.append(OPEN_BRACKET);
					xmlBuffer.append(AutoBackupAttributes.PATHNAME.getLiteral());
					xmlBuffer.append(CLOSE_BRACKET);
					xmlBuffer.append(escapeQuotes(backupPolicy.getPathOrLibFileName()));
					xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
					xmlBuffer.append(AutoBackupAttributes.PATHNAME.getLiteral());
					xmlBuffer.append(CLOSE_BRACKET);
				}

				xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.DISKBACKUPTARGET.getLiteral());
				xmlBuffer.append(CLOSE_BRACKET);

				
			}else if(mediaType.equals(BackupMediaType.TAPEBACKUPTARGET)){
				xmlBuffer.append(OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.TAPEBACKUPTARGET.getLiteral());
				xmlBuffer.append(CLOSE_BRACKET);
				
				xmlBuffer.append(OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.PATHNAME.getLiteral());
				xmlBuffer.append(CLOSE_BRACKET);
				
				xmlBuffer.append(escapeQuotes(backupPolicy.getPathOrLibFileName()));
				
				xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.PATHNAME.getLiteral());
				xmlBuffer.append(CLOSE_BRACKET);
				
				xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.TAPEBACKUPTARGET.getLiteral());
				xmlBuffer.append(CLOSE_BRACKET);

			}else if(mediaType.equals(BackupMediaType.TSMBACKUPTARGET)){
				// TSM and XBSA targets are empty elements that carry only the number of sessions.
				xmlBuffer.append(OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.TSMBACKUPTARGET.getLiteral()).append(SPACE);
				xmlBuffer.append(AutoBackupAttributes.NUMBEROFSESSIONS.getLiteral()).append(EQUALS);
				xmlBuffer.append(DOUBLEQUOTE).append(backupPolicy.getNumberOfSessions()).append(DOUBLEQUOTE).append(SPACE);
				xmlBuffer.append(SLASH_WITH_CLOSE_BRACKET);
			}else if(mediaType.equals(BackupMediaType.XBSABACKUPTARGET)){
				xmlBuffer.append(OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.XBSABACKUPTARGET.getLiteral()).append(SPACE);
				xmlBuffer.append(AutoBackupAttributes.NUMBEROFSESSIONS.getLiteral()).append(EQUALS);
				xmlBuffer.append(DOUBLEQUOTE).append(backupPolicy.getNumberOfSessions()).append(DOUBLEQUOTE).append(SPACE);
				xmlBuffer.append(SLASH_WITH_CLOSE_BRACKET);
			}else if(mediaType.equals(BackupMediaType.VENDORLIBBACKUPTARGET)){
				xmlBuffer.append(OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.VENDORLIBBACKUPTARGET.getLiteral());		
				xmlBuffer.append(CLOSE_BRACKET);
				
				xmlBuffer.append(OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.LIBFILENAME.getLiteral());
				xmlBuffer.append(CLOSE_BRACKET);
				
				xmlBuffer.append(escapeQuotes(backupPolicy.getPathOrLibFileName()));

				xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.LIBFILENAME.getLiteral());
				xmlBuffer.append(CLOSE_BRACKET);
				
				xmlBuffer.append(OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.LIBOPTIONS.getLiteral());
				xmlBuffer.append(CLOSE_BRACKET);
				
				// With no library options, LIBOPTIONS is written as an empty element pair.
				if(backupPolicy.getLibOptions() != null){
					xmlBuffer.append(escapeQuotes(backupPolicy.getLibOptions()));
				}

				xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.LIBOPTIONS.getLiteral());
				xmlBuffer.append(CLOSE_BRACKET);
				
				xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
				xmlBuffer.append(AutoBackupAttributes.VENDORLIBBACKUPTARGET.getLiteral());
				xmlBuffer.append(CLOSE_BRACKET);
			}	
			
			xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
			xmlBuffer.append(AutoBackupAttributes.BACKUPTARGET.getLiteral());
			xmlBuffer.append(CLOSE_BRACKET);
			
			xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
			xmlBuffer.append(AutoBackupAttributes.BACKUPOPTIONS.getLiteral());
			xmlBuffer.append(CLOSE_BRACKET);
			
			xmlBuffer.append(OPEN_BRACKET);
			// The three criteria are written as attributes in this order: full backups, time since
			// the last backup, and log space consumed since the last backup.
			xmlBuffer.append(AutoBackupAttributes.BACKUPCRITERIA.getLiteral()).append(SPACE);
			xmlBuffer.append(AutoBackupAttributes.NUMBEROFFULLBACKUPS.getLiteral()).append(EQUALS);
			xmlBuffer.append(DOUBLEQUOTE).append(backupPolicy.getNumberOfFullBackups()).append(DOUBLEQUOTE).append(SPACE);
			xmlBuffer.append(AutoBackupAttributes.TIMESINCELASTBACKUP.getLiteral()).append(EQUALS);
			xmlBuffer.append(DOUBLEQUOTE).append(backupPolicy.getTimeSinceLastBackup()).append(DOUBLEQUOTE).append(SPACE);
			xmlBuffer.append(AutoBackupAttributes.LOGSPACECONSUMEDSINCELASTBACKUP.getLiteral()).append(EQUALS);
			xmlBuffer.append(DOUBLEQUOTE).append(backupPolicy.getLogSpaceConsumedSinceLastBackup()).append(DOUBLEQUOTE);
			xmlBuffer.append(SLASH_WITH_CLOSE_BRACKET);
			
			xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
			xmlBuffer.append(AutoBackupAttributes.DB2AUTOBACKUPPOLICY.getLiteral());
			xmlBuffer.append(CLOSE_BRACKET);
			
			StringBuffer commandBuffer = new StringBuffer();
			// Same statement shape as the window call, with the backup policy type and this
			// document.
			commandBuffer.append("CALL SYSPROC.AUTOMAINT_SET_POLICY ( '").append(PolicyType.AUTO_BACKUP.getLiteral())
				.append("', BLOB('").append(xmlBuffer).append(" ') )");
			
			return commandBuffer.toString();
		}
		return null;
	}
	
	/**
	 * Determine if the autoReorg policy has changed 
	 * @param reorgPolicy - The current reorg policy
	 * @return true if policy has changed and false if policy is the same
	 */
	private boolean hasReorgPolicyChanged(AutoReorgPolicyInformation reorgPolicy){
		// With no reorg policy in the database, the command's policy always counts as changed.
		AutoReorgPolicyInformation reorgPolicyInDatabase = configureAutomaticMaintenanceCommandAttribute.getCurrentReorgPolicy();
		if(reorgPolicyInDatabase == null){
			return true;
		}
		
		// Dictionary option and index reorg mode are compared with equals, so the command's values
		// must not be null.
		if(!reorgPolicy.getDictionaryOption().equals(reorgPolicyInDatabase.getDictionaryOption())){
			return true;
		}
		
		// The filter clause uses the null rules of the backup path: two nulls are equal, a single
		// null or differing text is a change.
		if(reorgPolicy.getFilterClause() != null && reorgPolicyInDatabase.getFilterClause() != null && 
				   !reorgPolicy.getFilterClause().equals(reorgPolicyInDatabase.getFilterClause())){
			return true;
		}
		
		if(reorgPolicy.getFilterClause() == null){
			if(reorgPolicyInDatabase.getFilterClause() != null){
				return true;
			}
		}else if(reorgPolicyInDatabase.getFilterClause() == null && reorgPolicy.getFilterClause() != null){
			return true;
		}
		
		if(!reorgPolicy.getIndexReorgMode().equals(reorgPolicyInDatabase.getIndexReorgMode())){
			return true;
		}
		
		// Table size and the temporary tablespace flag are compared with !=.
		if(reorgPolicy.getMaximumReorgTableSize() != reorgPolicyInDatabase.getMaximumReorgTableSize()){
			return true;
		}
		
		if(reorgPolicy.isUseSystemTemporaryTableSpace() != reorgPolicyInDatabase.isUseSystemTemporaryTableSpace()){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Generate the Auto reorg Policy command
	 * @return The Auto reorg Policy command if found a change or null if not.
	 */
	private String generateAutoReorgPolicyCommand(){
		AutoReorgPolicyInformation reorgPolicy = configureAutomaticMaintenanceCommand.getReorgPolicy();
		
		if(reorgPolicy.isCreatePolicy() && hasReorgPolicyChanged(reorgPolicy)){
			
			StringBuffer xmlBuffer = new StringBuffer();
			xmlBuffer.append(XML_VERSION_TAG);
			xmlBuffer.append(OPEN_BRACKET);
			xmlBuffer.append(AutoReorgAttributes.DB2AUTOREORGPOLICY.getLiteral()).append(SPACE);
			xmlBuffer.append(XMLNS_LOCATION_VALUE);
			xmlBuffer.append(CLOSE_BRACKET);
			
			xmlBuffer.append(OPEN_BRACKET);
			xmlBuffer.append(AutoReorgAttributes.REORGOPTIONS.getLiteral()).append(SPACE);
			xmlBuffer.append(AutoReorgAttributes.DICTIONARYOPTION.getLiteral()).append(EQUALS);
			// REORGOPTIONS is an empty element carrying the dictionary option, the index reorg
			// mode and the temporary tablespace flag, which prints as true or false.
			xmlBuffer.append(DOUBLEQUOTE).append(reorgPolicy.getDictionaryOption().getLiteral()).append(DOUBLEQUOTE).append(SPACE);
			xmlBuffer.append(AutoReorgAttributes.INDEXREORGMODE.getLiteral()).append(EQUALS);
			xmlBuffer.append(DOUBLEQUOTE).append(reorgPolicy.getIndexReorgMode().getLiteral()).append(DOUBLEQUOTE).append(SPACE);
			xmlBuffer.append(AutoReorgAttributes.USESYSTEMTEMPTABLESPACE.getLiteral()).append(EQUALS);
			xmlBuffer.append(DOUBLEQUOTE).append(reorgPolicy.isUseSystemTemporaryTableSpace()).append(DOUBLEQUOTE);
			xmlBuffer.append(SLASH_WITH_CLOSE_BRACKET);
			
			xmlBuffer.append(OPEN_BRACKET);
			xmlBuffer.append(AutoReorgAttributes.REORGTABLESCOPE.getLiteral()).append(SPACE);
			// The maximum table size attribute is written only when it is above zero. For 0 or
			// less, REORGTABLESCOPE has no attributes.
			if(reorgPolicy.getMaximumReorgTableSize() > 0){
				xmlBuffer.append(AutoReorgAttributes.MAXOFFLINEREORGTABLESIZE.getLiteral()).append(EQUALS);
				xmlBuffer.append(DOUBLEQUOTE).append(reorgPolicy.getMaximumReorgTableSize()).append(DOUBLEQUOTE);
			}
			xmlBuffer.append(CLOSE_BRACKET);
			
			// A null clause gives an empty FILTERCLAUSE element. Otherwise the clause is
			// XML-escaped first and then has its quotes doubled for the SQL literal. For example,
			// NAME = 'A<B' becomes NAME = ''A&lt;B''.
			if(reorgPolicy.getFilterClause() == null){
				xmlBuffer.append(OPEN_BRACKET);
				xmlBuffer.append(AutoReorgAttributes.FILTERCLAUSE.getLiteral()).append(SPACE);
				xmlBuffer.append(SLASH_WITH_CLOSE_BRACKET);
			}else{
				xmlBuffer.append(OPEN_BRACKET);
				xmlBuffer.append(AutoReorgAttributes.FILTERCLAUSE.getLiteral());
				xmlBuffer.append(CLOSE_BRACKET);
				xmlBuffer.append(escapeXml(reorgPolicy.getFilterClause()).replace("'", "''"));
				xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
				xmlBuffer.append(AutoReorgAttributes.FILTERCLAUSE.getLiteral());
				xmlBuffer.append(CLOSE_BRACKET);
			}
			
			xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
			xmlBuffer.append(AutoReorgAttributes.REORGTABLESCOPE.getLiteral()).append(SPACE);
			xmlBuffer.append(CLOSE_BRACKET);
			
			xmlBuffer.append(SLASH_WITH_OPEN_BRACKET);
			xmlBuffer.append(AutoReorgAttributes.DB2AUTOREORGPOLICY.getLiteral());
			xmlBuffer.append(CLOSE_BRACKET);
			
			StringBuffer commandBuffer = new StringBuffer();
			// Same statement shape as the other policy calls, with the reorg policy type.
			commandBuffer.append("CALL SYSPROC.AUTOMAINT_SET_POLICY ( '").append(PolicyType.AUTO_REORG.getLiteral())
					.append("', BLOB('").append(xmlBuffer).append(" ') )");

			return commandBuffer.toString();
		}
		return null;
	}
	
	/**
	 * Determine if the autoRustats policy has changed 
	 * @param runstatsPolicy - The current runstats policy
	 * @return true if policy has changed and false if policy is the same
	 */
	private boolean hasReorgPolicyChanged(AutoRunstatsPolicyInformation runstatsPolicy){
		// For runstats, only the filter condition is compared, with the same null rules as the
		// reorg filter. With no runstats policy in the database, the command's policy always
		// counts as changed.
		AutoRunstatsPolicyInformation runstatsPolicyInDatabase = configureAutomaticMaintenanceCommandAttribute.getCurrentRunstatsPolicy();
		if(runstatsPolicyInDatabase == null){
			return true;
		}
		
		if(runstatsPolicy.getFilterCondition() != null && runstatsPolicyInDatabase.getFilterCondition() != null && 
				   !runstatsPolicy.getFilterCondition().equals(runstatsPolicyInDatabase.getFilterCondition())){
				return true;
			}
			
			if(runstatsPolicy.getFilterCondition() == null){
				if(runstatsPolicyInDatabase.getFilterCondition() != null){
					return true;
				}
			}else if(runstatsPolicyInDatabase.getFilterCondition() == null && runstatsPolicy.getFilterCondition() != null){
				return true;
			}
			return false;
	}
	
	/**
	 * Generate the Auto runstats Policy command
	 * @return The Auto runstats Policy command if found a change or null if not.
	 */
	private String generateAutoRuntstatPolicyCommand(){
		AutoRunstatsPolicyInformation runstatsPolicy = configureAutomaticMaintenanceCommand.getRunstatsPolicy();
		// The call picks the hasReorgPolicyChanged overload that takes the runstats policy, chosen
		// by the argument's type.
		if(runstatsPolicy.isCreatePolicy() && hasReorgPolicyChanged(runstatsPolicy)){
			StringBuffer xmlBufer = new StringBuffer();
			xmlBufer.append(XML_VERSION_TAG);
			xmlBufer.append(OPEN_BRACKET);
			xmlBufer.append(AutoRunstatsAttributes.DB2AUTORUNSTATSPOLICY.getLiteral()).append(SPACE);
			xmlBufer.append(XMLNS_LOCATION_VALUE);
			xmlBufer.append(CLOSE_BRACKET);
			
			xmlBufer.append(OPEN_BRACKET);
			xmlBufer.append(AutoRunstatsAttributes.RUNSTATSTABLESCOPE.getLiteral()).append(SPACE);
			xmlBufer.append(CLOSE_BRACKET);
			// A null condition gives an empty FILTERCONDITION element. Otherwise the condition is
			// escaped exactly like the reorg filter clause: XML markup first, then doubled quotes.
			if(runstatsPolicy.getFilterCondition() == null){
				xmlBufer.append(OPEN_BRACKET);
				xmlBufer.append(AutoRunstatsAttributes.FILTERCONDITION.getLiteral()).append(SPACE);
				xmlBufer.append(SLASH_WITH_CLOSE_BRACKET);
			}else{
				xmlBufer.append(OPEN_BRACKET);
				xmlBufer.append(AutoRunstatsAttributes.FILTERCONDITION.getLiteral());
				xmlBufer.append(CLOSE_BRACKET);
				xmlBufer.append(escapeXml(runstatsPolicy.getFilterCondition()).replace("'", "''"));
				xmlBufer.append(SLASH_WITH_OPEN_BRACKET);
				xmlBufer.append(AutoRunstatsAttributes.FILTERCONDITION.getLiteral());
				xmlBufer.append(CLOSE_BRACKET);
			}
			
			xmlBufer.append(SLASH_WITH_OPEN_BRACKET);
			xmlBufer.append(AutoRunstatsAttributes.RUNSTATSTABLESCOPE.getLiteral()).append(SPACE);
			xmlBufer.append(CLOSE_BRACKET);
			
			xmlBufer.append(SLASH_WITH_OPEN_BRACKET);
			xmlBufer.append(AutoRunstatsAttributes.DB2AUTORUNSTATSPOLICY.getLiteral());
			xmlBufer.append(CLOSE_BRACKET);
			
			
			StringBuffer commandBuffer = new StringBuffer();
			// The runstats document goes into the same CALL and BLOB literal shape as the other
			// policies, with the runstats policy type.
			commandBuffer.append("CALL SYSPROC.AUTOMAINT_SET_POLICY ( '").append(PolicyType.AUTO_RUNSTATS.getLiteral())
				.append("', BLOB('").append(xmlBufer).append(" ') )");
            
			return commandBuffer.toString();
		}
		return null;
	}
}
