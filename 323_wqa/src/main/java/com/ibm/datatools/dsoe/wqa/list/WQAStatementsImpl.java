/*
 * Collects the WQAStatementImpl objects of a session in the order they are added, and hands them
 * out through an iterator built on the same backing list.
 */
package com.ibm.datatools.dsoe.wqa.list;

import com.ibm.datatools.dsoe.wqa.WQAStatementImpl;
import com.ibm.datatools.dsoe.wqa.util.WQAObjectFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * OSC-QA-Workload Query Advisor Component
 * 
 * A set of statements in a WQA session
 */
public class WQAStatementsImpl implements WQAStatements
{
    private List wqaStatements = new ArrayList();

    public int size()
    {
        return this.wqaStatements.size();
    }

    public WQAStatementIterator iterator()
    {

        return new WQAStatementIteratorImpl(this.wqaStatements);
    }

    public void add(WQAStatementImpl wqaStatement)
    {
        this.wqaStatements.add(wqaStatement);
    }

    public void release()
    {
        // Releases each statement and then returns it to WQAObjectFactory for reuse; the cast
        // holds because add only accepts WQAStatementImpl.
        for (int i = 0; i < this.wqaStatements.size(); i++)
        {
            WQAStatementImpl wqaI = (WQAStatementImpl) this.wqaStatements.get(i);
            wqaI.release();
            WQAObjectFactory.drop(wqaI);
        }
    }

}
