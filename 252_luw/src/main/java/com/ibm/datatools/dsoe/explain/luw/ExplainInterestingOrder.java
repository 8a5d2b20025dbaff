/*
 * Read-only view of an interesting order tied to one explain operator, with its sequence ID, order
 * keys and sort reasons.
 */
package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.SortReasonType;

public interface ExplainInterestingOrder
{
	public abstract int getSequenceID();

	public abstract ExplainOrderKey[] getExplainOrderKeys();

	public abstract ExplainOperator getExplainOperator();

	public abstract SortReasonType[] getSortReasons();
}
