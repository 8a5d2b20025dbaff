package com.ibm.datatools.dsoe.wsva.luw;

import java.util.List;

/**
 * 
 * A mart built around a consolidated fact table.
 * A mart may have multiple statements associated to it.
 * 
 */

public interface WAQTMart
{
	public String getName();

	public String getFactTable();
	
	public double getBenefit();
	
	public int getNumStatements();
	
	public double getMemorySize();

	public int getID();
	
	/**
	 * Statement ids may be included in or left out of the mart, and the NotInMart lists hold the
	 * ones left out.
	 */
	public List<Integer> getStatementIDList();
	
	public List<Integer> getStatementIDListNotInMart();
	
	/**
	 * Each entry is an Integer array that identifies a query block.
	 */
	public List<Integer[]> getQBlockIDList();
	
	public List<Integer[]> getQBlockIDListNotInMart();
	
	public List<WAQTTR> getTableList();
	
	public List<WAQTTR> getTableListNotInMart();
	
	public List<Integer> getJoinIDList();
	
	public List<Integer> getJoinIDListNotInMart();

	public String getMartXML();
	
	public List<WAQTStatement> getStatementDetailsInMart();

}
