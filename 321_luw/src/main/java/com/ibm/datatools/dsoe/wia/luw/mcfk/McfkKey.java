package com.ibm.datatools.dsoe.wia.luw.mcfk;

import java.util.ArrayList;
import java.util.List;

/**
 * One key of a multi-column foreign key (MCFK) candidate index: the fact table's columns, in
 * order, that join the same dimension table.
 */
public class McfkKey
{
	private final List<String> columnNames = new ArrayList<String>();

	public List<String> getColumnNames()
	{
		return columnNames;
	}
}
