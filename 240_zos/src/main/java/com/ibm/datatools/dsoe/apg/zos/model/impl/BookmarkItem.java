/*
 * Identifies one bookmarked node by its diagram id and node id, plus a display name. getXMLString
 * renders these as a single empty bookmarkitem element and escapes each attribute value first. All
 * three fields must be non-null before serialising, because new String(null) throws
 * NullPointerException.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.InputConst;

import java.io.Serializable;

public class BookmarkItem implements Serializable
{
	private static String className = BookmarkItem.class.getName();
	private static final long serialVersionUID = 9034459793179774343L;
//	The id of the diagram the bookmarked node belongs to
	String diagramid = "";

//	The ID of the bookmarked node
	String nodeid = ""; 

	// Bookmark name
	String name = "";	
	
	public BookmarkItem(String diagramid, String nodeid, String name)
	{
		this.diagramid = diagramid;
		this.nodeid = nodeid;
		this.name = name;
	}

	public String getDiagramid()
	{
		return diagramid;
	}

	public void setDiagramid(String diagramid)
	{
		this.diagramid = diagramid;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getNodeid()
	{
		return nodeid;
	}

	public void setNodeid(String nodeid)
	{
		this.nodeid = nodeid;
	}

	/**
	 * Convert String to valid XML string
	 */
	private String convertStringToValidXMLString(String str)
	{
		String methodName = "private String convertStringToValidXMLString(String string)";
		if (InputConst.isTraceEnabled())
		{
			InputConst.entryTraceOnly(className, methodName,
					"Convert String to valid XML string.");
		}
		if (InputConst.isTraceEnabled())
		{
			InputConst.infoTraceOnly(className, methodName,
					"Old string: " + str);
		}
		// Copying with new String(str) throws NullPointerException on a null argument, so the
		// escaping never sees null.
		String strOut = new String(str);
		//replace & with &amp; 
		strOut = strOut.replaceAll("&", "&amp;");
		//replace > with &gt;
		strOut = strOut.replaceAll(">", "&gt;");
		//replace < with &lt;
		strOut = strOut.replaceAll("<", "&lt;");
		//replace " with &quot;
		strOut = strOut.replaceAll("\"", "&quot;");
		//replace ' with &apos;
		strOut = strOut.replaceAll("'", "&apos;");
		if (InputConst.isTraceEnabled())
		{
			InputConst.exitTraceOnly(className, methodName,
					"New string after converted: " + strOut);
		}
		return strOut;
	}
	
	/**
	 * All three values are escaped, so quotes or angle brackets in a name cannot break the
	 * double-quoted attributes. For example, the name Tom's becomes name="Tom&apos;s".
	 */
	public String getXMLString()
	{
		String methodName = "public String getXMLString()";
		if (InputConst.isTraceEnabled())
		{
			InputConst.entryTraceOnly(className, methodName,
					"Generates XML string");
		}
		StringBuffer XML = new StringBuffer();
		XML.append("<bookmarkitem diagramid=\"" 
				+ this.convertStringToValidXMLString(diagramid) 
				+ "\" nodeid=\"" 
				+ this.convertStringToValidXMLString(nodeid) 
				+ "\" name=\"" 
				+ this.convertStringToValidXMLString(name) 
				+ "\"/>");
		if (InputConst.isTraceEnabled())
		{
			InputConst.exitTraceOnly(className, methodName,
					"The generated XML:\n" + XML.toString());
		}
		return XML.toString();
	}
}
