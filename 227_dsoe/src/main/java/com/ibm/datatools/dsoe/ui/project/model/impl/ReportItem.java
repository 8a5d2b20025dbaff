/*
 * Holds a named list of reports given through setChildren; getChildren and remove act on that
 * list, so setChildren must come first.
 */
package com.ibm.datatools.dsoe.ui.project.model.impl;

import com.ibm.datatools.dsoe.ui.project.model.IReport;
import com.ibm.datatools.dsoe.ui.project.model.IReportItem;

import java.util.ArrayList;

public class ReportItem extends Node implements IReportItem
{

	private String name;
	private ArrayList<IReport> children;

	public ReportItem(String name)
	{
		this.name = name;
	}

	/**
	 * The list is kept by reference, so remove also changes the caller's list.
	 */
	public void setChildren(ArrayList<IReport> children)
	{
		this.children = children;
	}

	public Object[] getChildren()
	{
		return children.toArray();
	}

	public String getName()
	{
		return this.name;
	}

	public void remove(IReport report)
	{
		children.remove(report);
	}

}
