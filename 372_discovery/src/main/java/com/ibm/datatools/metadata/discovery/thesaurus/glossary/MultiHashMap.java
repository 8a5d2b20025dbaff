package com.ibm.datatools.metadata.discovery.thesaurus.glossary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class to allow many objects per key in a HashMap.
 */
public class MultiHashMap
    implements Serializable
{

    private HashMap map;

    /**
     * Constructor for MultiHashMap
     */
    public MultiHashMap(int size)
    {
        map = new HashMap(size);
    }

    /**
     * Method getMultiHashMap
     * @return HashMap
     */
    public HashMap getMultiHashMap()
    {
        return map;
    }

    /**
     * clear the bindings in map by creating a new instance
     */
    public void clear()
    {
        // The bindings are replaced by a fresh map rather than emptied, so a map handed out
        // earlier by getMultiHashMap keeps its old contents.
        map = new HashMap();
    }

    /**
     * Method to put single object per key.
     * Force sync
     * @param key
     * @param o object
     * @return Object
     */
    synchronized public Object put(String key, Object o, int plh)
    {
        // Keys are stored lower-cased so lookups through get ignore case; a second put for the
        // same key replaces the earlier value.
        String k = key.toLowerCase();
        map.put(k, o);
        return null;
    }

    /**
     * Method to put multiple objects per key
     * Force sync
     * @param key
     * @param o
     * @return Object
     */
    synchronized public Object multiput(String key, Object o)
    {
        String k = key.toLowerCase();
        // The first object for a key starts a new list and later ones are appended, so a key
        // stored through put cannot also be used here, since its value is not a list.
        if (map.containsKey(k)) {
            ArrayList v = (ArrayList) map.get(k);
            v.add(o);
        } else {
            ArrayList v = new ArrayList();
            v.add(o);
            map.put(k, v);
        }
        return null;
    }

    /**
     * Method to retrieve
     * Force sync
     * @param key
     * @return Object
     */
    synchronized public Object get(String key)
    {
        // The key is lower-cased exactly as put and multiput do, so mixed-case queries find the
        // same entry.
        return map.get(key.toLowerCase());
    }
}
