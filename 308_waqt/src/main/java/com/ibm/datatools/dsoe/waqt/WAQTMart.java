package com.ibm.datatools.dsoe.waqt;

import java.util.List;

/**
 * A data mart the accelerator analysis recommends: its tables (the fact table the largest), the
 * statements and query blocks it serves and those of its tables it doesn't, the joins, its
 * memory size on the accelerator, the benefit and its definition as mart XML.
 */
public interface WAQTMart
{
	public String getName();

	public String getFactTable();

	public double getBenefit();

	public int getNumStatements();

	public double getMemorySize();

	public int getID();

	public List<Integer> getStatementIDList();

	public List<Integer> getStatementIDListNotInMart();

	public List<Integer[]> getQBlockIDList();

	public List<Integer[]> getQBlockIDListNotInMart();

	public List<WAQTTR> getTableList();

	public List<WAQTTR> getTableListNotInMart();

	public List<Integer> getJoinIDList();

	public List<Integer> getJoinIDListNotInMart();

	public String getMartXML();

	public List<WAQTStatement> getStatementDetailsInMart();
}
