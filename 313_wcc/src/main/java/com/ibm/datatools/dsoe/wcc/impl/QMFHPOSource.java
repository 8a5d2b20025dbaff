package com.ibm.datatools.dsoe.wcc.impl;

/**
 * This is the source for a workload source type QMFHPO.
 *
 * @see com.ibm.datatools.dsoe.wcc.WorkloadSource;
 */
public class QMFHPOSource extends SourceImpl
{
}
