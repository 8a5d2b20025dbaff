/*
 * Holds the settings for one run of an explain stored procedure as a plain mutable bean: the SQL
 * text, trace switches, special-register values, optimizer options, explain-table options and
 * connection details. Callers fill it through its setters and read it back through its getters. No
 * method here runs an explain or checks a value. After construction every String field is null,
 * while init() replaces most of them with empty strings and a few fixed defaults. Code that treats
 * empty and null differently therefore sees a different bean depending on whether init() was
 * called. Nothing is synchronized, so sharing one instance across threads needs outside locking.
 */
package com.ibm.datatools.visualexplain.data;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/** This bean handles the setup and interface to the explain stored procedure
 *  
 *  
 */
public class ExplainStoredProcedure {


	// Explain stored procedure parameters
	//*****************
	// -- Those values that need to be initialized --
	//    currentFedAsync;
	//    currentIsolation;
	//    currentOptProf;
	//    currentPath;
	//    currentQueryOpt;
	//    currentUser;
	//*****************
	private String sql = null;
	/**
	 * Boolean flags start false and are set false again by init(); only colGroupStat starts true.
	 */
	private boolean retainExplainRecord = false;
	private boolean traceViewer = false;
	private boolean traceSP = false;
	private String tracePath = null;
	private String currentDegree = null;
	private String currentMTTFO = null;
	private String currentRefreshAge = null;
	private String currentSchema = null;
	private String currentSqlid = null;
	private String zOSdbname = null;
	private String storageGroup = null;
	private boolean createExplainTables = false;
	/**
	 * queryAcceleration is the one field init() does not touch, so it stays null or keeps whatever
	 * value was set before init() is called.
	 */
	private String queryAcceleration = null;
	
	// Properties that need an initial value
	private String currentFedAsync = null;
	private String currentOptProf = null;
	private String currentUser = null;
	private String currentIsolation = null;
	private String currentPath = null;
	private String currentQueryOpt = null;
	private String collation = null;
	private String extDirectives = null;
	private String optCompInd = null;			
	private String optGoal = null;
	private String optimLevel = null;
	private String pdqPriority = null;
	/**
	 * Defaults to true both here and in init(), so a caller must set it to false explicitly to
	 * turn column group statistics off.
	 */
	private boolean colGroupStat = true;
	
	// RUNSTATS true column group statistics
	
	private String optimizerMode = null;
	/**
	 * Stays null until init() sets it to PLAN_TABLE or a setter supplies another name.
	 */
	private String planTableName = null;

	private String queryDelimiter = null;

	private String databaseName = null;
	private String userID = null;
	/**
	 * Kept as a plain String next to userID and returned unchanged by getPassword().
	 */
	private String password = null;
	private ConnectionInfo conninfo = null;
	/**
	 * conn and conninfo are held by reference only; no method in this bean opens or closes either
	 * of them.
	 */
	private Connection conn = null;
	private String dbPlatform = null;
	private String dbver = null;
	private String dbrel = null;

	/**
	 * Leaves every field at its declared value, mostly null; call init() to get the empty-string
	 * defaults.
	 */
	public ExplainStoredProcedure() {
		super();
	}

	/**
	 * Resets the bean to a known baseline so one instance can be reused between runs. Text
	 * settings become empty strings, tracing and record retention turn off, and the connection
	 * references are dropped. Calling it twice gives the same state.
	 */
	public void init()
	{
		sql = "";
		retainExplainRecord = false;
		traceViewer = false;
		traceSP = false;
		// The trace directory defaults to the JVM temporary directory from the java.io.tmpdir
		// system property, not to an empty string like the other text fields.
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
		colGroupStat = true;

		// RUNSTATS true column group statistics

		queryDelimiter = "";
		databaseName = "";
		userID = "";
		password = "";
		dbPlatform = "";
		dbver = "";
		dbrel = "";
				
		// These are the only String defaults in init() that are not empty: optimizerMode becomes
		// NONE and the plan table name becomes PLAN_TABLE.
		optimizerMode = "NONE";
		planTableName = "PLAN_TABLE";
		// Only the references are cleared; a connection set earlier is not closed here and stays
		// open until whoever opened it closes it.
		conn = null;
		conninfo = null;
		this.zOSdbname = "";
		this.storageGroup = "";
		this.createExplainTables = false;
	}

	public Connection getConn() {
		return conn;
	}

	/**
	 * Stores the caller's Connection as given; the bean keeps no copy of its state, so later
	 * changes on that connection are seen through getConn().
	 */
	public void setConn(Connection conn) {
		this.conn = conn;
	}

	public String getCurrentDegree() {
		return currentDegree;
	}

	public void setCurrentDegree(String currentDegree) {
		this.currentDegree = currentDegree;
	}

	public String getCurrentMTTFO() {
		return currentMTTFO;
	}
	public void setCurrentMTTFO(String currentMTTFO) {
		this.currentMTTFO = currentMTTFO;
	}
	
	public String getCurrentRefreshAge() {
		return currentRefreshAge;
	}

