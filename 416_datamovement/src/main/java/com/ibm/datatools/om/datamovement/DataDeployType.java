package com.ibm.datatools.om.datamovement;

import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.datatools.sqltools.result.OperationCommand;

/**
 * DataDeployType is used to determine which will be the Job change listener..
 * 
 */
public interface DataDeployType {
	
	/**
	 * Returns result listener.
	 * @param _job DataMovementJob
	 * @param _outItem OperationCommand
	 * @return IJobChangeListener
	 */
	public IJobChangeListener getJobChangeListener(final DataMovementJob _job, final OperationCommand _outItem) ;

}
