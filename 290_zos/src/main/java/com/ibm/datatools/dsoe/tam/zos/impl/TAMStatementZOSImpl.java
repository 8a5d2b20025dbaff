package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEJoinType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEJoinTypeZOS;
import com.ibm.datatools.dsoe.tam.common.impl.TAMStatementCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * A statement of the z/OS access model: the common statement (its table accesses, joins, sorts,
 * predicates, costs and operation counts) with its query blocks and its CPU cost in service units,
 * filled by TAMThread from the statement's explain information or from a saved model.
 */
public class TAMStatementZOSImpl extends TAMStatementCommon {

	private List<TAMQueryBlockZOSImpl> queryBlocks = new ArrayList<TAMQueryBlockZOSImpl>();

	private int totalCPUCostInSU;

	public void addQueryBlock(TAMQueryBlockZOSImpl queryBlock) {
		queryBlocks.add(queryBlock);
	}

	public void setTotalCPUCostInSU(int totalCPUCostInSU) {
		this.totalCPUCostInSU = totalCPUCostInSU;
	}

	/** the statement's text as it was explained (the explain info's text), which the table acceleration advisor explains again */
	private String sqlText4Explain;

	public String getSQLText4Explain() {
		return sqlText4Explain;
	}

	public void setSQLText4Explain(String sqlText4Explain) {
		this.sqlText4Explain = sqlText4Explain;
	}

	/**
	 * The joins of the kind counted in the statement's operation counts; 0 for a kind z/OS does not
	 * count.
	 */
	public int getJoinCount(WCEJoinType joinType) {
		if (WCEJoinType.FULL_OUTER_JOIN.equals(joinType))
			return getFullJoinCount();
		if (WCEJoinType.LEFT_OUTER_JOIN.equals(joinType))
			return getLeftOuterJoinCount();
		if (WCEJoinTypeZOS.HYBRID_JOIN.equals(joinType))
			return getHybridJoinCount();
		if (WCEJoinTypeZOS.MERGE_SCHAN_JOIN.equals(joinType))
			return getMergeScanJoinCount();
		if (WCEJoinTypeZOS.NESTED_LOOP_JOIN.equals(joinType))
			return getNestedLoopJoinCount();
		if (WCEJoinTypeZOS.STAR_JOIN.equals(joinType))
			return getStarJoinCount();
		return 0;
	}

	/**
	 * The statement's access of the table of this correlation name, null if none
	 */
	public TAMTableAccess getTAMTableAccess(String correlateName) {
		if (tabAccessList != null) {
			for (TAMTableAccess access : tabAccessList) {
				if (access.getCorrelateName() != null && access.getCorrelateName().equals(correlateName))
					return access;
			}
		}
		return null;
	}

	public void dispose() {
		super.dispose();
		queryBlocks.clear();
	}
}
