package com.ibm.datatools.dsoe.parse.zos.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.exception.UnsupportStatementException;
import com.ibm.datatools.dsoe.parse.zos.exception.XMLParserException;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Helpers for xml string escaping and for loading xml files into DOM documents.
 */

public class XMLUtil {
	/**
	 * trace constant class name
	 */
	private static String CLASS_NAME = XMLUtil.class.getName();

	/**
	 * Returns the string unchanged.
	 */
	public static String clean(String str) {
		return str;
	}

	/**
	 * This function is used to transfer a normal string to an xml type string.
	 * 
	 * @param str
	 *            : a normal string
	 * @return : an XML string
	 */
	public static String replaceStringToXMLString(String str) {
		if (str == null) {
			return null;
		}
		// Builds the result by repeated concatenation, so cost grows with the square of the
		// length.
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
			} else if (s.equals("&")) {
				s = "&amp;";
			}
			// NUL characters become a space because XML 1.0 cannot hold them.
			if (ch.charValue() == 0)
				s = " ";

			newstr += s;
		}
		return newstr;
	}

	/**
	 * This function is used to transfer an xml string to a normal type string.
	 * 
	 * @param str
	 *            : the xml string
	 * @return : a normal string.
	 */
	public static String replaceXMLStringToString(String str) {
		if (str == null) {
			return null;
		}

		// & is unescaped last so that &amp;lt; yields &lt; rather than <.
		String result = str;
		result = result.replaceAll("&gt;", ">");
		result = result.replaceAll("&lt;", "<");
		result = result.replaceAll("&apos;", "'");
		result = result.replaceAll("&quot;", "\"");
		result = result.replaceAll("&amp;", "&");
		return result;
	}


	/**
	 * create a java xml dom object from file.
	 * 
	 * @param sqltext
	 *            sqltext
	 * @param fileName
	 *            fileName
	 * @return a DOM tree
	 * @throws DSOEException
	 */
	public static Document TransXmlToDom(String sqltext, String fileName) throws DSOEException {
		// Same loading as XMLParser, but the file is parsed as a File and messages carry the file
		// name and the SQL text.
		Document document = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();

			File f = new File(fileName);

			if (!f.exists()) {
				// Logging happens only when log or trace is enabled; the exception is thrown
				// either way.
				if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
					FormatTraceLogger.logError(CLASS_NAME,
							"public static Document TransXmlToDom(String) throws OSCException",
							"File " + fileName + " does not exist");
				String token[] = {fileName};
				DSOEException e = new XMLParserException(null, new OSCMessage("16010701",token));
				throw e;
			}

			document = builder.parse(f);
			return document;

		} catch (SAXException se) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(se, CLASS_NAME,
						"public static Document TransXmlToDom(String) throws OSCException", se
								.getMessage());
			String[] tokens = new String[1];
			tokens[0] = sqltext;
			// A parse failure is reported as an unsupported statement naming the SQL text, not the
			// file.
			throw new UnsupportStatementException(se, new OSCMessage("16010901", tokens));
		} catch (ParserConfigurationException pce) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(pce, CLASS_NAME,
						"public static Document TransXmlToDom(String) throws OSCException", pce
								.getMessage());
			throw new DSOEException(pce, null);
		} catch (IOException ioe) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(ioe, CLASS_NAME,
						"public static Document TransXmlToDom(String) throws OSCException", ioe
								.getMessage());
			throw new DSOEException(ioe, null);
		}
	}
}
