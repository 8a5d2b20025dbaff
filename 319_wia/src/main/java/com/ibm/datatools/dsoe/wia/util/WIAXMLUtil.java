/*
 * Converts between XML attribute text and Java values. The writers produce attribute text as tag =
 * "value" followed by a space, escape string values through replaceSpecialCharacters, and wrap
 * collections in start and end elements with one item per line. The readers take attributes from
 * DOM elements and treat an empty or absent attribute as 0, false or null. When a number does not
 * parse, they throw an OSCIOException that carries WIAMessageID.INVALID_ATTRIBUTE_IN_XML. ID
 * arrays are written as a '#'-terminated list by getAttributeXML(int[]) and read back as integers
 * by readIDsAttribute.
 */
package com.ibm.datatools.dsoe.wia.util;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WIAXMLUtil 
{
	/**
	 * Returned for null input, so a null value is written as the four letters NULL and cannot be
	 * told apart from that literal text.
	 */
	public static final String NULL_IN_XML="NULL";
	public static final String SPECIAL_CHAR_LESS_THAN = "<";
	public static final String SPECIAL_CHAR_GREATER_THAN = ">";
	public static final String SPECIAL_CHAR_SINGLE_QUOTES = "'";
	public static final String SPECIAL_CHAR_DOUBLE_QUOTES = "\"";
	public static final String SPECIAL_CHAR_SINGLE_AND = "&";
	
	public static final String XML_REPLACE_LESS_THAN = "&lt;";
	public static final String XML_REPLACE_GREATER_THAN = "&gt;";
	public static final String XML_REPLACE_SINGLE_QUOTES = "&apos;";
	public static final String XML_REPLACE_DOUBLE_QUOTES = "&quot;";
	public static final String XML_REPLACE_SINGLE_AND = "&amp;";
	
	private static final  String CLASS_NAME = WIAXMLUtil.class.getName();
    
	/**
	 * replaceAll treats its first argument as a regular expression, but none of these five
	 * characters has a special meaning in a regex, so each pass is a literal replace. For example,
	 * a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 */
	public static String replaceSpecialCharacters(String originalText)
	{
		if ( originalText == null)
		{
			return NULL_IN_XML;
		}
		String rewriteText = originalText;
		//ORDER IS IMPORTANT
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_SINGLE_AND, XML_REPLACE_SINGLE_AND);
		// This runs after the ampersand pass, so the & in the &lt; inserted here is not escaped a
		// second time. If this ran first, "<" would end up as "&amp;lt;".
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_LESS_THAN, XML_REPLACE_LESS_THAN);
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_GREATER_THAN, XML_REPLACE_GREATER_THAN);
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_SINGLE_QUOTES, XML_REPLACE_SINGLE_QUOTES);
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_DOUBLE_QUOTES, XML_REPLACE_DOUBLE_QUOTES);
		
		
		return rewriteText;
	}
	
	//// read XML attribute
	public static String readStringAttribute(Node node,
			String tag) {
		// Non-Element nodes, such as text nodes, give null. For an Element, DOM getAttribute
		// returns an empty string, not null, when the attribute is absent.
		if (node instanceof Element) {
			String str = ((Element) node).getAttribute(tag);
			
			return str;
		} else {
			return null;
		}
	}
	
	public static double readDoubleAttribute(Element ele,
			String tag) throws OSCIOException {
		String METHOD_NAME = "readDoubleAttribute";
		String str = ele.getAttribute(tag);
		// An absent or empty attribute gives 0.0 rather than an error, so callers cannot tell it
		// apart from an explicit 0.
		if (str == null || str.length() == 0) {
			return 0.0;
		}
		try {
			double ret = Double.parseDouble(str);
			return ret;
		} catch (NumberFormatException nfe) {
			if ( WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid value, exception caught: "+ nfe.getMessage());
			}
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) 
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of wrong " + tag +" "+ str);
			}
			// The message tokens name only the element; the attribute name and the bad value
			// appear only in the trace lines written above.
			String[] tokens = {"Root", ele.getNodeName()};
			OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_ATTRIBUTE_IN_XML, tokens);
			throw new OSCIOException(null, msg);
		}
	}
	
	public static int readIntAttribute(Element ele,
			String tag) throws OSCIOException {
		String METHOD_NAME = "readIntAttribute";
		String str = ele.getAttribute(tag);
		// Follows the same rules as the double reader. A value out of int range, such as
		// 3000000000, also fails parseInt and ends in an OSCIOException.
		if (str == null || str.length() == 0) {
			return 0;
		}
		try {
			int ret = Integer.parseInt(str);
			return ret;
		} catch (NumberFormatException nfe) {
			if ( WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid value, exception caught: "+ nfe.getMessage());
			}
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) 
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of wrong " + tag +" "+ str);
			}
			String[] tokens = {"Root", ele.getNodeName()};
			OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_ATTRIBUTE_IN_XML, tokens);
			throw new OSCIOException(null, msg);
		}
	}
	
	public static long readLongAttribute(Element ele,
			String tag) throws OSCIOException {
		String METHOD_NAME = "readIntAttribute";
		String str = ele.getAttribute(tag);
		if (str == null || str.length() == 0) {
			return 0;
		}
		try {
			// Accepts values such as 3000000000 that the int reader rejects, but not a decimal
			// such as 1.5.
			long ret = Long.parseLong(str);
			return ret;
		} catch (NumberFormatException nfe) {
			if ( WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid value, exception caught: "+ nfe.getMessage());
			}
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) 
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of wrong " + tag +" "+ str);
			}
			String[] tokens = {"Root", ele.getNodeName()};
			OSCMessage msg = new OSCMessage(WIAMessageID.INVALID_ATTRIBUTE_IN_XML, tokens);
			throw new OSCIOException(null, msg);
		}
	}
	
	public static boolean readBooleanAttribute(Element ele,
			String tag){
		String METHOD_NAME = "readDoubleAttribute";
		String str = ele.getAttribute(tag);
		boolean ret;
		// Only true or false, in any letter case, is parsed; anything else, including an absent
		// attribute's empty string, gives false. For example, "TRUE" gives true and "yes" gives
		// false.
		if ( (!Boolean.TRUE.toString().equalsIgnoreCase(str)) && (!Boolean.FALSE.toString().equalsIgnoreCase(str)) )
		{
			ret = false;
		}
		else
		{
			ret = Boolean.valueOf(str);
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get " + tag +  ": " + str);
		}
		return ret;
	}
	
	
	public static Timestamp readTimestampAttribute(Element ele,
			String tag){
		String str = ele.getAttribute(tag);
		if (str == null || str.length() == 0) {
			return null;
		}
		try {
			// Any failure here is caught and gives null, which is the same result as an absent
			// attribute.
			Timestamp ret = Timestamp.valueOf(str);
			return ret;
		} catch (Throwable e) {
			return null;
		}
	}
	
	
	/**
	 * Returns an empty string for a null object or an empty toString, so the attribute is left out
	 * entirely. For example, getAttributeXML("a<b", "name") returns name = "a&lt;b" followed by a
	 * space, so several results can be joined directly.
	 */
	public static String getAttributeXML(Object attribute, String tag) 
	{
		if ( attribute == null)
		{
			return "";
		}
		String str = attribute.toString();
		if (str.length()==0) {
			return "";
		}
		StringBuffer xml = new StringBuffer();
		xml.append(tag);
		xml.append(" = ");
		xml.append("\"");
		xml.append(replaceSpecialCharacters(str));
		xml.append("\" ");
		return xml.toString();
	}
	
	/**
	 * Java picks this overload over the Object one for Number arguments. It writes toString
	 * without escaping, and unlike the Object overload it does not drop an empty string.
	 */
	public static String getAttributeXML(Number attribute, String tag) 
	{
		if ( attribute == null)
		{
			return "";
		}
		String str = attribute.toString();
		StringBuffer xml = new StringBuffer();
		xml.append(tag);
		xml.append(" = ");
		xml.append("\"");
		xml.append(str);
		xml.append("\" ");
		return xml.toString();
	}
	
	/**
	 * Each element's toString is inserted unescaped. A null or empty collection gives an empty
	 * string, not an empty element.
	 */
	public static String getCollectionXML(Collection<?> ixlist, String tag) {
		StringBuffer xml = new StringBuffer();
		if ( ixlist!= null&& ixlist.size()>0)
		{
			xml.append("<");
			xml.append(tag);
			xml.append(">");
			// Every line, including the closing tag, ends in CR LF.
			xml.append("\r\n");
			
			for(Object o: ixlist)
			{
				xml.append(o.toString());
				xml.append("\r\n");
			}
			xml.append("</");
			xml.append(tag);
			xml.append(">");
			xml.append("\r\n");
		}		
		return xml.toString();
	}
	
	/**
	 * Each id is followed by '#', so {3, 7} becomes tag = "3#7#" followed by a space. An empty
	 * array still writes tag = "", unlike null, which writes nothing.
	 */
	static public String getAttributeXML(int[] ids, String tag) {
		if (ids == null) {
			return "";
		}
		StringBuffer xml = new StringBuffer();
		xml.append(tag + " = \"");
		for (int id : ids)
		{
			xml.append(id + "#");
		}
		xml.append("\" ");
		return xml.toString();
	}
	
	static public Collection<Integer> readIDsAttribute(Node ele, String idTag) 
	{
		String value = WIAXMLUtil.readStringAttribute(ele, idTag);
		
		// Returns a new empty list, never null, when the node is not an Element or the attribute
		// is empty.
		LinkedList<Integer> ret = new LinkedList <Integer> ();
		
		if ( value != null && value.length()>0)
		{
			// split drops trailing empty strings, so "3#7#" gives ["3", "7"]. A piece that is not
			// an integer, including the empty piece in "3##7", makes Integer.valueOf throw
			// NumberFormatException, which this method does not catch.
			String[] strs = value.split("#");
			
			for(String idStr: strs)
			{
				ret.add(Integer.valueOf(idStr));
			}
			return ret;
		}
		else
		{
			return ret;
		}		
	}
	
	
}
