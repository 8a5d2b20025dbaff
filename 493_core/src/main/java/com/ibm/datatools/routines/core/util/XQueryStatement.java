package com.ibm.datatools.routines.core.util;

/*
 * XQueryStatement extends SQLStatement with the XQuery text and an optional query name
 */
public class XQueryStatement extends SQLStatement {

	protected String myXQueryText;
	protected String myQueryName;
	
	public XQueryStatement(String xSource) {
		
		super(xSource);
		myXQueryText = xSource;
		// Type 0 marks an XQuery. The full source is kept both as the statement and as the query
		// text.
		super.setStatementType(0);
	}
	
	public XQueryStatement(String xSource, String xName) {
		
		this(xSource);
		myQueryName = xName;
	}
	
	/**
	 * set the XQuery name
	 * @param xName the query name
	 */
	
	public void setQueryName(String xName) {
		myQueryName = xName;
	}
	
	/**
	 * Returns the query name
	 * @return the query name
	 */
	
	public String getQueryName() {
		return myQueryName;
	}
	
	/**
	 * Obtains the XQuery text
	 * @return query text
	 */
	
	public String getQueryText() {
		return myXQueryText;
	}
}
