package com.ibm.datatools.dsoe.sca.sp.util;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The property list XML the stored procedure reads its input from and writes its output and
 * messages to (the Apple plist format): a dict of key and value pairs, an array, or a string,
 * integer, real, true, false or date.
 */
public class PlistUtil
{
	public static final String HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<!DOCTYPE plist PUBLIC \"-//Apple Computer//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">";

	/**
	 * The plist's top dict as a map (nested dicts are maps, arrays lists, integers Integer or
	 * Long, reals Double, true and false Boolean, everything else its text); an empty map for an
	 * input that is empty, not XML or whose top value is not a dict.
	 */
	@SuppressWarnings("rawtypes")
	public static HashMap readPlist(String xml)
	{
		Object o = parse(xml);
		return o instanceof HashMap ? (HashMap) o : new HashMap<String, Object>();
	}

	/** the plist's top value, null when the input is empty or not a plist */
	public static Object parse(String xml)
	{
		if (xml == null || xml.trim().length() == 0)
			return null;
		try
		{
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setValidating(false);
			f.setNamespaceAware(false);
			f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			f.setFeature("http://xml.org/sax/features/external-general-entities", false);
			f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder b = f.newDocumentBuilder();
			Document doc = b.parse(new InputSource(new StringReader(xml.trim())));
			Element root = doc.getDocumentElement();
			if (root == null)
				return null;
			if (!"plist".equals(root.getNodeName()))
				return value(root);
			for (Element e : children(root))
				return value(e);
			return null;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private static List<Element> children(Element e)
	{
		List<Element> list = new ArrayList<Element>();
		NodeList nl = e.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++)
			if (nl.item(i).getNodeType() == Node.ELEMENT_NODE)
				list.add((Element) nl.item(i));
		return list;
	}

	private static Object value(Element e)
	{
		String tag = e.getNodeName();
		if ("dict".equals(tag))
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			String key = null;
			for (Element c : children(e))
			{
				if ("key".equals(c.getNodeName()))
					key = c.getTextContent();
				else if (key != null)
				{
					map.put(key, value(c));
					key = null;
				}
			}
			return map;
		}
		if ("array".equals(tag))
		{
			List<Object> list = new ArrayList<Object>();
			for (Element c : children(e))
				list.add(value(c));
			return list;
		}
		if ("true".equals(tag))
			return Boolean.TRUE;
		if ("false".equals(tag))
			return Boolean.FALSE;
		String text = e.getTextContent();
		if ("integer".equals(tag))
		{
			try
			{
				long l = Long.parseLong(text.trim());
				if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE)
					return Integer.valueOf((int) l);
				return Long.valueOf(l);
			}
			catch (NumberFormatException ex)
			{
				return text;
			}
		}
		if ("real".equals(tag))
		{
			try
			{
				return Double.valueOf(text.trim());
			}
			catch (NumberFormatException ex)
			{
				return text;
			}
		}
		return text;
	}

	/**
	 * The plist XML of a value: a map is a dict (its keys in sorted order, a null value left out),
	 * a collection or array an array, a Boolean true or false, an integral number integer, another
	 * number real, anything else a string of its text.
	 */
	public static String plistToXml(Object value)
	{
		StringBuilder sb = new StringBuilder(HEADER);
		sb.append("<plist version=\"1.0\">");
		write(sb, value);
		sb.append("</plist>");
		return sb.toString();
	}

	@SuppressWarnings("rawtypes")
	private static void write(StringBuilder sb, Object v)
	{
		if (v == null)
			sb.append("<string></string>");
		else if (v instanceof Map)
		{
			sb.append("<dict>");
			TreeMap<String, Object> sorted = new TreeMap<String, Object>();
			for (Object o : ((Map) v).entrySet())
			{
				Map.Entry en = (Map.Entry) o;
				if (en.getKey() != null && en.getValue() != null)
					sorted.put(en.getKey().toString(), en.getValue());
			}
			for (Map.Entry<String, Object> en : sorted.entrySet())
			{
				sb.append("<key>").append(escape(en.getKey())).append("</key>");
				write(sb, en.getValue());
			}
			sb.append("</dict>");
		}
		else if (v instanceof Iterable)
		{
			sb.append("<array>");
			for (Object o : (Iterable) v)
				write(sb, o);
			sb.append("</array>");
		}
		else if (v instanceof Object[])
		{
			sb.append("<array>");
			for (Object o : (Object[]) v)
				write(sb, o);
			sb.append("</array>");
		}
		else if (v instanceof Boolean)
			sb.append(((Boolean) v).booleanValue() ? "<true/>" : "<false/>");
		else if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte)
			sb.append("<integer>").append(v).append("</integer>");
		else if (v instanceof Number)
			sb.append("<real>").append(v).append("</real>");
		else if (v instanceof Date)
			sb.append("<string>").append(escape(new java.sql.Timestamp(((Date) v).getTime()).toString())).append("</string>");
		else
			sb.append("<string>").append(escape(v.toString())).append("</string>");
	}

	static String escape(String s)
	{
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '&':
				sb.append("&amp;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
