/*
 * Holds the statistics and keys of one table partition, read from a result set row. Cardinality,
 * page count and statistics time fall back to -1 or null when the value is SQL NULL or the read
 * throws SQLException. The other columns are read without a fallback. clone builds a new instance
 * through the element factory and copies every field.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.TablePart;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class TablePartImpl extends ExplainTableElement implements TablePart {
	//	physical table partition number.
	private int partition;
	//partition limit key.
	private String   limitkey;
	//logical table partition number.
	private int   logical_part;
//	number of pages
	private int npages;
	// Time of the last update of the statistics for the partition
	private Timestamp statstime;
	// cardinality
	private double cardf;

    private String ixName;
    
    private String ixCreator;


//	 table partition number
	public int getNo() {
		return partition; 
	}
//	 partition limit key
	public String getHighPartValue() {
		return limitkey; 
	}
	
	//	 logical partition number
	public int getLogicalNo() {
		return logical_part; 
	}

	//	 -1 if not available.
	public int getPages() {
		return npages;
	}

	public Timestamp getStatsTime() {
		return statstime; 
	}

	//	 -1 if null value.
	public double getCardinality() {
		return cardf;
	}
	
	 public String getIndexName(){
			return ixName; 
	}
	    
    public String getIndexCreator(){
			return ixCreator; 
	}
	 

	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		//	 fill value
		String tStr = null;
		try {
			tStr = data.getString("TCARDF");
			// Cardinality is read as a string and parsed; a non-numeric string throws
			// NumberFormatException, which the SQLException handler does not catch.
			if(tStr != null ) cardf = Double.parseDouble(tStr);
			else cardf = -1;
		} catch (SQLException e) { cardf = -1;}
		try {
			npages = data.getInt("TNPAGES");
			// getInt returns 0 for SQL NULL, so wasNull is what separates a real zero page count
			// from a missing one (-1).
			if(data.wasNull()) npages = -1;
		} catch (SQLException e) { npages = -1;}
		try {
			tStr = data.getString("TSTATSTIME");
			// Timestamp.valueOf expects the JDBC escape form yyyy-mm-dd hh:mm:ss[.fffffffff] and
			// throws IllegalArgumentException for any other text.
			if(tStr != null ) statstime = Timestamp.valueOf(tStr);
			else statstime = null; 
		} catch (SQLException e) { statstime = null;}
		
		// These partition and index columns have no handler, so an SQLException from them reaches
		// the caller.
		limitkey = data.getString("PLIMITKEY");
		logical_part = data.getInt("PLOGICAL_PART");
		partition = data.getInt("PPARTITION");
		ixName = data.getString("PIXNAME");
		ixCreator = data.getString("PIXCREATOR");		
		return true;
	}

	//dispose
	void dispose() {
		// Only object references are cleared; the numeric fields keep their values.
		limitkey = null;
		statstime = null;
		ixName = null;
		ixCreator = null;
	}
	
	//deep clone method
	public Object clone() throws CloneNotSupportedException{
		TablePartImpl newObj = null;
		newObj = (TablePartImpl)EPElementFactory.generate(TablePartImpl.class.getName());
		// The mutable Timestamp is cloned so the copy does not share it, while the immutable
		// strings are shared.
		if(statstime!=null)newObj.statstime = (Timestamp)statstime.clone();
		else newObj.statstime = null;
		newObj.partition = partition;
		newObj.limitkey = limitkey;
		
		newObj.logical_part = logical_part;
		
		newObj.npages = npages;

		newObj.cardf = cardf;
		newObj.ixName = ixName;
		newObj.ixCreator = ixCreator;
		return newObj;
	}
}
