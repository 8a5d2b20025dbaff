/*
 * Groups bookmark items under one timestamp and renders them as a bookmarks XML element. Items are
 * kept in insertion order. addBookmarkItem refuses any item whose diagram id and node id both
 * match an existing item. The list returned by getBookmarkList is the live internal list, so
 * changes made through it bypass that duplicate check.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.InputConst;
import com.ibm.datatools.dsoe.apg.zos.exception.BookmarkItemDuplicateException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Bookmark implements Serializable
{
	private static String className = Bookmark.class.getName();
    private static final long serialVersionUID = -7488960558809959398L;
	
	//The timestamp that identifes this bookmrak
	String timestamp = "";
	
	//a collection of bookmark items
	ArrayList items;
	
	public Bookmark(String time)
	{
		this.timestamp = time;
		items = new ArrayList();
	}
	
	public String getTimestamp()
	{
		return timestamp;
	}
	public void setTimestamp(String timestamp)
	{
		this.timestamp = timestamp;
	}
	
	/**
	 * Only the diagram id and node id are compared; the name is ignored. A stored item with a null
	 * diagram id or node id never matches. For example, stored ("d1","n2","x") matches a new
	 * ("d1","n2","y").
	 */
	private boolean hasDuplicateBookmarkItem(BookmarkItem item)
	{
		String methodName = "private boolean hasDuplicateBookmarkItem(BookmarkItem item)";
		if (InputConst.isTraceEnabled())
		{
			InputConst.entryTraceOnly(className, methodName,
					"Checks if there is the same BookmarkItem object with the given BookmarkItem item.");
		}
		// Returns false as soon as a stored item has a null diagram id or node id, so such items
		// are never counted as duplicates.
		for (int i = 0; items != null && i < items.size(); i++)
		{
			BookmarkItem model = (BookmarkItem) items.get(i);
			if (model.getDiagramid() != null 
					&& model.getDiagramid().equals(item.getDiagramid())
					&& model.getNodeid() != null 
					&& model.getNodeid().equals(item.getNodeid())) 
			{
				if (InputConst.isTraceEnabled()) 
				{
					InputConst.exitTraceOnly(className, methodName,
							"There is the same BookmarkItem object with the given BookmarkItem item.");
				}
				return true;
			}
		}
		
		if (InputConst.isTraceEnabled())
		{
			InputConst.exitTraceOnly(className, methodName,
					"There isn't the same BookmarkItem object with the given BookmarkItem item.");
		}		
		return false;
	}
	/**
	 * Add the given bookmark item to the bookmark set of this access path graph
	 * 
	 * @param item
	 * @throws BookmarkItemDuplicateException 
	 */
	public void addBookmarkItem(BookmarkItem item) throws BookmarkItemDuplicateException
	{
		String methodName = "public void addBookmarkItem(BookmarkItem item)";
		if (InputConst.isTraceEnabled())
		{
			InputConst.entryTraceOnly(className, methodName,
					"Add the given bookmark item to the bookmark set of this access path graph");
		}
		// A null item is ignored without any error, and only the entry and exit trace is written.
		if (item != null)
		{
			// check if it has duplicate BookmarkItem.
			if (this.hasDuplicateBookmarkItem(item))
			{
				// There's duplicate BookmarkItem.
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{
					InputConst.errorLogTrace(className, methodName,
							"There's duplicate BookmarkItem.");
				}
				// The exception carries no message or cause; the error log entry above is the only
				// record of which call failed.
				throw new BookmarkItemDuplicateException(null, null);				
			}
			else
			{
				items.add(item);				
			}
		}
		if (InputConst.isTraceEnabled())
		{
			InputConst.exitTraceOnly(
					className,
					methodName,
					"Add the given bookmark item to the bookmark set of this access path graph successfully.");
		}
	}
	
	public List getBookmarkList()
	{
		return items;
	}
	
	
	/**
	 * The result is an opening tag with the timestamp attribute, then each item's own element in
	 * insertion order, then the closing tag. With no items it is just the opening and closing
	 * tags.
	 */
	public String getXMLString()
	{
		String methodName = "public String getXMLString()";
		if (InputConst.isTraceEnabled())
		{
			InputConst.entryTraceOnly(className, methodName,
					"Began to generate XML string.");
		}
		BookmarkItem item;
		StringBuffer XML = new StringBuffer();
		XML.append("<bookmarks timestamp=\"" + timestamp + "\">");
		for (int i= 0; i < items.size(); i++)
		{
			item = (BookmarkItem)items.get(i);
			XML.append(item.getXMLString());
		}
		XML.append("</bookmarks>");
		if (InputConst.isTraceEnabled())
		{
			InputConst.exitTraceOnly(className, methodName,
					"The generated XML:\n" + XML.toString());
		}
		return XML.toString();
	}
}
