/*
 * Wraps a LinkedList so warnings keep their insertion order, which lets a caller join the
 * per-severity lists into one ordered result; a null warning is refused.
 */
package com.ibm.datatools.dsoe.apa.common.impl;

import com.ibm.datatools.dsoe.apa.common.AccessPathWarning;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningIterator;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Ordered list of access path warnings; it keeps duplicates.
 */
public class AccessPathWarningsImpl implements AccessPathWarnings
{
    private final LinkedList<AccessPathWarning> warningList = new LinkedList<AccessPathWarning>();

    public int size()
    {
        return warningList.size();
    }

    public AccessPathWarningIterator iterator()
    {
        // The iterator is taken from the list now, so adding to the list while it is in use makes
        // its next call throw a ConcurrentModificationException.
        final Iterator<AccessPathWarning> itr = warningList.iterator();
        return new AccessPathWarningIterator()
        {
            public boolean hasNext()
            {
                return itr.hasNext();
            }

            public AccessPathWarning next()
            {
                return itr.next();
            }
        };
    }

    public boolean add(AccessPathWarning warning)
    {
        // A null warning is not stored and gives false.
        if (warning == null)
            return false;
        return warningList.add(warning);
    }

    /**
     * Appends the warnings of another list; false when there were none.
     */
    public boolean add(AccessPathWarnings warnings)
    {
        if (warnings == null)
            return false;
        boolean added = false;
        AccessPathWarningIterator itr = warnings.iterator();
        while (itr.hasNext())
            added = warningList.add(itr.next());
        return added;
    }
}
