package com.ibm.datatools.dsoe.wcc.impl;

/**
 * This is the source for a workload source type PLAN.
 *
 * @see com.ibm.datatools.dsoe.wcc.WorkloadSource;
 */
public class PlanSource extends SourceImpl
{

}
