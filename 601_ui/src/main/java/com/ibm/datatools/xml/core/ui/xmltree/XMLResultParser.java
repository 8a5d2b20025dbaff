package com.ibm.datatools.xml.core.ui.xmltree;

import com.ibm.datatools.xml.core.ui.UiPlugin;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.IStatus;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 
 * This class is responsible for parsing the XMLValue of a 
 * field or element. It will return the DOM Document of this XML
 * 
 */
public class XMLResultParser {


	protected InputSource myXMLSource;

	protected Document myDOMDocument;

	protected DocumentBuilderFactory factory;

	private String xmlDeclaration;


	/**
	 * @param xml the XML value string
	 */
	public XMLResultParser(String xml) {
		StringReader stringReader = new StringReader(xml == null ? "" : xml); //$NON-NLS-1$
		myXMLSource = new InputSource(stringReader);
		// Feature setup runs before extraction; a failure to set a feature is logged and parsing
		// continues with the factory defaults.
		factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs of the parsed value
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		} catch (ParserConfigurationException e) {
			UiPlugin.getDefault().writeLog(IStatus.ERROR, 0,
			"XMLResultParser:XMLResultParser()", e); //$NON-NLS-1$
		}
		extractXMLDeclaration(xml);
	}

	/**
	 * @return the DOM Document of the xml input
	 * @throws SAXException
	 */
	public Document parse() throws SAXException {
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			myDOMDocument = builder.parse(myXMLSource);
		} catch (ParserConfigurationException e) {
			UiPlugin.getDefault().writeLog(IStatus.ERROR, 0,
			"XMLResultParser:parse()", e); //$NON-NLS-1$
		} catch (IOException e) {
			UiPlugin.getDefault().writeLog(IStatus.ERROR, 0,
			"XMLResultParser:parse()", e); //$NON-NLS-1$
		}
		return myDOMDocument;
	}

	public String getXMLDeclaration(){
		return this.xmlDeclaration;
	}

	/**
	 * Only a leading "<?" counts: for "<?xml version="1.0"?><a/>" the declaration is "xml
	 * version="1.0"". "<?" later in the text or an empty "<??>" leaves it null.
	 */
	private void extractXMLDeclaration(String value) {
		if (value != null){
			int startIndex = value.indexOf("<?") + 2;
			if (startIndex == 2){
				// The search for "?>" starts after "<?", so the end index is relative and
				// startIndex is added back; a missing "?>" gives startIndex - 1 and fails the
				// check.
				int endIndex = value.substring(startIndex).indexOf("?>") + startIndex;
				if (endIndex > startIndex){
					xmlDeclaration = value.substring(startIndex, endIndex);
				}
			}
		}

	}

}
