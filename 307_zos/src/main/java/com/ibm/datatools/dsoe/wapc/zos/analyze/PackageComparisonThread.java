/*
 * Carries a package comparison's inputs to another thread: run calls the generator's full generate
 * with async set, passing the stored connection, workload, parameters and caller. The caller
 * learns the run's end only from the generator's notifications, because run returns nothing and
 * traces a DSOEException instead of rethrowing it.
 */
package com.ibm.datatools.dsoe.wapc.zos.analyze;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.util.Properties;

/**
 * A package comparison run apart from its caller, who learns its end from the generator's
 * notifications.
 */
public class PackageComparisonThread implements Runnable {

	private final Connection connection;

	private final Properties parameters;

	private final PackageComparisonInfoGenerator generator;

	private final Workload workload;

	private final Notifiable caller;

	public PackageComparisonThread(Connection connection, Properties parameters, PackageComparisonInfoGenerator generator,
			Workload workload, Notifiable caller) {
		this.connection = connection;
		this.parameters = parameters;
		this.generator = generator;
		this.workload = workload;
		this.caller = caller;
	}

	public void run() {
		try {
			// Passing true tells the generator that the caller may cancel or suspend the run while
			// it is going on.
			generator.generate(connection, workload, parameters, true, caller);
		} catch (DSOEException e) {
			// the generator has told the caller
			CompTracer.exceptionTraceOnly(e, PackageComparisonThread.class.getName(), "run()", "The package comparison failed.");
		}
	}
}