	public void setCurrentRefreshAge(String currentRefreshAge) {
		this.currentRefreshAge = currentRefreshAge;
	}

	public String getCurrentSchema() {
		return currentSchema;
	}

	public void setCurrentSchema(String currentSchema) {
		this.currentSchema = currentSchema;
	}

	public String getCurrentSqlid() {
		return currentSqlid;
	}

	public void setCurrentSqlid(String currentSqlid) {
		this.currentSqlid = currentSqlid;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}
	public String getDbPlatform() {
		return dbPlatform;
	}

	public void setDbPlatform(String dbPlatformName) {
		this.dbPlatform = dbPlatformName;
	}
	public String getDbrel() {
		return dbrel;
	}
	public void setDbrel(String dbrel) {
		this.dbrel = dbrel;
	}		
	public String getDbver() {
		return dbver;
	}

	public void setDbver(String dbver) {
		this.dbver = dbver;
	}
	
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getQueryDelimiter() {
		return queryDelimiter;
	}
	
	public void setQueryDelimiter(String queryDelimiter) {
		this.queryDelimiter = queryDelimiter;
	}
	
	public boolean isRetainExplainRecord() {
		return retainExplainRecord;
	}

	public void setRetainExplainRecord(boolean retainExplainRecord) {
		this.retainExplainRecord = retainExplainRecord;
	}

	public String getSql() {
		return sql;
	}

	/**
	 * No trimming or null check happens here; an empty or null SQL text is stored as given and
	 * returned by getSql().
	 */
	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getTracePath() {
		return tracePath;
	}

	/**
	 * Replacing the path here also replaces the java.io.tmpdir default that init() chose.
	 */
	public void setTracePath(String tracePath) {
		this.tracePath = tracePath;
	}

	public boolean isTraceSP() {
		return traceSP;
	}

	public void setTraceSP(boolean traceSP) {
		this.traceSP = traceSP;
	}

	public boolean isTraceViewer() {
		return traceViewer;
	}

	public void setTraceViewer(boolean traceViewer) {
		this.traceViewer = traceViewer;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public ConnectionInfo getConninfo() {
		return conninfo;
	}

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

	public String getCollation() {
		return collation;
	}

	public void setCollation(String collation) {
		this.collation = collation;
	}

	public String getExtDirectives() {
		return extDirectives;
	}

	public void setExtDirectives(String extDirectives) {
		this.extDirectives = extDirectives;
	}

	public String getOptCompInd() {
		return optCompInd;
	}

	public void setOptCompInd(String optCompInd) {
		this.optCompInd = optCompInd;
	}

	public String getOptGoal() {
		return optGoal;
	}

	public void setOptGoal(String optGoal) {
		this.optGoal = optGoal;
	}

	public String getOptimLevel() {
		return optimLevel;
	}

	public void setOptimLevel(String optimLevel) {
		this.optimLevel = optimLevel;
	}

	public String getPdqPriority() {
		return pdqPriority;
	}

	public void setPdqPriority(String pdqPriority) {
		this.pdqPriority = pdqPriority;
	}
	
	public boolean isColGroupStat() {
		return colGroupStat;
	}
	
	public void setColGroupStat(boolean colGroupStat) {
		this.colGroupStat = colGroupStat;
	}

	public String getOptimizerMode() {
		return optimizerMode;
	}

	public void setOptimizerMode(String optimizerMode) {
		this.optimizerMode = optimizerMode;
	}

	public String getPlanTableName() {
		return planTableName;
	}

	/**
	 * Any name, including null, overwrites the PLAN_TABLE default set by init().
	 */
	public void setPlanTableName(String planTableName) {
		this.planTableName = planTableName;
	}

	/**
	 * @return the zOSdbname
	 */
	public String getZOSdbname()
	{
		return zOSdbname;
	}

	/**
	 * @param sdbname the zOSdbname to set
	 */
	public void setZOSdbname(String sdbname)
	{
		// The parameter is named sdbname but its value is stored in zOSdbname.
		zOSdbname = sdbname;
	}

	/**
	 * @return the storageGroup
	 */
	public String getStorageGroup()
	{
		return storageGroup;
	}

	/**
	 * @param storageGroup the storageGroup to set
	 */
	public void setStorageGroup(String storageGroup)
	{
		this.storageGroup = storageGroup;
	}

	/**
	 * @return the createExplainTables
	 */
	public boolean isCreateExplainTables()
	{
		return createExplainTables;
	}

	/**
	 * @param createExplainTables the createExplainTables to set
	 */
	public void setCreateExplainTables(boolean createExplainTables)
	{
		this.createExplainTables = createExplainTables;
	}

	/**
	 * @return the queryAcceleration
	 */
	public String getQueryAcceleration()
	{
		return queryAcceleration;
	}

	/**
	 * @param queryAcceleration the queryAcceleration to set
	 */
	public void setQueryAcceleration(String queryAcceleration)
	{
		// Because init() never resets this value, set it again explicitly when reusing the bean
		// for another run.
		this.queryAcceleration = queryAcceleration;
	}
	
}
