/*
 * Builds a job-change listener that acts only when a DataMovementJob finishes. It reads the job's
 * DataDeploymentExecution, appends its non-empty warning and error text and the formatted
 * execution messages to the results-view entry, then sets that entry's status code. All other job
 * events are ignored.
 */
package com.ibm.datatools.om.datamovement;

import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

/**
 * This class fulfills the DataDeployType as a place holder for the DataDeployment Job change listener.
 * 
 */
public class DataDeploymentResult implements DataDeployType {

	/**
	 * Implementation of DataDeployType interface method 
	 * 
	 * @param _job DataMovementJob
	 * @param _outItem OperationCommand
	 * @return IJobChangeListener
	 */
	@Override
	public IJobChangeListener getJobChangeListener(final DataMovementJob _job,
			final OperationCommand _outItem) {
		
		final DataMovementJob job = _job;
		final OperationCommand outItem = _outItem;
		
		return new IJobChangeListener() {
			
			public void aboutToRun(IJobChangeEvent event) {

			}

			public void awake(IJobChangeEvent event) {

			}

			public void done(IJobChangeEvent event) {

				DataDeploymentExecution execution = ((DataMovementJob) job)
						.getExecution();
				
				// A null execution skips all messages and goes straight to status code 6.
				if (execution != null) {
					
					String warningMessages = execution.getExecutionWarningMessages();

					if (warningMessages != null
							&& !warningMessages.equals("")) {

						ResultsViewAPI.getInstance().appendStatusMessage(outItem,
								warningMessages);
					}

					String errorMessages = execution.getExecutionErrorMessages();
					if (errorMessages != null
							&& !errorMessages.equals("")) {

						ResultsViewAPI.getInstance().appendStatusMessage(outItem,
								errorMessages);
					}

					ResultsViewAPI.getInstance().appendStatusMessage(outItem,
							execution.getExecutionMessages());

					// Identity comparison works because getExecutionStatus returns one of the two
					// shared Status constants, OK_STATUS or CANCEL_STATUS.
					if (execution.getExecutionStatus() == Status.OK_STATUS) {

						ResultsViewAPI.getInstance().updateStatus(outItem, 3);
					} else {
						// Only a null error string leads to code 4. An empty string still gives
						// code 6, because this test differs from the emptiness check above.
						if (errorMessages != null)
							ResultsViewAPI.getInstance().updateStatus(outItem, 6);
						else
							ResultsViewAPI.getInstance().updateStatus(outItem, 4);
					}

				} else {

					ResultsViewAPI.getInstance().updateStatus(outItem, 6);
				}

			}

			public void running(IJobChangeEvent event) {

			}

			public void scheduled(IJobChangeEvent event) {

			}

			public void sleeping(IJobChangeEvent event) {

			}

		};
	}

}
