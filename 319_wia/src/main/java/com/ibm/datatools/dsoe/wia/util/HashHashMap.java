package com.ibm.datatools.dsoe.wia.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map with two keys: the first key leads to a map of the second key to the value.
 */
public class HashHashMap<K1, K2, V> {
	private final HashMap<K1, Map<K2, V>> map = new HashMap<K1, Map<K2, V>>();

	public V put(K1 key1, K2 key2, V value) {
		Map<K2, V> inner = map.get(key1);
		if (inner == null) {
			inner = new HashMap<K2, V>();
			map.put(key1, inner);
		}
		return inner.put(key2, value);
	}

	/** Puts the whole map of second keys under the first key. */
	public Map<K2, V> put(K1 key1, Map<K2, V> inner) {
		return map.put(key1, inner);
	}

	/** The map of second keys under the first key, or null. */
	public Map<K2, V> get(K1 key1) {
		return map.get(key1);
	}

	public V get(K1 key1, K2 key2) {
		Map<K2, V> inner = map.get(key1);
		return inner == null ? null : inner.get(key2);
	}

	public Map<K2, V> remove(K1 key1) {
		return map.remove(key1);
	}

	/** The values under all first and second keys. */
	public java.util.List<V> values() {
		java.util.List<V> all = new java.util.ArrayList<V>();
		for (Map<K2, V> inner : map.values())
			all.addAll(inner.values());
		return all;
	}

	public Set<K1> keySet() {
		return map.keySet();
	}

	public int size() {
		return map.size();
	}

	public void clear() {
		map.clear();
	}
}
