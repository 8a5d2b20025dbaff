package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMTableCommon;

/**
 * Extends the common table with LUW-only flags; the DPF and staging setters are package-level.
 */
public class TAMTableImpl extends TAMTableCommon
{

	static final String className = TAMTableImpl.class.getName();

	protected boolean isIndexOnExpressionStatsView = false;

	protected boolean isDPF = false;

	protected boolean isStagingTable = false;

	// A value of 'N' indicates that the table is not a system-period temporal table, base table, 
	// or history table. A value of either 'B' or 'H' indicates that the table is used as a base 
	// table or history table in a system-period temporal table relationship. 
	private char temporaltype = 'N';


	private boolean alreadyDisposed = false;

	public void dispose()
	{
		// super.dispose() is called on every invocation; this class holds no resources of its own
		// to release.
		super.dispose();

		if (this.alreadyDisposed)
			return;
    	this.alreadyDisposed = true;
    
    	return;
	}

	public boolean isColumnOrganized()
	{
		return isColumnOrganized;
	}

	public void setColumnOrganized(boolean isColumnOrganized)
	{
		this.isColumnOrganized = isColumnOrganized;
	}

	public boolean isIndexOnExpressionStatsView()
	{
		return isIndexOnExpressionStatsView;
	}

	public void setIndexOnExpressionStatsView(boolean isIndexOnExpressionStatsView)
	{
		this.isIndexOnExpressionStatsView = isIndexOnExpressionStatsView;
	}

	public boolean isDPF()
	{
		return isDPF;
	}

	void setDPF(boolean isDPF)
	{
		this.isDPF = isDPF;
	}

	public boolean isStagingTable()
	{
		return isStagingTable;
	}

	void setStagingTable(boolean isStagingTable)
	{
		this.isStagingTable = isStagingTable;
	}
	
	public char getTemporaltype()
	{
		return temporaltype;
	}
	
	void setTemporaltype(char temporaltype)
	{
		this.temporaltype = temporaltype;
	}
}
