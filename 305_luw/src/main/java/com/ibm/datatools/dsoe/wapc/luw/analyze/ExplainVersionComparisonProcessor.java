/*
 * Runs an explain version comparison over a workload, either on the calling thread through process
 * or on a background thread through asyncProcess. The full constructor builds a generator from the
 * session and previous status and asks it at once for an initial info object. asyncProcess returns
 * that object immediately and hands the same generator to the thread. process replaces it with the
 * generator's synchronous result. Both paths first check the connections, workload and session. A
 * progress monitor set earlier is registered with ProgressCenter for the thread.
 */
package com.ibm.datatools.dsoe.wapc.luw.analyze;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.wapc.common.api.ProgressCenterProcessor;
import com.ibm.datatools.dsoe.wapc.common.api.SchemaTuple;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonAnalysisInfo;
import com.ibm.datatools.dsoe.wapc.luw.workload.session.ExplainSessionImpl;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;

import java.sql.Connection;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;

public class ExplainVersionComparisonProcessor implements WorkloadProcessor,
		ProgressCenterProcessor {

	public static final String CLASS_NAME = ExplainVersionComparisonProcessor.class.getName();
	/**
	 * Only the first constructor sets this; validateInput rejects a null session on every call.
	 */
	private ExplainSessionImpl session;
	private Connection targetConnection;
	@SuppressWarnings("unused")
	private WorkloadStatusType previousStatus;
	private IProgressMonitor monitor;
	/**
	 * Shared with the background thread, so the thread and this object work on the same generator
	 * instance.
	 */
	private ExplainversionComparisonInfoGenerator generator;
	private WorkloadExplainVersionComparisonAnalysisInfo info;
	@SuppressWarnings("unused")
	private List<SchemaTuple> tuples;

	public ExplainVersionComparisonProcessor(ExplainSessionImpl session,
			Connection targetConnection, WorkloadStatusType previousStatus, List<SchemaTuple> tuples) {
		this.session = session;
		this.targetConnection = targetConnection;
		this.previousStatus = previousStatus;
		this.tuples = tuples;
		this.generator = new ExplainversionComparisonInfoGenerator(session, previousStatus);
		// The info is produced here, before any processing, so asyncProcess has something to
		// return before its thread finishes.
		this.info = generator.generate();
	}

	public ExplainVersionComparisonProcessor(Connection targetConnection,
			WorkloadStatusType previousStatus) {
		this.targetConnection = targetConnection;
		this.previousStatus = previousStatus;
	}

	/** A comparison takes its settings from its session and from each call's properties. */
	public void initialize(Properties properties) {
	}

	public WorkloadInfo asyncProcess(Connection conn, Workload workload, Properties props,
			Notifiable caller) throws DSOEException {

		// isAsync is false here, so a null caller is accepted even though the thread is given it.
		validateInput(conn, workload, false, null, props);

		ExplainVersionComparisonThread t = new ExplainVersionComparisonThread(conn, this.targetConnection,
				props, generator, workload, caller);
		// The monitor must be set through setProgressMonitor before this call, or the thread runs
		// without one.
		if (monitor != null) {
			ProgressCenter.registerMonitor(t, monitor);
		}
		t.start();
		return info;
	}

	public WorkloadInfo process(Connection conn, Workload workload, Properties props)
			throws DSOEException {
		validateInput(conn, workload, false, null, props);
		// The six-argument generate runs the whole comparison on this thread and returns the info
		// that replaces the initial one.
		info = generator.generate(conn, this.targetConnection, workload, props, false, null);
		// The reference is dropped after one synchronous run, so a second call on this object has
		// no generator.
		generator = null;
		return info;
	}

	private void validateInput(Connection conn, Workload workload, boolean isAsync,
			Notifiable caller, Properties props) {
		if (conn == null) {
			throw new NullPointerException("Connection is null"); //$NON-NLS-1$
		}
		if (workload == null) {
			throw new NullPointerException("SQL object is null"); //$NON-NLS-1$
		}
		if (session == null) {
			throw new NullPointerException("Session is null"); //$NON-NLS-1$
		}
		if (isAsync == true && caller == null) {
			throw new NullPointerException("Notifiable object is null"); //$NON-NLS-1$
		}
		if (targetConnection == null) {
			throw new NullPointerException("Target connection is null"); //$NON-NLS-1$
		}
	}

	@Override
	public void setProgressMonitor(IProgressMonitor monitor) {
		this.monitor = monitor;
	}

}
