/*
 * Holds catalog facts about one table: schema and name fixed by the constructor, plus a settable
 * ID, type, statistics timestamp, column, index and page counts, cardinality, extra properties and
 * an update-target flag.
 */
package com.ibm.datatools.dsoe.wce.common.api;

import java.sql.Timestamp;
import java.util.Properties;

public class WCETable 
{
	private int id;
	private String tableName;
	private String tableSchema;
	private String type;
	private Timestamp statisticTimestamp;
	private int numOfColumns;
	private long tableCard;
	private long fpages;
	private int numOfIndexes;
	//catelog statistic if needed 
	private Properties prop;
	private boolean isUpdateTarget;
	public boolean isUpdateTarget() {
		return isUpdateTarget;
	}
	public void setUpdateTarget(boolean isUpdateTarget) {
		this.isUpdateTarget = isUpdateTarget;
	}
	public Properties getProp() {
		return prop;
	}
	public void setProp(Properties prop) {
		this.prop = prop;
	}
	
	/**
	 * Schema and name have no setters, so identity stays as constructed;
	 * TableReferenceConsolidation.equals compares exactly these two.
	 */
	public WCETable(String tableSchema,String tableName)
	{
		this.tableSchema=tableSchema;
		this.tableName=tableName;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Timestamp getStatisticTimestamp() {
		return statisticTimestamp;
	}
	public void setStatisticTimestamp(Timestamp statisticTimestamp) {
		this.statisticTimestamp = statisticTimestamp;
	}
	public int getNumOfColumns() {
		return numOfColumns;
	}
	public void setNumOfColumns(int numOfColumns) {
		this.numOfColumns = numOfColumns;
	}
	public long getTableCard() {
		return tableCard;
	}
	/**
	 * Narrows the double to long by truncation toward zero, so 1234.9 is stored as 1234; NaN
	 * becomes 0 and out-of-range values clamp to the long limits.
	 */
	public void setTableCard(double tableCard) {
		this.tableCard = (long) tableCard;
	}
	public long getFpages() {
		return fpages;
	}
	/**
	 * Same truncating cast as setTableCard, so 10.7 pages are stored as 10.
	 */
	public void setFpages(double fpages) {
		this.fpages = (long) fpages;
	}
	public int getNumOfIndexes() {
		return numOfIndexes;
	}
	public void setNumOfIndexes(int numOfIndexes) {
		this.numOfIndexes = numOfIndexes;
	}
	
	public String getTableName() {
		return tableName;
	}
	public String getTableSchema() {
		return tableSchema;
	}

}
