package com.ibm.datatools.dsoe.wcc.impl;

/**
 * This is the source for a workload source type PACKAGE.
 *
 * @see com.ibm.datatools.dsoe.wcc.WorkloadSource;
 */
public class PackageSource extends SourceImpl
{

}
