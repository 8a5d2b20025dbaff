package com.ibm.datatools.visualexplain.data;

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

/****************************************************************************
 * ParseMsgPlist parses a message plist and collects its errors and warnings
 ***************************************************************************/
public class ParseMsgPlist
{
	private Document plist;
	int errcode = 0;
	/**
	 * Index constants into errTokens and the errnos array; they must match the row order of
	 * errTokens.
	 */
	final static int PLAN_TABLE_NOT_FOUND = 0;
	final static int PKG_NOT_BOUND = 1;

	/**
	 * Each row lists tokens that must all appear in a single message for that error to be
	 * recognized.
	 */
	static String[][] errTokens = {
			{"SQLCODE: -219", "SQLSTATE: 42704"},
			{"SQLCODE: -805", "SQLSTATE: 51002"}
	} ;
	int[] retcd = new int[2];
	
	Properties errlist = new Properties();
	Properties warnlist = new Properties();
	
	public void setUp(String data) throws SAXException, IOException
	{
		// Null or empty input leaves plist unchanged. checkError then returns 0 if plist is still
		// null.
		if(data == null || data.equals("")) return ;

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
		} catch(SAXException ex) {
			// Exceptions are printed and then rethrown, so a failed parse leaves plist as it was
			// before.
			ex.printStackTrace();
			throw ex;
		} catch(IOException ioex) {
			ioex.printStackTrace();
			throw ioex;
		}
	}

	/**
	 * Returns true when a key element is directly followed by another key, meaning a key lacks its
	 * value. A key as the very last element also lacks its value and counts as bad.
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

	public int allErrors( String data ) {
		
		return checkError( data, errTokens );
	}
	
	public int checkError(String data, String[][] tokens)
	{
		// Both lists are cleared first, even when the method returns 0 early, so results never mix
		// across calls.
		getErrlist().clear();
		getWarnlist().clear();
		
		if(data == null || data.equals("") ||
			tokens == null || plist == null) return 0;

		String msg = "";
		String key = "";
		int idx = 0;
		int count = 0;
		boolean[] errnos = new boolean[tokens.length];

		Element root = plist.getDocumentElement();
		Element dict = (Element) root.getElementsByTagName("dict").item(0);
		NodeList children = dict.getElementsByTagName("*");
		Node element;
		int node = 0;
		int spError = 0;
		int errToken = 0;
		for(idx = 0; idx < errnos.length; idx++)
			errnos[idx] = false;
		
		for(node = 0; node < children.getLength(); node++)
		{
			 element = children.item(node);

			if(element.getNodeName().equals("key")) {
				key = element.getTextContent();
				// A key is normally followed by its value element (a missing last value reads as empty); the value is consumed here
				// so the loop resumes at the next key.
				node++;
				element = children.item(node);
				msg = (element == null) ? "" : element.getTextContent();
				
				if (key.endsWith ("W") || key.endsWith ("I")) {
					if (warnlist.containsKey (key)) {
						warnlist.put(key, warnlist.get(key)+ "\n" +key+": " +msg);
					} else {
						warnlist.put(key, key+": " +msg);
					}
				} else {
					if (errlist.containsKey (key)) {
						errlist.put(key, errlist.get(key)+ "\n" +key+": " +msg);
					} else {
						errlist.put(key, key+": " +msg);
					}
				}

				// try to find the tokens for errors
				for (spError = 0; spError < tokens.length; spError++)
				{
					// An error row, once matched, is not tested again. All tokens of the row must
					// appear in the same message.
					if(errnos[spError] == false)
					{
						errToken = 0;
						count = 0;
						for(; errToken < tokens[spError].length; errToken++)
							if((idx = msg.indexOf(tokens[spError][errToken])) == -1) break;
							else
								count++;
						
						if (count == tokens[spError].length)
							errnos[spError] = true;
					}
				}
			}
		}

		// Priority order: plan table missing (-99998), then package not bound (-99997), then any
		// error (-99996), then any warning (-99995), else 0.
		if (errnos[PLAN_TABLE_NOT_FOUND])
			// the plan table does not exist
			return -99998;
		else if (errnos[PKG_NOT_BOUND])
			// There is no package for the VE ex sp.
			return -99997;
		else if (getErrlist().size() > 0)
			return -99996;
		
		else if (getWarnlist().size() > 0){
			return -99995;
		}
		return 0;
	}

	/**
	 * retcd is never filled by this class, so it stays all zeros.
	 */
	public int[] getRetcd() {
		
		return retcd;
	}

	public Properties getErrlist() {
		return errlist;
	}

	public Properties getWarnlist() {
		return warnlist;
	}
}
