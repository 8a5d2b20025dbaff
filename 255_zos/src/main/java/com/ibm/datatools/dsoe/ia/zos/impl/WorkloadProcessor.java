package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.sql.Connection;
import java.util.Properties;

/**
 * An advisor run on a workload: set up once with its properties, then run on a workload, in the
 * caller's thread or in its own (the caller told of its end).
 */
public interface WorkloadProcessor
{
	void initialize(Properties properties) throws DSOEException;

	WorkloadInfo asyncProcess(Connection connection, Workload workload, Properties properties, Notifiable caller)
			throws DSOEException;

	WorkloadInfo process(Connection connection, Workload workload, Properties properties) throws DSOEException;
}
