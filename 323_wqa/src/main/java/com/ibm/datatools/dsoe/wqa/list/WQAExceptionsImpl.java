/*
 * Collects the WQAExceptionImpl objects of a session in the order they are added, and hands them
 * out through an iterator built on the same backing list.
 */
package com.ibm.datatools.dsoe.wqa.list;

import com.ibm.datatools.dsoe.wqa.WQAExceptionImpl;
import com.ibm.datatools.dsoe.wqa.util.WQAObjectFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * OSC-QA-Workload Query Advisor Component
 * 
 * A set of exceptions happening in a WQA session
 */
public class WQAExceptionsImpl implements WQAExceptions
{
    private List wqaExceptions = new ArrayList();

    public int size()
    {
        return this.wqaExceptions.size();
    }

    public WQAExceptionIterator iterator()
    {
        return new WQAExceptionIteratorImpl(this.wqaExceptions);
    }

    public void add(WQAExceptionImpl wqae)
    {
        this.wqaExceptions.add(wqae);
    }

    public void release()
    {
        // Releases each entry and then returns it to WQAObjectFactory for reuse; the cast holds
        // because add only accepts WQAExceptionImpl.
        for (int i = 0; i < this.wqaExceptions.size(); i++)
        {
            WQAExceptionImpl wqaE = (WQAExceptionImpl) this.wqaExceptions.get(i);
            wqaE.release();
            WQAObjectFactory.drop(wqaE);
        }
    }
}
