/*
 * Stores values under PKey keys in first-insertion order, passing lookup, insertion and removal
 * straight to one LinkedHashMap.
 */
package com.ibm.datatools.ddl.service.util;

import com.ibm.dbtools.sql.pkey.PKey;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class PKeyMap<T> {
	/**
	 * Putting an existing key again replaces its value but keeps its original position in
	 * iteration order.
	 */
	private final Map<PKey, T> map = new LinkedHashMap<PKey, T>();
	
	/**
	 * Returns the map's live view, so later puts and removes show through it.
	 */
	public Collection<T> values(){
		return map.values();
	}
	
	public T get(PKey pkey){
		return map.get(pkey);
	}
	
	public T put(PKey pkey, T value){
		return map.put(pkey, value);
	}
	
	public T remove(PKey pkey){
		return map.remove(pkey);
	}
	
    public static String copyright() {
        return "Licensed Materials - Property of Example 5724-L29 \ufffd Copyright Example Corp. 2005, 2007. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
