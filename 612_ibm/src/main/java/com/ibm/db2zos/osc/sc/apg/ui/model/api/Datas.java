/*
 * Counted collection of Data entries, walkable by iterator or by index.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface Datas {
	public int size();
	public DataIterator iterator();
	
	public Data getDataAt(int index);
}
