/*
 * Describes one sort key column with its order type and a maximum and minimum position, and prints
 * it as indented text, falling back to a one-line warning when the column or its table is absent.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMSortKeyCommon;
import com.ibm.datatools.dsoe.tam.luw.TAMSortKeyLUW;

public class TAMSortKeyImpl extends TAMSortKeyCommon implements TAMSortKeyLUW
{
	@Override
	public String print(String indent)
	{
		String newLine = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		
		// Each missing-data case returns right after its warning line, so no later line reads
		// through a null column or table.
		if (tamColumn == null)
		{
			sb.append(indent + "Sort Key column info is missing : " + "Attention!!!");
			sb.append(newLine);
			return sb.toString();
		}
		
		if (tamColumn.getTAMTable() == null)
		{
			sb.append(indent + "Sort Key table info is missing : " + tamColumn.getName() + "Attention!!!");
			sb.append(newLine);
			return sb.toString();
		}
		
		sb.append(indent + "Column Name : " + tamColumn.getTAMTable().getSchema() + "." + tamColumn.getTAMTable().getName() + "." + tamColumn.getName());
		sb.append(newLine);
		sb.append(indent + "Order Type : " + orderType.toString());
		sb.append(newLine);
		sb.append(indent+"Max Position " + maxPosition + " " + "Min Position " + minPosition);
		sb.append(newLine);
		return sb.toString();
	}
	
	public int getMaxPosition()
	{
		return maxPosition;
	}
	
	public int getMinPosition()
	{
		return minPosition;
	}
	
	/**
	 * Both positions start at -1 and go back to -1 on dispose; only code in this package can set
	 * them.
	 */
	private int maxPosition = -1;

	private int minPosition = -1;

	void setMaxPosition(int maxPosition)
	{
		this.maxPosition = maxPosition;
	}

	void setMinPosition(int minPosition)
	{
		this.minPosition = minPosition;
	}
	
	private boolean alreadyDisposed = false;

	public void dispose()
	{
		// Runs on every call; the position reset below happens only on the first.
		super.dispose();

		if (this.alreadyDisposed)
			return;
		this.alreadyDisposed = true;
		this.maxPosition = -1;
		this.minPosition = -1;
	}
	
}
