package com.ibm.datatools.dsoe.apa.zos;

import com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSWarningImpl;

import java.util.LinkedHashSet;

/**
 * Hands out access path warnings, reusing those dropped (cleared) before.
 */
public class AccessPathZOSWarningFactory
{
    private static final LinkedHashSet<AccessPathZOSWarning> objectPool = new LinkedHashSet<AccessPathZOSWarning>();

    public synchronized static AccessPathZOSWarning generate()
    {
        if (objectPool.size() > 0)
        {
            AccessPathZOSWarning warning = objectPool.iterator().next();
            objectPool.remove(warning);
            return warning;
        }
        return new AccessPathZOSWarningImpl();
    }

    /**
     * Clears a warning and keeps it for reuse.
     */
    public synchronized static void drop(AccessPathZOSWarning freeObject)
    {
        ((AccessPathZOSWarningImpl) freeObject).clear();
        objectPool.add(freeObject);
    }
}
