package com.ibm.datatools.dsoe.common.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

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

public class ParsePlist {
	
	final String className = ParsePlist.class.getName();

	private Document plist = null;
	/**
	 * Defaults are empty so the getters return empty Properties before initialize, or when a
	 * nested dict is absent.
	 */
	private Properties keylist = new Properties();
	private Properties compileEnv = new Properties();
	private Properties runtimeMetrics = new Properties();


	/**
	 * This method parses the string passed in and creates the keylist, compileEnv and runtimeMetrics
	 * objects.  
	 * @param plistData
	 */
	public void initialize(String plistData) throws SAXException, IOException{
		
		DOMParser parser = new DOMParser();
		StringReader reader = new StringReader(plistData);
		InputSource insrc = new InputSource(reader);

		try {
			
			// do not resolve external entities or load external DTDs
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Without this, a nonvalidating Xerces parser still fetches a declared DTD to apply
			// attribute defaults.
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			parser.parse(insrc);
			plist = parser.getDocument();
			Element root = plist.getDocumentElement();
			// Only the first dict in document order is read, which is the outermost one.
			Element dict = (Element)root.getElementsByTagName("dict").item(0);
			NodeList keys =  dict.getElementsByTagName("key");
			// keylist holds nested COMPILEENVIRONMENT and RUNTIMEMETRICS Properties as values,
			// next to the flat entries.
			keylist = getNodes(keys, dict);
			
		} catch (SAXException e) { 
			
			e.printStackTrace();			
			if(Tracer.isEnabled())
				Tracer.exception(1, className, "initialize( String )", e);
			throw e;	
			
		} catch (IOException e) { 
			
			e.printStackTrace();							
			if(Tracer.isEnabled())
				Tracer.exception(1, className, "initialize( String )", e);			
			throw e;			
		}			
	}


	/**
	 * This helper method parses the document passed in node by node
	 */
	private Properties getNodes(NodeList nodes, Element dict) {

		Properties props = new Properties();		
		String nextSiblingNodeName = "";
		String nextSiblingNodevalue = "";

		for(int node = 0; node < nodes.getLength(); node++){
			
			Node curNode = nodes.item(node);
			Node nextSiblingNode = curNode.getNextSibling();
	
			// Skips whitespace text and comment nodes between a key and its value element.
			while (curNode != null && nextSiblingNode != null && (nextSiblingNode.getNodeType() != Node.ELEMENT_NODE)) {
				nextSiblingNode = nextSiblingNode.getNextSibling();							
			}	
			
			// A key directly followed by another key, or by no element, has no value, so the whole parse yields null.
			if(nextSiblingNode == null || nextSiblingNode.getNodeName().equalsIgnoreCase("key")) {

				if(Tracer.isEnabled())
					Tracer.trace(1, className, "getNodes( NodeList, Element )", "Failed to parse staging metadata plist for key = " + getChildNodeValue(curNode));

				return null;
			}

			nextSiblingNodeName = nextSiblingNode.getNodeName();
			nextSiblingNodevalue = nextSiblingNode.getTextContent();

			if (nextSiblingNodeName.equalsIgnoreCase("string")) {
				
				props.put(getChildNodeValue(curNode),nextSiblingNodevalue == null ? "null": nextSiblingNodevalue);
				
			} else if (nextSiblingNodeName.equalsIgnoreCase("integer")) {
				
				// Trimmed because formatted plists may wrap numbers in whitespace; non-numeric
				// text throws NumberFormatException.
				props.put(getChildNodeValue(curNode),Integer.valueOf(nextSiblingNodevalue == null ? "0" : nextSiblingNodevalue.trim()));
				
			} else if (nextSiblingNodeName.equalsIgnoreCase("double")) {
				
				props.put(getChildNodeValue(curNode),Double.valueOf(nextSiblingNodevalue == null ? "0.0" : nextSiblingNodevalue.trim()));

			} else if (nextSiblingNodeName.equalsIgnoreCase("bigint")) {
				
				props.put(getChildNodeValue(curNode),Long.valueOf(nextSiblingNodevalue == null ? "0" : nextSiblingNodevalue.trim()));

			} else if ((nextSiblingNodeName.equalsIgnoreCase("dict")) &&
					getChildNodeValue(curNode).equalsIgnoreCase("COMPILEENVIRONMENT")) {

				Element dict_ce = (Element)nextSiblingNode;
				compileEnv = getNodes(dict_ce.getElementsByTagName("key"), dict_ce);
				if (compileEnv == null)
					return null;
				props.put(getChildNodeValue(curNode), compileEnv);
				// The key list holds all descendant keys, so nested keys must be skipped here. For
				// keys A, COMPILEENVIRONMENT{X,Y}, B the list is A, COMPILEENVIRONMENT, X, Y, B;
				// at index 1, node becomes 3 and the loop increment lands on B. The skip count is
				// the number of distinct nested keys.
				node += compileEnv.size();

			} else if ((nextSiblingNodeName.equalsIgnoreCase("dict")) &&
					getChildNodeValue(curNode).equalsIgnoreCase("RUNTIMEMETRICS")) {

				Element dict_rt = (Element)nextSiblingNode;
				runtimeMetrics = getNodes(dict_rt.getElementsByTagName("key"), dict_rt);
				if (runtimeMetrics == null)
					return null;
				props.put(getChildNodeValue(curNode), runtimeMetrics);
				node += runtimeMetrics.size();

			} else {					
				
				// Other value types become "". A dict under any other key also becomes "", and its
				// keys are not skipped, so they are read as top-level keys.
				if(curNode != null) 								
					props.put(getChildNodeValue(curNode),"");	
			}
		}
		
		return props;
	}


