/*
 * Escapes text for XML and reads the explain key values back out of an explain XML document.
 * getLUWExpTabKeys cuts out the descriptor whose data carries name="environment", and parses only
 * that fragment with external entities and DTD loading turned off. It then collects each data
 * element's name and text into Properties, converting EXPLAIN_TIME through formatString into a
 * Timestamp and QUERYNO into an Integer. The replace methods return NULL_IN_XML for null input and
 * change NUL characters to spaces.
 */
package com.ibm.datatools.dsoe.explain.luw.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Timestamp;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * An utility class for explain on LUW provide some util method. 
 * 
 *
 */
@SuppressWarnings("all")
public class XMLUtil {
	/**
	 * Marker string returned by replaceIllegalChar and replacePartIllegalChar in place of a null
	 * input.
	 */
	public final static String NULL_IN_XML = "NULL_IN_XML";

	/**
	 * Replace "\0"(blank of String) with space to
	 * make the explain result visible and can be valid column for LUW,
	 * 
	 * @param str
	 * @return
	 */
	public static String translateBlank(String str) {
		if (str == null) {
			return null;
		}
		String newstr = new String();
		char[] chs = str.toCharArray();
		for (int i = 0; i < chs.length; i++) {
			Character ch = new Character(chs[i]);
			String s = ch.toString();
			// Only U+0000 is replaced; "A\0B" becomes "A B".
			if (ch.charValue() == 0x00) {
				s = " ";
			}
			newstr = newstr + s;
		}

		return newstr;
	}

	/**
	 * Get primary keys from input XML. The keys of returned properties is
	 * attribute names of GLOBAL_EXPLAIN_INFO.
	 * 
	 * @param xmldoc
	 * @return
	 */
	public static Properties getLUWExpTabKeys(StringBuffer xmldoc) throws DSOEException {
		if (xmldoc == null) {
			throw new IllegalArgumentException(
					"The input XML can not be null.");
		}

		// This search runs before the try block. If the marker is missing, it yields -1, and the
		// substring call below throws StringIndexOutOfBoundsException, which is not wrapped in
		// DSOEException.
		int temInt1 = xmldoc.indexOf(" name=\"environment\" type=\"");
		// This is the last descriptor opening tag before the marker, which is the descriptor that
		// encloses it.
		int begin = xmldoc.substring(0, temInt1).lastIndexOf("<descriptor id=");
		int end = xmldoc.indexOf("</descriptor>", begin);
		// end points at the start of the closing tag, so the tag is appended again to make the
		// fragment well formed.
		String content = xmldoc.substring(begin, end)+"</descriptor>";
		try {
			InputSource is = new InputSource(new StringReader(content));
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			Document doc = factory.newDocumentBuilder().parse(is);
			Element targetEle = doc.getDocumentElement();
			Properties props = new Properties();

			if (targetEle != null) {
				// getElementsByTagName searches all descendants, so nested data elements are
				// collected too.
				NodeList dataEles = targetEle.getElementsByTagName("data");
				if (dataEles != null && dataEles.getLength() > 0) {
					int num = dataEles.getLength();
					for (int i = 0; i < num; i++) {
						Element dataEle = (Element) dataEles.item(i);
						String name = dataEle.getAttribute("name");
						StringBuffer valueBuf = new StringBuffer();
						NodeList txtEles = dataEle.getChildNodes();
						if (txtEles != null && txtEles.getLength() > 0) {
							for (int j = 0; j < txtEles.getLength(); j++) {
								Node txtNode = txtEles.item(j);
								if (txtNode.getNodeType() == Node.TEXT_NODE
										|| txtNode.getNodeType() == Node.CDATA_SECTION_NODE) {
									valueBuf.append(txtNode.getNodeValue());
								}
							}
						}

						// The value joins all text and CDATA children, and a data element with no
						// text maps to "". If a name repeats, the later element overwrites the
						// earlier one.
						props.put(name, valueBuf.toString());
					}
				}
			}
			
			String temp = props.getProperty("EXPLAIN_TIME");
			if (temp != null){
				// The string values are replaced by typed objects. Callers must read these keys
				// with get, because getProperty returns null for values that are not Strings.
				props.put("EXPLAIN_TIME", Timestamp.valueOf(formatString(temp)));
			}
			
			temp = props.getProperty("QUERYNO");
			if (temp != null){
				// A non-numeric QUERYNO throws NumberFormatException, which the Throwable catch
				// wraps.
				props.put("QUERYNO", Integer.valueOf(temp));
			}

			return props;
		} catch (ParserConfigurationException e) {		
			throw new DSOEException(e);
		} catch (SAXException e) {		
				throw new DSOEException(e);
		} catch (IOException e) {				
			throw new DSOEException(e);
		}  catch (NullPointerException e) {			
			throw new DSOEException(e);		
		} catch (Throwable e) {
			throw new DSOEException(e);
		}

	}

	
	/*
	 * Change format of timestamp String to be recognized by
	 * Timestamp.valueOf()
	 */
	static String formatString(String luwTimestamp) {
		// from: 2009-01-08-08.21.46.426000
		// to: 2009-01-08 08:21:46.426000
		String retval = null;
		// Characters 0-9 keep the date, and the separators at 10, 13 and 16 are dropped. Hour is
		// taken from 11-12, minute from 14-15, and seconds with the fraction from 17 onward. Input
		// shorter than 17 characters throws.
		retval = luwTimestamp.substring(0, 10) + " "
				+ luwTimestamp.substring(11, 13) + ":"
				+ luwTimestamp.substring(14, 16) + ":"
				+ luwTimestamp.substring(17);
		return retval;
	}

	/**
	 * Replace illegal char in the given string for XML
	 * 
	 * @param str
	 * @return
	 */
	public static String replaceIllegalChar(String str) {
		if (str == null) {
			return NULL_IN_XML;
		}
		String newstr = new String();
		char[] chs = str.toCharArray();
		for (int i = 0; i < chs.length; i++) {
			Character ch = new Character(chs[i]);
			String s = ch.toString();
			if (s.equals(">")) {
				s = "&gt;";
			} else if (s.equals("<")) {
				s = "&lt;";
			} else if (s.equals("'")) {
				s = "&apos;";
			} else if (s.equals("\"")) {
				s = "&quot;";
			} else if (s.equals("&")){
				s = "&amp;";
			} 
			// The NUL test runs after escaping; the two cases never overlap, so a NUL always
			// becomes a space.
			if (ch.charValue() == 0x00) {
				s = " ";
			}
			newstr = newstr + s;
		}

		return newstr;
	}

	/**
	 * Replace illegal char(Only in "<" and "&") in the given string for XML
	 * 
	 * @param str
	 * @return
	 */
	public static String replacePartIllegalChar(String str) {
		if (str == null) {
			return NULL_IN_XML;
		}
		String newstr = new String();
		char[] chs = str.toCharArray();
		for (int i = 0; i < chs.length; i++) {
			Character ch = new Character(chs[i]);
			String s = ch.toString();
			// Only '<' and '&' are escaped here; '>' and both quote characters pass through
			// unchanged.
			if (s.equals("<")) {
				s = "&lt;";
			} else if (s.equals("&")){
				s = "&amp;";
			} 
			if (ch.charValue() == 0x00) {
				s = " ";
			}
			newstr = newstr + s;
		}

		return newstr;
	}
}
