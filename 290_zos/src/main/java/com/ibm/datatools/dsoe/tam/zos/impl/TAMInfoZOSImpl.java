package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.TAMInfoSummary;
import com.ibm.datatools.dsoe.tam.common.impl.TAMInfoCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMInfoZOS;

import java.sql.Connection;

/**
 * The z/OS access model of a workload: the common model (its statements, tables, table accesses,
 * joins and sorts) that TAMThread builds from the workload's last explain task.
 */
public class TAMInfoZOSImpl extends TAMInfoCommon implements TAMInfoZOS {

	/**
	 * As the LUW access model's: nothing is kept in the control center's tables (the statement
	 * reading it back, 1019, is not in the control center's statement catalog), so a later run
	 * builds the model again from the explain data.
	 */
	public void saveIntoWCC(Connection conn) {
	}

	/**
	 * No workload summary is built for z/OS (the LUW model builds its own from its statements).
	 */
	public TAMInfoSummary getWorkloadSummary() {
		return null;
	}

	public String print(String indent) {
		return printTAM(indent);
	}
}
