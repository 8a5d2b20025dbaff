package com.ibm.datatools.routines.mqudf.table;

import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;

/**
 * One column of the table a MQ or XML table function returns: the column (a routine parameter)
 * and, in the sample result dialogs, the value read for it.
 */
public class ColumnTableElement
{
	private RoutineParameter column;
	private String value;

	public ColumnTableElement(RoutineParameter column)
	{
		this.column = column;
	}

	public RoutineParameter getColumn()
	{
		return column;
	}

	/** Sets the value read for the column (a null value stays shown as empty). */
	public void addValue(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
