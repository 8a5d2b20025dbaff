package com.ibm.datatools.visualexplain.data;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/*************************************************************************
 * ExplainStoredProcedure holds the settings used when calling the
 * explain stored procedure.
 *************************************************************************/
public class ExplainStoredProcedure {

	// Current sql statement to be processed
	private String sql = null;

	/**
	 * Defaults to false here and in init.
	 */
	private boolean retainExplainRecord = false;

	// Trace viewer
	private boolean traceViewer = false;

	// Trace stored procedure
	private boolean traceSP = false;

	// Tracefile location (default: TEMP directory)
	private String tracePath = null;

	/******************************************************************************************
	 * special registers
	 */
	private String currentDegree = null;

	private String currentMTTFO = null;

	private String currentRefreshAge = null;

	private String currentSchema = null;

	private String currentSqlid = null;

	private String zOSdbname = null;

	private String storageGroup = null;

	private boolean createExplainTables = false;

	private String currentFedAsync = null;

	private String currentOptProf = null;

	private String currentUser = null;

	private String currentIsolation = null;

	private String currentPath = null;

	private String currentQueryOpt = null;
	/******************************************************************************************/

	private String collation = null;

	// EXTernal DIRectives
	private String extDirectives = null;

	// OPTimization COMPlex INDicator
	private String optCompInd = null;

	// OPTimization GOAL
	private String optGoal = null;

	// OPTimization LEVEL
	private String optimLevel = null;

	// PDQ PRIORitY
	private String pdqPriority = null;

	/**
	 * The fields from here on have no individual comments; their defaults are the values set in
	 * init, not these initializers.
	 */
	private boolean colGroupStat = true;
	private String optimizerMode = null;
	private String planTableName = null;
	private String queryDelimiter = null;
	private String databaseName = null;
	private String userID = null;
	/**
	 * Kept as plain text and returned as is by getPassword.
	 */
	private String password = null;
	private ConnectionInfo conninfo = null;
	/**
	 * Held only as a reference; this class never opens or closes it.
	 */
	private Connection conn = null;

	// Database platform
	private String dbPlatform = null;

	// database server version
	private String dbver = null;

	// database srver release
	private String dbrel = null;

	/**
	 * Resets every setting to its default, so a reused instance never carries values from a
	 * previous call. Strings become empty rather than null, so callers can compare or concatenate
	 * them without null checks.
	 */
	public void init() {
		sql = "";
		retainExplainRecord = false;
		traceViewer = false;
		traceSP = false;
		// The trace path defaults to the JVM temporary directory. Before init runs it is null,
		// like every other string field.
		tracePath = System.getProperty("java.io.tmpdir");
		currentDegree = "";
		currentMTTFO = "";
		currentRefreshAge = "";
		currentSchema = "";
		currentSqlid = "";
		currentFedAsync = "";
		currentOptProf = "";
		currentUser = "";
		currentIsolation = "";
		currentPath = "";
		currentQueryOpt = "";
		collation = "";
		extDirectives = "";
		optCompInd = "";
		optGoal = "";
		optimLevel = "";
		pdqPriority = "";
		// colGroupStat is the only flag that defaults to true, both here and in its field
		// initializer.
		colGroupStat = true;
		queryDelimiter = "";
		databaseName = "";
		userID = "";
		password = "";
		dbPlatform = "";
		dbver = "";
		dbrel = "";
		// optimizerMode and planTableName are the only strings given non-empty defaults.
		optimizerMode = "NONE";
		planTableName = "PLAN_TABLE";
		// The connection and its info are only dropped, not closed; whoever opened the connection
		// still owns closing it.
		conn = null;
		conninfo = null;
		// These three were left out of the first block of resets but are still cleared here, so
		// every field is covered.
		zOSdbname = "";
		storageGroup = "";
		createExplainTables = false;
	}

	/**
	 * @return the conn
	 */
	public Connection getConn() {
		return conn;
	}

	/**
	 * @param conn
	 *            the conn to set
	 */
	public void setConn(Connection conn) {
		this.conn = conn;
	}

	/**
	 * @return the currentDegree
	 */
	public String getCurrentDegree() {
		return currentDegree;
	}

	/**
	 * @param currentDegree
	 *            the currentDegree to set
	 */
	public void setCurrentDegree(String currentDegree) {
		this.currentDegree = currentDegree;
	}

	/**
	 * @return the currentMTTFO
	 */
	public String getCurrentMTTFO() {
		return currentMTTFO;
	}

