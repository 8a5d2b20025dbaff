/*
 * Counts how often one set of joined tables occurs and keeps the statement instance IDs involved;
 * the count starts at zero and grows only through the two addCount methods.
 */
package com.ibm.datatools.dsoe.wce.common.api;

import java.util.ArrayList;
import java.util.List;

public class JoinTableGroup implements Comparable<JoinTableGroup>
{
	private List<WCETable> joinTables;
	private int count=0;
	private List<Integer> relatedINSTIDList=new ArrayList<Integer>();
	/**
	 * @return the joinTables
	 */
	public List<WCETable> getJoinTables() {
		return joinTables;
	}
	/**
	 * @param joinTables the joinTables to set
	 */
	public void setJoinTables(List<WCETable> joinTables) {
		this.joinTables = joinTables;
	}
	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}
	
	public void addCount()
	{
		count++;
	}
	public void addCount(int n)
	{
		count+=n;
	}
	
	public List<Integer> getRelatedINSTIDList() {
		return relatedINSTIDList;
	}
	public void addRelatedINSTIDList(int instid) {
		this.relatedINSTIDList.add(instid);
	}
	
	/**
	 * Sorts larger counts first: with counts 5 and 2, the group of 5 gets 2-5=-3 and so comes
	 * first.
	 */
	public int compareTo(JoinTableGroup o) {
		return o.count-count;
	}
	
}
