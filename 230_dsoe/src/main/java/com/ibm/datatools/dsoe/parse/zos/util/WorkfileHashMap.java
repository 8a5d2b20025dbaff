/*
 * Pairs a plain key-value map with one finished flag per statement type, SELECT, DELETE, INSERT,
 * UPDATE and MERGE; dispose resets both.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

import java.util.HashMap;
import java.util.Set;

public class WorkfileHashMap {
	private boolean finishSelect = false;
	private boolean finishDelete = false;
	private boolean finishInsert = false;
	private boolean finishUpdate = false;
	private boolean finishMerge = false;
	
	/**
	 * Matching is exact and case-sensitive; any other type reads as not finished, and stmtType
	 * must not be null.
	 */
	public boolean isFinish(String stmtType){
		if(stmtType.equals("SELECT")){
			return finishSelect;
		}else if(stmtType.equals("DELETE")){
			return finishDelete;
		}else if(stmtType.equals("INSERT")){
			return finishInsert;
		}else if(stmtType.equals("UPDATE")){
			return finishUpdate;
		}else if(stmtType.equals("MERGE")){
			return finishMerge;
		}else{
			return false;
		}
	}
	
	/**
	 * Flags only go from false to true here; unknown types are ignored, and only dispose resets
	 * them.
	 */
	public void setFinish(String stmtType){
		if(stmtType.equals("SELECT")){
			finishSelect = true;
		}else if(stmtType.equals("DELETE")){
			finishDelete = true;
		}else if(stmtType.equals("INSERT")){
			finishInsert = true;
		}else if(stmtType.equals("UPDATE")){
			finishUpdate = true;
		}else if(stmtType.equals("MERGE")){
			finishMerge = true;
		}
	}
	
	private HashMap hashMap = new HashMap();
	
	public Object get(Object key)
	{
	       return hashMap.get(key);
	}

	public Object put(Object key, Object value)
	{
	       return hashMap.put(key, value);
	}
	
	public Set keySet(){
		// Returns the map's live key view, so later puts show through it.
		return hashMap.keySet();
	}
	
	public void dispose()
    {
     finishDelete = false;
     finishInsert = false;
     finishMerge = false;
     finishSelect = false;
     finishUpdate = false;
     if (hashMap != null)
     {
     	hashMap.clear();
     	hashMap = null;
     }
    }
	
}