	/**
	 * @param currentMTTFO
	 *            the currentMTTFO to set
	 */
	public void setCurrentMTTFO(String currentMTTFO) {
		this.currentMTTFO = currentMTTFO;
	}

	/**
	 * @return the currentRefreshAge
	 */
	public String getCurrentRefreshAge() {
		return currentRefreshAge;
	}

	/**
	 * @param currentRefreshAge
	 *            the currentRefreshAge to set
	 */
	public void setCurrentRefreshAge(String currentRefreshAge) {
		this.currentRefreshAge = currentRefreshAge;
	}

	/**
	 * @return the currentSchema
	 */
	public String getCurrentSchema() {
		return currentSchema;
	}

	/**
	 * @param currentSchema
	 *            the currentSchema to set
	 */
	public void setCurrentSchema(String currentSchema) {
		this.currentSchema = currentSchema;
	}

	/**
	 * @return the currentSqlid
	 */
	public String getCurrentSqlid() {
		return currentSqlid;
	}

	/**
	 * @param currentSqlid
	 *            the currentSqlid to set
	 */
	public void setCurrentSqlid(String currentSqlid) {
		this.currentSqlid = currentSqlid;
	}

	/**
	 * @return the databaseName
	 */
	public String getDatabaseName() {
		return databaseName;
	}

	/**
	 * @param databaseName
	 *            the databaseName to set
	 */
	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	/**
	 * @return the dbPlatform
	 */
	public String getDbPlatform() {
		return dbPlatform;
	}

	/**
	 * @param dbPlatform
	 *            the dbPlatform to set
	 */
	public void setDbPlatform(String dbPlatform) {
		this.dbPlatform = dbPlatform;
	}

	/**
	 * @return the dbrel
	 */
	public String getDbrel() {
		return dbrel;
	}

	/**
	 * @param dbrel
	 *            the dbrel to set
	 */
	public void setDbrel(String dbrel) {
		this.dbrel = dbrel;
	}

	/**
	 * @return the dbver
	 */
	public String getDbver() {
		return dbver;
	}

