/*
 * Holds one table's identity (creator and name) together with its catalog attributes, its links to
 * a Tablespace and a Database, and several prebuilt text blocks: table DDL, index DDL, foreign-key
 * ALTER statements, and catalog and runstats rows. Only creator and name take part in equals and
 * hashCode. Two instances naming the same table are therefore interchangeable as keys in
 * hash-based collections, whatever their other fields hold.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

class Table 
{
    //fully qualify a table
	private String tableCreator		= null;
	private String tableName 		= null;
	/**
	 * Stays 0 until setObid is called.
	 */
	private int obid 				= 0;
	private String tableType 		= null;
	private String auditing			= null;
	private String tableTypeColumn	= null;
	private String tableDDLStr 		= null; //CREATE TABLE XXX
	
	private String editProc			= null;
	private String valProc			= null;
	private String dataCapture		= null;
	private String clusterType		= null;
	private String encodingSchema	= null;
	/**
	 * Starts as an empty string, unlike the other attribute fields, which start as null.
	 * getVolatil therefore returns null only after an explicit setVolatil(null).
	 */
	private String volatil          = "";
	private String append			= null;
	
	private String foreignKeyConstraintStr	= null; //alter table YYY
	private String indexDDLStr 		= null;
	private String systablesStr		= null;
	private Tablespace tablespace = null;
	
	private Database database = null;
	
	private String systabstatsStr = null;// runstats table
	private String systableSpaceStr = null;
	private String sysIndexesStr = null;
	private String sysColumnsStr = null;
	private String sysColStatsStr = null;// runstats column	
	private String sysColDistStr = null; //runstats colgroup
	
	private String sysKeyTargetsStr = null; //runstats index
	private String sysKeyTgtDistStr = null; //runstats index key
	
	/**
	 * Both names are trimmed here, so " SYSADM " and "SYSADM" give equal tables; a null argument
	 * throws NullPointerException from trim().
	 */
	Table(String tableCreator, String tableName)
	{
		this.tableCreator = tableCreator.trim();
		this.tableName = tableName.trim();
	}
	
	/**
	 * Leaves creator and name null until the setters run; equals dereferences tableCreator, so set
	 * both before comparing or hashing into a collection.
	 */
	Table()
	{
		
	}
	
	/**
	 * Matches on exact, case-sensitive creator and name only; a non-Table argument, including
	 * null, yields false.
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof Table)
		{
			if (tableCreator.equals(((Table)obj).getTableCreator()) 
					&& tableName.equals(((Table)obj).getTableName()) )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Concatenates without a separator, so ("AB","C") and ("A","BC") share a hash code; equals
	 * still tells them apart, and equal tables always produce the same string and hash.
	 */
	public int hashCode()
	{
		String str = tableCreator + tableName;
		return str.hashCode();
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

	String getTableCreator()
	{
		return this.tableCreator;
	}
	
	String getTableName()
	{
		return this.tableName;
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

	String getVolatil() {
		return volatil;
	}

	void setVolatil(String volatil) {
		this.volatil = volatil;
	}

	/**
	 * Stores the value as given, without the trimming the two-argument constructor applies, so a
	 * value with padding here will not equal the trimmed form.
	 */
	void setTableCreator(String tableCreator) {
		this.tableCreator = tableCreator;
	}

	/**
	 * Like setTableCreator, no trimming, and the new name changes equals and hashCode; changing it
	 * while the object sits in a hash set or map strands the entry.
	 */
	void setTableName(String tableName) {
		this.tableName = tableName;
	}
}
