/*
 * Holds one table column's catalog attributes and keeps a parallel map from fixed attribute-name
 * keys to display strings, so callers can read any attribute as text through getAttrValue. Each
 * setter that feeds the map stores the typed field and then writes its string form under a key
 * taken from mapConstants. setTableName and setTableOwner only set fields. A key stays absent, and
 * getAttrValue returns null for it, until its setter has run. setDefaultValue reads nullable, so
 * setNullable has to come first when the default can be null.
 */
package com.ibm.datatools.visualexplain.oracle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;

public class Column {
	String columnName;
	String tableName;
	String tableOwner;
	int columnId;
	int numDistinct;
	String dataType;
	int dataLength;
	int precision;
	int scale;
	String nullable;
	int numNulls;
	Date lastAnalyzed;
	String lowValue;
	String highValue;
	int density;
	String defaultValue;
	String histogram;
	/**
	 * Map keys, addressed by fixed index in the setters: for example index 7 is COLUMN_ID and
	 * index 12 is LAST_ANALYZED, so reordering this array changes which key each setter writes.
	 */
	String[] mapConstants =
	{ 
		"NAME",
		"DATA_TYPE",
		"DATA_LENGTH",
		"DATA_PRECISION",
		"DATA_SCALE",
		"NULLABLE",
		"NUM_NULLS",
		"COLUMN_ID",
		"DATA_DEFAULT",
		"NUM_DISTINCT",
		"LOW_VALUE",
		"HIGH_VALUE",
		"LAST_ANALYZED",
		"DENSITY",
		"HISTOGRAM"
	};	 
	/**
	 * Display strings keyed by the entries of mapConstants; calling the same setter again
	 * overwrites the earlier value.
	 */
	HashMap<String, String> infoMap = new HashMap<String, String>(); 
	
	/*--------------------------------------------------------------------------*/
	public String getColumnName() {
		return columnName;
	}
	
