package com.ibm.datatools.dsoe.eia.luw.util;

import com.ibm.datatools.dsoe.explain.luw.ColGroup;
import com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator;

import java.util.ArrayList;
import java.util.HashMap;

public class ColGroupUtil
{

	private static final String className = ColGroupUtil.class.getName();

	/**
	 * 
	 * judge if a column group contains the same column names as the given
	 * list: both have the same number of columns and every given name is
	 * found in the column group
	 * 
	 * @param colGroup
	 * @param columnNames
	 * @return
	 */
	public static boolean hasSameColumnNames(ColGroup colGroup, ArrayList columnNames)
	{
		String methodName = "columnNamesMatchColGroup(ColGroup colGroup, ArrayList columnNames)";
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName,
					"Starts to check whether colums match a column group.");
		}

		// Starts true so the loop runs; each pass resets it and only a name match sets it back, so
		// the loop stops at the first given name not found.
		boolean keyInColGroup = true;
		// Equal counts plus every given name found means a match; duplicates in the given list are
		// not detected, so two equal names can match two different group columns.
		if (columnNames.size() == colGroup.getColumns().size())
		{
			for (int i = 0; i < columnNames.size() && keyInColGroup; i++)
			{
				String columnName = (String) columnNames.get(i);
				keyInColGroup = false;
				// A fresh iterator per given name, since each search must scan the whole group.
				ColumnIterator colIter = colGroup.getColumns().iterator();

				while (colIter.hasNext())
				{
					String colNameInColGroup = colIter.next().getName();
					if (colNameInColGroup.equals(columnName))
					{
						keyInColGroup = true;
						break;
					}

				}
			}

		}
		else
		{
			keyInColGroup = false;
		}

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.exitTraceOnly(className, methodName, new StringBuilder().append("Result: ")
					.append(keyInColGroup).toString());
		}

		return keyInColGroup;
	}

	public static double getFrequency(ColGroup colGroup, HashMap colNameValueMap)
	{
		// Always returns -1 whatever the arguments, so callers must treat -1 as no frequency.
		return -1;
	}

}