	/**
	 * This method tests that '<key>' elements are not adjacent.  Otherwise the plist is invalid.
	 * @return True if two adjacent '<key>' elements exist, false otherwise. 
	 */
	public boolean testNoTwoKeyElementsAreAdjacentDOM()
	{
		boolean badlist = false;
		Element root = plist.getDocumentElement();
		Element dict = (Element)root.getElementsByTagName("dict").item(0);

		// "*" lists all descendant elements in document order, so item(i+1) is the element right
		// after the key.
		NodeList children = dict.getElementsByTagName("*");

		for (int i = 0; i < children.getLength(); i++) {
			Node element = children.item(i);

			if (element.getNodeName().equals("key")) {
				badlist = children.item(i+1) == null || children.item(i+1).getNodeName().equals("key");

				if (badlist)
					break;
			}
		}

		return badlist;
	}


	/**
	 * This method gets the argument value associated with the input key string.
	 * @param key
	 * @return The value associated to the input key
	 */
	public int getValue(String key) {
		
		// A missing key gives 0; a non-numeric string throws NumberFormatException.
		Object value = keylist.get(key);		
			
		if (value instanceof Integer)
			return (Integer) value;		
		else if (value instanceof String) {
			return Integer.valueOf((String)value);		
		}
		
		return 0;		
	}


	/**
	 * Returns the value of the first text or CDATA child of the node passed in
	 * @param node
	 * @return The child node value, or an empty string if there is none
	 */
	private String getChildNodeValue(Node node) {
		// Returns "" for an empty key element, so such a value is stored under the empty key.
		NodeList children = node.getChildNodes();

		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			short type = child.getNodeType();
			
			if(type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE) {
				return child.getNodeValue();
			}
		}

		return "";
	}
	
	
	/**
	 * Get the keylist object
	 * @return keylist object
	 */
	public Properties getKeylist(){
		return keylist;
	}
	
	
	/**
	 * Get the compileEnv object
	 * @return compileEnv object
	 */
	public Properties getCompileEnv(){
		return compileEnv;
	}

	
	/**
	 * Get the runtimeMetrics object
	 * @return runtimeMetrics object
	 */
	public Properties getRuntimeMetrics(){
		return runtimeMetrics;
	}
}
