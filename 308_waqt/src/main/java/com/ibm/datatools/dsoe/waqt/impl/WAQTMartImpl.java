package com.ibm.datatools.dsoe.waqt.impl;

import com.ibm.datatools.dsoe.waqt.WAQTMart;
import com.ibm.datatools.dsoe.waqt.WAQTStatement;
import com.ibm.datatools.dsoe.waqt.WAQTTR;

import java.util.ArrayList;
import java.util.List;

/**
 * A mart of a saved accelerator analysis: what the saved result keeps of it (name, fact table,
 * statement count, memory size, benefit, mart XML, its tables and the details of its
 * statements); the statement, query block and join numbers of the analysis are not kept.
 */
public class WAQTMartImpl implements WAQTMart
{
	private String name;

	private String factTable;

	private int numStatements;

	private double memorySize;

	private double benefit;

	private String martXML = "";

	private final List<WAQTTR> tables = new ArrayList<WAQTTR>();

	private final List<WAQTStatement> statements = new ArrayList<WAQTStatement>();

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getFactTable()
	{
		return factTable;
	}

	public void setLargestFactTable(String factTable)
	{
		this.factTable = factTable;
	}

	public double getBenefit()
	{
		return benefit;
	}

	public void setBenefit(double benefit)
	{
		this.benefit = benefit;
	}

	public int getNumStatements()
	{
		return numStatements;
	}

	public void setNumStatements(int numStatements)
	{
		this.numStatements = numStatements;
	}

	public double getMemorySize()
	{
		return memorySize;
	}

	public void setMemorySize(double memorySize)
	{
		this.memorySize = memorySize;
	}

	/** a saved mart has no number of the analysis */
	public int getID()
	{
		return -1;
	}

	public List<Integer> getStatementIDList()
	{
		List<Integer> ids = new ArrayList<Integer>();
		for (WAQTStatement s : statements)
			ids.add(s.getStatementID());
		return ids;
	}

	public List<Integer> getStatementIDListNotInMart()
	{
		return new ArrayList<Integer>();
	}

	public List<Integer[]> getQBlockIDList()
	{
		return new ArrayList<Integer[]>();
	}

	public List<Integer[]> getQBlockIDListNotInMart()
	{
		return new ArrayList<Integer[]>();
	}

	public List<WAQTTR> getTableList()
	{
		return tables;
	}

	public void addTable(WAQTTR table)
	{
		tables.add(table);
	}

	public List<WAQTTR> getTableListNotInMart()
	{
		return new ArrayList<WAQTTR>();
	}

	public List<Integer> getJoinIDList()
	{
		return new ArrayList<Integer>();
	}

	public List<Integer> getJoinIDListNotInMart()
	{
		return new ArrayList<Integer>();
	}

	public String getMartXML()
	{
		return martXML;
	}

	public void setMartXML(String martXML)
	{
		this.martXML = martXML;
	}

	public List<WAQTStatement> getStatementDetailsInMart()
	{
		return statements;
	}

	public void addStatementDetail(WAQTStatement statement)
	{
		statements.add(statement);
	}
}
