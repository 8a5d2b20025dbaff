package com.ibm.datatools.dsoe.wce.common.api;

import java.util.ArrayList;
import java.util.List;

public class InterestingColumnGroups implements Cloneable, Comparable<InterestingColumnGroups>
{
	private String tableName;
	private String tableSchema;
	private List<String> colGroup;
	private long refCount;
	/**
	 * Summed through addWeightedRefCount and kept apart from refCount.
	 */
	private long WeightedRefCount;
	private double colGroupCard;
	private boolean isOrderingUsage;
	private List<Integer> relatedINSTIDList = new ArrayList<Integer>();
	private List<List<WCEPredicate>> relatedPredicate= new ArrayList<List<WCEPredicate>>();
	
	
	/**
	 * @return the tableName
	 */
	public String getTableName() {
		return tableName;
	}
	/**
	 * @param tableName the tableName to set
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	/**
	 * @return the tableSchema
	 */
	public String getTableSchema() {
		return tableSchema;
	}
	/**
	 * @param tableSchema the tableSchema to set
	 */
	public void setTableSchema(String tableSchema) {
		this.tableSchema = tableSchema;
	}
	/**
	 * @return the colGroup
	 */
	public List<String> getColGroup() {
		return colGroup;
	}
	/**
	 * @param colGroup the colGroup to set
	 */
	public void setColGroup(List<String> colGroup) {
		this.colGroup = colGroup;
	}
	/**
	 * @return the refCount
	 */
	public long getRefCount() {
		return refCount;
	}
	/**
	 * Counters only grow; nothing here resets or lowers them.
	 */
	public void addRefCount()
	{
		refCount++;
	}
	public void addRefCount(long count)
	{
		refCount+=count;
	}
	public long getWeightedRefCount() {
		return WeightedRefCount;
	}
	public void addWeightedRefCount(long weightedRefCount) {
		WeightedRefCount+=weightedRefCount;
	}
	/**
	 * @return the colGroupCard
	 */
	public double getColGroupCard() {
		return colGroupCard;
	}
	/**
	 * @param colGroupCard the colGroupCard to set
	 */
	public void setColGroupCard(double colGroupCard) {
		this.colGroupCard = colGroupCard;
	}
	
	/**
	 * @return the isOrderingUsage
	 */
	public boolean isOrderingUsage() {
		return isOrderingUsage;
	}
	/**
	 * @param isOrderingUsage the isOrderingUsage to set
	 */
	public void setOrderingUsage(boolean isOrderingUsage) {
		this.isOrderingUsage = isOrderingUsage;
	}
	
	public List<Integer> getRelatedINSTIDList() {
		return relatedINSTIDList;
	}
	public void addRelatedINSTIDList(int instid) {
		relatedINSTIDList.add(instid);
	}

	public List<List<WCEPredicate>> getRelatedPredicate() {
		return relatedPredicate;
	}
	public void addRelatedPredicate(List<WCEPredicate> relatedPredicate) {
		this.relatedPredicate.add(relatedPredicate);
	}
	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(InterestingColumnGroups o) {
		// Orders by descending refCount, so sorting puts the most referenced group first. The
		// difference is cast to int, so gaps beyond the int range lose their high bits.
		return (int) (o.refCount-refCount);
	}
	
	/**
	 * Column group and predicate lists are shared with the copy, so changes to either list show in
	 * both objects. The INSTID list is copied element by element, so changes to it stay separate.
	 */
	public InterestingColumnGroups clone()
	{
		InterestingColumnGroups newObj=new InterestingColumnGroups();
		//column group
		newObj.setColGroup(colGroup);
		//column group cardianlty
		newObj.setColGroupCard(colGroupCard);
		//isordering
		newObj.setOrderingUsage(isOrderingUsage);
		//table name
		newObj.setTableName(tableName);
		//table schema
		newObj.setTableSchema(tableSchema);
		//ref count
		newObj.addRefCount(refCount);
		//weighted ref count
		newObj.addWeightedRefCount(WeightedRefCount);
		//related predicates
		newObj.setRelatedPredicate(relatedPredicate);
		//related instid list
		for(int id:relatedINSTIDList)
		{
			newObj.addRelatedINSTIDList(id);
		}
		
		
		return newObj;
	}
	private void setRelatedPredicate(List<List<WCEPredicate>> relatedPredicate) {
		this.relatedPredicate = relatedPredicate;
	}
}
