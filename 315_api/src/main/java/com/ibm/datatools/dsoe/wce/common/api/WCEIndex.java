/*
 * Holds an index name, its column list and a column group, and classifies how that group could use
 * the index.
 */
package com.ibm.datatools.dsoe.wce.common.api;

import java.util.List;

public class WCEIndex
{
	private String indexName;
	private List<String> indexColumns;
	
	private List<String> colGroup;
	
	public WCEIndex(String indexName)
	{
		this.indexName = indexName;
	}
	
	public String getIndexName() {
		return indexName;
	}
	public List<String> getIndexColumns() {
		return indexColumns;
	}
	public void setIndexColumns(List<String> indexColumns) {
		this.indexColumns = indexColumns;
	}
	public void setColGroup(List<String> colGroup) {
		this.colGroup = colGroup;
	}
	
	/**
	 * Both lists must be set first. Checks that each of the first colGroup.size() index columns
	 * lies in the group: group [A,B] with index [B,A,C] gives Matching, with [A,C,B] Screening.
	 */
	public String analyzePotentialUsage()
	{
		boolean isSequential=true;
		for(int i=0;i<colGroup.size();i++)
		{
			if(!colGroup.contains(indexColumns.get(i)))
			{
				isSequential=false;
			}
		}
		if(isSequential)
		{
			return "Matching";
		}
		else
		{
			return "Screening";
		}
	}
}
