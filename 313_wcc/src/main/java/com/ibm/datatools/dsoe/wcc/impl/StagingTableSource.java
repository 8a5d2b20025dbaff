package com.ibm.datatools.dsoe.wcc.impl;

/**
 * This is the source for a workload source type STAGINGTABLE.
 *
 * @see com.ibm.datatools.dsoe.wcc.WorkloadSource;
 */
public class StagingTableSource extends SourceImpl
{

}
