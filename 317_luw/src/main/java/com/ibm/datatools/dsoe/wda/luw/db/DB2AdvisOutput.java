package com.ibm.datatools.dsoe.wda.luw.db;

/**
 * What a run of the design advisor gave: the run ID and output of the index advisor's
 * DB2AdvisOutput (its recommendations are kept under the run ID in the ADVISE_* tables), and the
 * name of the workload it advised (its statements and costs in ADVISE_WORKLOAD).
 */
public class DB2AdvisOutput extends com.ibm.datatools.dsoe.ia.luw.impl.DB2AdvisOutput {

	private String adviseWorkloadName;

	public String getAdviseWorkloadName() {
		return adviseWorkloadName;
	}

	public void setAdviseWorkloadName(String name) {
		this.adviseWorkloadName = name;
	}
}
