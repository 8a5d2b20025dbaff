/*
 * Factory whose getSource returns a new SqlProcWorkloadSource on each call.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

public class SqlProcSourceFactory extends SourceAbstractFactory
{

    @Override
    protected WorkloadSource getSource()
    {
        WorkloadSource source = new SqlProcWorkloadSource();
        return source;
    }

}
