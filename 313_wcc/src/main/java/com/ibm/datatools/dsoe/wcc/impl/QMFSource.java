package com.ibm.datatools.dsoe.wcc.impl;

/**
 * This is the source for a workload source type QMF.
 *
 * @see com.ibm.datatools.dsoe.wcc.WorkloadSource;
 */
public class QMFSource extends SourceImpl
{
}
