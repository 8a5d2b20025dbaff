package com.ibm.datatools.dsoe.wapc.zos.analyze;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackageComparisonAnalysisInfo;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.PkgCompSessionImpl;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;

import java.sql.Connection;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Workload processor that runs a package comparison for a session, either
 * synchronously or on a separate thread.
 */

public class PackageComparisonProcessor implements WorkloadProcessor {

	/** the class name */
	public static final String CLASS_NAME = PackageComparisonProcessor.class.getName();

	private PkgCompSessionImpl session;

	public PackageComparisonProcessor() {

	}

	public PackageComparisonProcessor(PkgCompSessionImpl session) {
		this.session = session;
	}

	/** A comparison takes its settings from its session and each call's properties. */
	public void initialize(Properties properties) {
	}

	/**
	 * async call: the comparison runs on a separate thread and the returned
	 * info is filled in while it runs
	 * 
	 * @param connection
	 *            the db connection
	 * @param workload
	 *            the workload to be analyzed
	 * @param parameters
	 *            the input parameter properties
	 * @param caller
	 *            the notify object
	 * @return the package comparison info
	 * @throws DSOEException
	 */
	public WorkloadInfo asyncProcess(Connection connection, Workload workload, Properties parameters,
			Notifiable caller) throws DSOEException {

		// Validated as synchronous with no caller, so a null caller is accepted even though this
		// runs asynchronously.
		validateInput(connection, workload, false, null, parameters);

		PackageComparisonInfoGenerator generator = new PackageComparisonInfoGenerator(session);
		// Creates the info object now so it can be returned before the thread starts; the thread's
		// generator fills in this same instance.
		PackageComparisonAnalysisInfo info = generator.generate();

		PackageComparisonThread pct = new PackageComparisonThread(connection, parameters, generator, workload, caller);

		// A new single-thread executor per call; shutdown lets the submitted task finish and then
		// frees the thread.
		ExecutorService exec = Executors.newSingleThreadExecutor();

		// The Future is discarded, so errors in the task surface only through the generator's
		// notifications.
		exec.submit(pct);
		exec.shutdown();

		return info;
	}

	/**
	 * sync call
	 * 
	 * @param connection
	 * @param workload
	 * @param parameters
	 * @return
	 * @throws DSOEException
	 */
	public WorkloadInfo process(Connection connection, Workload workload, Properties parameters) throws DSOEException {

		/* Validate the input objects */
		validateInput(connection, workload, false, null, parameters);

		PackageComparisonInfoGenerator generator = new PackageComparisonInfoGenerator(session);
		// Runs with no caller, so no notifications are sent and the result is only returned.
		PackageComparisonAnalysisInfo info = generator.generate(connection, workload, parameters, false, null);

		generator = null;

		return info;

	}

	/* Validate the input */
	private void validateInput(Connection conn, Workload workload, boolean isAsync, Notifiable caller,
			Properties props) {
		if (conn == null)
			throw new NullPointerException("Connection is null");
		if (workload == null)
			throw new NullPointerException("SQL object is null");

		// Requires the session-taking constructor; an instance built with the no-argument
		// constructor always fails here.
		if (session == null)
			throw new NullPointerException("Session is null");

		if (isAsync && caller == null)
			throw new NullPointerException("Notifiable object is null");
	}

}
