package com.ibm.datatools.dsoe.apa.luw;

import com.ibm.datatools.dsoe.apa.common.AccessPathWarning;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;

/**
 * Warning tied to specific explain operators of an LUW access plan.
 */
public interface AccessPathLUWWarning extends AccessPathWarning {
	/**
	 * get the IDs of the explain operators the warning refers to
	 * 
	 * @return the operator IDs
	 */
	public int[] getOperatorIDs();

	/**
	 * set the explain operators the warning refers to
	 * 
	 * @param eos
	 */
	public void setOperatorIDs(ExplainOperator[] eos);
}
