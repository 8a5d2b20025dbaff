// Stands in for com.ibm.ccl.erf.core.AbstractStartPublisher of another product's report framework (not
// served): the publisher of a whole publish, whose document holds the project root and a link to each
// element published.
package com.ibm.ccl.erf.core;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.ccl.erf.core.internal.IXMLVocabulary;

public abstract class AbstractStartPublisher {

	protected final PublishMode mMode;
	protected final IXMLVocabulary mVocabulary;
	protected Document mDocument;

	protected AbstractStartPublisher(PublishMode mode, IXMLVocabulary vocabulary)
			throws ParserConfigurationException, IOException {
		mMode = mode;
		mVocabulary = vocabulary;
		mDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	/** Makes the root element of the publish in doc. */
	protected abstract Element createRootNode(Document doc, IPublisherContext context);

	/** Adds a link to a published element's output file to the document. */
	protected abstract void addDocumentLink(String nodeName, String outputFile, String linkDescription);

	/** The vocabulary's token for a name, or the name itself where it has none. */
	protected String getXMLToken(String name) {
		String token = mVocabulary == null ? null : mVocabulary.getToken(name);
		return token != null ? token : name;
	}
}
