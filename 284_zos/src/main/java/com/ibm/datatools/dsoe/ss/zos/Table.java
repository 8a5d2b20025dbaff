/*
 * Table holds what is gathered for one table: its creator and name, fixed at construction, and
 * strings of catalog rows and DDL text, plus links to its Database and Tablespace objects. Apart
 * from the constructor's trimming and unquoting, every member only stores or returns a field
 * through package-private accessors. Each field stays at its default until a caller sets it, so
 * readers must allow for null strings, a zero obid and a false flag.
 */
package com.ibm.datatools.dsoe.ss.zos;

class Table implements DB2DataObject {
	private String tableName;// table name

	private String tableCreator;// table creator

	private String tableType;// table type

	private String tableDDLStr; // table DDL string

	private String indexDDLStr; // Indexes DDL string

	/**
	 * Kept apart from tableType; the two are stored and returned independently and nothing here
	 * keeps them consistent.
	 */
	private String tableTypeColumn; // systables.TYPE column for checking the
									// table is simple or other type

	private String systablesStr; // Rows of systables

	/**
	 * Stays 0 until setObid is called, so 0 also means not yet assigned.
	 */
	private int obid; // a integer to uniquely identify one table

	private String auditing; // systables.AUDITING

	private String editProc; // systables.EDITPROC

	private String valProc; // systables.VALPROC

	private String foreignKeyConstraintStr; // systables.INTEGRITY

	private String systabstatsStr;// systabstats

	private String systableSpaceStr; // systablesspace

	private String sysIndexesStr; // sysindexes

	private String sysColumnsStr; // syscolumns

	private String sysColStatsStr; // syscolstats

	private String sysColDistStr; // syscoldist

	private String dataCapture; // systables.DATACAPTURE

	private String clusterType; // SYSTABLEPART.CLUSTERTYPE

	private String encodingSchema;

	/**
	 * The only String field given an initial value, so getVolatil returns an empty string rather
	 * than null when no setter ran.
	 */
	private String volatil = ""; // SYSTABLES.VOLATILE

	private String append; // systables.APPEND

	private String sysKeyTargetsStr; // sysKeyTargets

	private String sysKeyTgtDistStr; // sysKeyTgtDist

	/**
	 * The Database and Tablespace links are set separately and are never checked against each
	 * other.
	 */
	private Database database;

	private Tablespace tablespace;

	/**
	 * Defaults to false; only setInputFromPlan_table changes it.
	 */
	private boolean inputFromPlan_table;

	/**
	 * Names given in double quotes are unquoted, so "\"ABC\"" is stored as ABC. The quote check
	 * and the substring work on the trimmed values. A null name throws
	 * NullPointerException, and an empty name throws StringIndexOutOfBoundsException from
	 * charAt(0).
	 */
	Table(String tableCreator, String tableName) {
		this.tableCreator = tableCreator.trim();
		this.tableName = tableName.trim();
		// Creator and name are unquoted independently, so a quoted creator with an unquoted name
		// T1 yields the bare creator and T1. The substring drops the first and last characters
		// without checking that the last one is a quote.
		if (this.tableCreator.charAt(0) == '"')
			this.tableCreator = this.tableCreator.substring(1, this.tableCreator.length() - 1);
		// Runs on the trimmed name, so " \"T1\" " first becomes "\"T1\"" and then T1.
		if (this.tableName.charAt(0) == '"')
			this.tableName = this.tableName.substring(1, this.tableName.length() - 1);
	}

	String getAuditing() {
		return auditing;
	}

	void setAuditing(String auditing) {
		this.auditing = auditing;
	}

	String getClusterType() {
		return clusterType;
	}

	void setClusterType(String clusterType) {
		this.clusterType = clusterType;
	}

	Database getDatabase() {
		return database;
	}

	void setDatabase(Database database) {
		this.database = database;
	}

	String getDataCapture() {
		return dataCapture;
	}

	void setDataCapture(String dataCapture) {
		this.dataCapture = dataCapture;
	}

	String getEditProc() {
		return editProc;
	}

	void setEditProc(String editProc) {
		this.editProc = editProc;
	}

	String getEncodingSchema() {
		return encodingSchema;
	}

