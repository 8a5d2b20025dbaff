package com.ibm.datatools.dsoe.wcc.impl;

/**
 * This is the source for all workload source types start with CATEGORY*.
 *
 * @see com.ibm.datatools.dsoe.wcc.WorkloadSource;
 */
public class CategorySource extends SourceImpl
{

}
