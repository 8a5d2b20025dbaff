/*
 * Maps strings to integer keys, one table per thread. The writing side assigns keys with addString
 * and emits each new string to the output stream. The reading side rebuilds the table with
 * defineString so that get returns the string for a key.
 */
package com.ibm.datatools.appmgmt.profiler.client.writer;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

public class StringPool
{
    public static StringPool getInstance()
    {
        // Each thread has its own pool, so keys from one thread mean nothing in another.
        StringPool sp = pool.get();

        if (sp == null)
        {
            pool.set(new StringPool());
            sp = pool.get();
        }

        return sp;
    }

    public void reset()
    {
        // Clearing both tables restarts the numbering, so the next new string gets key 1; the
        // output stream is kept.
        keyMap = null;
        keyArray = null;
        currentEntryIndex = 0;
    }

    public void setOutputStream(DataOutputStream os)
    {
        outputStream = os;
    }

    public int addString(String s) throws IOException
    {
        if (s == null)
        {
            return 0;
        }

        if (keyMap == null)
        {
            keyMap = new Hashtable<String, Integer>();
        }

        Integer key = keyMap.get(s);

        if (key == null)
        {
            // Keys start at 1 and rise by one for each new string; 0 is reserved for null.
            key = ++currentEntryIndex;
            keyMap.put(s, key);

            // Without an output stream the key is still assigned, but nothing is written.
            if (outputStream != null)
            {
                PooledStringRecord ps = new PooledStringRecord(s);
                ps.write(outputStream);
            }
        }

        return key.intValue();
    }

    public void defineString(String s)
    {
        if (keyArray == null)
        {
            keyArray = new ArrayList<String>();
            // Add empty string to make indexing idential to
            // numbering scheme used when the pool is built up.
            keyArray.add("");
        }

        keyArray.add(s);
    }

    public String get(int key)
    {
        if (keyArray == null)
        {
            return null;
        }

        return keyArray.get(key);
    }

    private StringPool()
    {
    }

    // Singleton hack object
    private static StringPool stringPool = new StringPool();
    private DataOutputStream outputStream;
    private Hashtable<String, Integer> keyMap;
    private ArrayList<String> keyArray;
    private int currentEntryIndex = 0;
    private static ThreadLocal<StringPool> pool = new ThreadLocal<StringPool>();
}
