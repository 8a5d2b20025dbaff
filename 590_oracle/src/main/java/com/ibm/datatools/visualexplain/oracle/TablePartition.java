/*
 * Holds statistics for one table partition twice: as typed fields and as strings in a name-keyed
 * map. Callers can read a value through its getter or through getAttrValue with a key such as
 * "NUM_ROWS". Each setter except setTableOwner writes the field and then the map entry, so the map
 * holds only keys whose setters have run.
 */
package com.ibm.datatools.visualexplain.oracle;

import java.util.Date;
import java.util.HashMap;

public class TablePartition { 
	private String tableName;
	private String partitionName;
	private int pctFree;
	private int pctUsed;
	private int numRows;
	private int minExtent;
	private int maxExtent;
	private int blocks;
	private int emptyBlocks;
	private String tableOwner;
	private java.util.Date lastAnalyzed;
	private String highValue;
	/**
	 * Filled by the setters under keys from mapConstants. A key whose setter was never called has
	 * no entry, so getAttrValue returns null for it.
	 */
	private HashMap<String, String> infoMap;
	/**
	 * Setters index this array by position, so its order must stay in step with them; for example,
	 * setNumRows uses index 4, "NUM_ROWS".
	 */
	private String[] mapConstants = { "NAME", "PARTITION_NAME", "PCT_FREE", "PCT_USED", "NUM_ROWS", 
			"MIN_EXTENT", "MAX_EXTENT", "BLOCKS", "EMPTY_BLOCKS", "LAST_ANALYZED", "HIGH_VALUE" };
	
	public TablePartition()
	{
		infoMap = new HashMap<String, String>();
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String inTableName) {
		this.tableName = inTableName;
		infoMap.put (mapConstants[0], this.tableName);
	}

	public String getPartitionName() {
		return this.partitionName;
	}

	public void setPartitionName(String inPartitionName) {
		partitionName = inPartitionName;
		infoMap.put (mapConstants[1], this.partitionName);
	}

	public int getPctFree() {
		return pctFree;
	}

	public void setPctFree(int tablePctFree) {
		this.pctFree = tablePctFree;
		// Integers are stored as decimal text, so 10 becomes "10".
		infoMap.put(mapConstants[2], new String(this.pctFree+""));
	}

	public int getPctUsed() {
		return pctUsed;
	}

	public void setPctUsed(int tablePctUsed) {
		pctUsed = tablePctUsed;
		infoMap.put(mapConstants[3], new String(this.pctUsed+""));
	}

	public int getNumRows() {
		return numRows;
	}

	public void setNumRows(int tableNumRows) {
		numRows = tableNumRows;
		infoMap.put(mapConstants[4], new String(this.numRows+""));
	}

	public int getMinExtent() {
		return minExtent;
	}

	public void setMinExtent(int partitionMinExtent) {
		minExtent = partitionMinExtent;
		infoMap.put(mapConstants[5], new String(this.minExtent+""));
	}

	public int getMaxExtent() {
		return maxExtent;
	}

	public void setMaxExtent(int partitionMaxExtent) {
		maxExtent = partitionMaxExtent;
		infoMap.put(mapConstants[6], new String(this.maxExtent+""));
	}

	public int getBlocks() {
		return blocks;
	}

	public void setBlocks(int partitionBlocks) {
		blocks = partitionBlocks;
		infoMap.put(mapConstants[7], new String(this.blocks+""));
	}

	public int getEmptyBlocks() {
		return emptyBlocks;
	}

	public void setEmptyBlocks(int partitionEmptyBlocks) {
		emptyBlocks = partitionEmptyBlocks;
		infoMap.put(mapConstants[8], new String(this.emptyBlocks+""));
	}
	public String getTableOwner() {
		return tableOwner;
	}

	/**
	 * The owner goes into the field only, because no map key exists for it.
	 */
	public void setTableOwner(String inTableOwner) {
		tableOwner = inTableOwner;
	}
	public Date getLastAnalyzed() {
		return lastAnalyzed;
	}

	public void setLastAnalyzed(Date inLastAnalyzed) {
		// A null date stores a single space under "LAST_ANALYZED" and leaves the lastAnalyzed
		// field holding whatever it had before.
		if (inLastAnalyzed == null)
		{
			infoMap.put(mapConstants[9], " ");
			return;
		}
		lastAnalyzed = inLastAnalyzed;
		// The map holds the text from Date.toString(), not a formatted date.
		infoMap.put(mapConstants[9], lastAnalyzed.toString());
	}
	
	public String getHighValue() {
		return highValue;
	}

	public void setHighValue(String inHighValue) {
		highValue = inHighValue;
		infoMap.put(mapConstants[10], highValue);
	}
	
	/**
	 * Reads the string form by key name. Unknown names and keys not yet set both give null.
	 */
	public String getAttrValue(String inputAttribute)
	{
		return infoMap.get(inputAttribute);
	}
}
