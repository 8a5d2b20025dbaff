package com.ibm.datatools.dsoe.waqt.impl;

import com.ibm.datatools.dsoe.waqt.WAQTTR;

import java.util.ArrayList;

/**
 * A table of a mart of a saved accelerator analysis: its schema and name, size, cardinality and
 * whether it is the fact table; the joins, query blocks and unique keys of the analysis are not
 * kept.
 */
public class WAQTTRImpl implements WAQTTR
{
	private String schema;

	private String name;

	private double tableSize;

	private double tableCard;

	private boolean fact;

	public boolean equals(Object other)
	{
		return other instanceof WAQTTR && equals(((WAQTTR) other).getTableSchema(), ((WAQTTR) other).getTableName());
	}

	public int hashCode()
	{
		return (schema + "." + name).hashCode();
	}

	public boolean equals(String schema, String name)
	{
		return String.valueOf(this.schema).equals(schema) && String.valueOf(this.name).equals(name);
	}

	public String getTableSchema()
	{
		return schema;
	}

	public void setSchemaName(String schema)
	{
		this.schema = schema;
	}

	public String getTableName()
	{
		return name;
	}

	public void setTableName(String name)
	{
		this.name = name;
	}

	public ArrayList<Integer> getJoins()
	{
		return new ArrayList<Integer>();
	}

	public int getNumJoins()
	{
		return 0;
	}

	public ArrayList<Integer[]> getQblocks()
	{
		return new ArrayList<Integer[]>();
	}

	public boolean getFactInfo()
	{
		return fact;
	}

	public void setFactTable(boolean isFact)
	{
		this.fact = isFact;
	}

	public ArrayList<ArrayList<Integer>> getUniqueKeys()
	{
		return new ArrayList<ArrayList<Integer>>();
	}

	public double getTableSize()
	{
		return tableSize;
	}

	public void setTableSize(double tableSize)
	{
		this.tableSize = tableSize;
	}

	public double getTableCard()
	{
		return tableCard;
	}

	public void setTableCard(double tableCard)
	{
		this.tableCard = tableCard;
	}
}
