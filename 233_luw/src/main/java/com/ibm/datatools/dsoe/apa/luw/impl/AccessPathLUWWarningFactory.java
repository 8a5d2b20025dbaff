/*
 * Pools LUW access path warnings. generate takes the oldest dropped warning, or makes a new one
 * when the pool is empty, and drop clears a warning before queueing it. Both methods lock the
 * class.
 */
package com.ibm.datatools.dsoe.apa.luw.impl;

import com.ibm.datatools.dsoe.apa.luw.AccessPathLUWWarning;

/**
 * Hands out LUW access path warnings, reusing dropped ones.
 */
public class AccessPathLUWWarningFactory
{
    private static final java.util.LinkedList<AccessPathLUWWarning> objectPool = new java.util.LinkedList<AccessPathLUWWarning>();

    public synchronized static AccessPathLUWWarning generate()
    {
        if (objectPool.size() > 0)
            return objectPool.removeFirst();
        return new AccessPathLUWWarningImpl();
    }

    public synchronized static void drop(AccessPathLUWWarning freeObject)
    {
        ((AccessPathLUWWarningImpl) freeObject).clear();
        objectPool.add(freeObject);
    }
}
