/*
 * Wraps a LinkedList of warnings kept in insertion order. add appends a single warning or every
 * warning of another collection, and iterator walks the list through an adapter to
 * AccessPathZOSWarningIterator.
 */
package com.ibm.datatools.dsoe.apa.zos.impl;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarning;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningIterator;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarnings;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Ordered list of access path warnings; it keeps duplicates.
 */
public class AccessPathZOSWarningsImpl implements AccessPathZOSWarnings
{
    private final LinkedList<AccessPathZOSWarning> warningList = new LinkedList<AccessPathZOSWarning>();

    public int size()
    {
        return warningList.size();
    }

    public AccessPathZOSWarningIterator iterator()
    {
        // The adapter reads the list live, so adding while iterating makes the next call fail with
        // ConcurrentModificationException.
        final Iterator<AccessPathZOSWarning> itr = warningList.iterator();
        return new AccessPathZOSWarningIterator()
        {
            public boolean hasNext()
            {
                return itr.hasNext();
            }

            public AccessPathZOSWarning next()
            {
                return itr.next();
            }
        };
    }

    public boolean add(AccessPathZOSWarning warning)
    {
        // Null is refused: the method returns false and the list is unchanged.
        if (warning == null)
            return false;
        return warningList.add(warning);
    }

    /**
     * Appends the warnings of another list; false when there were none.
     */
    public boolean add(AccessPathZOSWarnings warnings)
    {
        if (warnings == null)
            return false;
        boolean added = false;
        AccessPathZOSWarningIterator itr = warnings.iterator();
        while (itr.hasNext())
            added = warningList.add(itr.next());
        return added;
    }
}
