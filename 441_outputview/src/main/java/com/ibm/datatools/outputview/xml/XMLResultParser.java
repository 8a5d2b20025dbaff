package com.ibm.datatools.outputview.xml;

import com.ibm.datatools.routines.RoutinesPlugin;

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
 * Parses an XML string into a DOM document and keeps its leading processing instruction text.
 */
public class XMLResultParser {

	protected InputSource myXMLSource;
	protected Document myDOMDocument;
	protected DocumentBuilderFactory factory;
    private String xmlDeclaration;
	
	/**
	 * Constructor for XMLResultParser.
	 */
	public XMLResultParser(String xmlString) {
		super();
		
		// Create an input source to initialize the parser
		StringReader aReader = new StringReader(xmlString);
		myXMLSource = new InputSource(aReader);
		// create the document builder factory
		factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs
		try {
			// External entities and DTDs are turned off so parsing uses only the given text;
			// parsers without these features leave them at their defaults.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		} catch (ParserConfigurationException pce) {
			// the parser does not support these features
		}
        // extract the first processing instr
        extractXMLDeclaration(xmlString);
	}
	
	/**
	 * Parses the XML text
	 * @param none
	 * @return the parsed document, or null if the text could not be parsed
	 */
	public Document parse() {
		try {
			// The input source wraps a single reader, so a second call reads an exhausted stream.
			DocumentBuilder parser = factory.newDocumentBuilder();
			myDOMDocument = parser.parse(myXMLSource);
		} catch (ParserConfigurationException pce) {
            RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, "XMLResultParser:parse()", pce); //$NON-NLS-1$
		} catch (SAXException se) {
			// malformed XML is not logged; no document is returned
		} catch (IOException ioe) {
            RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, "XMLResultParser:parse()", ioe); //$NON-NLS-1$
        }
		// On failure this returns the document from an earlier successful parse, or null if there
		// was none.
		return myDOMDocument;
	}
    
    public String getXMLDeclaration() {
       return xmlDeclaration;
    }
    
    private void extractXMLDeclaration(String text) {
       if ( text != null ) {
           // Only text starting exactly with "<?" is used; for "<?xml v?><a/>" the declaration is
           // "xml v".
           int index = text.indexOf("<?") + 2;
           if ( index == 2 ) {
             String tempString = text.substring(index);
             int index2 = tempString.indexOf("?>") + index;
             // there must be atleast one char in the declaration
             if ( index2 > index ) {
                xmlDeclaration = text.substring(index, index2);
             }
           }
       }
   }
		
	
	
}
