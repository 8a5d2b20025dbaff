/*
 * Runs an explain-version comparison for a workload and reports its progress and outcome through
 * one analysis-info object. The main generate creates or reuses that info, builds an
 * ExplainVersionMatcher and an ExplainVersionComparator over the same result object, and runs
 * matching before comparing. When run asynchronously, it checks the info's status before and after
 * the run for a cancel or sleep request. On the finish, failure, cancel and sleep paths it sets
 * the workload back to the status captured at construction. It also marks the session, when one is
 * held, as cancelled or suspended in the database.
 */
package com.ibm.datatools.dsoe.wapc.zos.analyze;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.SchemaTuple;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.zos.analyze.matcher.ExplainVersionMatcher;
import com.ibm.datatools.dsoe.wapc.zos.dao.SessionManager;
import com.ibm.datatools.dsoe.wapc.zos.result.ExplainVersionComparisonAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wapc.zos.result.ExplainVersionComparisonResultImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.ExplainSessionImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;

import java.sql.Connection;
import java.util.List;
import java.util.Properties;

public class ExplainVersionComparisonInfoGenerator {
	public static final String CLASS_NAME = ExplainVersionComparisonInfoGenerator.class.getName();

	private ExplainVersionComparisonAnalysisInfoImpl evcai;
	
	private ExplainSessionImpl session;
	
	private WorkloadStatusType preStatus;
	
	private List<SchemaTuple> tuples;

	/**
	 * Stores nothing, so session, preStatus and tuples stay null and every session update below is
	 * skipped.
	 */
	public ExplainVersionComparisonInfoGenerator(ExplainSessionImpl session) {

	}
	
	/**
	 * preStatus is the workload status written back when a run ends; tuples are passed unchanged
	 * to the matcher.
	 */
	public ExplainVersionComparisonInfoGenerator(ExplainSessionImpl session, WorkloadStatusType preStatus, List<SchemaTuple> tuples) {
		this.session = session;
		this.preStatus = preStatus;
		this.tuples = tuples;
	}


	/**
	 * Create the ExplainVersionComparisonAnalysisInfoImpl.
	 * 
	 * @return
	 */
	public ExplainVersionComparisonAnalysisInfoImpl generate() {
		// Creates the info lazily, so repeated calls return the same object and later status
		// changes show on it.
		if (evcai == null)
			evcai = new ExplainVersionComparisonAnalysisInfoImpl();

		return evcai;
	}


