/*
 * Runs one source capture as a Runnable, so a capture can be handed to a thread. The constructor
 * stores the source, the shared OperationStatusImpl, the consolidation choice and the
 * keep-old-statement flag, and run() passes all three settings to SourceImpl.capture. When capture
 * fails with one of four checked exception types, run() records the failure on the status object
 * and does not rethrow it. Callers therefore learn about failures by reading the status and its
 * exception list.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

public class CaptureSourceThread implements Runnable {

	public CaptureSourceThread(SourceImpl source, OperationStatusImpl status,
			ConsolidateAccessPlan consolidateAP, boolean keepOldStatement) {
		this.source = source;
		this.operationStatus = status;
		this.consolidateAP = consolidateAP;
		this.keepOldStatement = keepOldStatement;
	}

	public void run() {
		final String methodName = "run()";
		// Each of the four catch blocks handles its failure the same way. The exception is logged
		// only when logging or tracing is on. It is then appended to the status exception list,
		// and the status is set to ABEND. Any other exception leaves run() uncaught, but the
		// finally block still executes.
		try {
			this.source
					.capture(this.consolidateAP, this.operationStatus, this.keepOldStatement);
		} catch (DataAccessException dae) {
			if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled())) {
				WCCConst.exceptionLogTrace(dae, className, methodName, new StringBuilder()
						.append("fail to capture source ").append(this.source.getName())
						.toString());
			}
			this.operationStatus.getExceptions().add(dae);
			this.operationStatus.setStatus(EventStatusType.ABEND);
		} catch (ResourceNotAvailableException rnae) {
			if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled())) {
				WCCConst.exceptionLogTrace(rnae, className, methodName, new StringBuilder()
						.append("fail to capture source ").append(this.source.getName())
						.toString());
			}
			this.operationStatus.getExceptions().add(rnae);
			this.operationStatus.setStatus(EventStatusType.ABEND);
		} catch (ResourceNotFoundException rnfe) {
			if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled())) {
				WCCConst.exceptionLogTrace(rnfe, className, methodName, new StringBuilder()
						.append("fail to capture source ").append(this.source.getName())
						.toString());
			}
			this.operationStatus.getExceptions().add(rnfe);
			this.operationStatus.setStatus(EventStatusType.ABEND);
		} catch (InSufficientPrivilegeException ispe) {
			if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled())) {
				WCCConst.exceptionLogTrace(ispe, className, methodName, new StringBuilder()
						.append("fail to capture source ").append(this.source.getName())
						.toString());
			}
			this.operationStatus.getExceptions().add(ispe);
			this.operationStatus.setStatus(EventStatusType.ABEND);
		} finally {
			// This runs after success and after failure alike. The workload's connection is read
			// and released before reset() is called on the workload. Nothing is released when the
			// source has no workload.
			if (this.source.getWorkload() != null) {
				ConnectionFactory.releaseConnection(this.source.getWorkload().getCon());
				this.source.getWorkload().reset();
			}
		}
	}

	private SourceImpl source;
	private OperationStatusImpl operationStatus;
	private ConsolidateAccessPlan consolidateAP = ConsolidateAccessPlan.NONE;
	private boolean keepOldStatement = true;
	/**
	 * Class label passed to the WCCConst log and trace calls.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.impl.CaptureSourceThread";
}
