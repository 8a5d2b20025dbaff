package com.ibm.datatools.dsoe.wcc.impl;

/**
 * Source for workload
 */
public class WorkloadSource extends SourceImpl {

}
