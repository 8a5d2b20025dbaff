/*
 * Holds one table column's catalog description and its column statistics: number, name, type,
 * length, scale, nullability, CCSID, default, high2Key and low2Key values, cardinality, statistics
 * time and format. Generating code fills it through the public setters, and the getters only
 * return what was set. It keeps Object's identity equality, which WSAColgroupImpl.equals and
 * hashCode rely on. dispose returns every field to its starting state and then passes the object
 * to WSAElementFactory.drop.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnDefault;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.StatsFormat;
import com.ibm.datatools.dsoe.wsa.WSATable;

import java.sql.Timestamp;

/**
 * 
 * The Workload Statistics Advisor implementation of WSAColumn.
 * 
 *
 */
public class WSAColumn{
	
	// data for column
	
	private int no;
	private String name;
	/**
	 * Held as the WSATable interface, while WSAColgroupImpl keeps a WSATableImpl.
	 */
	private WSATable table;
	private ColumnType type;
	private int length;
	private int scale;
	private boolean nullable;
	private int ccsid;
	private ColumnDefault defaultType;
	private String defaultValue;
	private String high2Key;
	private String low2Key;
	/**
	 * -1 is the starting value and the value dispose restores; nothing in this class checks or
	 * changes it beyond the setter.
	 */
	private double cardinality = -1;
	private Timestamp statsTime;
	private StatsFormat statsFormat;	
	/**
	 * Set separately from defaultType and defaultValue; no setter keeps the three in step.
	 */
	private boolean hasDefault;
	

	public int getNo() {
		return no;
	}

	public String getName() {
		return name;
	}

	public WSATable getTable() {
		return table;
	}

	public ColumnType getType() {
		return type;
	}

	public int getLength() {
		return length;
	}

	public int getScale() {
		return scale;
	}

	public boolean getNullable() {
		return nullable;
	}

	public int getCCSID() {
		return ccsid;
	}

	public ColumnDefault getDefault() {
		return defaultType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public String getHigh2Key() {
		return high2Key;
	}
	
	public String getLow2Key() {
		return low2Key;
	}

	public double getCardinality() {
		return cardinality;
	}

	public Timestamp getStatsTime() {
		return statsTime;
	}
	
	public StatsFormat getStatsFormat() {
		return statsFormat;
	}
	
	public boolean hasDefault(){
		return hasDefault;
	}
	
	// methods for generating data
	
	public void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	public void setCCSID(int ccsid) {
		this.ccsid = ccsid;
	}

	public void setDefault(ColumnDefault defaultType) {
		this.defaultType = defaultType;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setHasDefault(boolean hasDefault) {
		this.hasDefault = hasDefault;	
	}
	
	public void setHigh2Key(String high2Key) {
		this.high2Key = high2Key;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setLow2Key(String low2Key) {
		this.low2Key = low2Key;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public void setStatsFormat(StatsFormat statsFormat) {
		this.statsFormat = statsFormat;
	}

	public void setStatsTime(Timestamp statsTime) {
		this.statsTime = statsTime;
	}

	public void setTable(WSATable table) {
		this.table = table;
	}
	
	public void setType(ColumnType type) {
		this.type = type;
	}

		
	/**
	 * Clears each field to zero, null or false, with cardinality back to -1, and only then hands
	 * the object to WSAElementFactory.drop; the table it pointed to is just unlinked.
	 */
	void dispose()
	{    
		this.no = 0;
		this.name = null;
		this.table = null;
		this.type = null;
		this.length = 0;
		this.scale =0;
		this.nullable = false;
		this.ccsid = 0;
		this.defaultType = null;
		this.defaultValue = null;
		this.high2Key = null;
		this.low2Key = null;
		this.cardinality = -1;
		this.statsTime = null;
		this.statsFormat = null;
		this.hasDefault = false;
		
		WSAElementFactory.drop(this);

	}
	
}
