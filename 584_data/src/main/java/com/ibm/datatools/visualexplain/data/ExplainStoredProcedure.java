package com.ibm.datatools.visualexplain.data;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Holds the statement to explain, the trace options, the special register values and the
 * connection details passed to the explain stored procedure. Fields start as null until init() is
 * called, after which most strings are empty rather than null.
 */
public class ExplainStoredProcedure {
	
	/**
	 * sql to be explained
	 */
	private String sql = null;

	/**
	 * option to retain explanation record when invoke explain stored
	 * procedure
	 */
	private boolean retainExplainRecord = false;

	/**
	 * option to turn the trace viewer on
	 */
	private boolean traceViewer = false;

	/**
	 * option to trace the stored procedure
	 */
	private boolean traceSP = false;
	
	/**
	 * preferred output path
	 */
	private String tracePath = null;

	/**
	 * CURRENT_DEGREE register value, LUW and zOS
	 */
	private String currentDegree = null;
	
	/**
	 * CURRENT_MAINTAINED_TABLE_TYPES_FOR_OPTIMIZATION register value
	 */
	private String currentMTTFO = null;
	
	/**
	 * CURRENT_REFRESH_AGE register value, LUW and zOS
	 */
	private String currentRefreshAge = null;
	
	/**
	 * CURRENT_SCHEMA register value, LUW and zOS
	 */
	private String currentSchema = null;
	
	
	/**
	 * CURRENT_SQLID register value
	 */
    private String currentSqlid = null;
    
    /**
     * db name on zOS platform
     */
    private String zOSdbname = null;
    
    /**
     * Storage group name on zOS platform
     */
    private String storageGroup = null;
    
    /**
     * Explain tables need to be created on zOS or not
     */
    private boolean createExplainTables = false;
    
    /**
     * Query Acceleration
     */
    
    private String queryAcceleration = null;
    
    /**
     * CURRENT GET ACCEL ARCHIVE
     */
    
    private String getAccelArchive = null;
    
    /**
     * CURRENT TEMPORAL SYSTEM_TIME
     */
	private String currentSystemTime = null;
	
	/**
	 * CURRENT TEMPORAL BUSINESS_TIME
	 */
	private String currentBusinessTime = null;
	
	/**
	 * GET_ARCHIVE
	 */
	private String getArchive = null;
    
	/**
	 * current federated async value
	 */
	private String currentFedAsync = null;
	
	/**
	 * current optimization profile
	 */
	private String currentOptProf = null;

	/**
	 * current user
	 */
	private String currentUser = null;

	/**
	 * current isolation
	 */
	private String currentIsolation = null;

	/**
	 * current function path
	 */
	private String currentPath = null;

	/**
	 * current query optimization
	 */
	private String currentQueryOpt = null;

	/**
	 * The fields from here through colGroupStat have no setter callers shown here; init() resets
	 * each of them to an empty string, except colGroupStat.
	 */
	private String collation = null;

	private String extDirectives = null;

	private String optCompInd = null;

	private String optGoal = null;

	private String optimLevel = null;

	private String pdqPriority = null;

	/**
	 * Starts true and init() sets it back to true, unlike every other boolean flag here, which
	 * defaults to false.
	 */
	private boolean colGroupStat = true;
	
	/**
	 * Optimizer mode, "NONE" by default
	 */
	private String optimizerMode = null;
	
	/**
	 * plan table name, "PLAN_TABLE" by default
	 */
	private String planTableName = null;

	/**
	 * query delimiter
	 */
	private String queryDelimiter = null;

	/**
	 * database name
	 */
	private String databaseName = null;

	/**
	 * user id for db
	 */
	private String userID = null;

	/**
	 * password for db
	 */
	private String password = null;

	/**
	 * database information
	 */
	private ConnectionInfo conninfo = null;	
	
	/**
	 * database connection
	 */
	private  Connection conn = null;	
	
	/*
	 * db2 luw, zOS
	 */
	private String dbPlatform = null;
	
	/*
	 * database version
	 */
	private String dbver = null;
	
