/*
 * Holds one WTSA table for a UI row, together with a checked flag that the UI sets and reads.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSATableImpl;

/**
 * This class offers a display agnostic class for data display.
 */
public class WTSAUITable
{
	private boolean isChecked = false;

	private WTSATable table;

	public WTSAUITable(WTSATable table)
	{
		// A WTSATableImpl is stored as the result of its clone(), and any other WTSATable is
		// stored as passed.
		if (table instanceof WTSATableImpl)
		{
			this.table = ((WTSATableImpl) table).clone();
		}
		else
			this.table = table;
	}

	public void setChecked(boolean value)
	{
		this.isChecked = value;
	}

	public boolean getChecked()
	{
		return this.isChecked;
	}

	public WTSATable getWTSATable()
	{
		return this.table;
	}

}