	void setEncodingSchema(String encodingSchema) {
		this.encodingSchema = encodingSchema;
	}

	String getForeignKeyConstraintStr() {
		return foreignKeyConstraintStr;
	}

	void setForeignKeyConstraintStr(String foreignKeyConstraintStr) {
		this.foreignKeyConstraintStr = foreignKeyConstraintStr;
	}

	String getIndexDDLStr() {
		return indexDDLStr;
	}

	void setIndexDDLStr(String indexDDLStr) {
		this.indexDDLStr = indexDDLStr;
	}

	boolean isInputFromPlan_table() {
		return inputFromPlan_table;
	}

	void setInputFromPlan_table(boolean inputFromPlan_table) {
		this.inputFromPlan_table = inputFromPlan_table;
	}

	int getObid() {
		return obid;
	}

	void setObid(int obid) {
		this.obid = obid;
	}

	String getSysColDistStr() {
		return sysColDistStr;
	}

	void setSysColDistStr(String sysColDistStr) {
		this.sysColDistStr = sysColDistStr;
	}

	String getSysColStatsStr() {
		return sysColStatsStr;
	}

	void setSysColStatsStr(String sysColStatsStr) {
		this.sysColStatsStr = sysColStatsStr;
	}

	String getSysColumnsStr() {
		return sysColumnsStr;
	}

	void setSysColumnsStr(String sysColumnsStr) {
		this.sysColumnsStr = sysColumnsStr;
	}

	String getSysIndexesStr() {
		return sysIndexesStr;
	}

	void setSysIndexesStr(String sysIndexesStr) {
		this.sysIndexesStr = sysIndexesStr;
	}

	String getSystableSpaceStr() {
		return systableSpaceStr;
	}

	void setSystableSpaceStr(String systableSpaceStr) {
		this.systableSpaceStr = systableSpaceStr;
	}

	String getSystablesStr() {
		return systablesStr;
	}

	void setSystablesStr(String systablesStr) {
		this.systablesStr = systablesStr;
	}

	String getSystabstatsStr() {
		return systabstatsStr;
	}

	void setSystabstatsStr(String systabstatsStr) {
		this.systabstatsStr = systabstatsStr;
	}

	String getTableDDLStr() {
		return tableDDLStr;
	}

	void setTableDDLStr(String tableDDLStr) {
		this.tableDDLStr = tableDDLStr;
	}

	Tablespace getTablespace() {
		return tablespace;
	}

	void setTablespace(Tablespace tablespace) {
		this.tablespace = tablespace;
	}

	String getTableType() {
		return tableType;
	}

	void setTableType(String tableType) {
		this.tableType = tableType;
	}

	String getTableTypeColumn() {
		return tableTypeColumn;
	}

	void setTableTypeColumn(String tableTypeColumn) {
		this.tableTypeColumn = tableTypeColumn;
	}

	String getValProc() {
		return valProc;
	}

	void setValProc(String valProc) {
		this.valProc = valProc;
	}

	/**
	 * Creator and name have no setters, so the values fixed by the constructor stay for the
	 * object's lifetime.
	 */
	String getTableCreator() {
		return tableCreator;
	}

	String getTableName() {
		return tableName;
	}

	String getAppend() {
		return append;
	}

	void setAppend(String append) {
		this.append = append;
	}

	String getSysKeyTargetsStr() {
		return sysKeyTargetsStr;
	}

	void setSysKeyTargetsStr(String sysKeyTargetsStr) {
		this.sysKeyTargetsStr = sysKeyTargetsStr;
	}

	String getSysKeyTgtDistStr() {
		return sysKeyTgtDistStr;
	}

	void setSysKeyTgtDistStr(String sysKeyTgtDistStr) {
		this.sysKeyTgtDistStr = sysKeyTgtDistStr;
	}

	/**
	 * Returns an empty string, not null, until setVolatil is called.
	 */
	String getVolatil() {
		return volatil;
	}

	/**
	 * Accepts null, which replaces the empty-string default, so after such a call getVolatil can
	 * return null.
	 */
	void setVolatil(String volatil) {
		this.volatil = volatil;
	}
}