	/*--------------------------------------------------------------------------*/
	public void setColumnName(String columnName) {
	
		this.columnName = columnName;
		
		infoMap.put(mapConstants[0], 
		            this.columnName);
		
		                 		  
		return;
	}
	/*--------------------------------------------------------------------------*/
	public String getTableName() {
		return tableName;
	}
	/*--------------------------------------------------------------------------*/
	
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	/*--------------------------------------------------------------------------*/
	public String getTableOwner() {
		return tableOwner;
	}
	/*--------------------------------------------------------------------------*/
	public void setTableOwner(String tableOwner) {
		this.tableOwner = tableOwner;
	}
	/*--------------------------------------------------------------------------*/
	public int getColumnId() {
		return columnId;
	}
	/*--------------------------------------------------------------------------*/
	public void setColumnId(int columnId) {
		this.columnId = columnId;
		
		// The int is stored as plain decimal text, e.g. columnId 3 is stored as "3"; the other int
		// setters follow the same pattern.
		infoMap.put(mapConstants[7], 
	                new String(this.columnId + "")
	                );
	}
	/*--------------------------------------------------------------------------*/
	public int getNumDistinct() {
		return numDistinct;
	}
	/*--------------------------------------------------------------------------*/
	public void setNumDistinct(int numDistinct) {
		this.numDistinct = numDistinct;
		
		infoMap.put(mapConstants[9], 
	                 new String(this.numDistinct + "")
	                );

	}
	/*--------------------------------------------------------------------------*/
	public String getDataType() {
		return dataType;
	}
	/*--------------------------------------------------------------------------*/
	public void setDataType(String dataType) {
		this.dataType = dataType;
		
		infoMap.put(mapConstants[1],
		            dataType
		            );

	}
	/*--------------------------------------------------------------------------*/
	public int getDataLength() {
		return dataLength;
	}
	/*--------------------------------------------------------------------------*/
	public void setDataLength(int dataLength) {
		this.dataLength = dataLength;
		
		infoMap.put(mapConstants[2],
	                 new String(this.dataLength + "")
	                );

	}
	/*--------------------------------------------------------------------------*/
	public int getPrecision() {
		return precision;
	}
	/*--------------------------------------------------------------------------*/
	public void setPrecision(int precision) {
		this.precision = precision;
		
		infoMap.put(mapConstants[3],
	                new String(this.precision + "")
	                );

	}
	/*--------------------------------------------------------------------------*/
	public int getScale() {
		return scale;
	}
	/*--------------------------------------------------------------------------*/
	public void setScale(int scale) {
		this.scale = scale;
		
		infoMap.put(mapConstants[4],
	                new String(this.scale + "")
	                );

	}
	/*--------------------------------------------------------------------------*/
	public String getNullable() {
		return nullable;
	}
	/*--------------------------------------------------------------------------*/
	public void setNullable(String nullable) {
		this.nullable = nullable;
		
		// The String copy constructor throws NullPointerException when nullable is null, so this
		// setter needs a non-null value.
		infoMap.put(mapConstants[5],
	                new String(this.nullable)
	                );
	
	}
	/*--------------------------------------------------------------------------*/
	public int getNumNulls() {
		return numNulls;
	}
	/*--------------------------------------------------------------------------*/
	public void setNumNulls(int numNulls) {
		this.numNulls = numNulls;
		
		infoMap.put(mapConstants[6],
	                new String(this.numNulls + "")
	                );

	}
	/*--------------------------------------------------------------------------*/
	public Date getLastAnalyzed() {
		return lastAnalyzed;
	}
	/*--------------------------------------------------------------------------*/
	public void setLastAnalyzed(Date lastAnalyzed) {
		
		// On null the map gets a single space and the method returns before assigning the field,
		// so any earlier lastAnalyzed stays in place.
		if(lastAnalyzed == null)
		{
			infoMap.put(mapConstants[12],
		                " ");
			return;
		}
		
		this.lastAnalyzed = lastAnalyzed;
		
		// Date.toString gives Java's default Date text form, not a database-specific format.
		infoMap.put(mapConstants[12],
		            this.lastAnalyzed.toString());
		
	}
	/*--------------------------------------------------------------------------*/
	public String getLowValue() {
		return lowValue;
	}
	/*--------------------------------------------------------------------------*/
	public void setLowValue(InputStream is) 
	throws IOException {
		// A null stream leaves both lowValue and its map entry untouched.
		if(is == null)
		{
			return;
		}
		try {
			// Only one read of at most 32 bytes is made, so longer values are cut and a short read
			// keeps only the bytes that arrived. At end of stream read returns -1, which the
			// String constructor rejects with an exception.
			byte[] bArray = new byte[32];
			int nbytes = is.read(bArray);
			// Bytes are decoded with the platform default charset.
			lowValue = new String(bArray, 0, nbytes);
			
			infoMap.put(mapConstants[10],
		                lowValue);

		} catch(IOException iox) {
			// The IOException reaches the caller unchanged.
			throw iox;
		}
		
	}
	/*--------------------------------------------------------------------------*/
	public String getHighValue() {
		return highValue;
	}
	/*--------------------------------------------------------------------------*/
	public void setHighValue(InputStream is)
	throws IOException {
		if(is == null)
		{
			return;
		}
		try {
			// Same single read of at most 32 bytes as setLowValue, with the same limits and
			// end-of-stream behaviour.
			byte[] bArray = new byte[32];
			int nbytes = is.read(bArray);
			highValue = new String(bArray, 0 , nbytes);	
			
			infoMap.put(mapConstants[11],   
	                    highValue);

		} 
		catch(IOException iox) {
			throw iox;
		}
		
	}
	/*--------------------------------------------------------------------------*/
	public int getDensity() {
		return density;
	}
	/*--------------------------------------------------------------------------*/
	public void setDensity(int density) {
		this.density = density;
		
		infoMap.put(mapConstants[13],    
                    new String(this.density + "")
                    );
	}
	/*--------------------------------------------------------------------------*/
	public String getDefaultValue() {
		return defaultValue;
	}
	/*--------------------------------------------------------------------------*/
	public void setDefaultValue(String defaultValue) {
		
		this.defaultValue = defaultValue;
		
		// nullable column without a default value is shown as "(null)"
		if( this.defaultValue == null && this.nullable.compareToIgnoreCase("Y") == 0)
		{
			infoMap.put(mapConstants[8],  
		                "(null)");
		}
		else
		{
			infoMap.put(mapConstants[8],  
		            	this.defaultValue);
		}
		
	}
	/*--------------------------------------------------------------------------*/
	public String getAttrValue(String inputAttribute)
	{
		// Keys are the exact strings in mapConstants; any other key, or one whose setter never
		// ran, yields null.
		return infoMap.get(inputAttribute);
	}
	/*--------------------------------------------------------------------------*/
	public String getHistogram() {
		return histogram;
	}
	/*--------------------------------------------------------------------------*/
	public void setHistogram(String histogram) {
		this.histogram = histogram;
		
		// A null histogram is shown as a single space in the map, while the field keeps null.
		if(this.histogram == null)
		{
		infoMap.put(mapConstants[14],
                " ");
		}
		else
		{
		infoMap.put(mapConstants[14],
                    this.histogram);
		}
	}

}
