/*
 * Loads database model XML through DataModelHandler and records every parse problem it sees in the
 * shared ValidationInfo. Each error, fatalError and warning callback first runs the inherited
 * handling and then turns the exception into a message with its line and column. Subclasses
 * override createTopObject and use _object_count to check which kind of object comes first.
 */
package com.ibm.datatools.wst.validation.internal;

import com.ibm.datatools.internal.core.resource.DataModelHandler;

import java.util.Map;

import org.eclipse.emf.ecore.xmi.XMIException;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.wst.xml.core.internal.validation.core.ValidationInfo;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Base class of a custom XMLHandler used to validate database model file.
 */

public class DatatoolsValidationHandler extends DataModelHandler {
	
	/**
	 * Codes for addValidationMessage; any value other than WARNING is recorded as an error.
	 */
	protected final static int ERROR = 0;
	protected final static int WARNING = 1;
	
	/**
	 * Set by the constructor and shared with subclasses, which add their own errors and warnings
	 * to it.
	 */
	protected ValidationInfo _validationInfo;
	private XMLResource _resource;
	/**
	 * Passed as the location of every message this handler records.
	 */
	protected String _uri;
	
	// The total number of all objects relating to xmiResource element
	protected int _object_count = 0;

	/**
	 * Constructor
	 * 
	 * @param xmiResource
	 * @param uri
	 * @param helper
	 * @param options
	 * @param valInfo
	 */
	public DatatoolsValidationHandler (XMLResource xmiResource, String uri, XMLHelper helper, Map<?, ?> options, 
			ValidationInfo valInfo) {
		super(xmiResource, helper, (Map)options);
		_resource = xmiResource;
		_validationInfo = valInfo;
		_uri = uri;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.xmi.XMLHandler#error(org.eclipse.emf.ecore.xmi.XMIException)
	 */
	public void error(XMIException e) {
		// Recoverable XMI errors are reported as warnings, not as errors.
		super.error(e);
		addValidationMessage(e, _uri, WARNING, _validationInfo);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.xmi.XMLHandler#error(org.xml.sax.SAXParseException)
	 */
	public void error(SAXParseException e) {
		// The inherited SAX error handling may throw SAXException; if it does, the exception is
		// only printed and no message is recorded for this problem.
		try {
			super.error(e);
			addValidationMessage(e, _uri, WARNING, _validationInfo);
		}catch(SAXException e1) {
			e1.printStackTrace();
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.xmi.XMLHandler#fatalError(org.eclipse.emf.ecore.xmi.XMIException)
	 */
	public void fatalError(XMIException e) {
		super.fatalError(e);
		addValidationMessage(e, _uri, ERROR, _validationInfo);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.xmi.XMLHandler#fatalError(org.xml.sax.SAXParseException)
	 */
	public void fatalError(SAXParseException e) throws SAXException {
		// The message is recorded before calling super, because super may throw SAXException;
		// recording it first means the fatal problem is kept even when the parse is aborted.
		addValidationMessage(e, _uri, ERROR, _validationInfo);
		super.fatalError(e);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.xmi.XMLHandler#warning(org.eclipse.emf.ecore.xmi.XMIException)
	 */
	public void warning(XMIException e) {
		super.warning(e);
		addValidationMessage(e, _uri, WARNING, _validationInfo);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.xmi.XMLHandler#warning(org.xml.sax.SAXParseException)
	 */
	public void warning(SAXParseException e) {
		try {
			super.warning(e);
			addValidationMessage(e, _uri, WARNING, _validationInfo);
		}catch(SAXException e1) {
			e1.printStackTrace();
		}
	}
	
	private static void addValidationMessage(Exception ex, String uri, int type, ValidationInfo valInfo) {
		int lineNumber = 1;
		int columnNumber = 0;
		String message = null;
		Throwable cause = ex;
		if (cause instanceof SAXParseException) {
			lineNumber = ((SAXParseException) cause).getLineNumber();
			columnNumber = ((SAXParseException) cause).getColumnNumber();
			message = cause.getLocalizedMessage();
		} else if (cause instanceof XMIException) {
			lineNumber = ((XMIException) cause).getLine();
			columnNumber = ((XMIException) cause).getColumn();
			message = ((XMIException) cause).getLocalizedMessage();
		} else if (cause instanceof SAXException) {
			cause = ((SAXException)cause).getException();
		} else if (cause instanceof RuntimeException) {
			message = cause.getMessage();
			cause = null;
		} else {
			cause = null;
		}
		
		if (type == WARNING)
			valInfo.addWarning(message, lineNumber, columnNumber, uri);
		else
			valInfo.addError(message, lineNumber, columnNumber, uri);
	}
}
