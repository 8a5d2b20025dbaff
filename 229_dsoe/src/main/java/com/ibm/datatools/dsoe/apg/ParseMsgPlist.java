package com.ibm.datatools.dsoe.apg;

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
 * This class is used to parse a message parameter list returned from a stored procedure.
 * The tokens in the list can be used by the consumer to determine what action to take next.<p>
 *
 *
 */
public class ParseMsgPlist {
	/**
	 * Stays null until setUp parses non-empty data; checkError returns 0 while it is null.
	 */
	private Document plist;

	int errcode = 0;
	/**
	 * constants
	 */
	final static int PLAN_TABLE_NOT_FOUND = 0;
	/**
	 * These are row indexes into errTokens and must stay in step with its order.
	 */
	final static int PKG_NOT_BOUND = 1;

	/**
	 * search strings for error conditions
	 */
    static String errTokens[][]= {{"SQLCODE: -219","SQLSTATE: 42704"},
		{"SQLCODE: -805","SQLSTATE: 51002"},
		};

	/**
	 * Never filled in by this class; getRetcd returns zeros unless a caller writes to it.
	 */
	int retcd[] = new int[2];
	/**
	 * Hashtable of property/values
	 */
    Properties errlist = new Properties();
    Properties warnlist = new Properties();

	/**
	 * Declared with a return type, so this is an ordinary method and not a constructor.
	 */
	public void ParseMsgPlist() {}

	/**
	 * Empty or null data leaves any earlier document in place. Parse errors are printed and then
	 * rethrown.
	 */
	public void setUp(String data) throws SAXException,IOException {

		if(data == null || data.equals("")) return;
		DOMParser parser = new DOMParser();
		StringReader reader = new StringReader(data);
		InputSource insrc = new InputSource(reader);
		try {
			parser.parse(insrc);
			plist =     parser.getDocument();
		}
		catch (SAXException ex)
		{ ex.printStackTrace(); throw ex; }
		catch (IOException ioex)
		{ ioex.printStackTrace(); throw ioex; }
	}


	/**
	* This method tests the Parser interface to make sure the key elements (elements in between <key> ... </key> tags
	* are all in a valid rotation. For example, the problem is out of rotation if a  <key> immediately follows another
	* <key> </key> pair.
	* @return boolean<p>
	* true if two key elements are adjacent<br>
	* false otherwise
	*/
	public boolean testNoTwoKeyElementsAreAdjacentDOM () {
		boolean badlist = false;
		// Needs setUp to have parsed a document that has a dict element. A key as the last element
		// also lacks its value and counts as bad.
		Element root = plist.getDocumentElement();
		Element dict = (Element)root.getElementsByTagName("dict").item(0);
		NodeList children = dict.getElementsByTagName("*");
		for (int i = 0; i < children.getLength(); i++) {
			Node element = children.item(i);
			if (element.getNodeName().equals("key")) {
				badlist = children.item(i+1) == null || children.item(i+1).getNodeName().equals("key");
				if (badlist) break;  // we have found the first two keys that are adjacent; quit
			}
		}
		return(badlist);
	}

	/**
	 * Checks against the built-in table: a missing table first, then an unbound package.
	 */
	public int allErrors(String data) {
		return checkError(data, errTokens );

	}

	/**
	 * traverse the hierarchy of nodes in the parser.  When a node with value "key" is encountered,
	 * the next child node contains the value of the key.<p>
	 * When a key and it's value are discovered, search the tokens array to see if any
	 * of the tokens exist in the stream of actual values.
	 * Set the corresponding flag to true if that set has been found in the list
	 * @param data1 Only checked for being non-empty.
	 * @param tokens[][] Two-dimensional array of strings.  Each row contains a list
	 *  of strings to search for.  If all of the strings in a row are found, and no rows
	 *  before that row are found, a negative integer is returned to the caller.
	 * @return int<p>
	 * 	o) Returns 0 if none of the token sets are found<br>
	 * 	o) Returns -99998 If the first token set is found<br>
	 * 	o) Returns -99997 If the second token set is found and the first is not<br>
	 * 	o) Returns -99996 If one or more error messages were returned by DB2
	 * 	o) Returns -99995 If one or more warning messages were returned by DB2
	 */
	public int checkError(String data1, String tokens[][] ) {
		// The lists are cleared before the early return, so they never keep entries from an
		// earlier call.
		getErrlist().clear();
		getWarnlist().clear();

		if(data1 == null || data1.equals("") || tokens == null || plist == null) return 0;

		String value = "";
		String value1 = "";
		int k2 = 0;
		int count = 0;
		int index = 0;
		boolean errnos[] = new boolean[tokens.length];

        Element root = plist.getDocumentElement();
		Element dict = (Element)root.getElementsByTagName("dict").item(0);
		NodeList children = dict.getElementsByTagName("*");
		int j = 0;
		int m = 0;
		int k = 0;
		for(k=0; k < errnos.length; k++) errnos[k] = false;
		for (j = 0; j < children.getLength(); j++) {
			Node element1 = children.item(j);
			if (element1.getNodeName().equals("key")) {
				value1 = element1.getTextContent();  // Contains the key
				// Each key is normally followed by its value element (a missing last value reads as
				// empty); the value is consumed here so it is not read as a key.
				j++;
				Node data2 = children.item(j);
				value = (data2 == null) ? "" : data2.getTextContent(); // Contains the value

				if (value1.endsWith("W") || value1.endsWith("I")) {
					// keys ending in W or I are warnings or information
					if(warnlist.containsKey(value1))
						warnlist.put(value1, warnlist.get(value1) + "\n" + value1 + ": " + value);
					else
						warnlist.put(value1, value1 + ": " + value);
				}

				else {
					// A repeated key gets each message appended on a new line rather than
					// replaced.
					if(errlist.containsKey(value1))
						errlist.put(value1, errlist.get(value1)+ "\n" + value1 + ": " + value);
					else
						errlist.put(value1, value1 + ": " + value);
				}

				for(m = 0; m < tokens.length; m++) {
 					// A row already matched is skipped. A row matches only if every token appears
 					// in the same value.
 					if(errnos[m] == true) continue;
 					count = 0;
 					for(k2 = 0; k2 < tokens[m].length; k2++) {
 						index = value.indexOf(tokens[m][k2]);
 						if (index != -1) count++;
 						else break;
 					}
					if(count == tokens[m].length) {
						errnos[m] = true;
					}
 				} // end for(m
			}
		}

		// Priority order: table not found, then package not bound, then any error, then any
		// warning.
		if(errnos[PLAN_TABLE_NOT_FOUND]) return -99998;
		if(errnos[PKG_NOT_BOUND]) return -99997;
		if (getErrlist().size() > 0) return -99996;
		if(getWarnlist().size() > 0) return -99995;
		return 0;

	}

	public int[] getRetcd()
	{
		return retcd;
	}
      public Properties getErrlist() {
             return errlist;
      }
      public Properties getWarnlist() {
            return warnlist;
       }

}
