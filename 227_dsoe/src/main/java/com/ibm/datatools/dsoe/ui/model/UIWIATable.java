/*
 * Holds one table of WIA results in the UI, with its created, modified and lost indexes kept in
 * three separate lists. Each add method also points the index back at this table, and the table
 * can in turn point to its UIWIAGroup. Summary values are computed on demand from the lists.
 */
package com.ibm.datatools.dsoe.ui.model;

import java.util.ArrayList;
import java.util.List;

public class UIWIATable {
	private String name;
	private String tableCreator;
	private List<UIWIAIndex> createIndexes;
	private List<UIWIAIndex> modifyIndexes;
	private List<UIWIAIndex> lostIndexes;
	private UIColumn[] cols;
	
	private UIWIAGroup parent;
	
	public UIWIATable(String name) {
		this.name = name;
		createIndexes = new ArrayList<UIWIAIndex>();
		modifyIndexes = new ArrayList<UIWIAIndex>();
		lostIndexes = new ArrayList<UIWIAIndex>();
	}


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	public UIColumn[] getCols() {
		return cols;
	}

	public void setCols(UIColumn[] cols) {
		this.cols = cols;
	}
	
	/**
	 * Needs cols set through setCols first, and the names keep column order.
	 */
	public String[] getColNames(){
    	String[] colNames = new String[cols.length];
    	for(int i=0; i<cols.length; i++){
    		colNames[i] = cols[i].getName();
		}
    	
    	return colNames;
    }

	public void addCreateIndex(UIWIAIndex index)
	{	    
		index.setParent(this);
		createIndexes.add(index);
	}
	
	public void addModifyIndex(UIWIAIndex index)
	{
		index.setParent(this);
		modifyIndexes.add(index);
	}
	
	public void addLostIndex(UIWIAIndex index)
	{
		index.setParent(this);
		lostIndexes.add(index);
	}
	
	public String getTableCreator() {
		return tableCreator;
	}

	public void setTableCreator(String tableCreator) {
		this.tableCreator = tableCreator;
	}

	public List<UIWIAIndex> getCreateIndexesList()
	{
		return createIndexes;
	}
	
	
	/**
	 * Returns a new array copy. getCreateIndexesList returns the live list, so adding to that list
	 * skips the parent link that addCreateIndex sets.
	 */
	public UIWIAIndex[] getCreateIndexes()
	{
		UIWIAIndex[] result = new UIWIAIndex[createIndexes.size()];
		createIndexes.toArray(result);
		return result;
	}
	
	public List<UIWIAIndex> getModifyIndexesList()
	{
		return modifyIndexes;
	}
	
	public UIWIAIndex[] getModifyIndexes()
	{
		UIWIAIndex[] result = new UIWIAIndex[modifyIndexes.size()];
		modifyIndexes.toArray(result);
		return result;
	}
	
	/**
	 * Returns the live list, so changes made to it show in this table.
	 */
	public List<UIWIAIndex> getLostIndexes()
	{
		return lostIndexes;
	}
	
	/**
	 * Sums IUD cost over created indexes, and getModifyIUDCost does the same for modified ones.
	 * Lost indexes count in neither sum, and an empty list gives 0.
	 */
	public double getCreateIUDCost()
	{
		double sum = 0;
		for(UIWIAIndex index : createIndexes )
		{
			sum += index.getIudCost();
		}
		return sum;
	}
	
	public double getModifyIUDCost()
	{
		double sum = 0;
		for(UIWIAIndex index : modifyIndexes )
		{
			sum += index.getIudCost();
		}
		return sum;
	}
	
	public UIWIAGroup getParent()
	{
		return parent;
	}
	
	public void setParent(UIWIAGroup parent)
	{
		this.parent = parent;
	}

}
