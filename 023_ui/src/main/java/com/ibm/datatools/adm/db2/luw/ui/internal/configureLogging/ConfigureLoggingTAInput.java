/*
 * Holds the settings for a DB2 logging change and turns them into a command script. The
 * constructor reads the current values from SYSIBMADM.DBCFG when a Database is selected; otherwise
 * the field defaults stay. The setters store values and call updated(), and setLoggingType also
 * decides whether a backup is needed. generateCommands builds the update and wraps it with the
 * quiesce, connect, reset and optional backup commands. It also fills backupChangeCommands, which
 * generateChangeCommands passes on, so generateChangeCommands calls generateCommands first.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging;

import com.ibm.datatools.adm.db2.luw.ui.internal.backup.BackupTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging.command.ConfigureLoggingPartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class ConfigureLoggingTAInput extends PartitionedTAInput {

	public static String copyright() {return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}

	
	public static String space = " ";
	/**
	 * loggingType and archiveLogType are compared with equals against these labels, so callers
	 * must pass these exact strings.
	 */
	public static String archive = IAManager.CONFIG_LOGGING_ARCHIVE;
	public static String circular = IAManager.CONFIG_LOGGING_CIRCULAR;
	public static String archiveManual = IAManager.CONFIG_LOGGING_ARCHIVE_MANUAL;
	public static String archiveUser = IAManager.CONFIG_LOGGING_ARCHIVE_USER;
	public static String archiveAuto = IAManager.CONFIG_LOGGING_ARCHIVE_AUTO;
	
	/**
	 * Used for circular logging; it turns off both archive methods.
	 */
	public static final String OFF = "logarchmeth1 OFF logarchmeth2 OFF";
	public static final String archiveManualSegment = "logarchmeth1 LOGRETAIN";
	public static final String archiveUserSegment = "logarchmeth1 USEREXIT";
	/**
	 * Opens a quoted DISK: value that archiveAutoSegmentEnd closes; generateCommands inserts the
	 * primary archive path between them without delimiting it.
	 */
	public static final String archiveAutoSegment = "logarchmeth1 \"DISK:";
	public static final String archiveAutoSegmentEnd = "\"";
	public static final String failArchivePathSegment = "failarchpath";
	public static final String logPrimarySegment = "logprimary";
	public static final String logSecondSegment = "logsecond";
	public static final String logFileSizeSegment = "logfilsiz";
	public static final String newLogPathSegment = "newlogpath";
	public static final String mirrorlogpathSegment = "mirrorlogpath";
	public static final String backupSegment = "BACKUP DATABASE";
	public static final String backupTo = "TO";
	public static final String backupWithout = "WITHOUT PROMPTING";
	public static final String SET_CLIENT_PREFIX = "SET CLIENT CONNECT_DBPARTITIONNUM";
	public static final String CONNECT_RESET = "CONNECT RESET";
	public static final String CONNECT_TO = "CONNECT TO ";
	public static final String DEACTIVATE_DATABASE = "DEACTIVATE DATABASE ";
	
	/**
	 * Set to true by setLoggingType only when the type changes from circular to archive.
	 */
	private boolean doABackup = false;
	/**
	 * Filled by generateCommands only for V9.1 and V8 servers, otherwise null, and then handed to
	 * the partitioned command in generateChangeCommands.
	 */
	private List<ChangeCommand> backupChangeCommands = null;
	
	/**
	 * The type the database had when it was read; setLoggingType compares against it to decide
	 * whether a backup is needed.
	 */
	private String existingLoggingType = circular;
	private String existingLogPath = "";
	private String loggingType = circular;
	private boolean canEnableInfiniteLogging = true;
	private boolean enableCircularLogging = true;
	
	/**
	 * These defaults sum to 17; setLogPrimary and setLogSecond keep logPrimary plus logSecond at
	 * 256 or less.
	 */
	private int logPrimary = 13;
	private int logSecond = 4;
	private int logFilesize = 1024;
	private String newLogPath = "";
	private String mirrorLogPath = "";
	
	private String archiveLogType = archiveAuto;
	private String primaryArchiveLogPath = "";
	private String failureArchiveLogPath = "";

	
	private String backupImage = "";
	private boolean compressBackup = false;
	
	private BackupTAInput back;
	
	public ConfigureLoggingTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
		taName = IAManager.ConfigureLoggingTAName;
		
		Connection connection = null;
		
		// Only a Database selection yields a connection, so for any other selection no settings
		// are read.
		if( selectedObj instanceof Database )
		{
			//db contains the database, cp has the connection profile
			connection = ((ICatalogObject)db).getConnection();
		}
		
		
		if( connection != null){
			populateFromDatabase(connection);
		}
		// A backup input for the same selection; generateCommands sets its file location and
		// compression and appends the commands it generates.
		back = new BackupTAInput(selectedObj, "com.ibm.datatools.databaseortablespace.backup");
		instanceModel = new PartitionedInstance(cp);
		
	}
	
	private void populateFromDatabase(Connection conn){
		// Reads seven parameters as name and value rows, which may arrive in any order.
		String queryLoggingType = "SELECT NAME, VALUE FROM SYSIBMADM.DBCFG WHERE NAME IN "+
		"('logarchmeth1', 'logprimary', 'logsecond', 'logfilsiz', 'failarchpath', 'logpath', 'mirrorlogpath')";
		String logType = "";
		Statement stat = null;
		ResultSet rs = null;
		try{
			stat = conn.createStatement();
			rs = stat.executeQuery(queryLoggingType);
			String name, value;
			while(rs.next()){
				name = rs.getString(1);
				value = rs.getString(2);
				if (value == null)
					value = ""; 
				if (name.toLowerCase().equals("logarchmeth1")){
					logType = value;
					// OFF means circular logging; any other value means archive logging. The
					// archive subtype then comes from the value, and a value that matches none of
					// the three cases keeps the current archive subtype.
					if (logType.toUpperCase().equals("OFF")){
						existingLoggingType = circular;
						// existingLoggingType is set first, so setLoggingType sees no change from
						// circular to archive and leaves doABackup false.
						setLoggingType(circular);
					}
					else{
						existingLoggingType = archive;
						setLoggingType(archive);
						if (logType.toUpperCase().equals("LOGRETAIN")){
							setArchiveLogType(archiveManual);
						}
						else if (logType.toUpperCase().equals("USEREXIT")){
							setArchiveLogType(archiveUser);
						}
						else if (logType.toUpperCase().startsWith("DISK")){
							setArchiveLogType(archiveAuto);
							// Keeps the text after the first colon, e.g. "DISK:/db2/arch/" gives
							// "/db2/arch/".
							String path = logType.substring(logType.indexOf(':')+1);
							setPrimaryArchiveLogPath(path);
						}
						
					}
				}
				else if (name.toLowerCase().equals("logprimary")){
					// Goes through the range-checked setter, so the value may be ignored, and
					// logSecond may be reduced when logsecond was read earlier.
					setLogPrimary(Integer.parseInt(value));
				}
				else if (name.toLowerCase().equals("logsecond")){
					setLogSecond(Integer.parseInt(value));
				}
				else if (name.toLowerCase().equals("logfilsiz")){
					setLogFilesize(Integer.parseInt(value));
				}
				else if (name.toLowerCase().equals("failarchpath")){
					setFailureArchiveLogPath(value);
				}
				else if (name.equalsIgnoreCase("logpath")){
					// existingLogPath is kept so that generateCommands emits newlogpath only when
					// the user changes it.
					existingLogPath = value;
					setNewLogPath(value); 
				}
				else if (name.equalsIgnoreCase("mirrorlogpath")){
					setMirrorLogPath(value);
				}
				
			}
			rs.close();
			stat.close();
		}catch (SQLException e){
			e.printStackTrace();
		}finally{
			try{
				if (rs != null) rs.close();
			}catch (SQLException e){
				e.printStackTrace();
			}
			try{
				if (stat != null) stat.close();
			}catch (SQLException e){
				e.printStackTrace();
			}
		}
	}
	
	public String[] generateCommands(){
		String[] commands = new String[3];
		
		String config = "UPDATE DATABASE CONFIGURATION USING ";
		// Circular logging turns both archive methods off; archive logging adds only the segment
		// for the chosen subtype.
		if (loggingType.equals(circular)){
		    config += OFF+space;
		}
		else if (loggingType.equals(archive)){
			if (archiveLogType.equals(archiveManual)){
				config += archiveManualSegment+space;
			}
			else if (archiveLogType.equals(archiveUser)){
				config += archiveUserSegment+space;
			}
			else if (archiveLogType.equals(archiveAuto)){
				config += (archiveAutoSegment+primaryArchiveLogPath+
				archiveAutoSegmentEnd+space);
				// failarchpath is emitted only for automatic archiving and only when it is not
				// blank.
				if (!failureArchiveLogPath.trim().equals("")){
					config += (failArchivePathSegment+space+
					ModelPrimitives.delimitedIdentifier(failureArchiveLogPath)+space);
				}
			}
		}
							
		// The comparison ignores case, so "/DB2/Log" and "/db2/log" count as the same path.
		if (!newLogPath.trim().equals("") && !newLogPath.equalsIgnoreCase(existingLogPath)){
			config += (newLogPathSegment+space+ModelPrimitives.delimitedIdentifier(newLogPath)+space);
		}
		if (!mirrorLogPath.trim().equals("")){
			config += (mirrorlogpathSegment+space+ModelPrimitives.delimitedIdentifier(mirrorLogPath)+space);
		}
							
		// These three are always emitted. With the defaults and circular logging the update reads
		// "UPDATE DATABASE CONFIGURATION USING logarchmeth1 OFF logarchmeth2 OFF logprimary 13
		// logsecond 4 logfilsiz 1024 ".
		config += (logPrimarySegment+space+logPrimary+space);				
		config += (logSecondSegment+space+logSecond+space);
		config += (logFileSizeSegment+space+logFilesize+space);
											
		// When the update affects one partition only, the three-element array is replaced by the
		// per-partition sequence.
		if (instanceModel.isPartitioned() && instanceModel.doesUpdateAffectOnePartitionOnly()) {
			commands = this.processSetClientCommands(config);
		} else {
			commands[0] = config;
			commands[1] = CONNECT_RESET;
			commands[2] = DEACTIVATE_DATABASE + ModelPrimitives.delimitedIdentifier(db.getName());
		}

		if (doABackup){
			String backup = "";
			backup += backupSegment+space+ModelPrimitives.delimitedIdentifier(getDbName())+space;
			backup += backupTo+space+backupImage+space;
				
			// The backup file location and compression setting are passed to the backup input, and
			// its generateCommands supplies the backup commands.
			back.setBackupFileLoc(backupImage);
			if (compressBackup){
				back.setCompression(16);
			}
			else{
				back.setCompression(15);
			}
			String[] backupCommands = back.generateCommands();
			
			// Backup change commands are produced only for these server versions; for any other
			// version they are cleared to null.
			if (instanceModel.getDataServerVersion().equals("V9.1") ||
					instanceModel.getDataServerVersion().startsWith("V8")){
				backupChangeCommands = back.generateChangeCommands();
			}
			else{
				backupChangeCommands = null;
			}
			
			List<String> allCom = new ArrayList<String>(commands.length+backupCommands.length);
			allCom.addAll(Arrays.asList(commands));
			allCom.addAll(Arrays.asList(backupCommands));
			commands = allCom.toArray(new String[allCom.size()]);
		}
		
		// Reconnects after the update, deactivation and backup.
		String connect = CONNECT_TO + ModelPrimitives.delimitedIdentifier(cp.getName());
		List<String> allCom = new ArrayList<String>(commands.length+1);
		allCom.addAll(Arrays.asList(commands));
		allCom.add(connect);
		commands = allCom.toArray(new String[allCom.size()]);		
		
		// Prepended, so for one non-partitioned update without a backup the script has seven
		// entries in this order: QUIESCE, UNQUIESCE, CONNECT TO, UPDATE, CONNECT RESET,
		// DEACTIVATE, CONNECT TO.
		String[] quiesceCommands={"QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS",
				"UNQUIESCE DATABASE",
				"CONNECT TO "+ModelPrimitives.delimitedIdentifier(cp.getName())};
				
		allCom = new ArrayList<String>(quiesceCommands.length+
				commands.length);
		allCom.addAll(Arrays.asList(quiesceCommands));
		allCom.addAll(Arrays.asList(commands));
		commands = allCom.toArray(new String[allCom.size()]);
		
		
		return commands;
	}

	/**
	 * Emits a SET CLIENT line and the update for each partition, then one CONNECT RESET; two
	 * partitions give five entries.
	 */
	protected String[] processSetClientCommands(String updateCommand) {
		List<String> commandList = new ArrayList<String>();
		
		// need to run update on each partition, and reconnect 
		// at the end to normal db
		
		for (Partition partition : instanceModel.getParts()) {
			commandList.add(SET_CLIENT_PREFIX + " " + partition.getPartitionNum());
			commandList.add(updateCommand);
		}
		
		commandList.add(CONNECT_RESET);
		String[] commands = new String[commandList.size()];		
		commands = commandList.toArray(commands); 
		return commands;
	}
	
	/**
	 * Returns null unless the instance is partitioned and the update affects only one partition.
	 * generateCommands runs before setBackupCommands, so the command receives the backup change
	 * commands from this run.
	 */
	public List<ChangeCommand> generateChangeCommands() {
		// partitioned change commands are only produced when the update affects a single partition
		if (instanceModel.isPartitioned() && instanceModel.doesUpdateAffectOnePartitionOnly()) {
			ConfigureLoggingPartitionedCommand command = new ConfigureLoggingPartitionedCommand(instanceModel);
			String[] commands = generateCommands();
			command.setBackupCommands(backupChangeCommands);
			command.setCommands(commands);
			return command.generateChangeCommands();
		}

		return null;
	}
	@Override
	public boolean isValid(){
		boolean valid = true;
		
		if (doABackup){
			if (backupImage == null || backupImage.trim().equals("")){
				return false;
			}
		}
		if (loggingType.equals(archive)){
			if (archiveLogType.equals(archiveAuto)){
				if (primaryArchiveLogPath == null || primaryArchiveLogPath.trim().equals("")){
					return false;
				}
			}
		}
		
		if (newLogPath == null || newLogPath.trim().equals("")){
			return false;
		}
		
		
		return valid;
	}
	
	
	
	/**
	 * selectedObj must be an SQLObject, or the cast throws ClassCastException.
	 */
	public String getDbName(){
		String name = ((SQLObject)selectedObj).getName();
		return name;
	}
	

	/**
	 * Any change other than circular to archive cancels the planned backup and clears
	 * backupChangeCommands.
	 */
	public void setLoggingType(String loggingType) {
		this.loggingType = loggingType;
		if (loggingType.equals(archive) && existingLoggingType.equals(circular)){
			doABackup = true;
		}
		else{
			doABackup = false;
			backupChangeCommands = null;
		}
		// Circular logging allows no infinite logging.
		if (loggingType.equals(circular) && logSecond == -1){
			logSecond = 0;
		}
		updated();
	}
	
	public String getLoggingType() {
		return loggingType;
	}

	public void setLogPrimary(int logPrimary) {
		// Values outside 2 to 256 are ignored. When the sum would exceed 256, logSecond is reduced
		// to fit: with logSecond 4, setting 255 leaves logSecond at 1.
		if (logPrimary >= 2 && logPrimary <= 256){
			int sum = logPrimary+logSecond;
			int difference = 256-logPrimary;
			if (sum <= 256){
				this.logPrimary = logPrimary;
			}
			else{
				this.logPrimary = logPrimary;
				logSecond = difference;
			}
			updated();
		}
	}
	
	public int getLogPrimary() {
		return logPrimary;
	}

	public void setLogSecond(int logSecond) {
		// Anything above 254 resets logSecond to 4 without checking the sum; -1 is infinite
		// logging, and values below it are ignored.
		if (logSecond > 254){
			this.logSecond = 4;
			updated();
			return;
		}
		// When the sum would exceed 256, logPrimary is reduced: with logPrimary 13, setting 250
		// makes logPrimary 6. Because logSecond is at most 254 here, logPrimary never drops below
		// 2.
		if (logSecond >= -1 && logSecond <= 254){
			int sum = logPrimary+logSecond;
			int difference = 256-logSecond;
			if (sum <= 256){
				this.logSecond = logSecond;
			}
			else{
				this.logPrimary = difference;
				this.logSecond = logSecond;
			}
			updated();
		}
	}
	
	public int getLogSecond() {
		return logSecond;
	}

	public void setLogFilesize(int logFilesize) {
		// No range check is applied to the file size.
		this.logFilesize = logFilesize;
		updated();
	}
	
	public int getLogFilesize() {
		return logFilesize;
	}
	

	public void setNewLogPath(String newLogPath) {
		this.newLogPath = newLogPath;
		updated();
	}
	
	public String getNewLogPath() {
		return newLogPath;
	}
	

	
	public void setMirrorLogPath(String mirrorLogPath) {
		this.mirrorLogPath = mirrorLogPath;
		updated();
	}
	
	public String getMirrorLogPath() {
		return mirrorLogPath;
	}
	

	public void setPrimaryArchiveLogPath(String primaryArchiveLogPath) {
		this.primaryArchiveLogPath = primaryArchiveLogPath;
		updated();
	}
	public String getPrimaryArchiveLogPath() {
		return primaryArchiveLogPath;
	}
	
	public void setFailureArchiveLogPath(String failureArchiveLogPath) {
		this.failureArchiveLogPath = failureArchiveLogPath;
		updated();
	}
	public String getFailureArchiveLogPath() {
		return failureArchiveLogPath;
	}


	public void setBackupImage(String backupImage) {
		this.backupImage = backupImage;
		updated();
	}
	
	public String getBackupImage() {
		return backupImage;
	}
	

	public void setCompressBackup(boolean compressBackup) {
		this.compressBackup = compressBackup;
		updated();
	}
	
	public boolean isCompressBackup() {
		return compressBackup;
	}
	
	public boolean isDoABackup() {
		return doABackup;
	}

	public void setDoABackup(boolean doABackup) {
		// Setting this directly overrides the choice made by setLoggingType until setLoggingType
		// is called again.
		this.doABackup = doABackup;
		updated();
	}	

	public String getArchiveLogType() {
		return archiveLogType;
	}

	public void setArchiveLogType(String archiveLogType) {
		this.archiveLogType = archiveLogType;
		updated();
	}
	
	public BackupTAInput getBackupTAInput(){
		return back;
	}
	
	/**
	 * Unlike the other setters, this and setEnableCircularLogging do not call updated().
	 */
	public void setCanEnableInfiniteLogging(boolean canEnableInfiniteLogging){
		this.canEnableInfiniteLogging = canEnableInfiniteLogging;
	}
	
	public boolean canEnableInfiniteLogging(){
		return canEnableInfiniteLogging;
	}
	
	public void setEnableCircularLogging(boolean enabled){
		this.enableCircularLogging = enabled;
	}
	
	public boolean getEnableCircularLogging(){
		return enableCircularLogging;
	}
}
