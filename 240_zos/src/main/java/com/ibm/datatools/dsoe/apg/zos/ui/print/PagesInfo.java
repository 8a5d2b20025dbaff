/*
 * Splits a list of text lines into printable pages in two directions. Lines are first grouped top
 * to bottom into page rows that fit the content height. Each row's group is then cut into
 * side-by-side pages wherever lines are wider than the content width. The result is a list of
 * PageInfo entries, each carrying its lines and its vertical and horizontal page numbers. Sizes
 * come from PrintTextPageFigure's margin, line gap and band heights, so the pages match what that
 * figure paints.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.print;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Font;

public class PagesInfo
{
	private int page_size_x = -1;
	private int page_size_y = -1;
	private List pageData = null;
	
	/**
	 * Only generatePages creates instances.
	 */
	private PagesInfo()
	{
		pageData = new ArrayList();
		page_size_x = 0;
		page_size_y = 0;
	}
	
	public int getPage_size_x()
	{
		return page_size_x;
	}
	public int getPage_size_y()
	{
		return page_size_y;
	}
	public List getPageData()
	{
		return pageData;
	}

	/**
	 * Returns true when every line is blank after trimming, which is how splitToPages knows that
	 * all text of a row has been placed.
	 */
	private static boolean isEmpty(List data)
	{
		int count = data.size();
		for (int i = 0; i<count; i++)
		{
			String setence = (String)data.get(i);
			if (setence.trim().length()>0)
				return false;
		}		
		return true;
	}
		
	/**
	 * Grows a prefix one character at a time and returns it without the character that first
	 * overflows. With 7-pixel characters and a width of 50, seven characters (49 pixels) fit and
	 * the eighth (56 pixels) is dropped.
	 */
	private static String getSubstring(String setence, int pageWidth, Font font)
	{
		if (setence == null)
			return "";
		
		int count = setence.length();
		int setenceWidth = FigureUtilities.getTextWidth(setence.toString(), font);
		if (setenceWidth <=pageWidth)
			return setence;

		StringBuffer buf = new StringBuffer();
		for (int i = 0; i<count; i++)
		{
			char ch = setence.charAt(i);
			buf.append(ch);
			int subSetenceWidth = FigureUtilities.getTextWidth(buf.toString(), font);			
			if (subSetenceWidth>pageWidth)
			{
				String retStr =buf.toString();
				return retStr.substring(0, retStr.length()-1);
			}
		}
		return setence;
	}
		
	private static void splitToPages(List onePageData, PagesInfo pageInfo, int page_y, Dimension pageSize, Font font)
	{
		int count = onePageData.size();
		int contentWidth = pageSize.width - PrintTextPageFigure.MARGIN.left - PrintTextPageFigure.MARGIN.right;
		// Copies the lines so that consuming them below leaves the caller's list untouched.
		List data = new ArrayList();
		//		deep copy
		for (int i = 0; i<count; i++)
		{
			String setence = (String)onePageData.get(i);			
			data.add(new String(setence));			
		}
		
		int page_x = 0;
		
		while(!isEmpty(data))
		{
			List pageSetences = new ArrayList();
			for (int i = 0; i<count; i++)
			{
				String setence = (String)data.get(i);
				int setenceWidth = FigureUtilities.getTextWidth(setence, font); 
				// Lines that fit are taken whole and replaced by empty strings. This keeps every
				// row present on later horizontal pages, so lines stay aligned across them.
				if (setenceWidth < contentWidth)
				{
					pageSetences.add(setence);
					data.set(i, "");
				}
				else
				{
					String subStr = getSubstring(setence, contentWidth, font);
					pageSetences.add(subStr);
					// The remainder after the cut-off prefix waits for the next page to the right;
					// a line two and a half widths long ends up on three pages, numbered 1 to 3.
					data.set(i, setence.subSequence(subStr.length(), setence.length()));
				}
			}
			page_x++;
			PageInfo info = new PageInfo();
			info.setPage_y(page_y);
			info.setPage_x(page_x);
			info.setPageData(pageSetences);
			pageInfo.pageData.add(info);
		}
	}
	
	public static PagesInfo generatePages(List setences, Dimension pageSize, Font font, Font headerFont)
	{
		// Null or empty input yields null rather than an empty result.
		if (setences==null||setences.size()==0)
			return null;
		
		PagesInfo pageInfo = new PagesInfo();
		int count = setences.size();
		
		int contentHeight = 
			pageSize.height 
			- PrintTextPageFigure.MARGIN.top 
			- PrintTextPageFigure.MARGIN.bottom
			- PrintTextPageFigure.getPageFooterHeight(headerFont)
			- PrintTextPageFigure.getPageHeaderHeight(headerFont);

		int page_y = 0;
		int page_y_count = 0;
		List pageSetences = new ArrayList();		
		for (int i = 0; i<count; i++)
		{
			String setence = (String)setences.get(i);
			
			int line_height = FigureUtilities.getStringExtents(setence, font).height + PrintTextPageFigure.GAP_BETWEEN_LINE;
			// A line joins the current page only while the running height stays strictly below the
			// content height. Otherwise the collected lines are split into pages and the line
			// opens the next row with its own height. Vertical numbers count from 1.
			if (page_y + line_height < contentHeight)
			{
				page_y += line_height;
				pageSetences.add(setence);
			}
			else
			{
				page_y_count++;
				page_y = line_height;				
				splitToPages(pageSetences, pageInfo, page_y_count, pageSize, font);
				pageSetences.clear();
				pageSetences.add(setence);
			}
		}
		
		// Flushes the last partial page, which the loop itself never does.
		if (pageSetences.size()>0)
		{
			page_y_count ++;
			splitToPages(pageSetences, pageInfo, page_y_count, pageSize, font);
		}

		return pageInfo;
	}
}
