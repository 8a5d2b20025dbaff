/*
 * Counted collection of data views, walkable by iterator or looked up by type string, ID or index.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface DataViews {
	public int size();
	public DataViewIterator iterator();
	
	public DataView getDataViewByType(String dataviewtype);
	public DataView getDataViewByID(String dataviewId);
	public DataView getDataViewAt(int index);
}
