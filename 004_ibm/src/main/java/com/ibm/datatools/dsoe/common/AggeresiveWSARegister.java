/*
 * Keeps one shared, process-wide record of which workloads and single queries need aggressive
 * handling, as two thread-safe maps of true flags. Callers register a key, later ask about it, and
 * unregister it. Any key never registered, already removed, or null reads as false.
 */
package com.ibm.datatools.dsoe.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AggeresiveWSARegister{
	
	private Map<String, Boolean> workloadsNeedAggressive;
	private Map<Integer, Boolean> singleQueryNeedAggressive;
	
	/**
	 * Created on the first getInstance call; that method is synchronized so concurrent first calls
	 * still end up with a single instance.
	 */
	private static AggeresiveWSARegister aggeresiveWSARegisterInstance = null;
	
	private AggeresiveWSARegister(){
		workloadsNeedAggressive = new ConcurrentHashMap<String, Boolean>();
		singleQueryNeedAggressive = new ConcurrentHashMap<Integer, Boolean>();
	}
	
	public static synchronized AggeresiveWSARegister getInstance(){
		if(aggeresiveWSARegisterInstance == null){
			aggeresiveWSARegisterInstance = new AggeresiveWSARegister();
		}
		return aggeresiveWSARegisterInstance;
	}
	
	/**
	 * @param conURL_workloadName
	 */
	public void registerWorkload(String conURL_workloadName){
		// ConcurrentHashMap throws on null keys, so a null name is silently ignored.
		if(conURL_workloadName!= null){
			workloadsNeedAggressive.put(conURL_workloadName, true);
		}
	}
	
	/**
	 * @param queryText
	 */
	public void registerSingleQuery(String queryText){
		if(queryText != null){
			// Keyed by the text's hashCode, so two different texts with equal hashes share one
			// flag, and unregistering either clears it.
			singleQueryNeedAggressive.put(queryText.hashCode(), true);
		}
	}
	
	/**
	 * @param conURL_workloadName the key combining connection URL and workload name
	 * @return isAggressiveNeeded true or false
	 */
	public boolean isAggressiveNeeded_workload(String conURL_workloadName){
		// The null check comes first because get with a null key would throw.
		Boolean needed = conURL_workloadName == null ? null : workloadsNeedAggressive.get(conURL_workloadName);
		if(needed == null){
			return false;
		}else{
			return needed.booleanValue();
		}
	}
	
	/**
	 * @param queryText
	 * @return true or false
	 */
	public boolean isAggressiveNeeded_singleQuery(String queryText){
		Boolean needed = queryText == null ? null : singleQueryNeedAggressive.get(queryText.hashCode());
		if(needed == null){
			return false;
		}else{
			return needed.booleanValue();
		}
	}
	
	/**
	 * @param conURL_workloadName
	 */
	public void unregister_workload(String conURL_workloadName ){
		if(conURL_workloadName != null){
			workloadsNeedAggressive.remove(conURL_workloadName);
		}
	}
	
	/**
	 * @param queryText
	 */
	public void unregister_singleQuery(String queryText){
		if(queryText != null){
			singleQueryNeedAggressive.remove(queryText.hashCode());
		}
	}
	
}
