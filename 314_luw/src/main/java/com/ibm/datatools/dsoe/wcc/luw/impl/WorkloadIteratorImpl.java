/*
 * Adapts a plain Iterator to WorkloadIterator, casting each element to Workload on next.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadIterator;

import java.util.Iterator;

/**
 * A class implements WorkloadIterator to traverse workload
 */

public class WorkloadIteratorImpl implements WorkloadIterator
{
    private Iterator iterator;

    public WorkloadIteratorImpl(Iterator iterator)
    {
        this.iterator = iterator;
    }

    public boolean hasNext()
    {
        return iterator.hasNext();
    }

    /**
     * An element that is not a Workload makes this cast throw ClassCastException.
     */
    public Workload next()
    {
        return (Workload) iterator.next();
    }

}
