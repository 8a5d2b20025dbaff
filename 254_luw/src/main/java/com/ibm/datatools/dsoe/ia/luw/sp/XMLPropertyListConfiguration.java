/*
 * Reads and writes a flat key/value list stored as plist-style XML. load parses the document,
 * takes its first dict, and stores each key element's text against the next element sibling's
 * content, turning integer elements into Integer and string elements into String. All values sit
 * in one Properties map, which getProperty and addProperty read and write directly. save walks
 * that map and writes every entry back as a key plus an integer or string element, escaping the
 * value text. Entry and exit of load and save are traced when CallDB2AdvisImpl.traceEnabled() is
 * true.
 */
package com.ibm.datatools.dsoe.ia.luw.sp;

import com.ibm.datatools.dsoe.ia.luw.sp.logging.ComponentIdentifiers;
import com.ibm.datatools.dsoe.ia.luw.sp.logging.Tracer;

import java.io.StringReader;
import java.io.StringWriter;
import java.security.AccessController;
import java.util.Iterator;
import java.util.Properties;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;


public class XMLPropertyListConfiguration {
	
	public final static String className = XMLPropertyListConfiguration.class.getName();
	
	/**
	 * One space per nesting level in save's output: dict gets one, key and value lines get two.
	 */
	private static String INDENT = " ";

	private static final String XMLHead = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	private static final String plistStart = "<plist version=\"1.0\">";
	private static final String plistEnd = "</plist>";
	private static final String dictStart = "<dict>";
	private static final String dictEnd = "</dict>";
	private static final String keyStart = "<key>";
	private static final String keyEnd = "</key>";
	private static final String integerStart = "<integer>";
	private static final String integerEnd = "</integer>";
	private static final String stringStart = "<string>";
	private static final String stringEnd = "</string>";

	//Input variables
	Properties data = new Properties();
	/**
	 * Read once through doPrivileged so the lookup still works where a security manager limits
	 * property access.
	 */
	private static String lineSeparator = (String) AccessController
			.doPrivileged((java.security.PrivilegedAction<String>) () -> System.getProperty("line.separator"));
	
	/**
	 * Adds to the existing map rather than replacing it, so keys already present and absent from
	 * the input survive, and a key in the input overwrites its old value.
	 */
	public void load(StringReader input) throws ConfigurationException {
		String methodName = "load";


		// trace
		if (CallDB2AdvisImpl.traceEnabled()) {
			Tracer.entry(ComponentIdentifiers.INDEX_ANALYZER, XMLPropertyListConfiguration.className, methodName, 
					"Start to load the plisty XML. ");		}


		DOMParser parser = new DOMParser();
		try {
			// do not resolve external entities or DTDs
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			parser.parse(new InputSource(input));

			Document doc = parser.getDocument();
			Element rootElement = doc.getDocumentElement();
			// getElementsByTagName searches all descendants, so this is the first dict anywhere
			// under the root; a document without one yields null here and the next call fails into
			// the catch below.
			Element dict = (Element) rootElement.getElementsByTagName("dict")
					.item(0);
			// Also a descendant search, so key elements nested deeper inside this dict are read
			// too, in document order.
			NodeList keys = dict.getElementsByTagName("key");
			int length = keys.getLength();			
			for (int i = 0; i < length; ++i) {
				Node keyNode = keys.item(i);
				Node keyValue = keyNode.getNextSibling();
				// Skips whitespace text and comments between a key and its value; if no element
				// follows the last key, getNextSibling returns null and the resulting
				// NullPointerException becomes a ConfigurationException.
				while (keyValue.getNodeType() != Node.ELEMENT_NODE) {
					keyValue = keyValue.getNextSibling();
				}
				// Two keys in a row mean the first has no value; this throw lands in the catch
				// below and is rethrown with the same message ID.
				if (keyValue.getNodeName().equalsIgnoreCase("key"))
					throw new ConfigurationException("88010101");
				// An element name other than string or integer gives null, which Properties
				// rejects with a NullPointerException, so such a document also fails to load.
				Object o = generateObject(keyValue.getNodeName(),
						getNodeValue(keyValue));
				data.put(getNodeValue(keyNode), o);
			}
		} catch (Exception e) {
			// trace
			if (CallDB2AdvisImpl.traceEnabled()) {
				Tracer.exception(ComponentIdentifiers.INDEX_ANALYZER, XMLPropertyListConfiguration.className, methodName, 
						e);		}

			// Every failure, whether parsing, a bad number, a missing value or the explicit throw
			// above, surfaces as this one message ID; only the trace keeps the underlying cause.
			throw new ConfigurationException("88010101");
		}
		
		// trace
		if (CallDB2AdvisImpl.traceEnabled()) {
			Tracer.exit(ComponentIdentifiers.INDEX_ANALYZER, XMLPropertyListConfiguration.className, methodName, 
					"Finished to load the plisty XML. ");		}
	}

