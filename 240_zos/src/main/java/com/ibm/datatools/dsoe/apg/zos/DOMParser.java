/*
 * Wraps a Xerces DOM parser behind DOMParserWrapper and acts as its SAX error handler. The
 * constructor turns validation on and turns external entity resolution and external DTD loading
 * off, each in its own try, so a feature the parser rejects just keeps its default. Warnings and
 * recoverable errors are only logged with a file:line:column location, and parsing continues.
 * Fatal errors are logged and rethrown, which ends the parse. The same parser instance serves
 * every parse call, and each call returns the document that call built.
 */
package com.ibm.datatools.dsoe.apg.zos;

import java.io.InputStream;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;

/**
 * DOMParser implements DOMParserWrapper on top of the Xerces DOM parser.
 */
public class DOMParser implements DOMParserWrapper, ErrorHandler {
	private static String className = DOMParser.class.getName();

	org.apache.xerces.parsers.DOMParser parser;

	public DOMParser() {
		parser = new org.apache.xerces.parsers.DOMParser();
		try {
			parser.setFeature("http://xml.org/sax/features/validation", true);
		} catch (SAXException e) {
		}
		try {
			// do not resolve external general entities
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		} catch (SAXException e) {
		}
		try {
			// do not resolve external parameter entities
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
		}
		try {
			// do not load the external DTD when not validating
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
		}
		// Registering this object routes the parser's warnings and errors to the three handler
		// methods below.
		parser.setErrorHandler(this);
	}

	public Document parse(String uri) throws Exception {
		parser.parse(uri);
		return parser.getDocument();
	} // parse(String)

	public Document parse(InputStream in) throws Exception {
		parser.parse(new InputSource(in));
		return parser.getDocument();
	}

	/**
	 * Passes straight to Xerces, so a caller can override any of the constructor's feature choices
	 * before parsing.
	 */
	public void setFeature(String featureId, boolean state) throws SAXNotRecognizedException,
			SAXNotSupportedException {
		parser.setFeature(featureId, state);
	}

	//
	// ErrorHandler methods
	//

	public void warning(SAXParseException ex) {
		String methodName = "public void warning(SAXParseException ex)";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.infoLogTrace(className, methodName, "[Warning] " + getLocationString(ex) + ": " + ex.getMessage());
	} // warning(SAXParseException)

	public void error(SAXParseException ex) {
		String methodName = "public void error(SAXParseException ex)";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.errorLogTrace(className, methodName, "[Error] " + getLocationString(ex) + ": " + ex.getMessage());
	} // error(SAXParseException)

	public void fatalError(SAXParseException ex) throws SAXException {
		String methodName = "public void fatalError(SAXParseException ex)";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.errorLogTrace(className, methodName,
					"[Fatal Error] " + getLocationString(ex) + ": " + ex.getMessage());

		// Rethrowing stops the parse, and the exception reaches the caller of parse(...).
		throw ex;
	} // fatalError(SAXParseException)

	//
	// PRIVATE METHODS
	//

	private String getLocationString(SAXParseException ex) {
		String methodName = "private String getLocationString(SAXParseException ex)";

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to get the string of the location.");

		StringBuffer location = new StringBuffer();

		String systemId = ex.getSystemId();
		if (systemId != null) {
			int index = systemId.lastIndexOf('/');
			if (index != -1)
				systemId = systemId.substring(index + 1);
			location.append(systemId);
		}

		location.append(':');
		location.append(ex.getLineNumber());
		location.append(':');
		location.append(ex.getColumnNumber());

		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "The string of location:" + location.toString());

		return location.toString();
	} // getLocationString(SAXParseException):String

} // class DOMParser
