package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.InputConst;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Keeps the bookmarks of the access plan graphs (by the timestamp of each graph) in the
 * configuration folder, as the XML document Bookmarks writes.
 */
public class APGBookmarkManager
{
	private static String className = APGBookmarkManager.class.getName();

	static final String FILE_NAME = "bookmarks.xml";

	private static Bookmarks bookmarks;

	static File getFile()
	{
		return new File(DSOEConstants.INSTALL_PATH + File.separator + "configure", FILE_NAME);
	}

	/**
	 * The bookmarks, read from the configuration folder the first time they are asked for (none
	 * when the file is not there or can't be read).
	 */
	public static synchronized Bookmarks getBookmarks(APGProperties properties)
	{
		if (bookmarks == null)
		{
			bookmarks = new Bookmarks();
			File file = getFile();
			if (file.exists())
			{
				try
				{
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					Document doc = factory.newDocumentBuilder().parse(file);
					NodeList marks = doc.getElementsByTagName("bookmarks");
					for (int i = 0; i < marks.getLength(); i++)
					{
						Element markElement = (Element) marks.item(i);
						Bookmark mark = new Bookmark(markElement.getAttribute("timestamp"));
						NodeList items = markElement.getElementsByTagName("bookmarkitem");
						for (int j = 0; j < items.getLength(); j++)
						{
							Element item = (Element) items.item(j);
							mark.addBookmarkItem(new BookmarkItem(item.getAttribute("diagramid"), item.getAttribute("nodeid"), item
									.getAttribute("name")));
						}
						bookmarks.addBookmark(mark);
					}
				}
				catch (Exception e)
				{
					if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
						InputConst.exceptionLogTrace(e, className, "getBookmarks", "Could not read " + file);
				}
			}
		}
		return bookmarks;
	}

	/**
	 * Writes the bookmarks to the configuration folder.
	 */
	public static synchronized void saveBookmarks(APGProperties properties) throws DSOEException
	{
		if (bookmarks == null)
			return;
		File file = getFile();
		file.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "utf-8"))
		{
			out.write(bookmarks.getXMLString());
		}
		catch (Exception e)
		{
			throw new DSOEException(e);
		}
	}
}
