/*
 * Holds four string values for one index key column: a column name, a COLCARDF value, a position
 * in the index and an MCARDF value. The constructor sets them, and getters and setters read or
 * replace them, with no conversion or checks.
 */
package com.ibm.datatools.dsoe.report.zos.common;

public class IndexColumnContent {
	
	String colName;
	String colCardf;
	String indexPosition;
	String mCardf;
	
	public IndexColumnContent(String colName, String colCardf, String indexPosition, String mCardf){
		this.colName = colName;
		this.colCardf = colCardf;
		this.indexPosition = indexPosition;
		this.mCardf = mCardf;
	}

	public String getColName() {
		return colName;
	}
	public void setColName(String colName) {
		this.colName = colName;
	}
	public String getColCardf() {
		return colCardf;
	}
	public void setColCardf(String colCardf) {
		this.colCardf = colCardf;
	}
	public String getIndexPosition() {
		return indexPosition;
	}
	public void setIndexPosition(String indexPosition) {
		this.indexPosition = indexPosition;
	}
	public String getMCardf() {
		return mCardf;
	}
	/**
	 * The parameter is named cardf, but it is stored in mCardf.
	 */
	public void setMCardf(String cardf) {
		mCardf = cardf;
	}

}
