/*
 * Turns an XML service reply into readable log text. The constructor just stores the reply, and
 * each getLog call parses it again through getDocument and formatReply, which walks every Message
 * element in document order. A reply that fails to parse is logged to the plugin and yields an
 * empty string instead of an exception.
 */
package com.ibm.datatools.metadata.wizards.miti.util;

import com.ibm.datatools.metadata.wizards.miti.MitiPlugin;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Representation of the log portion of the service reply
 * 
 */
public class MitiLog {
	private String logString = ""; //$NON-NLS-1$
	/**
	 * Constructor
	 * @param replyString
	 */
	public MitiLog(String replyString) {
		super();
		logString = replyString;
	}
	
	public String getLog() {
		String returnString;
		
		returnString = formatReply(logString);	
		
		return returnString;
	}

	
	private String formatReply(String inString) {
		String replyString = ""; //$NON-NLS-1$
		
		Document documentInfo = getDocument(inString);
		if(documentInfo != null) {
			NodeList logNodes = documentInfo.getElementsByTagName("Message"); //$NON-NLS-1$
			for(int p = 0; p < logNodes.getLength(); p++) {
				Element node = (Element)logNodes.item(p);	
				String type = node.getAttribute("type"); //$NON-NLS-1$
				String contents = node.getTextContent();
				// Each message becomes one line: the type attribute in angle brackets, a tab, the
				// element text, then a newline; for example, type error with text Bad column gives
				// <error>, a tab, Bad column.
				replyString += "<" + type + ">" + "\t" + contents + "\n"; //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$ //$NON-NLS-5$//$NON-NLS-6$
				}
			
			return replyString;
			}
		
		else
			return replyString;
	}

	private Document getDocument(String inRequest) {
		Document document = null;  
		
		try { 
			// instantiate a DOMBuilder that does not resolve external entities
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
            factory.setXIncludeAware(false);
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();    
            // The reply is encoded as UTF-8 bytes before parsing; a null reply throws here and is
            // caught below, leaving document null.
            document = builder.parse( new  ByteArrayInputStream(inRequest.getBytes("utf-8")));
		} catch (Exception e) {
			 MitiPlugin.getDefault().log("MITILog:getDocument:" + //$NON-NLS-1$
					 e.getLocalizedMessage(), null);
			MitiPlugin.getDefault().trace(e.getLocalizedMessage());
		} 		
		return document;
	}
}
