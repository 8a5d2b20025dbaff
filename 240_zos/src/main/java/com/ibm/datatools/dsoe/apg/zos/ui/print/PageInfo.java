package com.ibm.datatools.dsoe.apg.zos.ui.print;

import java.util.List;

/**
 * One printed page of a text: its place among the pages (column page_x, row page_y) and its lines.
 */
public class PageInfo
{
	private int page_x;

	private int page_y;

	private List pageData;

	public int getPage_x()
	{
		return page_x;
	}

	public void setPage_x(int page_x)
	{
		this.page_x = page_x;
	}

	public int getPage_y()
	{
		return page_y;
	}

	public void setPage_y(int page_y)
	{
		this.page_y = page_y;
	}

	public List getPageData()
	{
		return pageData;
	}

	public void setPageData(List pageData)
	{
		this.pageData = pageData;
	}
}
