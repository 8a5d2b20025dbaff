/*
 * Parses an XML document into a DOM, validating it against a supplied DTD when one is given. It
 * keeps the root element only after checking that element's name. Validity and fatal errors abort
 * the constructor, while warnings are dropped.
 */
package com.ibm.datatools.db2.luw.serverdiscovery;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 * Parses an XML document against its DTD (the DTD given stands for the one the document's DOCTYPE names); the
 * document's root element must have the name given.
 */
public class ParseXMLFile {

	private final Node rootNode;

	public ParseXMLFile(final InputSource dtdDocument, InputSource xmlDocument, String rootNodeName) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without a DTD, the document is checked only for being well formed.
		factory.setValidating(dtdDocument != null);
		// Dropping whitespace between elements works only in validating mode, so unvalidated
		// documents keep their whitespace text nodes.
		factory.setIgnoringElementContentWhitespace(true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		// Every external entity resolves to the given DTD, whatever its public or system ID. When
		// the DTD is null, the parser opens the system ID itself.
		builder.setEntityResolver((publicId, systemId) -> dtdDocument);
		builder.setErrorHandler(new ErrorHandler() {
			public void warning(SAXParseException exception) {
			}

			// Rethrowing makes any validity error fail the constructor instead of being reported
			// and passed over.
			public void error(SAXParseException exception) throws SAXParseException {
				throw exception;
			}

			public void fatalError(SAXParseException exception) throws SAXParseException {
				throw exception;
			}
		});
		Document document = builder.parse(xmlDocument);
		rootNode = document.getDocumentElement();
		// The name comparison is case-sensitive.
		if (!rootNode.getNodeName().equals(rootNodeName)) {
			throw new Exception("The document's root element is " + rootNode.getNodeName() + ", not " + rootNodeName); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public Node getRootNode() {
		return rootNode;
	}
}
