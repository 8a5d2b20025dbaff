package com.ibm.datatools.dsoe.wcc.impl;

/**
 * This is the source for a workload source type QUERYMONITORDYNAMICSQL (dynamic statements seen by the query monitor).
 *
 * @see com.ibm.datatools.dsoe.wcc.WorkloadSource;
 */
public class QueryMonitorDynamicSqlSource extends SourceImpl
{
}
