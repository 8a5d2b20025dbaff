/*
 * Keeps two HashMaps in step so that each pair can be looked up from either side.
 */
package com.ibm.datatools.appmgmt.common.all.util;

import java.util.HashMap;

public class BidirectionalHashMap<K,V> {
	
	private HashMap<K, V> firstToSecondMap = new HashMap<K, V>();
	private HashMap<V, K> secondToFirstMap = new HashMap<V, K>();
	
	public V get(K key1) {
		return this.firstToSecondMap.get(key1);
	}
	
	public K getKeyForValue(V key2){
		return this.secondToFirstMap.get(key2);
	}
	
	/**
	 * Re-putting a key leaves the old reverse entry in place. For example, put(a,1) then put(a,2)
	 * still maps 1 back to a.
	 */
	public void put(K key1, V key2) {
		this.firstToSecondMap.put(key1, key2);
		this.secondToFirstMap.put(key2, key1);
	}
}
