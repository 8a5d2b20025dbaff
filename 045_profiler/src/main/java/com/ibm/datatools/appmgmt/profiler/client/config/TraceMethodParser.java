/*
 * Parses an XML trace configuration with SAX into a map from class name to method name to a list
 * of SourcePatternEntry objects. Each class element sets the current class, and each later method
 * element builds one entry from its attributes, filling in defaults, and appends it under that
 * class and method. loadFrom creates a fresh handler, parses the stream with DTD loading,
 * validation and external entities turned off, and returns the handler's map. A method element
 * uses whichever class element came last, even after that class element has closed, because
 * endElement keeps no state.
 */
package com.ibm.datatools.appmgmt.profiler.client.config;

import com.ibm.datatools.appmgmt.common.all.config.SourcePatternEntry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TraceMethodParser extends DefaultHandler {

	private HashMap<String, HashMap<String, List<SourcePatternEntry>>> classToMethodMapping = new HashMap<String, HashMap<String, List<SourcePatternEntry>>>();
	/**
	 * Set by every class element and cleared only in endDocument, so it carries over to later
	 * method elements.
	 */
	private String currentClassName = null;

	private static final String ClassNameElement = "class";
	private static final String NameAttribute = "name";
	private static final String MethodNameElement = "method";
	private static final String OperationAttribute = "operation";
	private static final String CaptureParameterPositionAttribute = "captureParameterPosition";
	private static final String SignatureAttribute = "signature";
	private static final String CaptureParamTypeAttribute = "captureParameterType";

	public static HashMap<String, HashMap<String, List<SourcePatternEntry>>> loadFrom(
			InputStream instream) throws SAXException, IOException,
			ParserConfigurationException {

		TraceMethodParser parser = new TraceMethodParser();

		SAXParserFactory factory = SAXParserFactory.newInstance();
		// A factory that does not recognise one of these features throws from setFeature, so
		// loadFrom fails before parsing.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setFeature("http://xml.org/sax/features/validation", false);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser saxParser = factory.newSAXParser();

		saxParser.parse(instream, parser);

		return parser.classToMethodMapping;
	}

	public void startDocument() {
		// Empties the map so a reused handler returns only the current document's entries.
		classToMethodMapping.clear();
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attr) {

		// Element names are matched on the qualified name, ignoring case, so "CLASS" matches but a
		// prefixed "x:class" does not.
		if (qName.equalsIgnoreCase(ClassNameElement)) {
			currentClassName = attr.getValue(NameAttribute);

		} else if (qName.equalsIgnoreCase(MethodNameElement)) {
			String methodName = attr.getValue(NameAttribute);
			// A method element that comes before any class element is skipped here.
			if (currentClassName == null || methodName == null) {
				// missing required attribute
				System.out
						.println("Ingorning element since class name or method name is null");
			} else {
				String operationType = attr.getValue(OperationAttribute);
				if (operationType == null || operationType.length() == 0) {
					// default operation type
					operationType = "U";
				}
				int parameterPosition = 0;
				String tempPos = attr.getValue(CaptureParameterPositionAttribute);
				// A value such as "3" gives 3 and "-1" gives -1, while "x" or " 3" leave the
				// position at 0.
				if (tempPos != null) {
					try {
						parameterPosition = Integer.valueOf(tempPos);
					} catch (NumberFormatException e) {
						// keep the default position
					}
				}
				
				String captureParamType = attr.getValue(CaptureParamTypeAttribute);
				if (captureParamType == null || captureParamType.length() == 0) {
					// default to sql capture
					captureParamType = "SQL";
				}
				
				// No default is applied, so the signature may stay null.
				String signature = attr.getValue(SignatureAttribute);

				HashMap<String, List<SourcePatternEntry>> methodsContainer = classToMethodMapping
						.get(currentClassName);

				if (methodsContainer == null) {
					methodsContainer = new HashMap<String, List<SourcePatternEntry>>();
					classToMethodMapping.put(currentClassName, methodsContainer);
				}

				List<SourcePatternEntry> entries = methodsContainer
						.get(methodName);

				if (entries == null) {
					entries = new ArrayList<SourcePatternEntry>();
					methodsContainer.put(methodName, entries);
				}

				// For example, two method elements named "run" under class "A" both end up in the
				// list at map["A"]["run"].
				entries.add(new SourcePatternEntry(currentClassName, methodName, parameterPosition, operationType, signature, captureParamType));
			}
		}

	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// nothing to do
	}

	public void endDocument() throws SAXException {
		super.endDocument();
		// Clears the class so a later parse on this handler cannot use this document's last class.
		currentClassName = null;
	}

}
