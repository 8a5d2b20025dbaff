/*
 * Reads HADR configuration, registry variables and pair status for a database, either by SQL over
 * a JDBC Connection or by running CLP commands (get db cfg, db2set, db2pd) and parsing their text
 * output, and fills LUWHADRConfiguration or LUWHADRPairInformation objects. The JDBC and CLP
 * loaders for the same kind of data set largely the same fields, so a caller can use either
 * source. Every CLP loader and environment check goes through executeCLPCommand. The nested
 * converters and the parse* methods turn the raw strings stored in those objects into model enums
 * and booleans, while parseLoadCopyOptions and equals map a LOAD COPY option string to and from an
 * LUWLoadCopyOptions model with the help of TokenReader. Failures are logged rather than thrown,
 * so depending on the method fields stay unchanged or the result is null, a partial list or -1.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRStandbyIsolationLevelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.GenericConverter;
import com.ibm.datatools.adm.expertassistant.util.ValueConverter;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.runner.clp.script.statement.AbstractCLPScriptStatement;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;
import com.ibm.datatools.core.runner.script.statement.factory.AbstractScriptStatementFactory;
import com.ibm.datatools.core.runner.script.statement.factory.ScriptStatementFactoryService;
import com.ibm.dbtools.common.DMToolsPlugin;

import java.io.BufferedReader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LUWHADRUtilities {
	
	//hadr pair information
	public static final String STANDBY_RECV_BUF_SIZE = "STANDBY_RECV_BUF_SIZE";
	/**
	 * Key names matching the MON_GET_HADR columns read in loadHADRPairInformationFromJDBC. A few
	 * constant names differ from their values: LOG_HADR_WAIT_COUNT holds LOG_HADR_WAITS_TOTAL, and
	 * the two wait-time constants hold AVG_HADR_WAIT_TIME and LOG_HADR_WAIT_TIME.
	 */
	public static final String HADR_TIMEOUT = "HADR_TIMEOUT";
	public static final String STANDBY_REPLAY_LOG_TIME = "STANDBY_REPLAY_LOG_TIME";
	public static final String STANDBY_REPLAY_LOG_POS = "STANDBY_REPLAY_LOG_POS";
	public static final String STANDBY_REPLAY_LOG_PAGE = "STANDBY_REPLAY_LOG_PAGE";
	public static final String STANDBY_REPLAY_LOG_FILE = "STANDBY_REPLAY_LOG_FILE";
	public static final String LOG_HADR_WAIT_COUNT = "LOG_HADR_WAITS_TOTAL";
	public static final String AVARAGE_LOG_HADR_WAIT_TIME = "AVG_HADR_WAIT_TIME";
	public static final String ACCUMULATED_LOG_HADR_WAIT_TIME = "LOG_HADR_WAIT_TIME";
	public static final String CURRENT_LOG_HADR_WAIT_TIME = "LOG_HADR_WAIT_CUR";
	public static final String SOCK_RECV_BUF_ACTUAL = "SOCK_RECV_BUF_ACTUAL";
	public static final String SOCK_RECV_BUF_REQUESTED = "SOCK_RECV_BUF_REQUESTED";
	public static final String SOCK_SEND_BUF_ACTUAL = "SOCK_SEND_BUF_ACTUAL";
	public static final String SOCK_SEND_BUF_REQUESTED = "SOCK_SEND_BUF_REQUESTED";
	public static final String STANDBY_REPLAY_ONLY_WINDOW_START = "STANDBY_REPLAY_ONLY_WINDOW_START";
	public static final String STANDBY_REPLAY_ONLY_WINDOW_ACTIVE = "STANDBY_REPLAY_ONLY_WINDOW_ACTIVE";
	public static final String STANDBY_REPLAY_DELAY = "STANDBY_REPLAY_DELAY";
	public static final String STANDBY_RECV_REPLAY_GAP = "STANDBY_RECV_REPLAY_GAP";
	public static final String STANDBY_RECV_BUF_PERCENT = "STANDBY_RECV_BUF_PERCENT";
	public static final String STANDBY_LOG_TIME = "STANDBY_LOG_TIME";
	public static final String PRIMARY_LOG_TIME = "PRIMARY_LOG_TIME";
	public static final String READS_ON_STANDBY_ENABLED = "READS_ON_STANDBY_ENABLED";
	public static final String PEER_WAIT_LIMIT = "PEER_WAIT_LIMIT";
	public static final String PEER_WINDOW = "PEER_WINDOW";
	public static final String STANDBY_INSTANCE = "STANDBY_INSTANCE";
	public static final String PRIMARY_INSTANCE = "PRIMARY_INSTANCE";
	public static final String STANDBY_MEMBER_HOST = "STANDBY_MEMBER_HOST";
	public static final String PRIMARY_MEMBER_HOST = "PRIMARY_MEMBER_HOST";
	public static final String STANDBY_SPOOL_LIMIT = "STANDBY_SPOOL_LIMIT";
	public static final String STANDBY_LOG_POS = "STANDBY_LOG_POS";
	public static final String STANDBY_LOG_PAGE = "STANDBY_LOG_PAGE";
	public static final String STANDBY_LOG_FILE = "STANDBY_LOG_FILE";
	public static final String PRIMARY_LOG_POS = "PRIMARY_LOG_POS";
	public static final String PRIMARY_LOG_PAGE = "PRIMARY_LOG_PAGE";
	public static final String PRIMARY_LOG_FILE = "PRIMARY_LOG_FILE";
	public static final String HADR_LOG_GAP = "HADR_LOG_GAP";
	public static final String HADR_CONNECT_STATUS_TIME = "HADR_CONNECT_STATUS_TIME";
	public static final String HADR_CONNECT_STATUS = "HADR_CONNECT_STATUS";
	public static final String HADR_SYNCMODE = "HADR_SYNCMODE";
    public static final String HADR_STATE = "HADR_STATE";
	public static final String HADR_ROLE = "HADR_ROLE";

	// Default value
    public static final long DEFAULT_HADR_TIMEOUT = 120;
    /**
     * These fallbacks are passed to toLong/toShort when a configuration value is missing or not
     * numeric. DEFAULT_HADR_TIMEOUT, on the line above, serves both the hadr_timeout setting and
     * the db2pd HADR_TIMEOUT line.
     */
    public static final long DEFAULT_HADR_PEER_WINDOW = 0;
    public static final int DEFAULT_HADR_REPLAY_DELAY = 0;
    public static final int DEFAULT_HADR_SPOOL_LIMIT = 0;
    public static final short DEFAULT_LOGSECOND = (short)10;
    public static final long DEFAULT_HADR_PEER_WAIT_LIMIT = 0;
	
	/**
	 * Maps a hadr_db_role text to the role enum without regard to case. Any other text, including
	 * null, gives UNKNOWN. A non-String argument fails on the cast.
	 */
	static class DatabaseRoleConverter implements ValueConverter<LUWHADRDatabaseRole> {

		@Override
		public LUWHADRDatabaseRole convert(Object value) {
			String role = (String)value;
			if ("PRIMARY".equalsIgnoreCase(role))
				return LUWHADRDatabaseRole.PRIMARY;
			else if("STANDBY".equalsIgnoreCase(role))
				return LUWHADRDatabaseRole.STANDBY;
			else if ("STANDARD".equalsIgnoreCase(role))
				return LUWHADRDatabaseRole.STANDARD;
			else
				return LUWHADRDatabaseRole.UNKNOWN;
		}
	}
	
	/**
	 * Case-insensitive "ON" gives true. Every other value, including null and "OFF", gives false.
	 * It backs parseLogIndexBuild.
	 */
	static class OnOffConverter implements ValueConverter<Boolean> {

		@Override
		public Boolean convert(Object value) {
			String strValue = (String)value;
			if ("ON".equalsIgnoreCase(strValue))
				return true;
			else
				return false;
		}
		
	}
	
	/**
	 * Shared converter instances used by the parse* helpers and by the pair loaders, so no new
	 * converter is built on each call.
	 */
	final static SynchronizationModeConverter SYNCMODE_CONVERTER = new SynchronizationModeConverter();
	final static DatabaseRoleConverter DBROLE_CONVERTER = new DatabaseRoleConverter();
	final static OnOffConverter LOGINDEXBUILD_CONVERTER = new OnOffConverter();
	final static YesNoConverter YESNO_CONVERTER = new YesNoConverter();
	final static StateConverter STATE_CONVERTER = new StateConverter();
	final static ConnectionStatusConverter CONNECT_STATUS_CONVERTER = new ConnectionStatusConverter();
	
	
	/**
	 * Registers the four mode spellings and passes UNKNOWN to GenericConverter for input that has
	 * no mapping.
	 */
	static class SynchronizationModeConverter extends GenericConverter<LUWHADRSynchronizationMode> {

		public SynchronizationModeConverter() {
			super(LUWHADRSynchronizationMode.UNKNOWN);
			addMapping("NEARSYNC", LUWHADRSynchronizationMode.NEARSYNC);
			addMapping("SYNC", LUWHADRSynchronizationMode.SYNC);
			addMapping("ASYNC", LUWHADRSynchronizationMode.ASYNC);
			addMapping("SUPERASYNC", LUWHADRSynchronizationMode.SUPERASYNC);
		}
	}
	
	/**
	 * Both the long and the one-letter forms are registered, so "YES"/"Y" and "NO"/"N" all
	 * resolve. The pair loaders use it for STANDBY_REPLAY_ONLY_WINDOW_ACTIVE.
	 */
	static class YesNoConverter extends GenericConverter<Boolean> {

		public YesNoConverter() {
			super(false);
			addMapping("YES", true);
			addMapping("Y", true);
			addMapping("NO", false);
			addMapping("N", false);
		}
		
	}
	
	/**
	 * Maps HADR_CONNECT_STATUS text to the connection enum, with UNKNOWN handed to
	 * GenericConverter as its base value.
	 */
	static class ConnectionStatusConverter extends GenericConverter<LUWHADRConnectionStatusEnum> {
		
		public ConnectionStatusConverter() {
			super(LUWHADRConnectionStatusEnum.UNKNOWN);
			addMapping("CONNECTED", LUWHADRConnectionStatusEnum.CONNECTED);
			addMapping("DISCONNECTED", LUWHADRConnectionStatusEnum.DISCONNECTED);
			addMapping("CONGESTED", LUWHADRConnectionStatusEnum.CONGESTED);
		}
	}
	
	/**
	 * Each multi-word state is registered with and without underscores, so "REMOTE_CATCHUP" and
	 * "REMOTECATCHUP" both give REMOTE_CATCHUP whichever spelling the source prints.
	 */
	static class StateConverter extends GenericConverter<LUWHADRPairStateEnum> {

		public StateConverter() {
			super(LUWHADRPairStateEnum.UNKNOWN);
			addMapping("DISCONNECTED", LUWHADRPairStateEnum.DISCONNECTED);
			addMapping("LOCAL_CATCHUP", LUWHADRPairStateEnum.LOCAL_CATCHUP);
			addMapping("LOCALCATCHUP", LUWHADRPairStateEnum.LOCAL_CATCHUP);
			
			addMapping("REMOTE_CATCHUP_PENDING", LUWHADRPairStateEnum.REMOTE_CATCHUP_PENDING);
			addMapping("REMOTECATCHUPPENDING", LUWHADRPairStateEnum.REMOTE_CATCHUP_PENDING);
			
			addMapping("REMOTE_CATCHUP", LUWHADRPairStateEnum.REMOTE_CATCHUP);
			addMapping("REMOTECATCHUP", LUWHADRPairStateEnum.REMOTE_CATCHUP);
			
			addMapping("PEER", LUWHADRPairStateEnum.PEER);
			
			addMapping("DISCONNECTED_PEER", LUWHADRPairStateEnum.DISCONNECTED_PEER);
			addMapping("DISCONNECTEDPEER", LUWHADRPairStateEnum.DISCONNECTED_PEER);
		}
	}
	
	/**
	 * Catching Throwable means null, empty or non-numeric input (for example "120 " with a
	 * trailing space, or "abc") returns defaultValue instead of throwing. Callers therefore trim
	 * before parsing.
	 */
	private static long toLong(String value, long defaultValue){
		try{
			return Long.valueOf(value);
		}catch(Throwable ex){
			return defaultValue;
		}
	}
	/**
	 * Same fallback rule as toLong, for int fields such as STANDBY_RECV_BUF_PERCENT.
	 */
	private static int toInt(String value, int defaultValue){
		try{
			return Integer.valueOf(value);
		}catch(Throwable ex){
			return defaultValue;
		}
	}
	/**
	 * Same fallback rule as toLong. Values outside the short range, such as "40000", also fall
	 * back to the default.
	 */
	private static short toShort(String value, short defaultValue){
		try{
			return Short.valueOf(value);
		}catch(Throwable ex){
			return defaultValue;
		}
	}
	
	//TODO Does the information from jdbc is "Y" or "N"
	public static boolean toBoolean(String value, String trueValue){
		// Case-sensitive exact match: with trueValue "Y", the input "y" or null gives false.
		// trueValue must not be null.
		if (trueValue.equals(value))
			return true;
		else
			return false;
	}
	
	
	/**
	 * Queries SYSIBMADM.DBCFG for the HADR-related and logging parameters and copies each row into
	 * the matching field of hadrInformation. Fields whose parameter returns no row keep their
	 * current values. On SQLException the error is logged and whatever was set before the failure
	 * remains.
	 */
	public static void loadHADRDatabaseConfigurationFromJDBC(LUWHADRConfiguration hadrInformation, Connection connection){
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try{
			// Only the parameters named in the IN list come back. Each NAME must also be matched
			// in the if-chain below, or its row is silently ignored.
			String dbcfgDDL = "SELECT NAME, VALUE FROM SYSIBMADM.DBCFG WHERE NAME IN ('hadr_db_role', 'hadr_target_list', 'hadr_local_host', 'hadr_local_svc', "
					+ "'hadr_remote_host', 'hadr_remote_inst', 'hadr_remote_svc', 'hadr_syncmode', 'hadr_db_role', 'hadr_timeout', "
					+ "'hadr_peer_window', 'hadr_spool_limit', 'hadr_replay_delay', 'logsecond', 'logindexbuild', 'indexrec', 'blocknonlogged' )";
			preparedStatement = connection.prepareStatement(dbcfgDDL);
			resultSet = preparedStatement.executeQuery();
			while(resultSet.next()){
				// NAME is trimmed and compared case-insensitively. VALUE is stored as returned,
				// untrimmed, for the string fields.
				String name = resultSet.getString("NAME").trim();
				String value = resultSet.getString("VALUE");
				// Numeric parameters go through toLong/toShort with the class defaults, so an
				// unparsable value such as a blank string becomes DEFAULT_HADR_TIMEOUT (120) and
				// the like. blocknonlogged becomes true only for "YES".
				if ("hadr_db_role".equalsIgnoreCase(name))
					hadrInformation.dbRole = value;
				else if("hadr_target_list".equalsIgnoreCase(name))
					hadrInformation.targetList = value;
				else if("hadr_local_host".equalsIgnoreCase(name))
					hadrInformation.localHost = value;
				else if("hadr_local_svc".equalsIgnoreCase(name))
					hadrInformation.localSvc = value;
				else if("hadr_remote_host".equalsIgnoreCase(name))
					hadrInformation.remoteHost = value;
				else if("hadr_remote_inst".equalsIgnoreCase(name))
					hadrInformation.remoteInst = value;
				else if("hadr_remote_svc".equalsIgnoreCase(name))
					hadrInformation.remoteSvc = value;
				else if("hadr_syncmode".equalsIgnoreCase(name))
					hadrInformation.syncMode = value;
				else if("hadr_db_role".equalsIgnoreCase(name))
					hadrInformation.dbRole = value;
				else if("hadr_timeout".equalsIgnoreCase(name))
					hadrInformation.timeout = toLong(value, DEFAULT_HADR_TIMEOUT);
				else if("hadr_peer_window".equalsIgnoreCase(name))
					hadrInformation.peerWindow = toLong(value, DEFAULT_HADR_PEER_WINDOW);
				else if("hadr_spool_limit".equalsIgnoreCase(name))
					hadrInformation.spoolLimit = toLong(value, DEFAULT_HADR_SPOOL_LIMIT);
				else if("hadr_replay_delay".equalsIgnoreCase(name))
					hadrInformation.replayDelay = toLong(value, DEFAULT_HADR_REPLAY_DELAY);
				else if ("logsecond".equalsIgnoreCase(name))
					hadrInformation.logSecond = toShort(value, DEFAULT_LOGSECOND);
				else if ("logindexbuild".equalsIgnoreCase(name))
					hadrInformation.logIndexBuild = value;
				else if ("indexrec".equalsIgnoreCase(name))
					hadrInformation.indexRec = value;
				else if ("blocknonlogged".equalsIgnoreCase(name))
					hadrInformation.blockNonLogged = "YES".equalsIgnoreCase(value);
			}
		}catch(SQLException ex){
			DMToolsPlugin.log(IStatus.ERROR, ex.getErrorCode(), 
					"Failed to load HADR information due to: " + ex.getMessage(), ex);
		}finally{
			// The result set and the statement are closed separately, each in its own try, so a
			// failure closing one still lets the other close. Close failures are only logged.
			if (resultSet != null){
				try{
					resultSet.close();
				}catch(SQLException ex){
					DMToolsPlugin.log(IStatus.ERROR, ex.getErrorCode(), 
							"Failed to load HADR information due to: " + ex.getMessage(), ex);
				}
			}
			if (preparedStatement != null){
				try{
					preparedStatement.close();
				}catch(SQLException ex){
					DMToolsPlugin.log(IStatus.ERROR, ex.getErrorCode(), 
							"Failed to load HADR information due to: " + ex.getMessage(), ex);
				}
			}
		}
	}
	/**
	 * Returns the trimmed text after the first '=': "HADR_ROLE = PRIMARY" gives "PRIMARY". With no
	 * '=', indexOf gives -1, so the whole line comes back trimmed.
	 */
	private static String getValueFromOutputLine(String line){
		return line.substring(line.indexOf("=") + 1 , line.length()).trim();
	}
	
	/**
	 * Runs "get db cfg for <database>" through the CLP and scans its text output line by line,
	 * matching each parameter by its parenthesised keyword such as "(HADR_LOCAL_HOST)". If the
	 * command yields null, nothing is changed. Any exception is logged and parsing stops.
	 */
	public static void loadHADRDatabaseConfigurationFromDB2CFG(LUWHADRConfiguration hadrInformation, 
			IConnectionProfile connectionProfile){
		try{
			// The database name is taken from the connection profile's base properties and
			// appended unquoted to the command.
			String databaseName = connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName");
			String command = "get db cfg for ";
			command += databaseName;
			String result = executeCLPCommand(command, connectionProfile);
			if (result == null)
				return;
			BufferedReader reader = new BufferedReader(new StringReader(result));
			// prevLine carries the previous non-blank line. The role is taken from it rather than
			// from a keyword of its own.
			String line = reader.readLine();
			String prevLine = "";
			while (line != null){
				// Blank lines are skipped before prevLine is updated, so prevLine is always the
				// last non-blank line.
				if (line.trim().equals("")){
					line = reader.readLine();
					continue;
				}
				
				// When the HADR_LOCAL_HOST line is found, the line just before it is read as the
				// database role, but only if that line holds an '='.
				if (line.contains("(HADR_LOCAL_HOST)")){
					hadrInformation.localHost = getValueFromOutputLine(line);
					if (prevLine != null && prevLine.length() > 0 && prevLine.contains("=")){
						hadrInformation.dbRole = getValueFromOutputLine(prevLine);
					}
				}else if (line.contains("(HADR_LOCAL_SVC)")){
					hadrInformation.localSvc = getValueFromOutputLine(line);
				}else if (line.contains("(HADR_REMOTE_HOST)")){
					hadrInformation.remoteHost = getValueFromOutputLine(line);
				}else if (line.contains("(HADR_REMOTE_SVC)")){
					hadrInformation.remoteSvc = getValueFromOutputLine(line);
				}else if (line.contains("(HADR_REMOTE_INST)")){
					hadrInformation.remoteInst = getValueFromOutputLine(line);
				}else if (line.contains("(HADR_TARGET_LIST)")){
					hadrInformation.targetList = getValueFromOutputLine(line);
				}else if (line.contains("(HADR_SYNCMODE)")){
					hadrInformation.syncMode = getValueFromOutputLine(line);
				}else if (line.contains("(HADR_TIMEOUT)")){
					String value = getValueFromOutputLine(line);
					hadrInformation.timeout = toLong(value, DEFAULT_HADR_TIMEOUT);
				}else if (line.contains("(HADR_SPOOL_LIMIT)")){
					String value = getValueFromOutputLine(line);
					hadrInformation.spoolLimit = toLong(value, DEFAULT_HADR_SPOOL_LIMIT);
				}else if (line.contains("(HADR_REPLAY_DELAY)")){
					String value = getValueFromOutputLine(line);
					hadrInformation.replayDelay = toLong(value, DEFAULT_HADR_REPLAY_DELAY);
				}else if (line.contains("(HADR_PEER_WINDOW)")){
					String value = getValueFromOutputLine(line);
					hadrInformation.peerWindow = toLong(value, DEFAULT_HADR_PEER_WINDOW);
				}else if (line.contains("(LOGSECOND)")){
					String value = getValueFromOutputLine(line);
					// A missing or unparsable LOGSECOND here becomes 0, whereas the JDBC loader
					// falls back to DEFAULT_LOGSECOND (10).
					hadrInformation.logSecond = toShort(value, (short)0);
				}else if (line.contains("(LOGINDEXBUILD)")){
					String value = getValueFromOutputLine(line);
					hadrInformation.logIndexBuild = value;
				}else if (line.contains("(INDEXREC)")){
					String value = getValueFromOutputLine(line);
					hadrInformation.indexRec = value;
				}else if (line.contains("(BLOCKNONLOGGED)")){
					String value = getValueFromOutputLine(line);
					// Only "YES", in any case, sets blockNonLogged. Any other text sets it to
					// false.
					hadrInformation.blockNonLogged = "YES".equalsIgnoreCase(value);
				}
				prevLine = line;
				line = reader.readLine();
			}
		}catch(Exception ex){
			DMToolsPlugin.log(IStatus.ERROR, 0,
					"Failed to retrieve HADR information due to: " + ex.getMessage(), ex);
		}
	}
	
	/**
	 * Reads the registry variables over JDBC, then applies the HADR-related ones through the
	 * shared loadHADRRegistryVariables. The returned map is never null, so the fields are always
	 * reset there.
	 */
	public static void loadHADRRegistryConfigurationFromJDBC(LUWHADRConfiguration hadrInformation, Connection connection){
		Map<String, String> registryVariables = loadRegistryVariablesFromJDBC(connection);
		loadHADRRegistryVariables(hadrInformation, registryVariables);
	}
	
	/**
	 * Same as the JDBC variant but through db2set output. A failed db2set run returns null, and
	 * then loadHADRRegistryVariables leaves every field untouched.
	 */
	public static void loadHADRRegistryConfigurationFromDB2SET(LUWHADRConfiguration hadrInformation, IConnectionProfile connectionProfile){
		Map<String, String> registryVariables = loadRegistryVariablesFromDB2SET(connectionProfile);
		loadHADRRegistryVariables(hadrInformation, registryVariables);
	}
	
	/**
	 * Each variable sets a presence flag plus a value. Flags and values are first reset to their
	 * fallbacks, so a variable dropped since the last load reads as absent: for example ROS off
	 * with value true, standby isolation "UR", and peer wait limit 0. tcpSendBufSize and
	 * tcpRecvBufSize are not reset, so they keep their old values when the variable is absent.
	 */
	private static void loadHADRRegistryVariables(LUWHADRConfiguration hadrInformation, Map<String, String> registryVariables){
		if (registryVariables == null)
			return;
		
		hadrInformation.readsOnStandby = false;
		hadrInformation.readsOnStandbyValue = true;
		if (registryVariables.containsKey("DB2_HADR_ROS")){
			hadrInformation.readsOnStandby = true;
			// Presence alone sets readsOnStandby. Its value is true only when the variable equals
			// "ON", ignoring case.
			hadrInformation.readsOnStandbyValue = "ON".equalsIgnoreCase(registryVariables.get("DB2_HADR_ROS"));
		}
		
		hadrInformation.loadCopyNoOverride = false;
		hadrInformation.loadCopyNoOverrideValue = null;
		if (registryVariables.containsKey("DB2_LOAD_COPY_NO_OVERRIDE")){
			hadrInformation.loadCopyNoOverride = true;
			hadrInformation.loadCopyNoOverrideValue = registryVariables.get("DB2_LOAD_COPY_NO_OVERRIDE");
		}
		
		hadrInformation.peerWaitLimit = false;
		hadrInformation.peerWaitLimitValue = 0;
		if (registryVariables.containsKey("DB2_HADR_PEER_WAIT_LIMIT")){
			hadrInformation.peerWaitLimit = true;
			String value = registryVariables.get("DB2_HADR_PEER_WAIT_LIMIT");
			// An unparsable DB2_HADR_PEER_WAIT_LIMIT text becomes 0 while the presence flag stays
			// true.
			hadrInformation.peerWaitLimitValue = toLong(value, 0);
		}
		
		hadrInformation.noIpCheck = false;
		hadrInformation.noIpCheckValue = true;
		if (registryVariables.containsKey("DB2_HADR_NO_IP_CHECK")){
			hadrInformation.noIpCheck = true;
			hadrInformation.noIpCheckValue = "ON".equalsIgnoreCase(registryVariables.get("DB2_HADR_NO_IP_CHECK"));
		}
		
		hadrInformation.standbyIsolation = false;
		hadrInformation.standbyIsolationValue = "UR";
		if (registryVariables.containsKey("DB2_STANDBY_ISO")){
			hadrInformation.standbyIsolation = true;
			hadrInformation.standbyIsolationValue = registryVariables.get("DB2_STANDBY_ISO");
		}
		
		hadrInformation.tcpSendBuf = false;
		if (registryVariables.containsKey("DB2_HADR_SOSNDBUF")){
			hadrInformation.tcpSendBuf = true;
			// An unparsable buffer size falls back to 1024, while tcpSendBuf still records that
			// the variable is set.
			hadrInformation.tcpSendBufSize = toLong(registryVariables.get("DB2_HADR_SOSNDBUF"), 1024);
		}
		
		hadrInformation.tcpRecvBuf = false;
		if (registryVariables.containsKey("DB2_HADR_SORCVBUF")){
			hadrInformation.tcpRecvBuf = true;
			hadrInformation.tcpRecvBufSize = toLong(registryVariables.get("DB2_HADR_SORCVBUF"), 1024);
		}
	}
	
	/**
	 * Loads every row of SYSIBMADM.REG_VARIABLES into a name-to-value map. If a name appears in
	 * more than one row, the later row overwrites the earlier. On SQLException the map holds the
	 * rows read so far, possibly none, and is still returned.
	 */
	public static Map<String, String> loadRegistryVariablesFromJDBC(Connection connection){
		Map<String, String> variables = new HashMap<String, String>(); 
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try{
			String ddl = "SELECT REG_VAR_NAME, REG_VAR_VALUE FROM SYSIBMADM.REG_VARIABLES";
			preparedStatement = connection.prepareStatement(ddl);
			resultSet = preparedStatement.executeQuery();
			while(resultSet.next()){
				String regName = resultSet.getString("REG_VAR_NAME");
				String regValue = resultSet.getString("REG_VAR_VALUE");
				variables.put(regName, regValue);
			}
		}catch(SQLException ex){
			DMToolsPlugin.log(IStatus.ERROR, ex.getErrorCode(), 
					"Failed to get db2 registry varaibles by JDBC due to: " + ex.getMessage(), ex);
		}finally{
			if (resultSet != null){
				try{
					resultSet.close();
				}catch(SQLException ex){
					DMToolsPlugin.log(IStatus.ERROR, ex.getErrorCode(), 
							"Failed to get db2 registry varaibles by JDBC due to: " + ex.getMessage(), ex);
				}
			}
			if (preparedStatement != null){
				try{
					preparedStatement.close();
				}catch(SQLException ex){
					DMToolsPlugin.log(IStatus.ERROR, ex.getErrorCode(), 
							"Failed toget db2 registry varaibles due to: " + ex.getMessage(), ex);
				}
			}
		}
		return variables;
	}
	
	/**
	 * Parses "db2set -all" output. A line counts only if splitting on '=' yields exactly two parts
	 * and the left part is longer than four characters, so values that contain '=' are skipped.
	 * The first four characters of the left part are dropped before trimming: for a line such as
	 * "[i] DB2COMM=TCPIP", the name becomes "DB2COMM".
	 */
	public static Map<String, String> loadRegistryVariablesFromDB2SET(IConnectionProfile connectionProfile){
		Map<String, String> variables = new HashMap<String, String>(); 
		try{
			String command = "!db2set -all";
			String result = executeCLPCommand(command, connectionProfile);
			// If executeCLPCommand returned null, the StringReader constructor throws, and the
			// catch below logs it and returns null.
			BufferedReader reader = new BufferedReader(new StringReader(result));
			String line = null;
			while((line = reader.readLine()) != null){
				String[] pairs = line.split("=");
				if (pairs == null || pairs.length != 2 || pairs[0].length() <= 4)
					continue;
				String name = pairs[0].substring(4).trim();
				variables.put(name, pairs[1].trim());
			}
		} catch (Exception ex) {
			DMToolsPlugin.log(IStatus.ERROR, 0, 
					"Failed to get db2 registry varaibles by db2set due to: " + ex.getMessage(), ex);
			return null;
		}
	 	return variables;
	}
	
	/**
	 * Wraps one command into a CLP script statement built by the "Command Line Processor" factory
	 * for this profile's connection, executes it, and returns the statement's output as a string.
	 * The result is null when execution throws.
	 */
	public static String executeCLPCommand(String command, IConnectionProfile connectionProfile){
		String result = null;
		ArrayList<String> statementList = new ArrayList<String>();
		statementList.add(command);
		IConnectionDescriptor connectionDescriptor = 
				IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);
		AbstractScriptStatementFactory factory = ScriptStatementFactoryService.getScriptStatementFactory(connectionDescriptor, "Command Line Processor");
		
		ArrayList<AbstractScriptStatement> scriptStatementList = factory.getScriptStatementList(statementList);
		// The factory receives a single-element list, so element 0 is the only statement. The cast
		// assumes the CLP factory produces CLP statements.
		AbstractCLPScriptStatement scriptStatement = (AbstractCLPScriptStatement)scriptStatementList.get(0);
		
		GenericScriptExecutionPreferences executionPreferences = new GenericScriptExecutionPreferences();
		// Execution stops on failure and commits on success.
		executionPreferences.setStopScriptExecutionOnFailure(true);
		executionPreferences.setCommitTransactionOnStatementSuccess(true);
		scriptStatement.setExecutionPreferences(executionPreferences);
		try{
			scriptStatement.execute(connectionDescriptor);
			result = scriptStatement.getStatementExecutionOutput().toString();
		} catch (Exception ex) {
			DMToolsPlugin.log(IStatus.ERROR, 0, 
					"Failed to execute CLP command due to: " + ex.getMessage(), ex);
		}finally{
			// The remote session is ended in finally, so it is closed whether execute succeeded or
			// threw.
			scriptStatement.getRemoteExecutionManager().endSession();
		}
		return result;
	}
	
	/**
	 * Runs MON_GET_HADR(NULL) and builds one LUWHADRPairInformation per returned row, in row
	 * order. On any exception the failure is logged and the list holds the rows completed so far.
	 */
	public static List<LUWHADRPairInformation> loadHADRPairInformationFromJDBC(Connection connection){
		List<LUWHADRPairInformation> hadrPairInformationList = new ArrayList<LUWHADRPairInformation>();
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try{
			preparedStatement = connection.prepareStatement("SELECT PRIMARY_MEMBER_HOST, STANDBY_MEMBER_HOST, HADR_ROLE,"
					+ " PRIMARY_INSTANCE, PEER_WINDOW, PEER_WAIT_LIMIT, "
					+ " STANDBY_INSTANCE, HADR_STATE, HADR_TIMEOUT, HADR_SYNCMODE, HADR_CONNECT_STATUS,"
					+ " HADR_CONNECT_STATUS_TIME, HADR_LOG_GAP, PRIMARY_LOG_PAGE, PRIMARY_LOG_FILE,"
					+ " PRIMARY_LOG_POS, STANDBY_LOG_PAGE, STANDBY_LOG_POS, STANDBY_LOG_FILE, "
					+ " STANDBY_SPOOL_LIMIT, STANDBY_REPLAY_DELAY, READS_ON_STANDBY_ENABLED,"
					+ "PRIMARY_LOG_TIME,STANDBY_LOG_TIME, STANDBY_RECV_BUF_PERCENT, STANDBY_RECV_REPLAY_GAP,"
					+ "STANDBY_REPLAY_ONLY_WINDOW_ACTIVE,STANDBY_REPLAY_ONLY_WINDOW_START, SOCK_SEND_BUF_REQUESTED, "
					+ "SOCK_SEND_BUF_ACTUAL, SOCK_RECV_BUF_REQUESTED, SOCK_RECV_BUF_ACTUAL, LOG_HADR_WAIT_CUR, "
					+ "LOG_HADR_WAIT_TIME, LOG_HADR_WAITS_TOTAL, STANDBY_REPLAY_LOG_FILE, STANDBY_REPLAY_LOG_PAGE, "
					+ "STANDBY_REPLAY_LOG_POS, STANDBY_REPLAY_LOG_TIME, STANDBY_RECV_BUF_SIZE "
					+ "FROM TABLE(MON_GET_HADR(NULL))");
			resultSet = preparedStatement.executeQuery();
			while(resultSet.next()){
				LUWHADRPairInformation hadrPairInformation = new LUWHADRPairInformation();
				hadrPairInformation.role = resultSet.getString("HADR_ROLE");
				hadrPairInformation.state = resultSet.getString("HADR_STATE");
				hadrPairInformation.syncMode = resultSet.getString("HADR_SYNCMODE");
				hadrPairInformation.primaryMemberHost = resultSet.getString("PRIMARY_MEMBER_HOST");
				hadrPairInformation.primaryInstance = resultSet.getString("PRIMARY_INSTANCE");
				hadrPairInformation.standbyMemberHost = resultSet.getString("STANDBY_MEMBER_HOST");
				hadrPairInformation.standbyInstance = resultSet.getString("STANDBY_INSTANCE");
				hadrPairInformation.connectStatus = resultSet.getString("HADR_CONNECT_STATUS");
				hadrPairInformation.connectStatusTime = resultSet.getString("HADR_CONNECT_STATUS_TIME");
				// HADR_TIMEOUT, STANDBY_REPLAY_DELAY, PEER_WINDOW, PEER_WAIT_LIMIT and the two
				// wait times are divided by 1000 here (a column value of 120000 becomes 120). The
				// db2pd loader stores its values as printed, with no division.
				hadrPairInformation.timeout = resultSet.getLong("HADR_TIMEOUT")/1000;
				hadrPairInformation.logGap = resultSet.getString("HADR_LOG_GAP");
				hadrPairInformation.primaryLogFile = resultSet.getString("PRIMARY_LOG_FILE");
				hadrPairInformation.primaryLogPage = resultSet.getLong("PRIMARY_LOG_PAGE");
				hadrPairInformation.primaryLogPos = resultSet.getLong("PRIMARY_LOG_POS");
				hadrPairInformation.primaryLogTime = resultSet.getString("PRIMARY_LOG_TIME");
				hadrPairInformation.standbyLogFile = resultSet.getString("STANDBY_LOG_FILE");
				hadrPairInformation.standbyLogPage = resultSet.getLong("STANDBY_LOG_PAGE");
				hadrPairInformation.standbyLogPos = resultSet.getLong("STANDBY_LOG_POS");
				hadrPairInformation.standbyLogTime = resultSet.getString("STANDBY_LOG_TIME");
				hadrPairInformation.standbyRecvReplayGap = resultSet.getLong("STANDBY_RECV_REPLAY_GAP");
				hadrPairInformation.standbyReplayLogFile = resultSet.getString("STANDBY_REPLAY_LOG_FILE");
				hadrPairInformation.standbyReplayLogPage = resultSet.getLong("STANDBY_REPLAY_LOG_PAGE");
				hadrPairInformation.standbyReplayLogPos = resultSet.getLong("STANDBY_REPLAY_LOG_POS");
				hadrPairInformation.standbyReplayLogTime = resultSet.getString("STANDBY_REPLAY_LOG_TIME");
				hadrPairInformation.standbyRecvBufSize = resultSet.getLong("STANDBY_RECV_BUF_SIZE");
				
				// getInt/getLong return 0 for SQL NULL, so absent numeric columns read as 0 rather
				// than failing.
				hadrPairInformation.standbyRecvBufPercent = resultSet.getInt("STANDBY_RECV_BUF_PERCENT");
				hadrPairInformation.standbySpoolLimit = resultSet.getLong("STANDBY_SPOOL_LIMIT");
				hadrPairInformation.standbyReplayDelay = resultSet.getLong("STANDBY_REPLAY_DELAY")/1000;
				hadrPairInformation.peerWindow = resultSet.getLong("PEER_WINDOW")/1000;
				hadrPairInformation.peerWaitLimit = resultSet.getLong("PEER_WAIT_LIMIT")/1000;
				// The window-active text goes through YESNO_CONVERTER. Reads-on-standby is true
				// only for the exact text "Y".
				hadrPairInformation.standbyReplayOnlyWindowActive = (Boolean)YESNO_CONVERTER.convert(resultSet.getString("STANDBY_REPLAY_ONLY_WINDOW_ACTIVE"));
				hadrPairInformation.standbyReplayOnlyWindowStart = resultSet.getString("STANDBY_REPLAY_ONLY_WINDOW_START");
				hadrPairInformation.readsOnStandby = toBoolean(resultSet.getString("READS_ON_STANDBY_ENABLED"), "Y");
				hadrPairInformation.sockSendBufRequested = resultSet.getLong("SOCK_SEND_BUF_REQUESTED");
				hadrPairInformation.sockSendBufActual = resultSet.getLong("SOCK_SEND_BUF_ACTUAL");
				hadrPairInformation.sockRecvBufRequested = resultSet.getLong("SOCK_RECV_BUF_REQUESTED");
				hadrPairInformation.sockRecvBufActual = resultSet.getLong("SOCK_RECV_BUF_ACTUAL");
				// getDouble keeps fractional values before the division: 1500 becomes 1.5.
				hadrPairInformation.currentLogWaitTime = resultSet.getDouble("LOG_HADR_WAIT_CUR")/1000;
				hadrPairInformation.accumulatedLogWaitTime = resultSet.getDouble("LOG_HADR_WAIT_TIME")/1000;
				hadrPairInformation.logWaitCount = resultSet.getLong("LOG_HADR_WAITS_TOTAL");
				// The zero check avoids dividing by zero. Example: an accumulated time of 5000
				// gives 5.0 after division, and with a count of 4 the average is 1.25.
				if (hadrPairInformation.logWaitCount == 0){
					hadrPairInformation.avarageLogWaitTime = 0;
				}else{
					hadrPairInformation.avarageLogWaitTime = hadrPairInformation.accumulatedLogWaitTime/hadrPairInformation.logWaitCount;
				}
				hadrPairInformationList.add(hadrPairInformation);
			}
		}catch(SQLException ex){
			DMToolsPlugin.log(IStatus.ERROR, ex.getErrorCode(), 
					"Failed to get hadr pair information by JDBC due to:" + ex.getMessage(), ex);
		}catch(Exception ex){
			DMToolsPlugin.log(IStatus.ERROR, 0, 
					"Failed to get hadr pair information by JDBC due to:" + ex.getMessage(), ex);
		}finally{
			// Each close sits in its own try, so a failed result-set close does not stop the
			// statement close.
			try{
				if (resultSet != null)
					resultSet.close();
			}catch(SQLException ex){
				DMToolsPlugin.log(IStatus.ERROR, ex.getErrorCode(), ex.getMessage(), ex);
			}
			try{
				if (preparedStatement != null)
					preparedStatement.close();
			}catch(SQLException ex){
				DMToolsPlugin.log(IStatus.ERROR, ex.getErrorCode(), ex.getMessage(), ex);
			}
		}
		return hadrPairInformationList;
	}
	
	
	
	/**
	 * Runs "db2pd -hadr -db <database>" and parses its "KEY = value" lines. Each HADR_ROLE line
	 * opens a new record, and the following keyed lines fill that record until the next HADR_ROLE,
	 * so multi-standby output yields one record per pair. Returns null on any exception, instead
	 * of the partial list.
	 */
	public static List<LUWHADRPairInformation> loadHADRPairInformationFromDB2PD(IConnectionProfile connectionProfile){
		List<LUWHADRPairInformation> hadrPairInformationList = new ArrayList<LUWHADRPairInformation>();
		try{
			String databaseName = connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName");
			String command = "!db2pd -hadr -db ";
			command += databaseName;
			String result = executeCLPCommand(command, connectionProfile);
			BufferedReader reader = new BufferedReader(new StringReader(result));
			String line = null;
			LUWHADRPairInformation hadrPairInformation = null;
			while((line = reader.readLine()) != null){
				// Lines without '=' are headers or blanks and are skipped before any keyword test.
				if (!line.contains("=")){
					continue;
				}
				// Order in this chain matters because matching uses contains:
				// HADR_CONNECT_STATUS_TIME is tested before HADR_CONNECT_STATUS, so the time line
				// is not taken as the status.
				if (line.contains("HADR_ROLE")){
					hadrPairInformation = new LUWHADRPairInformation();
					hadrPairInformationList.add(hadrPairInformation);
					hadrPairInformation.role = getValueFromOutputLine(line);
				}else if (line.contains("HADR_SYNCMODE")){
					hadrPairInformation.syncMode = getValueFromOutputLine(line);
				}else if (line.contains("HADR_STATE")){
					hadrPairInformation.state = getValueFromOutputLine(line);
				}else if (line.contains("PRIMARY_MEMBER_HOST")){
					hadrPairInformation.primaryMemberHost = getValueFromOutputLine(line);
				}else if (line.contains("PRIMARY_INSTANCE")){
					hadrPairInformation.primaryInstance = getValueFromOutputLine(line);
				}else if (line.contains("STANDBY_MEMBER_HOST")){
					hadrPairInformation.standbyMemberHost = getValueFromOutputLine(line);
				}else if (line.contains("STANDBY_INSTANCE")){
					hadrPairInformation.standbyInstance = getValueFromOutputLine(line);
				}else if (line.contains("HADR_CONNECT_STATUS_TIME")){
					hadrPairInformation.connectStatusTime = getValueFromOutputLine(line);
				}else if (line.contains("HADR_CONNECT_STATUS")){
					hadrPairInformation.connectStatus = getValueFromOutputLine(line);
				}else if (line.contains("HADR_TIMEOUT")){
					hadrPairInformation.timeout = toLong(getValueFromOutputLine(line), DEFAULT_HADR_TIMEOUT);
				}else if (line.contains("HADR_LOG_GAP")){
					hadrPairInformation.logGap = getValueFromOutputLine(line);
				}else if (line.contains("PRIMARY_LOG_FILE,PAGE,POS")){
					String value = getValueFromOutputLine(line);
					String[] array = value.split(",");
					if (array.length == 3){
						hadrPairInformation.primaryLogFile = array[0].trim();
						hadrPairInformation.primaryLogPage = toLong(array[1].trim(), 0L);
						hadrPairInformation.primaryLogPos = toLong(array[2].trim(), 0L);
					}
				}else if (line.contains("PRIMARY_LOG_TIME")){
					hadrPairInformation.primaryLogTime = getValueFromOutputLine(line);
				}else if (line.contains("STANDBY_LOG_FILE,PAGE,POS")){
					String value = getValueFromOutputLine(line);
					String[] array = value.split(",");
					if (array.length == 3){
						hadrPairInformation.standbyLogFile = array[0].trim();
						hadrPairInformation.standbyLogPage = toLong(array[1].trim(), 0L);
						hadrPairInformation.standbyLogPos = toLong(array[2].trim(), 0L);
					}
				}else if (line.contains("STANDBY_LOG_TIME")){
					hadrPairInformation.standbyLogTime = getValueFromOutputLine(line);
				}else if (line.contains("STANDBY_RECV_REPLAY_GAP")){
					hadrPairInformation.standbyRecvReplayGap = toLong(getValueFromOutputLine(line), 0L);
				}else if (line.contains("STANDBY_REPLAY_LOG_FILE,PAGE,POS")){
					String value = getValueFromOutputLine(line);
					String[] array = value.split(",");
					if (array.length == 3){
						hadrPairInformation.standbyReplayLogFile = array[0].trim();
						hadrPairInformation.standbyReplayLogPage = toLong(array[1].trim(), 0L);
						hadrPairInformation.standbyReplayLogPos = toLong(array[2].trim(), 0L);
					}
				}else if (line.contains("STANDBY_REPLAY_LOG_TIME")){
					hadrPairInformation.standbyReplayLogTime = getValueFromOutputLine(line);
				}else if (line.contains("STANDBY_RECV_BUF_SIZE")){
					hadrPairInformation.standbyRecvBufSize = toLong(getValueFromOutputLine(line), 0L);
				}else if (line.contains("STANDBY_RECV_BUF_PERCENT")){
					hadrPairInformation.standbyRecvBufPercent = toInt(getValueFromOutputLine(line), 0);
				}else if (line.contains("STANDBY_SPOOL_LIMIT")){
					hadrPairInformation.standbySpoolLimit = toLong(getValueFromOutputLine(line), 0L);
				}else if (line.contains("STANDBY_REPLAY_DELAY")){
					hadrPairInformation.standbyReplayDelay = toLong(getValueFromOutputLine(line), 0L);
				}else if (line.contains("PEER_WINDOW") && !line.contains("PEER_WINDOW_END")){
					hadrPairInformation.peerWindow = toLong(getValueFromOutputLine(line), 0L);
				}else if (line.contains("PEER_WAIT_LIMIT")){
					hadrPairInformation.peerWaitLimit = toLong(getValueFromOutputLine(line), 0L);
				}else if (line.contains("STANDBY_REPLAY_ONLY_WINDOW_ACTIVE")){
					hadrPairInformation.standbyReplayOnlyWindowActive = (Boolean)YESNO_CONVERTER.convert(getValueFromOutputLine(line));
				}else if (line.contains("STANDBY_REPLAY_ONLY_WINDOW_START")){
					hadrPairInformation.standbyReplayOnlyWindowStart = getValueFromOutputLine(line);
				}else if (line.contains("READS_ON_STANDBY_ENABLED")){
					hadrPairInformation.readsOnStandby = toBoolean(getValueFromOutputLine(line), "Y");
				}else if (line.contains("SOCK_SEND_BUF_REQUESTED,ACTUAL")){
					String value = getValueFromOutputLine(line);
					String[] array = value.split(",");
					hadrPairInformation.sockSendBufRequested = toLong(array[0].trim(), 0L);
					hadrPairInformation.sockSendBufActual = toLong(array[1].trim(), 0L);
				}else if (line.contains("SOCK_RECV_BUF_REQUESTED,ACTUAL")){
					String value = getValueFromOutputLine(line);
					String[] array = value.split(",");
					hadrPairInformation.sockRecvBufRequested = toLong(array[0].trim(), 0L);
					hadrPairInformation.sockRecvBufActual = toLong(array[1].trim(), 0L);
				}else if (line.contains("LOG_HADR_WAIT_CUR")){
					// db2pd prints its wait figures under LOG_HADR_WAIT_ACCUMULATED and
					// LOG_HADR_WAIT_COUNT, names that differ from the JDBC columns. They are
					// stored without dividing by 1000.
					hadrPairInformation.currentLogWaitTime = toDouble(getValueFromOutputLine(line), 0);
				}else if (line.contains("LOG_HADR_WAIT_ACCUMULATED")){
					hadrPairInformation.accumulatedLogWaitTime = toDouble(getValueFromOutputLine(line), 0);
				}else if (line.contains("LOG_HADR_WAIT_COUNT")){
					hadrPairInformation.logWaitCount = toLong(getValueFromOutputLine(line), 0L);
				}
			}
			// Every record gets its average computed from its own accumulated time and count.
			for (LUWHADRPairInformation pairInformation : hadrPairInformationList){
				// Resetting to 0 first means a record with a zero count ends with average 0
				// instead of dividing by zero.
				pairInformation.avarageLogWaitTime = 0;
				if (pairInformation.logWaitCount != 0)
					pairInformation.avarageLogWaitTime = pairInformation.accumulatedLogWaitTime/pairInformation.logWaitCount;
			}
			return hadrPairInformationList;
		}catch(Exception ex){
			DMToolsPlugin.log(IStatus.ERROR, 0, 
					"Failed to get HADR pair information by db2pd due to: " + ex.getMessage(), ex);
		}
		return null;
	}
	/**
	 * Same fallback rule as toLong: null or non-numeric text gives defaultValue.
	 */
	private static double toDouble(String value, double defaultValue){
		try{
			return Double.valueOf(value);
		}catch(Throwable ex){
			return defaultValue;
		}
	}
	
	/**
	 * Returns INST_PTR_SIZE from SYSIBMADM.ENV_INST_INFO. If several rows come back the last one
	 * wins, no rows gives 0, and an SQLException gives -1 after logging.
	 */
	public static int getInstanceBitSize(Connection connection){
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try{
			preparedStatement = connection.prepareStatement("SELECT INST_PTR_SIZE FROM SYSIBMADM.ENV_INST_INFO ");
			resultSet = preparedStatement.executeQuery();
			int value = 0;
			while(resultSet.next()){
				value = resultSet.getInt("INST_PTR_SIZE");
			}
			return value;
		}catch(SQLException ex){
			DMToolsPlugin.log(IStatus.ERROR, ex.getErrorCode(), 
					"Failed to get instance bit size due to: " + ex.getMessage(), ex);
		}finally{
			if (resultSet != null){
				try {
					resultSet.close();
				} catch (SQLException e) {
					DMToolsPlugin.log(IStatus.ERROR, 0, 
							"Failed to get instance bit size due to: " + e.getMessage(), e);
				}
			}
			if (preparedStatement != null){
				try {
					preparedStatement.close();
				} catch (SQLException e) {
					DMToolsPlugin.log(IStatus.ERROR, 0, 
							"Failed to get instance bit size due to: " + e.getMessage(), e);
				}
			}
		}
		return -1;
	}
	
	/**
	 * Splits a string into tokens separated by spaces or tabs. nextToken advances startPosition
	 * past each token, and leftString returns everything after the last token read.
	 */
	private static class TokenReader{
		String value;
		int startPosition;
		int length;
		
		public TokenReader(String value){
			this.value = value;
			this.length = value.length();
			this.startPosition = 0;
		}
		
		/**
		 * Leading spaces and tabs are skipped first. null is returned at the end of input or when
		 * only whitespace remains. For "COPY YES TO /a b", successive calls give "COPY", "YES",
		 * "TO", and leftString then yields " /a b".
		 */
		public String nextToken(){
			int tokenStartPosition = this.startPosition;
			if (tokenStartPosition >= length)
				return null;
			char ch = value.charAt(tokenStartPosition);
			while(ch == ' ' || ch == '\t'){
				if (++tokenStartPosition >= length)
					break;
				ch = value.charAt(tokenStartPosition);
			}
			int endPosition = tokenStartPosition;
			if (endPosition >= length)
				return null;
			do{
				ch = value.charAt(endPosition);
				if (ch == ' ' || ch == '\t')
					break;
				++endPosition;
			}while(endPosition < length);
			// startPosition stops on the separator, not after it. The next call's whitespace skip
			// handles it, and leftString keeps the leading blank, which callers trim.
			startPosition = endPosition;
			return value.substring(tokenStartPosition, endPosition);
		}
		
		public String leftString(){
			return value.substring(startPosition);
		}
	}
	
	/**
	 * Removes every parenthesised part: "abc (123) def" becomes "abc  def", with the surrounding
	 * spaces kept. null passes through as null.
	 */
	public static String parseLogTime(String value){
		if (value == null)
			return null;
		return value.replaceAll("\\([^\\)]*\\)", "");
	}
	
	public static boolean parseLogIndexBuild(String value){
		return LOGINDEXBUILD_CONVERTER.convert(value);
	}
	
	public static LUWHADRDatabaseRole parseDatabaseRole(String value){
		return DBROLE_CONVERTER.convert(value);
	}
	
	public static LUWHADRSynchronizationMode parseSynchronizationMode(String value){
		return (LUWHADRSynchronizationMode)SYNCMODE_CONVERTER.convert(value);
	}
	/**
	 * Only "UR", in any case, maps to UR. Every other value, including null, maps to OFF.
	 */
	public static LUWHADRStandbyIsolationLevelEnum parseStandbyIsolationValue(String value){
		if ("UR".equalsIgnoreCase(value))
			return LUWHADRStandbyIsolationLevelEnum.UR;
		return LUWHADRStandbyIsolationLevelEnum.OFF;
	}
	
	public static LUWHADRPairStateEnum parsePairState(String value){
		return (LUWHADRPairStateEnum)STATE_CONVERTER.convert(value);
	}
	
	public static LUWHADRConnectionStatusEnum parseConnectStatus(String value){
		return (LUWHADRConnectionStatusEnum)CONNECT_STATUS_CONVERTER.convert(value);
	}
	
	
	
	/**
	 * Splits a target list on '|' and each entry at its last ':', into a flat array of alternating
	 * host and service: "hostA:4000|[::1]:4001" gives ["hostA","4000","::1","4001"]. Splitting at
	 * the last colon keeps colon-containing hosts whole, and the square brackets are then removed.
	 * An entry with no colon gives the entry and "". null or blank input returns null.
	 */
	public static String[] parseTargetList(String targetListValue){
		if (targetListValue == null || targetListValue.trim().length() == 0){
			return null;
		}
		List<String> targetLists = new ArrayList<String>();
		String[] targets = targetListValue.split("\\|");
		for(String target : targets){
			int pos = target.lastIndexOf(':');
			if (pos < 0){
				targetLists.add(target);
				targetLists.add("");
			}else{
				String hostName = target.substring(0, pos);
				String hadrService = target.substring(pos + 1);
				if (hostName.startsWith("[") && hostName.endsWith("]"))
					hostName = hostName.substring(1, hostName.length() - 1);
				targetLists.add(hostName);
				targetLists.add(hadrService);
			}
		}
		return targetLists.toArray(new String[0]);
	}
	
	/**
	 * Parses value the same way as parseLoadCopyOptions and reports whether options holds the same
	 * settings. A mismatched copy location or vendor DLL returns false at once. Otherwise the
	 * override flag and media type are compared. A value that is not "COPY YES ..." parses as no
	 * override with DIRECTORY media.
	 */
	public static boolean equals(LUWLoadCopyOptions options, String value){
		boolean overrideCopyNo = false;
		String copyLocation = null;
		String vendorDll = null;
		LUWLoadCopyMediaType mediaType = LUWLoadCopyMediaType.DIRECTORY;
		
		if (value != null && !value.isEmpty()){
			TokenReader reader = new TokenReader(value);
			String token = reader.nextToken();
			if ("COPY".equalsIgnoreCase(token)){
				token = reader.nextToken();
				if ("YES".equalsIgnoreCase(token)){
					token = reader.nextToken();
					if ("TO".equalsIgnoreCase(token)){
						overrideCopyNo = true;
						mediaType = LUWLoadCopyMediaType.DIRECTORY;
						copyLocation = reader.leftString().trim();
						// The directory is everything after "TO", trimmed, compared exactly with
						// the model's copy location, so a difference in case or inner spacing
						// counts as a mismatch.
						if (!copyLocation.equals(options.getCopyLocation()))
							return false;
					}else if ("USE".equalsIgnoreCase(token)){
						overrideCopyNo = true;
						mediaType = LUWLoadCopyMediaType.TSM;
					}else if ("LOAD".equalsIgnoreCase(token)){
						overrideCopyNo = true;
						mediaType = LUWLoadCopyMediaType.VENDOR_DLL;
						vendorDll = reader.leftString().trim();
						if (!vendorDll.equals(options.getVendorDLL()))
							return false;
					}
				}
			}
		}
		// options must not be null, and getMediaType's result is compared with equals. No override
		// means the model's media type must be DIRECTORY.
		if (overrideCopyNo != options.isOverrideCopyNo() || !mediaType.equals(options.getMediaType()))
			return false;
		
		return true;
		
	}
	
	/**
	 * Parse the HADR LOAD_COPY option string, and set its content to the model.
	 * 
	 * @param options
	 * @param value
	 */
	public static void parseLoadCopyOptions(LUWLoadCopyOptions options, String value){
		// Starts from no override, DIRECTORY media and null location and DLL. These defaults are
		// written back whenever value is null, empty or not a "COPY YES TO|USE|LOAD" form, so old
		// model settings are cleared.
		boolean overrideCopyNo = false;
		String copyLocation = null;
		String venderDll = null;
		LUWLoadCopyMediaType mediaType = LUWLoadCopyMediaType.DIRECTORY;
		
		if (value != null && !value.isEmpty()){
			TokenReader reader = new TokenReader(value);
			String token = reader.nextToken();
			if ("COPY".equalsIgnoreCase(token)){
				token = reader.nextToken();
				if ("YES".equalsIgnoreCase(token)){
					token = reader.nextToken();
					if ("TO".equalsIgnoreCase(token)){
						overrideCopyNo = true;
						mediaType = LUWLoadCopyMediaType.DIRECTORY;
						copyLocation = reader.leftString().trim();
					}else if ("USE".equalsIgnoreCase(token)){
						overrideCopyNo = true;
						mediaType = LUWLoadCopyMediaType.TSM;
					}else if ("LOAD".equalsIgnoreCase(token)){
						overrideCopyNo = true;
						mediaType = LUWLoadCopyMediaType.VENDOR_DLL;
						// The vendor library is the rest of the string after "LOAD", trimmed, and
						// may contain spaces.
						venderDll = reader.leftString().trim();
					}
				}
			}
		}
		// All four features are set on every call, including nulls, so a previous copy location or
		// DLL does not survive a switch to another media type.
		AbstractCommandModelHelper.setModelSingleFeatureValue(options, 
				LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_OverrideCopyNo(),
				overrideCopyNo);
		AbstractCommandModelHelper.setModelSingleFeatureValue(options,
				LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_MediaType(),
				mediaType);
		AbstractCommandModelHelper.setModelSingleFeatureValue(options,
				LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_CopyLocation(),
				copyLocation);
		AbstractCommandModelHelper.setModelSingleFeatureValue(options,
				LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_VendorDLL(),
				venderDll);
	}
	
	/**
	 * Counts trimmed lines that start with "Database Partition " or "Database Member ". More than
	 * one such line means partitioned. Read errors are swallowed, and only the count reached so
	 * far decides.
	 */
	public static boolean isDPFEnvironment(String commandOutput){
		BufferedReader reader = new BufferedReader(new StringReader(commandOutput));
		int partitionCount = 0;
		try{
			String line = null;
			while((line = reader.readLine()) != null){
					line = line.trim();
					if (line.startsWith("Database Partition ") || line.startsWith("Database Member ")){
						partitionCount++;
					}
			}
		} catch(Throwable ex){}
		if (partitionCount > 1){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * The model helper's answer is checked first, and the db2pd command runs only when it says no.
	 * A null command output gives false.
	 */
	public static boolean isDPFEnvironment(IConnectionProfile connectionProfile){
		if (LUWGenericCommandModelHelper.isDatabasePartitioned(connectionProfile))
			return true;
		String output = executeCLPCommand("!db2pd - -alldbpartitionnums", connectionProfile);
		return output != null && isDPFEnvironment(output);
	}
	
	/**
	 * Returns true only when all three CF_ parameters (CF_MEM_SZ, CF_NUM_WORKERS and CF_NUM_CONNS)
	 * appear somewhere in the output. One or two of them is not enough.
	 */
	public static boolean isPureScaleEnvironment(String commandOutput){
		BufferedReader reader = new BufferedReader(new StringReader(commandOutput));
		boolean hasCfMemSz = false;
		boolean hasCfNumWorkers = false;
		boolean hasCfNumConns = false;
		try{
			String line = null;
			while((line = reader.readLine()) != null){
				if (line.contains("CF_MEM_SZ")){
					hasCfMemSz = true;
				}else if (line.contains("CF_NUM_WORKERS")){
					hasCfNumWorkers = true;
				}else if (line.contains("CF_NUM_CONNS")){
					hasCfNumConns = true;
				}
			}
		} catch(Throwable ex){}
		if (hasCfMemSz && hasCfNumConns && hasCfNumWorkers){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * The model helper is consulted first. Otherwise "get dbm cfg" is run and its output scanned,
	 * and a null output gives false.
	 */
	public static boolean isPureScaleEnvironment(IConnectionProfile connectionProfile){
		if (LUWGenericCommandModelHelper.isPureScaleEnvironment(connectionProfile))
			return true;
		String output = executeCLPCommand("get dbm cfg", connectionProfile);
		return output != null && isPureScaleEnvironment(output);
	}
	
	/**
	 * Returns a fixed legal notice string and plays no part in the HADR logic.
	 */
	public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. "
    		+ "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure "
    		+ "restricted by GSA ADP Schedule Contract with IBM Corp.";
    
}
}