	/**
	 * Runs the comparison asynchronously and reports failures to the caller.
	 * 
	 * @param connCurr
	 * @param connBase
	 * @param workload
	 * @param props
	 * @param usingTaskID
	 * @param caller
	 */
	public void generate(Connection connCurr, Connection connBase, Workload workload,
			Properties props, boolean usingTaskID, Notifiable caller) {
		String methodName = "generate(Connection connection, Workload workload, Properties props, Notifiable caller)";
		try {
			// Passes async as true so that cancel and sleep requests are checked before and after
			// the run.
			this.generate(connCurr, connBase, workload, props, true, usingTaskID, caller);
		} catch (DSOEException osce) {
			CompTracer.exceptionTraceOnly(osce, CLASS_NAME, methodName,
					"Fail to generate comparison analysis info.", new String[0]);
			// evcai is set here because the inner generate creates it as its first step.
			evcai.setStatus(EventStatusType.ABEND);
			Notification n = new Notification();
			n.sender = this;
			n.message = EventStatusType.ABEND;
			n.data = osce;
			
			restoreWorkloadStatus(workload);
			
			if (caller != null)
				caller.notify(n);
		} catch (Exception e) {
			e.printStackTrace();
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, methodName,
					"Fail to generate comparison analysis info.", new String[0]);
			evcai.setStatus(EventStatusType.ABEND);
			Notification n = new Notification();
			n.sender = this;
			n.message = EventStatusType.ABEND;
			n.data = e;
			
			restoreWorkloadStatus(workload);
			
			if (caller != null) {
				caller.notify(n);
			}
		}
	}


	public ExplainVersionComparisonAnalysisInfoImpl generate(Connection connCurrent,
			Connection connBase, Workload workload, Properties props, boolean async, boolean usingTaskID,
			Notifiable caller) throws DSOEException {

		String methodName = "generate(Connection connection,Workload workload, Properties props, boolean isAsync,Notifiable caller)";
		generate();

		// A CANCELLING or SLEEPING status set on the info before the run starts ends it here,
		// before any matching.
		if (async == true && cancelOrSuspend(caller, evcai, workload, connCurrent))
			return evcai;
		evcai.setStatus(EventStatusType.RUNNING);
		
		ExplainVersionComparisonResultImpl pcr = new ExplainVersionComparisonResultImpl();
		
		ExplainVersionMatcher matcher = new ExplainVersionMatcher(connCurrent, connBase, 
				(WorkloadImpl) workload, session, pcr, caller, evcai, tuples);
		matcher.setUsingTaskID(usingTaskID);
		
		ExplainVersionComparator comparator = new ExplainVersionComparator(connCurrent,
				connBase, (WorkloadImpl) workload, session, pcr, caller, evcai);
		// Partial results are used only when the property is exactly "YES" or absent, so "yes"
		// turns them off because equals is case-sensitive; props must not be null.
		comparator.setUsePartialResult(props.getProperty("WAPC_PARTIAL_RESULT", "YES").equals("YES"));
		
		evcai.setExplainVersionComparisonResult(pcr);

		
		try {
			// Matching runs before comparing, and both objects were given the same pcr and evcai.
			matcher.match();
			comparator.compare();
		} catch (DSOEException e) {
			e.printStackTrace();
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, methodName, "Fail to generate comparison result.",
					new String[0]);
			evcai.setStatus(EventStatusType.ABEND);
						
			// The exception is not rethrown, so control continues to the checks below and
			// comparator.isExit decides the final status.
			if (this.session != null) {
				this.session.setStatus(SessionStatus.CANCELLED);

				SessionManager.updateSession(connCurrent, this.session);
			}
			
			Notification n = new Notification();
			n.sender = this;
			n.message = EventStatusType.ABEND;
			n.data = e;
			
			restoreWorkloadStatus(workload);
			
			if (caller != null) {
				caller.notify(n);
			}
		}

		if (async == true && cancelOrSuspend(caller, evcai, workload, connCurrent))
			return evcai;

		// A comparator that did not exit is treated as an abnormal end: the info is released and
		// this branch sends no notification.
		if (comparator.isExit() == false) {
			evcai.setStatus(EventStatusType.ABEND);
			if (this.session != null) {
				this.session.setStatus(SessionStatus.CANCELLED);

				SessionManager.updateSession(connCurrent, this.session);
			}
			
			evcai.release();
		} else {
			evcai.setExplainVersionComparisonResult(pcr);
			evcai.setStatus(EventStatusType.FINISHED);
			Notification n = new Notification();
			n.sender = this;
			n.message = EventStatusType.FINISHED;
			n.data = null;
			if (caller != null) {
				caller.notify(n);
			}
		}
		
		// On a failed run the workload status is restored twice, once in the catch and once here,
		// with the same preStatus.
		restoreWorkloadStatus(workload);
		
		comparator.release();
		comparator = null;
		
		return evcai;
	}


	/**
	 * Returns true after handling a pending request so generate returns early. CANCELLING becomes
	 * CANCELLED and the session CANCELLED, while SLEEPING stays SLEEPING and the session becomes
	 * SUSPENDED. Both cases notify the caller, restore the workload status and release the info.
	 * Any other status returns false.
	 */
	private boolean cancelOrSuspend(Notifiable caller, ExplainVersionComparisonAnalysisInfoImpl pcai,
			Workload workload, Connection connection) throws DSOEException {
		if (pcai.getStatus() == EventStatusType.CANCELLING) {
			pcai.setStatus(EventStatusType.CANCELLED);
			Notification dssn = new Notification();
			dssn.sender = this;
			dssn.message = EventStatusType.CANCELLED;
			dssn.data = null;
			
			restoreWorkloadStatus(workload);
			
			if (caller != null) {
				caller.notify(dssn);
			}
			pcai.release();
			
			if (this.session != null) {
				this.session.setStatus(SessionStatus.CANCELLED);

				SessionManager.updateSession(connection, this.session);
			}
			
			return true;
		} else if (pcai.getStatus() == EventStatusType.SLEEPING) {
			pcai.setStatus(EventStatusType.SLEEPING);
			Notification dssn = new Notification();
			dssn.sender = this;
			dssn.message = EventStatusType.SLEEPING;
			dssn.data = null;
			
			restoreWorkloadStatus(workload);
			
			if (caller != null) {
				caller.notify(dssn);
			}
			pcai.release();
			
			if (this.session != null) {
				this.session.setStatus(SessionStatus.SUSPENDED);

				SessionManager.updateSession(connection, this.session);
			}
			
			return true;
		}
		return false;
	}
	
	/**
	 * Only a WorkloadImpl is updated, and a write failure is only traced, so restoring never
	 * changes a run's reported outcome.
	 */
	private void restoreWorkloadStatus(Workload workload) {
		if (workload instanceof WorkloadImpl) {
			try {
				((WorkloadImpl) workload).setStatus(this.preStatus, false);
			} catch (DataAccessException e) {
				CompTracer.exceptionTraceOnly(e, CLASS_NAME,
						"restoreWorkloadStatus(Workload workload)",
						"Fail to set workload status back.", new String[0]);
			}
		}
	}
}
