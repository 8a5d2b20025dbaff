package com.ibm.datatools.dsoe.sw.zos;

import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;

/**
 * 
 * The service workload(SW) model class implements the ServiceWorkload interface for collecting zOS workload service statement.
 * 
 * <li>Contains one particular SQL statement</li>
 * <li>Contains key objects related by subset of object DDL, Types of index.</li>
 * <li>The statement no parameter marker.</li>
 * <li>Contains DB2 catalog statistics and real-time statistics of all the objects relate(directly or indirectly) to this statement.</li>
 * 
 * 
 */
public interface ServiceWorkload extends WorkloadProcessor
{

}
