package com.ibm.datatools.routines.core.util;

import com.ibm.db.parsers.util.StatementInfo;

/**
 * Class for a statement info with a name associated with it.
 */
public class NamedStatementInfo { 
		
	/**
	 * getText reads through this reference, so it must not be null.
	 */
	protected StatementInfo stmt;
	
	/** the name associated with the statement */
	protected String name;
	
	
	/**
	 * Pairs a parsed statement with a name; both are stored as given.
	 */
	public NamedStatementInfo (StatementInfo stmt, String name) {
		this.stmt = stmt;
		this.name = name;
	}
	
	
	/** 
	 * Get the name of the statement
	 */
	public String getName() {
	    return name;
	}
	
	
	/** 
	 * Get the statement info
	 */
	public StatementInfo getStmt() {
		return stmt;
	}

	
	/** 
	 * Get the statement string
	 */
	public String getText() {
		return stmt.getText();
	}
}