	/*
	 * database release
	 */
	private String dbrel = null;
	
	/**
	 * Resets all options to their defaults
	 */
	public void init(){
		// Empty strings rather than null, so callers can compare with equals("") without a null
		// check once init() has run.
		this.sql = "";
		this.retainExplainRecord = false;
		this.traceViewer = false ;
		this.traceSP	= false;
		// The trace output defaults to the JVM temporary directory, so turning tracing on without
		// choosing a path still yields a usable location.
		this.tracePath 	= System.getProperty("java.io.tmpdir");
		this.currentDegree = "";
		this.currentMTTFO = "";
		this.currentRefreshAge = "";
		this.currentSchema = "";
		this.currentSqlid = "";
		this.currentFedAsync = "";
		this.currentOptProf = "";
		this.currentUser= "";
		this.currentIsolation = "";
		this.currentPath = "";
		this.queryAcceleration = "";
		this.getAccelArchive = "";
		this.currentSystemTime = "";
		this.currentBusinessTime = "";
		this.getArchive = "";
		this.currentQueryOpt = "";
		
		this.collation = "";
		this.extDirectives = "";
		this.optCompInd = "";
		this.optGoal = "";
		this.optimLevel = "";
		this.pdqPriority = "";
		this.colGroupStat = true;
	
		this.queryDelimiter = "";
		this.databaseName = "";
		this.userID = "";
		this.password = "";
		this.dbPlatform = "";
		this.dbver = "";
		this.dbrel = "";
		
		// Only these two fields get non-empty defaults, matching the field comments: optimizer
		// mode NONE and plan table PLAN_TABLE.
		this.optimizerMode = "NONE";
		this.planTableName = "PLAN_TABLE";
		
		// Drops the references only; nothing here closes the connection, so whoever opened it must
		// close it.
		this.conn = null;
		this.conninfo = null;
		this.zOSdbname = "";
		this.storageGroup = "";
		this.createExplainTables = false;
	}
 
	/**
	 * @return Returns the conn.
	 */
	public Connection getConn() {
		return conn;
	}

	/**
	 * @param conn the conn to set.
	 */
	public void setConn(Connection conn) {
		this.conn = conn;
	}
	
	/**
	 * @return Returns the currentDegree.
	 */
	public String getCurrentDegree() {
		return currentDegree;
	}
	
	/**
	 * @param currentDegree The currentDegree to set.
	 */
	public void setCurrentDegree(String currentDegree) {
		this.currentDegree = currentDegree;
	}
	
	/**
	 * getCurrentMTTFO
	 * @return String
	 */
	public String getCurrentMTTFO() {
		return currentMTTFO;
	}

	/**
	 * setCurrentMTTFO
	 * @param currentMTTFO
	 */
	public void setCurrentMTTFO(String currentMTTFO) {
		this.currentMTTFO = currentMTTFO;
	}

	/**
	 * @return Returns the currentRefreshAge.
	 */
	public String getCurrentRefreshAge() {
		return currentRefreshAge;
	}
	/**
	 * @param currentRefreshAge The currentRefreshAge to set.
	 */
	public void setCurrentRefreshAge(String currentRefreshAge) {
		this.currentRefreshAge = currentRefreshAge;
	}
	/**
	 * @return Returns the currentSchema.
	 */
	public String getCurrentSchema() {
		return currentSchema;
	}
	/**
	 * @param currentSchema The currentSchema to set.
	 */
	public void setCurrentSchema(String currentSchema) {
		this.currentSchema = currentSchema;
	}
	/**
	 * @return Returns the currentSqlid.
	 */
	public String getCurrentSqlid() {
		return currentSqlid;
	}
	/**
	 * @param currentSqlid The currentSqlid to set.
	 */
	public void setCurrentSqlid(String currentSqlid) {
		this.currentSqlid = currentSqlid;
	}
	/**
	 * @return Returns the databaseName.
	 */
	public String getDatabaseName() {
		return databaseName;
	}
	/**
	 * @param databaseName The databaseName to set.
	 */
	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	/**
	 * @return Returns the dbPlatform.
	 */
	public String getDbPlatform() {
		return dbPlatform;
	}

