package com.ibm.datatools.dsoe.wcc.impl;

/**
 * This is the source for a workload source type QUERYMONITORSTATICSQL (static statements seen by the query monitor).
 *
 * @see com.ibm.datatools.dsoe.wcc.WorkloadSource;
 */
public class QueryMonitorStaticSqlSource extends SourceImpl
{
}
