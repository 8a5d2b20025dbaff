package com.ibm.datatools.dsoe.wcc.util;

/**
 * This class provides the util to generate XML and operate with it
 */
public class XMLUtility {
	/**
	 * 
	 * @param str
	 *            original string
	 * @return XML style string to be shown in XML file
	 */
	static public String replaceStringToXMLString(String str)
	{
		if (str == null)
		{
			// A null string is written as the text "null", which replaceXMLStringToString turns
			// back into null.
			return "null";
		} else
		{
			String newstr = new String();

			char[] chs = str.toCharArray();
			for (int i = 0; i < chs.length; ++i)
			{
				Character ch = new Character(chs[i]);
				String s = ch.toString();
				if (s.equals(">"))
				{
					s = "&gt;";
				} else if (s.equals("<"))
				{
					s = "&lt;";
				} else if (s.equals("\'"))
				{
					s = "&apos;";
				} else if (s.equals("\""))
				{
					s = "&quot;";
				} else if (s.equals("&"))
				{
					s = "&amp;";
				}

				// NUL characters become spaces, and the trim below removes leading and trailing
				// whitespace, so these do not round-trip exactly.
				if (ch.charValue() == '\0')
					s = " ";
				newstr += s;
			}
			return newstr.trim();
		}
	}
	/**
	 * Turns the XML style value of the node back into the original string.
	 * 
	 * @param node
	 * @return original string, or null if the node is null or holds "null"
	 */
	static public String replaceXMLStringToString(org.w3c.dom.Node node) {
		if (node == null) {
			return null;
		} else {
			String result = null;
			String str = node.getNodeValue();
			if (str.equals("null"))
				return null;

			result = str;

			result = result.replaceAll("&gt;", ">");
			result = result.replaceAll("&lt;", "<");
			result = result.replaceAll("&apos;", "\'");
			result = result.replaceAll("&quot;", "\"");
			// "&amp;" is decoded last so that an encoded entity is not decoded twice. For example,
			// "&amp;gt;" becomes "&gt;", not ">".
			result = result.replaceAll("&amp;", "&");
			return result;
		}
	}
	
	/**
	 * A missing node or the text "null" reads as "0".
	 */
	static public String getNumericValue(org.w3c.dom.Node node) {
		if (node == null) {
			return "0";
		} else {
			String str = node.getNodeValue();
			if (str.equals("null"))
				return "0";
			
			return str;
		}
	}
}