	/**
	 * @param dbver
	 *            the dbver to set
	 */
	public void setDbver(String dbver) {
		this.dbver = dbver;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the queryDelimiter
	 */
	public String getQueryDelimiter() {
		return queryDelimiter;
	}

	/**
	 * @param queryDelimiter
	 *            the queryDelimiter to set
	 */
	public void setQueryDelimiter(String queryDelimiter) {
		this.queryDelimiter = queryDelimiter;
	}

	/**
	 * @return the retainExplainRecord
	 */
	public boolean isRetainExplainRecord() {
		return retainExplainRecord;
	}

	/**
	 * @param retainExplainInfo
	 *            the retainExplainRecord to set
	 */
	public void setRetainExplainRecord(boolean retainExplainInfo) {
		// The parameter name differs from the field, but it sets retainExplainRecord.
		this.retainExplainRecord = retainExplainInfo;
	}

	/**
	 * @return the sql
	 */
	public String getSql() {
		return sql;
	}

	/**
	 * @param sql
	 *            the sql to set
	 */
	public void setSql(String sql) {
		this.sql = sql;
	}

	/**
	 * @return the tracePath
	 */
	public String getTracePath() {
		return tracePath;
	}

	/**
	 * @param tracePath
	 *            the tracePath to set
	 */
	public void setTracePath(String tracePath) {
		this.tracePath = tracePath;
	}

	/**
	 * @return the traceSP
	 */
	public boolean isTraceSP() {
		return traceSP;
	}

	/**
	 * @param traceSP
	 *            the traceSP to set
	 */
	public void setTraceSP(boolean traceSP) {
		this.traceSP = traceSP;
	}

	/**
	 * @return the traceViewer
	 */
	public boolean isTraceViewer() {
		return traceViewer;
	}

	/**
	 * @param traceViewer
	 *            the traceViewer to set
	 */
	public void setTraceViewer(boolean traceViewer) {
		this.traceViewer = traceViewer;
	}

	/**
	 * @return the userID
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * @param userID
	 *            the userID to set
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * @return the conninfo
	 */
	public ConnectionInfo getConninfo() {
		return conninfo;
	}

	/**
	 * @param conninfo
	 *            the conninfo to set
	 */
	public void setConninfo(ConnectionInfo conninfo) {
		this.conninfo = conninfo;
	}

	public String getCurrentFedAsync() {
		return currentFedAsync;
	}

	public String getCurrentIsolation() {
		return currentIsolation;
	}

	public String getCurrentOptProf() {
		return currentOptProf;
	}

	public String getCurrentPath() {
		return currentPath;
	}

	public String getCurrentQueryOpt() {
		return currentQueryOpt;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public void setCurrentFedAsync(String currentFedAsync) {
		this.currentFedAsync = currentFedAsync;
	}

	public void setCurrentIsolation(String currentIsolation) {
		this.currentIsolation = currentIsolation;
	}

	public void setCurrentOptProf(String currentOptProf) {
		this.currentOptProf = currentOptProf;
	}

	public void setCurrentPath(String currentPath) {
		this.currentPath = currentPath;
	}

	public void setCurrentQueryOpt(String currentQueryOpt) {
		this.currentQueryOpt = currentQueryOpt;
	}

	public void setCurrentUser(String currentUser) {
		this.currentUser = currentUser;
	}

	/**
	 * @return the collation
	 */
	public String getCollation() {
		return collation;
	}

	/**
	 * @param collation
	 *            the collation to set
	 */
	public void setCollation(String collation) {
		this.collation = collation;
	}

	/**
	 * @return the extDirectives
	 */
	public String getExtDirectives() {
		return extDirectives;
	}

	/**
	 * @param extDirectives
	 *            the extDirectives to set
	 */
	public void setExtDirectives(String extDirectives) {
		this.extDirectives = extDirectives;
	}

	/**
	 * @return the optCompInd
	 */
	public String getOptCompInd() {
		return optCompInd;
	}

	/**
	 * @param optCompInd
	 *            the optCompInd to set
	 */
	public void setOptCompInd(String optCompInd) {
		this.optCompInd = optCompInd;
	}

	/**
	 * @return the optGoal
	 */
	public String getOptGoal() {
		return optGoal;
	}

	/**
	 * @param optGoal
	 *            the optGoal to set
	 */
	public void setOptGoal(String optGoal) {
		this.optGoal = optGoal;
	}

	/**
	 * @return the optimLevel
	 */
	public String getOptimLevel() {
		return optimLevel;
	}

	/**
	 * @param optimLevel
	 *            the optimLevel to set
	 */
	public void setOptimLevel(String optimLevel) {
		this.optimLevel = optimLevel;
	}

	/**
	 * @return the pdqPriority
	 */
	public String getPdqPriority() {
		return pdqPriority;
	}

	/**
	 * @param pdqPriority
	 *            the pdqPriority to set
	 */
	public void setPdqPriority(String pdqPriority) {
		this.pdqPriority = pdqPriority;
	}

	/**
	 * @return the colGroupStat
	 */
	public boolean isColGroupStat() {
		return colGroupStat;
	}

	/**
	 * @param colGroupStat
	 *            the colGroupStat to set
	 */
	public void setColGroupStat(boolean colGroupStat) {
		this.colGroupStat = colGroupStat;
	}

	/**
	 * @return the optimizerMode
	 */
	public String getOptimizerMode() {
		return optimizerMode;
	}

	/**
	 * @param optimizerMode
	 *            the optimizerMode to set
	 */
	public void setOptimizerMode(String optimizerMode) {
		this.optimizerMode = optimizerMode;
	}

	/**
	 * @return the planTableName
	 */
	public String getPlanTableName() {
		return planTableName;
	}

	/**
	 * @param planTableName
	 *            the planTableName to set
	 */
	public void setPlanTableName(String planTableName) {
		this.planTableName = planTableName;
	}

	public String getZOSdbname() {
		return zOSdbname;
	}

	/**
	 * Assigns without "this" because the parameter name differs from the field.
	 */
	public void setZOSdbname(String sdbname) {
		zOSdbname = sdbname;
	}

	/**
	 * @return the storageGroup
	 */
	public String getStorageGroup() {
		return storageGroup;
	}

	/**
	 * @param storageGroup
	 *            the storageGroup to set
	 */
	public void setStorageGroup(String storageGroup) {
		this.storageGroup = storageGroup;
	}

	/**
	 * @return the createExplainTables
	 */
	public boolean isCreateExplainTables() {
		return createExplainTables;
	}

	/**
	 * @param createExplainTables
	 *            the createExplainTables to set
	 */
	public void setCreateExplainTables(boolean createExplainTables) {
		this.createExplainTables = createExplainTables;
	}
}
