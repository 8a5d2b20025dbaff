package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.VerificationIndex;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;

import java.sql.Connection;

/**
 * The WorkloadIndexVerificationThread class represents an individual Workload Index Advisor thread
 * that is created when Workload Index Verification information is requested from the Workload Index
 * Advisor API.
 */
public class WorkloadIndexVerificationThread extends Thread {
	/**
	 * These are set once by the constructor. run() releases only the generator. The connection,
	 * workload, configuration, caller and indexes stay referenced while this thread object is
	 * reachable.
	 */
	private WorkloadIndexVerificationInfoGenerator generator;
	private Connection connection;
	private Workload workload;
	private WIAConfiguration config;
	private Notifiable caller;
	private VerificationIndex[] verificationIndexes;

	/**
	 * Creates a new WorkloadIndexVerificationThread
	 *
	 */
	public WorkloadIndexVerificationThread(WorkloadIndexVerificationInfoGenerator generator,
			Connection conn, Workload workload, WIAConfiguration config, Notifiable caller,
			VerificationIndex[] verificationIndexes) {

		// The verification index array is stored as given, so later changes by the caller to its
		// elements are visible here.
		this.generator = generator;
		this.connection = conn;
		this.workload = workload;
		this.config = config;
		this.caller = caller;
		this.verificationIndexes = verificationIndexes;
	}

	/**
	 * Run method required to execute as an actual Thread
	 */
	@Override
	public void run() {
		// free up the reference
		generator = null;
	}
}
