package com.ibm.datatools.dsoe.wapc.zos.analyze;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.SchemaTuple;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.ExplainSessionImpl;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;

import java.sql.Connection;
import java.util.List;
import java.util.Properties;

/**
 * Runs the explain version comparison of a session on a z/OS workload, on the caller's thread or
 * on a thread of its own, and gives the analysis info its generator fills.
 */
public class ExplainVersionComparisonProcessor implements WorkloadProcessor {

	private final ExplainSessionImpl session;

	private final Connection targetConnection;

	private final boolean usingTaskID;

	private final WorkloadStatusType preStatus;

	private final List<SchemaTuple> tuples;

	/**
	 * @param targetConnection the connection to the target version's workload
	 * @param usingTaskID whether the versions' statements are found by their explain task
	 * @param preStatus the workload status to put back when the comparison ends
	 * @param tuples the source and target schemas that name the same tables
	 */
	public ExplainVersionComparisonProcessor(ExplainSessionImpl session, Connection targetConnection,
			boolean usingTaskID, WorkloadStatusType preStatus, List<SchemaTuple> tuples) {
		this.session = session;
		this.targetConnection = targetConnection;
		this.usingTaskID = usingTaskID;
		this.preStatus = preStatus;
		this.tuples = tuples;
	}

	/** A comparison takes its settings from its session and from each call's properties. */
	public void initialize(Properties properties) {
	}

	public WorkloadInfo asyncProcess(final Connection conn, final Workload workload, final Properties props,
			final Notifiable caller) throws DSOEException {
		validateInput(conn, workload);
		final ExplainVersionComparisonInfoGenerator generator = new ExplainVersionComparisonInfoGenerator(session,
				preStatus, tuples);
		WorkloadInfo info = generator.generate();
		new Thread("Explain version comparison") {
			public void run() {
				generator.generate(conn, targetConnection, workload, props, usingTaskID, caller);
			}
		}.start();
		return info;
	}

	public WorkloadInfo process(Connection conn, Workload workload, Properties props) throws DSOEException {
		validateInput(conn, workload);
		return new ExplainVersionComparisonInfoGenerator(session, preStatus, tuples).generate(conn, targetConnection,
				workload, props, false, usingTaskID, null);
	}

	private void validateInput(Connection conn, Workload workload) {
		if (conn == null)
			throw new NullPointerException("Connection is null");
		if (workload == null)
			throw new NullPointerException("Workload is null");
		if (session == null)
			throw new NullPointerException("Session is null");
		if (targetConnection == null)
			throw new NullPointerException("Target connection is null");
	}
}
