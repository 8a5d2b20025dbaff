package com.ibm.datatools.dsoe.wda.util;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Saves and loads the attribute values of the design advisor's recommendations in XML.
 */
public class WDAXMLUtil {

	public static final String NULL_IN_XML = "NULL";

	/**
	 * Replaces &amp;, &lt;, &gt;, ' and " by their XML entities, and line breaks by character
	 * references (a parser reads a plain one in an attribute as a blank); null is written as NULL.
	 */
	public static String replaceSpecialCharacters(String originalText) {
		if (originalText == null)
			return NULL_IN_XML;
		return originalText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("'", "&apos;").replace("\"", "&quot;").replace("\r", "&#13;").replace("\n", "&#10;");
	}

	/**
	 * The attribute's text; null for a node that is not an element, or for an attribute written
	 * from a null value ("null" or NULL).
	 */
	public static String readStringAttribute(Node node, String tag) {
		if (!(node instanceof Element))
			return null;
		String str = ((Element) node).getAttribute(tag);
		if ("null".equals(str) || NULL_IN_XML.equals(str))
			return null;
		return str;
	}

	public static boolean readBooleanAttribute(Element ele, String tag) {
		return Boolean.parseBoolean(ele.getAttribute(tag).trim());
	}

	/** "" reads as 0; a text that is no number throws. */
	public static int readIntAttribute(Element ele, String tag) throws OSCIOException {
		String str = ele.getAttribute(tag);
		if (str == null || str.length() == 0)
			return 0;
		try {
			return Integer.parseInt(str.trim());
		} catch (NumberFormatException e) {
			throw new OSCIOException(e, new OSCMessage("38010802", new String[] { "Root", ele.getNodeName() }));
		}
	}

	/** "" reads as 0; a text that is no number throws. */
	public static double readDoubleAttribute(Element ele, String tag) throws OSCIOException {
		String str = ele.getAttribute(tag);
		if (str == null || str.length() == 0)
			return 0;
		try {
			return Double.parseDouble(str.trim());
		} catch (NumberFormatException e) {
			throw new OSCIOException(e, new OSCMessage("38010802", new String[] { "Root", ele.getNodeName() }));
		}
	}
}
