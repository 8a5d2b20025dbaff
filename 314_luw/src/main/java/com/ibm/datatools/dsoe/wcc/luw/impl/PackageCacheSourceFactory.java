package com.ibm.datatools.dsoe.wcc.luw.impl;

/**
 * Each getSource call returns a new PackageCacheWorkloadSource.
 */
public class PackageCacheSourceFactory extends SourceAbstractFactory
{

    @Override
    protected WorkloadSource getSource()
    {
        WorkloadSource source = new PackageCacheWorkloadSource();
        return source;
    }

}
