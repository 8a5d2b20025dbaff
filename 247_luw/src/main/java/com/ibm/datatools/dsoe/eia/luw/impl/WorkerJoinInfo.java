/*
 * Runs the join variant of the shared local-or-join processor over the info object, with the join
 * flag switched on before processing.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.util.EIALogTracer;

class WorkerJoinInfo extends Worker
{
	private static final String className = WorkerJoinInfo.class.getName();
	
	/**
	 * This instance is separate from the one in the local worker. Once its flag is set to true
	 * here, it is left as is on later calls.
	 */
	private static WorkerLocalOrJoinInfo processor = new WorkerLocalOrJoinInfo();

	/**
	 * Processes the join filtering information of the given info object.
	 * @param eiaInfo
	 */
	protected static boolean process(IndexAssessInfoImpl eiaInfo){
		String methodName = "process(IndexAssessInfoImpl eiaInfo)";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName, //$NON-NLS-1$ 
				"Start to process the SQL" +  //$NON-NLS-1$
				" object.");//$NON-NLS-1$
		}
		if( !processor.isForJoin() ) {
			processor.setForJoin( true );
		}
		processor.process( eiaInfo );
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName, //$NON-NLS-1$ 
					"End to processing the SQL" +  //$NON-NLS-1$
					" object.");//$NON-NLS-1$
		}
		return true;
	}

}
