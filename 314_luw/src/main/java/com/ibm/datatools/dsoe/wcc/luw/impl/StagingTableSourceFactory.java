/*
 * Factory whose getSource returns a new StagingTableWorkloadSource on each call.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

public class StagingTableSourceFactory extends SourceAbstractFactory
{

    @Override
    protected WorkloadSource getSource()
    {
        WorkloadSource source = new StagingTableWorkloadSource();
        return source;
    }

}
