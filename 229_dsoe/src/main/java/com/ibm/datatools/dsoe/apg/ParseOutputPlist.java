package com.ibm.datatools.dsoe.apg;

import com.ibm.datatools.dsoe.apg.util.DataException;
import com.ibm.datatools.dsoe.apg.util.DataResource;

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

/**
 *
 * This class is used to parse an output parameter list returned from a stored procedure.
 * The tokens in the list can be used by the consumer to determine what action to take
 * next.<p>
 * 
 *
 */
public class ParseOutputPlist {
/**
 * Set only by initialize; the other methods need that call first.
 */
private Document plist;
/**
 * Maps key text to a String ("" when there is no text), an Integer, or nothing for other value
 * types.
 */
private Properties keylist = new Properties();
/**
 * A method, not a constructor, because it has a return type.
 */
public void ParseOutputPlist() {
}

public void initialize (String param) throws SAXException, IOException, DataException {
		DOMParser parser = new DOMParser();
		StringReader reader = new StringReader(param);
		InputSource insrc = new InputSource(reader);
		try {
			parser.parse(insrc);
			plist = parser.getDocument(); 
		
			Element root = plist.getDocumentElement();
			Element dict = (Element) root.getElementsByTagName("dict").item(0);
			NodeList keys = dict.getElementsByTagName("key");
			Node firstChild;
			String nodetype = "";
			String nodevalue = "";
			
			for (int i = 0; i < keys.getLength(); i++)
			 {
				 Node child = keys.item(i);
				 // Skips text nodes to reach the key's value element. It stops at null
				 // if no element follows the key.
				 for (firstChild = child.getNextSibling(); 
				 	firstChild != null && firstChild.getNodeType() != Node.ELEMENT_NODE; 
				 		firstChild = firstChild.getNextSibling())
				 		; // Bypass the unused white space
				 		// The above statement will terminate at the first 
				 		// XML node after a key statement
				 
				if(firstChild == null || firstChild.getNodeName().equalsIgnoreCase("key"))
				 {
				 	// Then two keys are adjacent and plists
				 	// should only contain correctly rotated keys
				 	throw new DataException(DataResource.getText("FAILED_PARSE_XML_OUTPUT"));
				 }
				 
				 // firstChild should now point to this key's value
				 
				 nodetype = firstChild.getNodeName();  // 'string', 'integer', 'real', etc.
				 // Reads the value element's text; an element with no text gives "".
				 nodevalue = getNodeValue(firstChild);
				 
				if (nodetype.equalsIgnoreCase("string"))
				{
					keylist.put(getNodeValue( child), (nodevalue == null)? "null" : nodevalue);
				 }
				 else if (nodetype.equalsIgnoreCase("integer"))
				 {
					// A non-numeric integer value throws NumberFormatException.
					keylist.put(getNodeValue( child), Integer.valueOf((nodevalue == null || nodevalue.trim().length() == 0)? "0" : nodevalue.trim()));
				 }
				 else{
					// Other value types are not stored.
					keylist.remove(getNodeValue(child));
				 }
		     }
			}
			catch (SAXException ex)
				{ ex.printStackTrace(); throw ex; }
				catch (IOException ioex)
				{ ioex.printStackTrace(); throw ioex; }

 }
	/**
	* This method tests the Parser interface to make sure the key elements (elements in between <key> ... </key> tags
	* are all in a valid rotation. For example, the problem is out of rotation if a	<key> immediately follows another 
	* <key> </key> pair. 
	* @return boolean<p> 
	* true if two key elements are adjacent<br> 
	* false otherwise
	*/
	public boolean testNoTwoKeyElementsAreAdjacentDOM () {
		boolean badlist = false;
		Element root = plist.getDocumentElement();
		Element dict = (Element)root.getElementsByTagName("dict").item(0);
		NodeList children = dict.getElementsByTagName("*");
		for (int i = 0; i < children.getLength(); i++) {
		Node element = children.item(i);
		if (element.getNodeName().equals("key")) { 
		badlist = children.item(i+1) == null || children.item(i+1).getNodeName().equals("key");
		if (badlist) break;  
		}
		} 
		return(badlist);	
	}

	/**
	 * Returns the value of the NUM_OUTPUT_ROWS key, or 0 if it is not available.
	 */
	public int getNumberOfRows() {	
		// get returns String and Integer values alike.
		Object value = keylist.get("NUM_OUTPUT_ROWS");
		if ( value instanceof Integer) {
			return ((Integer) value).intValue();
		}
		else if( value instanceof String)
		{
			// Throws NumberFormatException when the stored text is not a number, including "null".
			return Integer.valueOf((String) value).intValue();			
		}
		return 0;
	}
	
	/**
	 * Returns the first text or CDATA child, or "" when there is none.
	 */
	private String getNodeValue( Node node ) {
	 NodeList childNodes = node.getChildNodes();

	 for (int x = 0; x < childNodes.getLength(); x++  ) {
 	  Node data = childNodes.item( x );
	  if ( data.getNodeType() == Node.TEXT_NODE ||  data.getNodeType() == Node.CDATA_SECTION_NODE  )
	   {
	    return data.getNodeValue();
	   }
	  }
	 return "";
	 } 

	 
}
