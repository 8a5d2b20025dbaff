/*
 * Accumulates, for one table, a reference count, a tablespace-scan count and the distinct instance
 * IDs that touched it; counters rise one at a time or by a given amount, as when merging totals.
 */
package com.ibm.datatools.dsoe.wce.common.api;

import java.util.ArrayList;
import java.util.List;

public class TableReferenceConsolidation
{
	private WCETable table;
	private int refCount=0;
	private int tablespaceScanCount=0;
	private List<Integer> relatedINSTIDList=new ArrayList<Integer>();
	public int getTablespaceScanCount()
	{
		return tablespaceScanCount;
	}

	public void addTableSpaceScanCount()
	{
		tablespaceScanCount++;
	}
	public void addTableSpaceScanCount(int i)
	{
		tablespaceScanCount+=i;
	}
	
	public List<Integer> getRelatedINSTIDList() {
		return relatedINSTIDList;
	}
	/**
	 * The contains check keeps the list free of duplicates, so adding ID 7 twice leaves one entry.
	 */
	public void addINSTID(int instid) {
		if(!relatedINSTIDList.contains(instid))
		{
			relatedINSTIDList.add(instid);
		}
	}
	public void addRefrenceCount()
	{
		refCount++;
	}
	public void addRefrenceCount(int n)
	{
		refCount+=n;
	}
	public int getReferencCount()
	{
		return refCount;
	}
	public void setTable(WCETable table)
	{
		this.table=table;
	}
	public WCETable getTable()
	{
		return table;
	}
	
	/**
	 * Equal when both tables share schema and name, ignoring counts and IDs; both tables must be
	 * set before comparing.
	 */
	@Override
	public boolean equals(Object o) {
	    if (!(o instanceof TableReferenceConsolidation))
	    	return false;
	    TableReferenceConsolidation target = (TableReferenceConsolidation)o;
	    if(getTable().getTableSchema().equals(target.getTable().getTableSchema())&&getTable().getTableName().equals(target.getTable().getTableName()))
	    {
	    	return true;
	    }
	    else
	    {
	    	return false;
	    }
	}
}
