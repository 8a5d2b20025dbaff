/*
 * Holds the settings for one explain run through a stored procedure as a mutable bean: the SQL
 * text, trace flags and path, special-register and optimizer values, database identity,
 * credentials and a connection. Callers fill it through the setters and read it back through the
 * getters. The setters store values as given and never check them. Before init() runs, the String
 * fields are null and the flags have their declared defaults. init() resets everything to the
 * defaults used for a new run.
 */
package com.ibm.datatools.dsoe.apg;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class ExplainStoredProcedure {

	
	
	//sql for explain stored procedure
	private String sql = null;  
	/**
	 * Together with traceViewer and traceSP, false both at construction and after init().
	 */
	private boolean retainExplainRecord = false;
	private boolean traceViewer = false; 
	private boolean traceSP = false;  
	/**
	 * Null at construction; init() fills it with the JVM's java.io.tmpdir property, so trace
	 * output has a default directory.
	 */
	private String tracePath = null;
	/**
	 * Each of these register and optimizer values starts as null and becomes "" after init(); an
	 * empty value is stored like any other string.
	 */
	private String currentDegree = null;
	private String currentMTTFO = null;
	private String currentRefreshAge = null;
	private String currentSchema = null;
	private String currentSqlid = null;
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
	 * Defaults to true, here and in init(), unlike the other flags.
	 */
	private boolean colGroupStat = true; 
	
	
	private String queryDelimiter = null; 
	private String databaseName = null;
	private String userID = null;         
	private String password = null;
	/**
	 * conninfo and conn are stored separately, and setting one never changes the other.
	 */
	private ConnectionInfo conninfo = null;
	private Connection conn = null; 
	private String dbPlatform = null;
	private String dbver = null;
	private String dbrel = null;
	
		 	
	
	/**
	 * Returns every field to its run defaults so one object can be reused between explains.
	 * Strings become "", except tracePath, which takes the temp directory. It must run before any
	 * setter whose value should survive, because it overwrites them all.
	 */
	public void init(){
	
		//sql for explain stored procedure
		this.sql = "";  
		this.retainExplainRecord = false;
		this.traceViewer = false; 
		this.traceSP = false;  
		// If the property is not set, System.getProperty returns null and tracePath stays null.
		tracePath = System.getProperty("java.io.tmpdir");
		this.currentDegree = "";
		this.currentMTTFO = "";
		this.currentRefreshAge = "";
		this.currentSchema = "";
		this.currentSqlid = "";
		this.currentFedAsync = "";
		this.currentOptProf = "";
		this.currentUser = "";
		this.currentIsolation = "";
		this.currentPath = "";
		this.currentQueryOpt = "";
		this.collation = "";
		this.extDirectives = "";
		this.optCompInd = "";
		this.optGoal = "";
		this.optimLevel = "";
		this.pdqPriority = "";
		this.colGroupStat = true; 
		queryDelimiter = "";
		databaseName = "";
		userID = "";             
		password = "";
		dbPlatform = "";
		dbver = "";
		dbrel = "";
		// Only the reference is dropped here; whoever supplied the connection still owns it, and
		// it is not closed.
		this.conn = null; 
		this.conninfo = null;
		
	}

	
	
	public Connection getConn() {
		return conn;
	}
	
	/**
	 * Stores the caller's Connection as is; this class never opens, commits or closes it.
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
	public void setDbPlatform(String dbPlatform) {
		this.dbPlatform = dbPlatform;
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
	public void setSql(String sql) {
		this.sql = sql;
	}
	public String getTracePath() {
		return tracePath;
	}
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
	/**
	 * Reads true unless setColGroupStat(false) was called after the last init().
	 */
	public boolean isColGroupStat() {
		return colGroupStat;
	}
	public void setColGroupStat(boolean colGroupStat) {
		this.colGroupStat = colGroupStat;
	}
	
	
	
	
}