	public Object getProperty(Object key) {
		return data.get(key);
	}
	
	public void addProperty(Object key, Object value) {
		data.put(key, value);
	}
	
	/**
	 * Entries come out in the map's hash order, not the order they were loaded or added.
	 */
	public void save(StringWriter sw) {
		String methodName = "save";
		
		// trace
		if (CallDB2AdvisImpl.traceEnabled()) {
			Tracer.entry(ComponentIdentifiers.INDEX_ANALYZER, XMLPropertyListConfiguration.className, methodName, 
					"Start to save the plisty XML. ");		}
		
		StringBuffer sb = new StringBuffer();
		//write head
		sb.append(XMLHead + lineSeparator);
		sb.append(plistStart + lineSeparator);
		sb.append(INDENT + dictStart + lineSeparator);
		
		String type = null;
		Object key = null;
		Iterator iter = this.getKeys();
		while(iter.hasNext()) {
			key = iter.next();
			sb.append(INDENT + INDENT + keyStart);
			// Keys are cast to String, so a non-String key added through addProperty makes save
			// throw ClassCastException.
			sb.append((String)key);
			sb.append(keyEnd + "\n");
			// The element type follows the value's runtime class: a Long 5 is written as a string
			// element and so reads back as the String "5", not a number.
			type = objectType(data.get(key));
			sb.append(INDENT + INDENT + "<" + type + ">");
			sb.append(replaceIllegalChar(generateString(this.getProperty(key))));
			sb.append("</" + type + ">" + lineSeparator);
		}
		//end the XML
		sb.append(INDENT + dictEnd + lineSeparator);		
		sb.append(plistEnd);
		sw.write(sb.toString());
		
		// trace
		if (CallDB2AdvisImpl.traceEnabled()) {
			Tracer.exit(ComponentIdentifiers.INDEX_ANALYZER, XMLPropertyListConfiguration.className, methodName, 
					"Finished to save the plisty XML. ");		}
	}
	
	public Iterator getKeys() {
		return this.data.keySet().iterator();
	}
	
	/**
	 * Maps an element name, case-insensitively, to a Java value; the returned null for unknown
	 * names is what makes load fail for them.
	 */
	private Object generateObject(String nodeName, String nodeValue) {
		if (nodeName.equalsIgnoreCase("string")) {
			return nodeValue;
		} else if (nodeName.equalsIgnoreCase("integer")) {
			// Trimming lets padded text load: " 1" gives 1; empty or non-numeric text throws
			// NumberFormatException, which load turns into a ConfigurationException.
			return Integer.valueOf(nodeValue.trim());
		}
		return null;
	}
	
	private String objectType(Object object) {
		if (object instanceof Integer) {
			return "integer";
		} else {
			return "string";
		}
	}
	
	/**
	 * Values are never null here because Properties cannot hold null.
	 */
	private String generateString(Object object) {
		return object.toString();
	}
	
