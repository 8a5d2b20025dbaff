/*
 * Parses an XML plist string and turns the keys of its first dict into a Properties map, which
 * getNumberOfRows reads afterwards. initialize must run first: it builds the DOM with external
 * entities and external DTD loading turned off, then hands every key element to getNodes. getNodes
 * pairs each key with its next element sibling and stores strings as String, integers as Integer
 * and an EXPLAIN_HANDLE dict as a nested Properties. If any key lacks a value, the whole map
 * becomes null.
 */
package com.ibm.datatools.visualexplain.data;

import com.ibm.datatools.visualexplain.data.util.DataException;
import com.ibm.datatools.visualexplain.data.util.DataResource;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**********************************************************************
 * ParseOutputPlist parses an output plist into key/value properties
 **********************************************************************/

public class ParseOutputPlist
{
	private Document plist = null;
	private Properties keylist = new Properties();
	private Properties explainHandle = new Properties();
	final String className = ParseOutputPlist.class.getName();
	
	public void initialize(String data) throws SAXException, IOException, DataException
	{
		DOMParser parser = new DOMParser();
		StringReader reader = new StringReader(data);

		InputSource insrc = new InputSource(reader);

		try {
			// no external entities or external DTDs are resolved
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			parser.parse(insrc);
			plist = parser.getDocument();
			
			Element root = plist.getDocumentElement();
			Element dict1 = (Element) root.getElementsByTagName("dict").item(0);

			// getElementsByTagName returns all descendants in document order, so this list also
			// holds the keys of nested dicts; getNodes skips those after reading them recursively.
			NodeList keys = dict1.getElementsByTagName("key");

			// keylist ends up null when getNodes finds a key followed directly by another key.
			keylist = getNodes(keys, dict1);
		} catch(SAXException ex) {
			ex.printStackTrace();
			ExplainDataPlugin.writeLog(1, 0, "ParseOutputPlist failed to parse data:", ex);
			throw ex;
		} catch(IOException ioex) {
			ioex.printStackTrace();
			ExplainDataPlugin.writeLog(1, 0, "ParseOutputPlist failed to open file:", ioex);
			throw ioex;
		}

	}
	
	private Properties getNodes(NodeList nodes, Element dict)
	{
		Node key;
		Node value;
		Properties props = new Properties();
		String nodetype = "";
		String nodevalue = "";
		
		for(int node = 0; node < nodes.getLength(); node++)
		{
			 key = nodes.item(node);
			 // The next sibling is often a whitespace text node, so the loop below walks on to the
			 // first element sibling.
			 value = key.getNextSibling();
			 
			 while((key != null && value != null) && value.getNodeType() != Node.ELEMENT_NODE)
				 value = value.getNextSibling();
			 
			 if(value != null && value.getNodeName().equalsIgnoreCase("key"))
			 {
				 // Returning null here discards every pair gathered so far, including in the
				 // recursive call for the handle dict.
				 ExplainDataPlugin.writeLog(4, 0, DataResource.getMessage("FAILED_PARSE_XML_OUTPUT", new String[]{getNodeValue(key)}), null);
				 return null;
			 }

			 // A key with no following element is stored with an empty value.
			 if(value == null) {
				 props.put(getNodeValue(key), "");
				 continue;
			 }
			 nodetype = value.getNodeName();
			 nodevalue = value.getTextContent();
			 if(nodetype.equalsIgnoreCase("string")) {
				 props.put(getNodeValue(key), (nodevalue == null)?"null":nodevalue);
			 } else if(nodetype.equalsIgnoreCase("integer")) {
				 // The text is trimmed before parsing, so "<integer> 12 </integer>" stores Integer
				 // 12; text that is not a number makes valueOf throw NumberFormatException.
				 props.put(getNodeValue(key), Integer.valueOf((nodevalue == null)?"0":nodevalue.trim()));
			 } else if(nodetype.equalsIgnoreCase("dict") &&
					 getNodeValue(key).equalsIgnoreCase("EXPLAIN_HANDLE")) {
				 // This takes the first dict nested under the current dict and parses its keys
				 // with a recursive call.
				 Element dict1 = (Element) dict.getElementsByTagName("dict").item(0);
				 NodeList handleNodes = dict1.getElementsByTagName("key");
				 explainHandle = getNodes(handleNodes, dict1);
				 if(explainHandle == null)
					 return null;
				 props.put(getNodeValue(key), explainHandle);
				 // The flat key list also holds the nested keys, so a handle dict with three
				 // distinct keys moves the index past those three entries.
				 node += explainHandle.size();
			 }
			 else if(key != null)
				 props.put(getNodeValue(key), "");
		}

		return props;
	}
	
	/**
	 * Needs initialize to have run, since it reads plist; it walks every descendant element in
	 * order, so "key, key" or a key as the last element returns true.
	 */
	public boolean testNoTwoKeyElementsAreAdjacentDOM()
	{
		boolean badlist = false;
		Element root = plist.getDocumentElement();
		Element dict = (Element) root.getElementsByTagName("dict").item(0);
		NodeList children = dict.getElementsByTagName("*");

		for(int i = 0; i < children.getLength(); i++) {
			Node element = children.item(i);

			if(element.getNodeName().equals("key")) {
				badlist = children.item(i+1) == null || children.item(i+1).getNodeName().equals("key");
				if(badlist) break;
			}
		}
		return badlist;
	}

	public int getNumberOfRows()
	{
		// integer values are stored as Integer objects, which getProperty does not return
		Object value = (keylist == null) ? null : keylist.get("NUM_OUTPUT_ROWS");

		// A String value is also parsed, and a missing key or a null keylist gives 0.
		if(value instanceof Integer)
			return ((Integer)value).intValue();
		else if(value instanceof String)
			return Integer.valueOf((String)value).intValue();
		else
			return 0;
	}

    /**
     * Returns the first text or CDATA child only, or "" when the node has neither.
     */
    private String getNodeValue(Node node) {

		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.TEXT_NODE
					|| child.getNodeType() == Node.CDATA_SECTION_NODE)
				return child.getNodeValue();
		}
		return "";
	}
}
