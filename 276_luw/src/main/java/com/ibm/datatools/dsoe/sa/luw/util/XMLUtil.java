/*
 * Escapes and unescapes the five XML special characters in strings, and reads CDATA text from DOM
 * elements. Escaping first strips characters that are invalid in XML, then replaces each special
 * character; unescaping reverses those replacements.
 */
package com.ibm.datatools.dsoe.sa.luw.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class XMLUtil
{
	public static String replaceStringToXMLString(String str)
	{
		if(str == null)
			return null;
		
		// remove characters that are not valid in XML
		String validXMLStr = "";
		// An empty input, or a removal call that throws, leaves validXMLStr as "", so the result
		// is "" rather than the input.
		if(!str.isEmpty())
		{
			try{
				validXMLStr = com.ibm.datatools.dsoe.common.XMLUtil.removeInvalidXMLCharacters(str);
			}catch(Throwable ex)
			{
				if(Tracer.isEnabled())
					Tracer.exception(7, "XMLUtil", "replaceStringToXMLString", ex);
			}
		}
		
		if(validXMLStr==null)
			return null;
		
		String newstr = new String();
		char[] chs = validXMLStr.toCharArray();
		for (int i = 0; i < chs.length; i++)
		{
			// Each character is escaped once, so "a<&b" becomes "a&lt;&amp;b" with no double
			// escaping.
			Character ch = new Character(chs[i]);
			String s = ch.toString();
			if (s.equals(">"))
				s = "&gt;";
			else if (s.equals("<"))
				s = "&lt;";
			else if (s.equals("'"))
				s = "&apos;";
			else if (s.equals("\""))
				s = "&quot;";
			else if (s.equals("&"))
				s = "&amp;";
			newstr += s;
		}
		return newstr;
	}

	public static String replaceXMLStringToString(String str)
	{
		if(str == null)
			return null;
		
		String result = str;

		// "&amp;" is decoded last, so "&amp;gt;" becomes "&gt;" and not ">"; decoding it first
		// would break this round trip.
		result = result.replaceAll("&gt;", ">");
		result = result.replaceAll("&lt;", "<");
		result = result.replaceAll("&apos;", "'");
		result = result.replaceAll("&quot;", "\"");
		result = result.replaceAll("&amp;", "&");

		return result;
	}

	public static String getText(Element e)
	{
		if(e == null)
			return "";
		
		NodeList nl = e.getChildNodes();
		if (nl != null)
		{
			int nlLength = nl.getLength();
			for (int i = 0; i < nlLength; i++)
			{
				// Only the first CDATA child is read; an element holding only plain text nodes
				// returns "".
				if (nl.item(i).getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE)
				{
					String text = ((Text) nl.item(i)).getData();
					// The literal CDATA text "null" is returned as a Java null.
					return text.equals("null") ? null : text;
				}
			}
			return ""; // return empty string instead of null.
		}
		else
		{
			return "";
		}
	}
}
