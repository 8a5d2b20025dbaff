/*
 * Orders join operations by operator ID, comparing query block, then query plan, then operator
 * number, so joins group by block and plan.
 */
package com.ibm.datatools.dsoe.tuningreport.utils;

import com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.OperatorID;

import java.util.Comparator;

public class JoinOperationComparator implements Comparator<JoinOperation> {

	@Override
	public int compare(JoinOperation join1, JoinOperation join2) {
		OperatorID oper1 = join1.getOperatorID();
		OperatorID oper2 = join2.getOperatorID();
		
		int qb1 = oper1.getQueryBlockID();
		int plan1 = oper1.getQueryPlanID();
		int oid1 = oper1.getOperatorID();

		int qb2 = oper2.getQueryBlockID();
		int plan2 = oper2.getQueryPlanID();
		int oid2 = oper2.getOperatorID();
		
		// Each later key is checked only when the earlier ones tie, e.g. (block 1, plan 2, op 5)
		// precedes (block 1, plan 3, op 1).
		if (qb1 > qb2)
			return 1;
		else if (qb1 < qb2)
			return -1;
		else if (plan1 > plan2)
			return 1;
		else if (plan1 < plan2)
			return -1;
		else if (oid1 > oid2)
			return 1;
		else if (oid1 < oid2)
			return -1;
		else
			return 0;
	}

}
