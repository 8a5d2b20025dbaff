package com.ibm.datatools.routines.mqudf.table;

/**
 * One row of the summary tables of the MQ and XML table function wizards: an option and its value.
 */
public class SummaryTableElement
{
	private String name;
	private String value;

	public SummaryTableElement(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}
}
