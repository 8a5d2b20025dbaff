package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.util.EIALogTracer;

class Worker
{
	private static final String className = Worker.class.getName();

	/**
	 * Analyzes the index assessment info by running the base, local and join workers in turn
	 * 
	 * @param eiaInfo
	 */
	protected static boolean process(IndexAssessInfoImpl eiaInfo){
		String methodName = "process(IndexAssessInfoImpl eiaInfo)";
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName, "Start to analyze IndexAssessInfo...");
		}
		// The order matters: the base step creates the table references and index assessments that
		// the local and join steps then read.
		WorkerBaseInfo.process( eiaInfo );
		WorkerLocalInfo.process( eiaInfo );
		WorkerJoinInfo.process( eiaInfo );
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.exitTraceOnly(className, methodName, "End to analyze IndexAssessInfo. ");
		}
		return true;
	}
}
