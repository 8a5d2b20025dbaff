/*
 * Keeps every Bookmark in insertion order and turns them into one XML document. addBookmark
 * rejects a bookmark whose timestamp exactly matches one already stored. getBookmarkByTimeStamp
 * looks a bookmark up by timestamp and ignores case. getXMLString writes an inline DTD for the
 * oscapg, bookmarks and bookmarkitem elements, then only the newest POOL_SIZE bookmarks. The list
 * itself is never trimmed, so older bookmarks stay reachable by lookup after they stop appearing
 * in the output.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.InputConst;
import com.ibm.datatools.dsoe.apg.zos.exception.BookmarkDuplicateException;

import java.io.Serializable;
import java.util.ArrayList;

public class Bookmarks implements Serializable
{
	private static String className = Bookmarks.class.getName();
    private static final long serialVersionUID = 8530450503066309060L;
    /**
     * Sets the number of most recent bookmarks that getXMLString writes, and the initial capacity
     * of the list. It does not limit how many bookmarks can be added.
     */
    public static final int POOL_SIZE = 20;

	ArrayList bookmarks = new ArrayList(POOL_SIZE);

	public Bookmark getBookmarkByTimeStamp(String timestamp)
	{

		String methodName = "public Bookmark getBookmarkByTimeStamp(String timestamp)";
		if (InputConst.isTraceEnabled())
		{
			InputConst.entryTraceOnly(className, methodName,
					"Returns the bookmarks with the given timestamp");
		}

		if (InputConst.isTraceEnabled())
		{
			InputConst.infoTraceOnly(className, methodName,
					"timestamp: " + timestamp);
		}

		// Returns the first match in insertion order. Null entries are skipped, but a stored
		// bookmark with a null timestamp throws NullPointerException here.
		for (int i = 0; i < bookmarks.size(); i++)
		{
			Bookmark mark = (Bookmark) bookmarks.get(i);
			if (mark != null
					&& mark.getTimestamp().equalsIgnoreCase(timestamp))
			{
				// Found the bookmark with the given timestamp
				if (InputConst.isTraceEnabled())
				{
					InputConst.exitTraceOnly(className, methodName,
							"Returns the bookmarks with the given timestamp.");
				}
				return mark;
			}
		}
		if (InputConst.isTraceEnabled())
		{
			InputConst.exitTraceOnly(className, methodName,
					"The returned tbookmarks with the given timestamp is null.");
		}
		return null;
	}

	/**
	 * Returns if there is a Bookmark with the same timestamp as the given one
	 * 
	 * @param mark
	 * @return
	 */
	private boolean hasDuplicateBookmark(Bookmark mark)
	{
		String methodName = "private boolean hasDuplicateBookmark(Bookmark mark)";
		if (InputConst.isTraceEnabled())
		{
			InputConst.entryTraceOnly(className, methodName,
					" there is the same Bookmark object with the given Bookmark.");
		}
		for (int i = 0; bookmarks != null && i < bookmarks.size(); i++)
		{
			Bookmark thisBookmark = (Bookmark) bookmarks.get(i);
			
			// This comparison uses case-sensitive equals, while getBookmarkByTimeStamp matches
			// with equalsIgnoreCase. Stored entries are assumed non-null with non-null timestamps.
			if (thisBookmark.getTimestamp().equals(mark.getTimestamp())) 
			{
				if (InputConst.isTraceEnabled()) 
				{
					InputConst.exitTraceOnly(className, methodName,
							"There is the same Bookmark object");
				}

				return true;
			}
		}

		if (InputConst.isTraceEnabled())
		{
			InputConst.exitTraceOnly(className, methodName,
					"There isn't the same Bookmark object");
		}
		return false;
	}

	/**
	 * Adds an bookmark
	 * 
	 * @param mark
	 * 
	 * @throws BookmarkDuplicateException 
	 */
	public void addBookmark(Bookmark mark) throws BookmarkDuplicateException
	{
		String methodName = "public void addBookmark(Bookmark mark)";
		if (InputConst.isTraceEnabled())
		{
			InputConst.entryTraceOnly(className, methodName,
					"Adds the given Bookmark.");
		}
		// A null bookmark is skipped without any trace or exception.
		if (mark != null)
		{
			// Check there is the same bookmark
			if (this.hasDuplicateBookmark(mark))
			{
				// Duplicate bookmark with existing bookmarks, throw exception
				if (InputConst.isTraceEnabled())
				{
					InputConst.exitTraceOnly(className, methodName,
							"The Bookmark has existed.");
				}

				throw new BookmarkDuplicateException(null, null);		
			}
			// The success exit trace is written just before the add, not after it.
			if (InputConst.isTraceEnabled())
			{
				InputConst.exitTraceOnly(className, methodName,
						"Adds the given Bookmark successfully. ");
			}
			bookmarks.add(mark);
		}
		
	}

	public String getXMLString()
	{
		String methodName = "public String getXMLString()";
		if (InputConst.isTraceEnabled())
		{
			InputConst.entryTraceOnly(className, methodName,
					" Generates XML string.");
		}

		StringBuffer XML = new StringBuffer();
		XML.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
		XML.append("<!DOCTYPE oscapg[\n");
		XML.append("<!ELEMENT oscapg (bookmarks*)>\n");
		XML.append("<!ATTLIST oscapg \tappversion \tCDATA \t#REQUIRED>\n");
		XML.append("\n");
		XML.append("<!ELEMENT bookmarks ( bookmarkitem*)>\n");
		XML.append("<!ATTLIST bookmarks timestamp CDATA  #REQUIRED>\n");
		XML.append("\n");
		XML.append("<!ELEMENT bookmarkitem EMPTY>\n");
		XML.append("<!ATTLIST bookmarkitem        diagramid CDATA #REQUIRED\n");
		XML.append("\t                      nodeid    CDATA #REQUIRED\n");
		XML.append("\t                      name      CDATA #REQUIRED>\n");
		XML.append("]>\n");
		XML.append("<oscapg appversion=\"1.00\">");
		Bookmark mark;
		// This picks the window of bookmarks to write. By default the window is every index from 0
		// to count - 1. With zero bookmarks, to is -1 and the loop body never runs.
		int count = bookmarks.size();
		
		//Get the subset of the bookmarks for output
		int from = 0;
		int to = count - 1;

		// Only the last POOL_SIZE entries are kept in the output. For example, with 25 bookmarks,
		// from = 25 - 20 = 5 and to = 24, so indexes 5 to 24 are written, which is 20 bookmarks.
		// With exactly 20, the default 0 to 19 is used.
		if (count > POOL_SIZE)
		{
			from = count - POOL_SIZE;
			to = count - 1;	
		}		
		for (int i = from; i <= to ; i++)
		{
			mark = (Bookmark) bookmarks.get(i);
			XML.append(mark.getXMLString());
		}
		XML.append("</oscapg>");
		if (InputConst.isTraceEnabled())
		{
			InputConst.exitTraceOnly(className, methodName,
					"The generated XML:\n " + XML.toString());
		}
		return XML.toString();
	}
}
