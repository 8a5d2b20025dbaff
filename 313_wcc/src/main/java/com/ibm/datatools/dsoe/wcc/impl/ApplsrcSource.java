package com.ibm.datatools.dsoe.wcc.impl;

/**
 * This is the source for a workload source type APPLSRC.
 *
 * @see com.ibm.datatools.dsoe.wcc.WorkloadSource;
 */
public class ApplsrcSource extends SourceImpl
{
}
