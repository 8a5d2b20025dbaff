package com.ibm.datatools.perf.repository.api.config.impl.rs.alerts;

import java.util.EnumMap;
import java.util.HashMap;

/**
 * <code>BidiEnumMap</code> provides a mapping relationship from Enum K to values V and
 * back in reverse order.
 * 
 *
 * @param <K> type of the Enum keys
 * @param <V> type of the values
 * 
 *
 */
public class BidiEnumMap<K extends Enum<K>, V> {
    /**
     * The copyright statement.
     */
    private static final String COPYRIGHT = 
	    "Licensed Materials - Property of IBM"+"\n"+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		"5724-F89"+"\n"+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		"5724-F90"+"\n"+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		"5655-J49"+"\n"+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		"5655-J50"+"\n"+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		"5697-H82"+"\n"+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		"\n"+ //$NON-NLS-1$
		"(C) Copyright IBM Corp. 1985, 2009.\n"; //$NON-NLS-1$
    
    /**
     * Keyed by value, so when two keys are put with equal values, getReverse returns the key that
     * was put last.
     */
    private final HashMap<V,K> reverseMap;
    private final EnumMap<K, V> map;
    
    /**
     * Constructs a new object with the given eunType.
     * @param eunType the type of the Enum K.
     */
    public BidiEnumMap(Class<K> eunType) {
        // EnumMap needs the enum class at runtime and throws NullPointerException on a null key in
        // put.
        map = new EnumMap<K, V>(eunType);
        // The map is still empty here, so the reverse map starts at the default capacity and grows
        // as entries are added.
        reverseMap = new HashMap<V, K>(map.size());
    }
    
    /**
     * Stores the value for the given key and the key for the given value.
     * @param key
     * @param value
     */
    public void put(K key, V value) {
        V oldValue = map.put(key, value);
        // The forward entry is written first, so a null key fails before the reverse map is
        // touched and both maps stay unchanged.
        if (reverseMap.get(oldValue) == key) {
            reverseMap.remove(oldValue);
        }
        reverseMap.put(value, key);
    }
    
    /**
     * Returns value that is stored for the given key.
     * @return the value that is stored for the given key.
     * 
     */
    public V get(K key) {
        return map.get(key);
    }
    
    /**
     * Returns the key for the given value.
     * @return the key for the given value.
     * 
     */
    public K getReverse(V value) {
        // Returns null for a value that was never put.
        return reverseMap.get(value);
    }
}