	/**
	 * Escapes the five XML special characters one at a time; for example a<b&c becomes
	 * a&lt;b&amp;c.
	 */
	private static String replaceIllegalChar(String inString) {
		String newstr = "";
		char[] chs = inString.toCharArray();
		for(int i=0;i<chs.length;i++){
			Character ch = new Character(chs[i]);
			String s = ch.toString();
			if(s.equals(">"))
				s = "&gt;";
			else if(s.equals("<"))
				s = "&lt;";
			else if(s.equals("'"))
				s = "&apos;";
			else if(s.equals("\""))
				s = "&quot;";
			else if(s.equals("&"))
				s = "&amp;";
			newstr = newstr + s;
		}
		return newstr;	 
	}

	/**
	 * Returns only the first text or CDATA child, so text split by a comment yields just its first
	 * piece, and an empty element gives "".
	 */
	private String getNodeValue(Node node) {
		NodeList children = node.getChildNodes();
		Node child;
		for (int i = 0, len = children.getLength(); i < len; ++i) {
			child = children.item(i);
			if (child.getNodeType() == Node.TEXT_NODE
					|| child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return child.getNodeValue();
			}
		}
		return "";
	}
	
	/**
	 * Builds a request document with fixed settings and the given SQL. The leading space in the
	 * MAJOR_VERSION value is removed by generateObject's trim. The SQL goes in CDATA directly
	 * after the string tag, so getNodeValue returns it unescaped, and the line separator after the
	 * CDATA is a separate text node it ignores.
	 */
	private static String getXMLInput(String sqlStmt) {

		StringBuffer sb = new StringBuffer();
		sb.append(XMLHead + lineSeparator);
		sb.append(plistStart + lineSeparator);
		sb.append(dictStart + lineSeparator);

		sb.append(keyStart);
		sb.append("MAJOR_VERSION");
		sb.append(keyEnd + lineSeparator);
		sb.append(integerStart);
		sb.append(" " + 1);
		sb.append(integerEnd + lineSeparator);

		sb.append(keyStart);
		sb.append("MINOR_VERSION");
		sb.append(keyEnd + lineSeparator);
		sb.append(integerStart);
		sb.append(1);
		sb.append(integerEnd + lineSeparator);

		sb.append(keyStart);
		sb.append("REQUESTED_LOCALE");
		sb.append(keyEnd + lineSeparator);
		sb.append(stringStart);
		sb.append("UFT-8");
		sb.append(stringEnd + lineSeparator);

		sb.append(keyStart);
		sb.append("RETAIN");
		sb.append(keyEnd + lineSeparator);
		sb.append(stringStart);
		sb.append("N");
		sb.append(stringEnd + lineSeparator);

		sb.append(keyStart);
		sb.append("SCHEMA");
		sb.append(keyEnd + lineSeparator);
		sb.append(stringStart);
		sb.append("SYSADM");
		sb.append(stringEnd + lineSeparator);
		
		sb.append(keyStart);
		sb.append("TRACE");
		sb.append(keyEnd + lineSeparator);
		sb.append(stringStart);
		sb.append("Y");
		sb.append(stringEnd + lineSeparator);
		
		sb.append(keyStart);
		sb.append("RETAIN_TRACE");
		sb.append(keyEnd + lineSeparator);
		sb.append(stringStart);
		sb.append("N");
		sb.append(stringEnd + lineSeparator);

		sb.append(keyStart);
		sb.append("SQL_TEXT");
		sb.append(keyEnd + lineSeparator);
		sb.append(stringStart);
		sb.append(
				"<![CDATA[" + sqlStmt + "]]>" + lineSeparator);
		sb.append(stringEnd + lineSeparator);

		sb.append(dictEnd + lineSeparator);
		sb.append(plistEnd + lineSeparator);

		return sb.toString();
	}
	
}