	/**
	 * @param dbPlatform The dbPlatform to set.
	 */
	public void setDbPlatform(String dbPlatform) {
		this.dbPlatform = dbPlatform;
	}

	/**
	 * @return Returns the dbrel.
	 */
	public String getDbrel() {
		return dbrel;
	}

	/**
	 * @param dbrel The dbrel to set.
	 */
	public void setDbrel(String dbrel) {
		this.dbrel = dbrel;
	}

	/**
	 * @return Returns the dbver.
	 */
	public String getDbver() {
		return dbver;
	}

	/**
	 * @param dbver The dbver to set.
	 */
	public void setDbver(String dbver) {
		this.dbver = dbver;
	}


	/**
	 * @return Returns the password.
	 */
	public String getPassword() {
		// Returns the password as stored in plain text, with no copying or masking.
		return password;
	}
	/**
	 * @param password The password to set.
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	
	/**
	 * @return Returns the queryDelimiter.
	 */
	public String getQueryDelimiter() {
		return queryDelimiter;
	}
	/**
	 * @param queryDelimiter The queryDelimiter to set.
	 */
	public void setQueryDelimiter(String queryDelimiter) {
		this.queryDelimiter = queryDelimiter;
	}
	/**
	 * @return Returns the retainExplainRecord.
	 */
	public boolean isRetainExplainRecord() {
		return retainExplainRecord;
	}
	/**
	 * @param retainExplainRecord The retainExplainRecord to set.
	 */
	public void setRetainExplainRecord(boolean retainExplainRecord) {
		this.retainExplainRecord = retainExplainRecord;
	}
	/**
	 * @return Returns the sql.
	 */
	public String getSql() {
		return sql;
	}
	/**
	 * @param sql The sql to set.
	 */
	public void setSql(String sql) {
		this.sql = sql;
	}
	/**
	 * @return Returns the tracePath.
	 */
	public String getTracePath() {
		return tracePath;
	}
	/**
	 * @param tracePath The tracePath to set.
	 */
	public void setTracePath(String tracePath) {
		this.tracePath = tracePath;
	}
	/**
	 * @return Returns the traceSP.
	 */
	public boolean isTraceSP() {
		return traceSP;
	}
	/**
	 * @param traceSP The traceSP to set.
	 */
	public void setTraceSP(boolean traceSP) {
		this.traceSP = traceSP;
	}
	/**
	 * @return Returns the traceViewer.
	 */
	public boolean isTraceViewer() {
		return traceViewer;
	}
	/**
	 * @param traceViewer The traceViewer to set.
	 */
	public void setTraceViewer(boolean traceViewer) {
		this.traceViewer = traceViewer;
	}
	/**
	 * @return Returns the userID.
	 */
	public String getUserID() {
		return userID;
	}
	/**
	 * @param userID The userID to set.
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}
	/**
	 * @return Returns the connection info.
	 */
	public ConnectionInfo getConninfo() {
		return conninfo;
	}
	/**
	 * @param connection The connection info to set.
	 */
	public void setConninfo(ConnectionInfo connection) {
		this.conninfo = connection;
	}

	/**
	 * @return the currentFedAsync
	 */
	public String getCurrentFedAsync() {
		return currentFedAsync;
	}

	/**
	 * @return the currentIsolation
	 */
	public String getCurrentIsolation() {
		return currentIsolation;
	}

	/**
	 * @return the currentOptProf
	 */
	public String getCurrentOptProf() {
		return currentOptProf;
	}

	/**
	 * @return the currentPath
	 */
	public String getCurrentPath() {
		return currentPath;
	}

	/**
	 * @return the currentQueryOpt
	 */
	public String getCurrentQueryOpt() {
		return currentQueryOpt;
	}

	/**
	 * @return the currentUser
	 */
	public String getCurrentUser() {
		return currentUser;
	}

	/**
	 * @param currentFedAsync the currentFedAsync to set
	 */
	public void setCurrentFedAsync(String currentFedAsync) {
		this.currentFedAsync = currentFedAsync;
	}

