/*
 * Holds per-table data shared through one runtime context, keyed by "creator.name": tablespace
 * type, maximum size and column count from addTable, plus the column-group maps that
 * FullKeyCardEstimater fills lazily.
 */
package com.ibm.datatools.dsoe.wia.vic;

import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.TablespaceType;

import java.util.HashMap;
import java.util.HashSet;

public class VICCache {
	private HashMap<String, TablespaceType> typeMap = new HashMap< String, TablespaceType>();
	private HashMap<String, Integer> dssizeMap = new HashMap< String, Integer>();
	private HashMap<String, Integer> tableColcountMap = new HashMap< String, Integer>();
	private HashMap<String, HashMap<String, VICColGroup>> colgroupCardMap = new HashMap< String, HashMap<String, VICColGroup>>();
	public HashSet<Integer> vicDone = new HashSet<Integer>();
	public void addTable(Table table) {
		String fullTbName = table.getCreator() + "." + table.getName();
		// Tables without a tablespace are not recorded, so their lookups fall back to defaults.
		if(table.getTablespace() != null) {
			typeMap.put(fullTbName, table.getTablespace().getType());
			dssizeMap.put(fullTbName, table.getTablespace().getMaxSize());
			tableColcountMap.put(fullTbName, table.getColCount());
		}
	}
	
	/**
	 * An unrecorded table reports 0.
	 */
	public Integer getTableDssize(String tbname) {
		return dssizeMap.containsKey(tbname)? dssizeMap.get(tbname) : 0; 
	}
	
	/**
	 * An unrecorded table reports BLANK.
	 */
	public TablespaceType getTableType(String tbname) {
		return typeMap.containsKey(tbname)? typeMap.get(tbname) : TablespaceType.BLANK; 
	}
	
	/**
	 * Returned live, not copied; the estimator adds entries to it directly.
	 */
	public HashMap<String, HashMap<String, VICColGroup>> getColgroupCardMap() {
		return colgroupCardMap;
	}
	
	
}
