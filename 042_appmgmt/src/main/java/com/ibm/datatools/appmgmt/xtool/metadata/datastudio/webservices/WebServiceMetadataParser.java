/*
 * A SAX handler that pulls SQL statements out of a config file by tracking a nesting state: None,
 * then Operations on dsc:operations, Query on dsc:query, and Statement on dsc:statement. Element
 * names are matched case-insensitively on the qualified name. Text inside a statement is
 * collected, and when that element closes the listener receives the enclosing query's
 * operationName with the collected text. For example, <dsc:operations><dsc:query
 * operationName="op1"><dsc:statement>SELECT 1</dsc:statement></dsc:query></dsc:operations>
 * produces notifyStatement("op1", "SELECT 1"). One SAXParser is built in the constructor, and each
 * parse call resets the state.
 */
package com.ibm.datatools.appmgmt.xtool.metadata.datastudio.webservices;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses the .metadata/config.xml file of Data Studio
 * Web Services project.
 *
 */
public class WebServiceMetadataParser extends DefaultHandler {
	/**
	 * Each state moves only to its neighbour, so elements met in any other order leave the state
	 * unchanged and are ignored.
	 */
	enum State {
		None,
		Operations,
		Query,
		Statement
	};
	
	private SAXParser parser = null;
	private StringBuffer buffer = null;
	private static final String OperationsKey = "dsc:operations";
	private static final String OperationNameAttributeKey = "operationName";
	private static final String QueryKey = "dsc:query";
	private static final String StatementKey = "dsc:statement";
	private State currentState = State.None;
	private boolean shouldCapture = false;
	private WebServiceMetadataListener listener = null;
	private String operationNameAttribute;
	
	public WebServiceMetadataParser() throws ParserConfigurationException, SAXException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// These features stop the parser from loading an external DTD or resolving external
		// entities, so only the supplied stream is read. An unsupported feature makes the
		// constructor throw.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setFeature("http://xml.org/sax/features/validation", false);
		// do not resolve external entities
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		parser = factory.newSAXParser();
	}
	
	public void parse(InputStream is, WebServiceMetadataListener listener) throws SAXException, IOException {
		// Resetting here keeps a parse that failed partway from leaving a stale state for the next
		// document.
		currentState = State.None;
		this.listener = listener;
		try {
			parser.parse(is, this);
		} catch (SAXException ex) {
			// The state is printed to show how far parsing got, and the exception is then rethrown
			// unchanged.
			System.err.println("state is " + currentState.name());
			throw ex;
		} catch (IOException ex) {
			System.err.println("state is " + currentState.name());
			throw ex;
		}
	}
	
	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	public void startElement(String namespaceURI, String localname, String qName,
			Attributes attributes) {
		if (qName.equalsIgnoreCase(OperationsKey) && currentState == State.None) {
			currentState = State.Operations;
		} else if (qName.equalsIgnoreCase(QueryKey) && currentState == State.Operations) {
			currentState = State.Query;
			// Null if the attribute is absent; the value is passed on as it is.
			operationNameAttribute = attributes.getValue(OperationNameAttributeKey);
		} else if (qName.equalsIgnoreCase(StatementKey) && currentState == State.Query) {
			currentState = State.Statement;
			// A new buffer for each statement keeps text from the previous statement out.
			buffer = new StringBuffer();
			shouldCapture = true;
		}
	}
	
	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void endElement(String namespaceURI, String localname, String qName)
			throws SAXException {
		if (qName.equalsIgnoreCase(StatementKey) && currentState == State.Statement) {
			if (listener != null) listener.notifyStatement(operationNameAttribute, buffer.toString());
			// Going back to Query allows several statements under one query, and each is reported
			// with the same operation name.
			currentState = State.Query;
			buffer = null;
			shouldCapture = false;
		} else if (qName.equalsIgnoreCase(QueryKey) && currentState == State.Query) {
			currentState = State.Operations;
		} else if (qName.equalsIgnoreCase(OperationsKey) && currentState == State.Operations) {
			currentState = State.None;
		}
	}
	
	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	public void characters(char[] ch, int start, int length) {
		// SAX may split one text node across several calls, so chunks are appended. Text inside
		// child elements of a statement is captured too, because capture stays on until the
		// statement ends.
		if (buffer != null && shouldCapture) buffer.append(ch, start, length);
	}
}
