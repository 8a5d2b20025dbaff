package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.impl.TAMTableAccessCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMTableAccessZOS;

import java.util.Properties;

/**
 * The z/OS access model's access of a table in a query block, with the query block and the plan
 * step (PLAN_TABLE's QBLOCKNO and PLANNO) it belongs to; these follow the common columns in the
 * access model's text records.
 */
public class TAMTableAccessZOSImpl extends TAMTableAccessCommon implements TAMTableAccessZOS {

	private int queryBlockID;

	private int planID;

	public TAMTableAccessZOSImpl() {
		super();
	}

	public int getQueryBlockID() {
		return queryBlockID;
	}

	void setQueryBlockID(int queryBlockID) {
		this.queryBlockID = queryBlockID;
	}

	/**
	 * The access belongs to this query block: its ID is the block's
	 */
	void setTamQueryBlock(TAMQueryBlockZOSImpl queryBlock) {
		this.queryBlockID = queryBlock.getQueryBlockID();
	}

	public int getPlanID() {
		return planID;
	}

	void setPlanID(int planID) {
		this.planID = planID;
	}

	public String print(String prefix) {
		return null;
	}

	public static StringBuffer getMetaData4TAMString() {
		StringBuffer sb = TAMTableAccessCommon.getMetaData4TAMString();
		if (sb.length() > 0)
			sb.append(",");
		return sb.append("\"queryBlockID\",\"planID\"");
	}

	public StringBuffer toTAMString() {
		StringBuffer sb = super.toTAMString();
		if (sb.length() > 0)
			sb.append(",");
		return sb.append('"').append(queryBlockID).append("\",\"").append(planID).append('"');
	}

	public void loadData(Properties data, TAMInfo tamInfo, TAMStatement tamStmt) {
		super.loadData(data, tamInfo, tamStmt);
		queryBlockID = Integer.parseInt(data.getProperty("queryBlockID", "0"));
		planID = Integer.parseInt(data.getProperty("planID", "0"));
	}
}