	/**
	 * @param currentIsolation the currentIsolation to set
	 */
	public void setCurrentIsolation(String currentIsolation) {
		this.currentIsolation = currentIsolation;
	}

	/**
	 * @param currentOptProf the currentOptProf to set
	 */
	public void setCurrentOptProf(String currentOptProf) {
		this.currentOptProf = currentOptProf;
	}

	/**
	 * @param currentPath the currentPath to set
	 */
	public void setCurrentPath(String currentPath) {
		this.currentPath = currentPath;
	}

	/**
	 * @param currentQueryOpt the currentQueryOpt to set
	 */
	public void setCurrentQueryOpt(String currentQueryOpt) {
		this.currentQueryOpt = currentQueryOpt;
	}

	/**
	 * @param currentUser the currentUser to set
	 */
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
		return this.optimizerMode;
	}

	public void setOptimizerMode(String optimizerMode) {
		this.optimizerMode = optimizerMode;
	}

	public String getPlanTableName() {
		return this.planTableName;
	}

	public void setPlanTableName(String planTableName) {
		this.planTableName = planTableName;
	}
	
	/**
	 * Get z/OS DB Name
	 * 
	 * @return String
	 */
	public String getZOSdbname() {
		return zOSdbname;
	}

	/**
	 * Set z/OS DB Name
	 * 
	 * @param sdbname
	 */
	public void setZOSdbname(String sdbname) {
		this.zOSdbname = sdbname;
	}
	
	/** 
	 * Get Storage Group Name
	 * 
	 * @return String
	 */
	public String getStorageGroup() {
		return storageGroup;
	}

	/**
	 * Set Storage Group Name
	 * 
	 * @param storageGroup
	 */
	public void setStorageGroup(String storageGroup) {
		this.storageGroup = storageGroup;
	}
	
	/**
	 * Get createExplainTables
	 * 
	 * @return boolean
	 */
	public boolean isCreateExplainTables() {
		return createExplainTables;
	}

	/**
	 * Set createExplainTables
	 * 
	 * @param createExplainTables
	 */
	public void setCreateExplainTables(boolean createExplainTables) {
		this.createExplainTables = createExplainTables;
	}
	
	/**
	 * 
	 * @return the queryAcceleration
	 */
	public String getQueryAcceleration() {
		return queryAcceleration;
	}
	
	/**
	 * 
	 * @param queryAcceleration
	 */
	public void setQueryAcceleration(String queryAcceleration) {
		this.queryAcceleration = queryAcceleration;
	}
	
	/**
	 * @return the getAccelArchive
	 */
	public String getAccelArchive() {
		// This getter's name does not follow the field name, so bean-style tooling would not pair
		// it with setGetAccelArchive.
		return getAccelArchive;
	}
	
	
	/**
	 * @param getAccelArchive
	 */
	public void setGetAccelArchive(String getAccelArchive) {
		this.getAccelArchive = getAccelArchive;
	}
	
	
	/**
	 * @return the currentSystemTime
	 */
	public String getCurrentSystemTime() {
		return currentSystemTime;
	}
	
	
	/**
	 * @param currentTime the currentSystemTime to set
	 */
	public void setCurrentSystemTime(String currentTime) {
		// The parameter name differs from the field, but it stores into currentSystemTime.
		this.currentSystemTime = currentTime;
	}
	
	
	/**
	 * @return the currentBusinessTime
	 */
	public String getCurrentBusinessTime() {
		return currentBusinessTime;
	}
	
	
	/**
	 * @param currentBusinessTime the currentBusinessTime to set
	 */
	public void setCurrentBusinessTime(String currentBusinessTime) {
		this.currentBusinessTime = currentBusinessTime;
	}
	
	/**
	 * @return the getArchive
	 */
	public String getGetArchive() {
		return getArchive;
	}
	
	
	/**
	 * @param getArchive the getArchive to set
	 */
	public void setGetArchive(String getArchive) {
		this.getArchive = getArchive;
	}
}
