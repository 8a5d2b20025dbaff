/*
 * Groups UIWIATable objects under a name. getTables returns a new array copy, while getTableList
 * returns the live list. Each addTables call also overwrites the group's single mode, so getMode
 * reports the value from the last call.
 */
package com.ibm.datatools.dsoe.ui.model;

import java.util.ArrayList;

public class UIWIAGroup {

	private ArrayList<UIWIATable> tables;
	private String groupName;
	private int mode;

	public UIWIAGroup(String groupName) {
		tables = new ArrayList<UIWIATable>();
		this.groupName = groupName;
	}

	public UIWIATable[] getTables()
	{
		UIWIATable[] result = new UIWIATable[tables.size()];
		tables.toArray(result);
		return result;
	}

	public ArrayList<UIWIATable> getTableList()
	{
		return tables;
	}


	public String getGroupName() {
		return groupName;
	}

	public int getMode() {
		return mode;
	}
	
	public void addTables(int mode, UIWIATable toAdd)
	{
		this.mode = mode;
		tables.add(toAdd);
	}
}
