package com.ibm.datatools.dsoe.ia.luw.impl;

import java.sql.Timestamp;

/**
 * What the design advisor's stored procedure returned: the run ID its recommendations are kept
 * under in ADVISE_INDEX (null when it made no run) and its XML output (the recommended indexes
 * with their benefit and size; null or empty when there is none).
 */
public class DB2AdvisOutput {

	private Timestamp runID;
	private String output;

	public Timestamp getRun_ID() {
		return runID;
	}

	public void setRun_ID(Timestamp runID) {
		this.runID = runID;
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}
}
