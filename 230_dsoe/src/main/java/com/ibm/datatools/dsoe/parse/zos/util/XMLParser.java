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
 * this class is used to load an xml file into a DOM document.
 */
public class XMLParser {

	/**
	 * trace constant class name
	 */
	private static String CLASS_NAME = XMLParser.class.getName();

	/**
	 * create a java xml dom object from file.
	 * 
	 * @throws DSOEException
	 */
	public static Document TransXmlToDom(String FileName) throws DSOEException {
		// Loads the named file into a DOM document; a missing file, malformed XML and I/O failures
		// are all turned into DSOE exceptions.
		Document document = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();

			File f = new File(FileName);

			// The existence check gives a specific message; only SAXException maps to an
			// unsupported-statement error.
			if (!f.exists()) {
				FormatTraceLogger.logError(CLASS_NAME,
						"public static Document TransXmlToDom(String) throws OSCException", "File "
								+ FileName + " does not exist");
				DSOEException e = new XMLParserException(null, new OSCMessage("16010701"));
				throw e;
			}

			f = null;

			// The file is passed to the parser directly, which derives a proper file URI as the
			// system id.
			document = builder.parse(new File(FileName));
			return document;

		} catch (SAXException se) {
			FormatTraceLogger.logException(se, CLASS_NAME,
					"public static Document TransXmlToDom(String) throws OSCException", se
							.getMessage());
			String[] tokens = new String[1];
			tokens[0] = "Parser";
			throw new UnsupportStatementException(se, new OSCMessage("16010901", tokens));
		} catch (ParserConfigurationException pce) {
			FormatTraceLogger.logException(pce, CLASS_NAME,
					"public static Document TransXmlToDom(String) throws OSCException", pce
							.getMessage());
			throw new DSOEException(pce, null);
		} catch (IOException ioe) {
			FormatTraceLogger.logException(ioe, CLASS_NAME,
					"public static Document TransXmlToDom(String) throws OSCException", ioe
							.getMessage());
			throw new DSOEException(ioe, null);
		}
	}
}
