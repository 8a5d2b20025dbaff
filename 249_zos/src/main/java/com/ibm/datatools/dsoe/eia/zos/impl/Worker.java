package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;

/**
 * Worker will control the workflow of the EIA module (analysis)
 */

class Worker {
	/**
	 * Each step reads what earlier steps stored in eiaInfo, so the call order below matters.
	 */
	private static final String className = Worker.class.getName();

	/**
	 * process the index assessment, and fill necessary information to the EIAInfo
	 * 
	 * @param eiaInfo
	 * @return true if successful, otherwise false
	 */
	protected static boolean process(IndexAssessInfoImpl eiaInfo) {
		String methodName = "process(IndexAssessInfoImpl eiaInfo)";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName, "Start to analyze IndexAssessInfo...");
		}

		// step 1 of the model building
		WorkerBaseInfo.process(eiaInfo);

		// step 2 of the model building
		WorkerLocalInfo.process(eiaInfo);

		// step 3 of the model building
		WorkerJoinInfo.process(eiaInfo);

		// step 4 of the model building
		WorkerCharacter.process(eiaInfo);

		// step 5 of the model building
		WorkerFilterFactor.process(eiaInfo);

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName, "End to analyze IndexAssessInfo. ");
		}
		// Always returns true; the boolean results of the individual steps are ignored.
		return true;
	}
}
