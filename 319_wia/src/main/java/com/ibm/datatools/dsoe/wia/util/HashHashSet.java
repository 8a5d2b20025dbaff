package com.ibm.datatools.dsoe.wia.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A map from a key to the set of values put under it (one key, many values, each once).
 */
public class HashHashSet<K, V> {
	private final HashMap<K, HashSet<V>> map = new HashMap<K, HashSet<V>>();

	/** Adds the value to the set of the key; returns false if it was there already. */
	public boolean put(K key, V value) {
		HashSet<V> values = map.get(key);
		if (values == null) {
			values = new LinkedHashSet<V>();
			map.put(key, values);
		}
		return values.add(value);
	}

	/** The values put under the key, or null if none was. */
	public HashSet<V> get(K key) {
		return map.get(key);
	}

	/** The values of all keys, each once. */
	public Collection<V> getAllValues() {
		Set<V> all = new LinkedHashSet<V>();
		for (HashSet<V> values : map.values())
			all.addAll(values);
		return all;
	}

	/** The value sets of all keys. */
	public Collection<HashSet<V>> getValuesSet() {
		return map.values();
	}

	public Set<Map.Entry<K, HashSet<V>>> getEntriesSet() {
		return map.entrySet();
	}

	public boolean containsKey(K key) {
		return map.containsKey(key);
	}

	public Set<K> getKeysSet() {
		return map.keySet();
	}

	public HashSet<V> remove(K key) {
		return map.remove(key);
	}

	/** The number of keys. */
	public int size() {
		return map.size();
	}

	public void clear() {
		map.clear();
	}
}
