/*
 * Factory whose getSource returns a new PackageWorkloadSource on each call.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

public class PackageSourceFactory extends SourceAbstractFactory
{

    @Override
    protected WorkloadSource getSource()
    {
        WorkloadSource source = new PackageWorkloadSource();
        return source;
    }
}
