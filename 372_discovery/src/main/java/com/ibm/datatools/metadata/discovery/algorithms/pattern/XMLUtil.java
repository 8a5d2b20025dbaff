package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The XMLUtil class is a utility class providing helpful methods for working
 * with XML documents.
*/
public class XMLUtil {

	/**
	 * Escapes any special characters in the string for use in XML text or attribute values.
	 * @param s the string to be escaped
	 * @return Returns the escaped string, which is the same as the original string if there were no special
	 * characters.
	 */
	public static String encodeString(String s) {
		String str = s;
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (ch == '&') {
				// Skip past the inserted entity so its own '&' is not escaped again. The step is
				// the entity length minus one because the loop adds one more.
				str = str.substring(0, i) + "&amp;" + str.substring(i+1);
				i += 4;
				}
			else if (ch == '<') {
				str = str.substring(0, i) + "&lt;" + str.substring(i+1);
				i += 3;
				}
			else if (ch == '>') {
				str = str.substring(0, i) + "&gt;" + str.substring(i+1);
				i += 3;
				}
			else if (ch == '\"') {
				str = str.substring(0, i) + "&quot;" + str.substring(i+1);
				i += 5;
				}
			else if (ch == '\'') {
				str = str.substring(0, i) + "&apos;" + str.substring(i+1);
				i += 5;
				}
			else if (ch < 32 || ch >= 127) {
				int cp = str.codePointAt(i);
				String num = "" + cp;
				str = str.substring(0, i) + "&#" + num + ";" + str.substring(i + Character.charCount(cp));
				// This skips "#", the digits and ";" beyond the '&' at i; with the loop increment,
				// the next index is just past the reference.
				i += 1 + num.length() + 1;
			}
		}
		return str;
	}


	/**
	 * Returns a parsed DOM object.
	 * @param xsd the string containing the object's XML definition
	 * @return Returns the parsed DOM object.
	 * @throws ParserConfigurationException if the explicitly specified parser is not configured to support
	 * namespaces
	 * @throws SAXException if any parse error occurs
	 * @throws IOException if any I/O error occurs
	 */
	public static Document parse(String xsd) throws ParserConfigurationException, SAXException, IOException {
		return XMLUtil.parse(new InputSource(new StringReader(xsd)));
	}


	/**
	 * Returns a parsed DOM object.
	 * @param xsd the file containing the object's XML definition
	 * @return Returns the parsed DOM object.
	 * @throws ParserConfigurationException if the explicitly specified parser is not configured to support
	 * namespaces
	 * @throws SAXException if any parse error occurs
	 * @throws IOException if any I/O error occurs
	 */
	public static Document parse(File xsd) throws ParserConfigurationException, SAXException, IOException {
		FileInputStream in = new FileInputStream(xsd);
		try {
			return XMLUtil.parse(new InputSource(in));
		}
		finally {
			// The stream is closed whether or not parsing succeeds.
			in.close();
		}
	}


	/**
	 * Returns a parsed DOM object.
	 * @param xsd the URL containing the object's XML definition
	 * @return Returns the parsed DOM object.
	 * @throws ParserConfigurationException if the explicitly specified parser is not configured to support
	 * namespaces
	 * @throws SAXException if any parse error occurs
	 * @throws IOException if any I/O error occurs
	 */
	public static Document parse(URL xsd) throws ParserConfigurationException, SAXException, IOException {
		URLConnection conn = xsd.openConnection();
		// The connection's stream is closed whether or not parsing succeeds.
		InputStream in = conn.getInputStream();
		try {
			return XMLUtil.parse(new InputSource(in));
		}
		finally {
			in.close();
		}
	}


	/**
	 * Returns a parsed DOM object.
	 * @param s the input stream containing the object's XML definition
	 * @return Returns the parsed DOM object.
	 * @throws ParserConfigurationException if the explicitly specified parser is not configured to support
	 * namespaces
	 * @throws SAXException if any parse error occurs
	 * @throws IOException if any I/O error occurs
	 */
	public static Document parse(InputStream s) throws ParserConfigurationException, SAXException, IOException {
		return XMLUtil.parse(new InputSource(s));
	}


	/**
	 * Returns a parsed DOM object.
	 * @param s the reader containing the object's XML definition
	 * @return Returns the parsed DOM object.
	 * @throws ParserConfigurationException if the explicitly specified parser is not configured to support
	 * namespaces
	 * @throws SAXException if any parse error occurs
	 * @throws IOException if any I/O error occurs
	 */
	public static Document parse(Reader s) throws ParserConfigurationException, SAXException, IOException {
		return XMLUtil.parse(new InputSource(s));
	}


	/**
	 * Returns a parsed DOM object.
	 * @param s the input source containing the object's XML definition
	 * @return Returns the parsed DOM object.
	 * @throws ParserConfigurationException if the explicitly specified parser is not configured to support
	 * namespaces
	 * @throws SAXException if any parse error occurs
	 * @throws IOException if any I/O error occurs
	 */
	public static Document parse(InputSource s) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory dfactory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is set for every overload, since all of them end up in this method.
		dfactory.setNamespaceAware(true);

		// keep external entities and DTDs from being resolved
		setFeatureIfSupported(dfactory, "http://xml.org/sax/features/external-general-entities", false);
		setFeatureIfSupported(dfactory, "http://xml.org/sax/features/external-parameter-entities", false);
		setFeatureIfSupported(dfactory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// XInclude processing is off, so the parser does not pull in other documents.
		dfactory.setXIncludeAware(false);

		DocumentBuilder docBuilder = dfactory.newDocumentBuilder();
		return docBuilder.parse(s);
	}


	/**
	 * Sets a parser feature, ignoring parsers that do not support it.
	 * @param factory the factory to configure
	 * @param feature the feature name
	 * @param value the feature value
	 */
	private static void setFeatureIfSupported(DocumentBuilderFactory factory, String feature, boolean value) {
		// An unknown feature is ignored rather than failing the parse, so on such a parser the
		// matching protection is simply not applied.
		try {
			factory.setFeature(feature, value);
		}
		catch (ParserConfigurationException e) {
			// the parser does not know this feature
		}
	}
}
