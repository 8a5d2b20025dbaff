package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;

import java.sql.Connection;

/**
 * The WorkloadIndexAdvisorThread class represents an individual Workload Index Advisor thread that
 * is created when Workload Index Analysis information is requested from the Workload Index Advisor
 * API.
 */

public class WorkloadIndexAdvisorThread extends Thread {

	/**
	 * These fields are set once by the constructor and read only by run(), which hands them
	 * unchanged to the generator.
	 */
	private WorkloadIndexAnalysisInfoGenerator generator;
	private Connection connection;
	private Workload workload;
	private WIAConfiguration config;
	private Notifiable caller;

	/**
	 * Creates a new WorkloadIndexAdvisorThread
	 *
	 */
	public WorkloadIndexAdvisorThread(WorkloadIndexAnalysisInfoGenerator generator,
			Connection conn, Workload workload, WIAConfiguration config, Notifiable caller) {

		// run() drops the generator reference only after generate() returns normally. If it
		// throws, the reference is kept.
		this.generator = generator;
		this.connection = conn;
		this.workload = workload;
		this.config = config;
		this.caller = caller;
	}

	/**
	 * Run method required to execute as an actual Thread
	 */
	@Override
	public void run() {

		// execute the Workload Index Advisor API
		generator.generate(this.connection, this.workload, this.config, this.caller);

		// free up the reference
		generator = null;

	}

}
