package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;

/**
 * Worker used to extract join information.
 */
class WorkerJoinInfo extends Worker {

	private static final String className = WorkerJoinInfo.class.getName();
	/**
	 * This instance is static and shared, and setForJoin changes its state, so concurrent calls
	 * could interfere.
	 */
	private static WorkerLocalOrJoinInfo processor = new WorkerLocalOrJoinInfo();

	/**
	 * Process join info.
	 * 
	 * @param eiaInfo
	 * @return processing succeeded or not
	 */
	protected static boolean process(IndexAssessInfoImpl eiaInfo) {

		String methodName = "process(IndexAssessInfoImpl eiaInfo)"; //$NON-NLS-1$

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName, "Start to process the SQL object."); //$NON-NLS-1$
		}

		// The join flag must be set before process, because the same instance is also used for
		// local processing.
		processor.setForJoin(true);

		processor.process(eiaInfo);

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName, "End to processing the SQL object."); //$NON-NLS-1$
		}

		return true;
	}
}
