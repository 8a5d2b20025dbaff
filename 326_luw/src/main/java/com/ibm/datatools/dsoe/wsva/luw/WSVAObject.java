package com.ibm.datatools.dsoe.wsva.luw;

import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;

/**
 * An object of a statistical view: a column, a column group or an expression, with the statistics recommended for
 * it and those it had in an existing view.
 */
public interface WSVAObject
{
	public int getType();

	public String getObjName();

	public WorkloadTabColumn getColumn();

	public WSVAMultiColumnObject getMultiColObject();

	public WSAColumn getColStat();

	public WSAColumn getOldColStat();

	public WSAColgroup getColgrpStat();

	public boolean getKeep();

	public boolean isStatsChanged();

	/**
	 * @return whether the other object stands for the same column, column group or expression
	 */
	public boolean objEquals(WSVAObject other);
}
