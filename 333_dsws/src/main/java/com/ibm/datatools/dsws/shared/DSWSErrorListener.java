/*
 * Collects XSLT transformer diagnostics. All three callbacks log the exception, but only errors
 * and fatal errors keep their message-and-location text. Callers then check hasErrors and read
 * getErrorSummary, and call reset to clear the list before the next run.
 */
package com.ibm.datatools.dsws.shared;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.TransformerException;

public class DSWSErrorListener implements ErrorListener
{
	private ArrayList _errors = new ArrayList();
	private Logger _logger = null;
	public DSWSErrorListener(Logger logger) {
		_logger = logger;
	}
	public void error(TransformerException exception) throws TransformerException
	{
		_logger.log(Level.SEVERE,"",exception);
		_errors.add(exception.getMessageAndLocation());
		
	}

	public void fatalError(TransformerException exception) throws TransformerException
	{
		_logger.log(Level.SEVERE,"",exception);
		_errors.add(exception.getMessageAndLocation());
	}

	public void warning(TransformerException exception) throws TransformerException
	{
		_logger.log(Level.WARNING,"",exception);
	}
	
	public void reset() {
		_errors.clear();
	}
	
	public boolean hasErrors() {
		if(_errors.size()>0)
			return true;
		return false;
	}
	
	public String getErrorSummary() {
		StringBuffer errorMessages = new StringBuffer();
		boolean first = true;
		for(int i=0;i<_errors.size();i++) {
			// A carriage return (char 13) goes only between entries, so errors "a" and "b" give
			// "a\rb", and an empty list gives an empty string.
			if(first==false)
				errorMessages.append((char)13);
			else {
				first = false;
			}
			errorMessages.append(_errors.get(i));
		}
		return errorMessages.toString();
	}
}
