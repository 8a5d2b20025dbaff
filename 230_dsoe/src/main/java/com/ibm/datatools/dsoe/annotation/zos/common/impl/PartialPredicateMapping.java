/*
 * Multimap from a key to a HashSet of values; put merges into the key's set, so repeated values
 * collapse, and get returns that Set, or null for an unknown key.
 */
package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PartialPredicateMapping {
	
	HashMap valueHash;
	
	public void dispose(){
		if(this.valueHash != null)
			this.valueHash.clear();
		
		FormatObjectFactory.drop(this);
	}
	
	PartialPredicateMapping(){
		this.valueHash = new HashMap();
	}
	
	/**
	 * Creates the set on first use and re-puts it each time.
	 */
	public void put(Object key, Object value){
		Set tempSet = (Set) valueHash.get(key);
		if(tempSet == null)
			tempSet = new HashSet();
		
		tempSet.add(value);
		
		valueHash.put(key, tempSet);
	}
	
	public Set keySet(){
		return this.valueHash.keySet();
	}
	
	public Object get(Object key){
		return this.valueHash.get(key);
	}

}
