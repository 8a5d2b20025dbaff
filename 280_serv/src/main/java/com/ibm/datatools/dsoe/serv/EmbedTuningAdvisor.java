package com.ibm.datatools.dsoe.serv;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;

import java.sql.Connection;
import java.util.Properties;

public class EmbedTuningAdvisor implements WorkloadProcessor 
{	
	
	/**
	 * Both methods return null without using the connection, workload, parameters or caller, so
	 * callers receive no WorkloadInfo.
	 */
	@Override
	public WorkloadInfo asyncProcess(Connection con, Workload workload, Properties parameters,
			Notifiable caller) throws DSOEException 
	{
		return null;
	}

	@Override
	public WorkloadInfo process(Connection con, Workload workload, Properties parameters)
			throws DSOEException 
	{
		return null;
	}

	// the umbrella processor of a tuning job's task has nothing to set up (the interface of this version asks for it)
	@Override
	public void initialize(Properties properties) throws DSOEException
	{
	}

}
