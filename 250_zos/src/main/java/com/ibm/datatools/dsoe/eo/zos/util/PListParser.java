package com.ibm.datatools.dsoe.eo.zos.util;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads plist (property list) XML: a dict as a Map by key, an array as a List, string and date as
 * String, integer as Long, real as Double, true and false as Boolean.
 */
public class PListParser {

	/** the value of the plist's top element; null when it holds none */
	public static Object parse(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setExpandEntityReferences(false);
		Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		if (!"plist".equals(root.getTagName()))
			return value(root);
		Element first = firstElement(root.getFirstChild());
		return first == null ? null : value(first);
	}

	private static Element firstElement(Node n) {
		while (n != null && !(n instanceof Element))
			n = n.getNextSibling();
		return (Element) n;
	}

	private static Object value(Element e) {
		String tag = e.getTagName();
		if ("dict".equals(tag)) {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			String key = null;
			for (Element c = firstElement(e.getFirstChild()); c != null; c = firstElement(c.getNextSibling())) {
				if ("key".equals(c.getTagName()))
					key = c.getTextContent();
				else
					map.put(key, value(c));
			}
			return map;
		}
		if ("array".equals(tag)) {
			List<Object> list = new ArrayList<Object>();
			for (Element c = firstElement(e.getFirstChild()); c != null; c = firstElement(c.getNextSibling()))
				list.add(value(c));
			return list;
		}
		if ("integer".equals(tag))
			return Long.valueOf(e.getTextContent().trim());
		if ("real".equals(tag))
			return Double.valueOf(e.getTextContent().trim());
		if ("true".equals(tag))
			return Boolean.TRUE;
		if ("false".equals(tag))
			return Boolean.FALSE;
		return e.getTextContent();
	}
}
