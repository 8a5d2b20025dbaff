/*
 * A statement position that also carries a name, returned by getStatementName. Parameters and
 * signature stay null, as in the base class.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.editor.model;

public class PLSQLPKGHeaderStatement extends PLSQLPKGExStatementInfo {

	private String statementName;
	 
	public PLSQLPKGHeaderStatement(int offset, int length, int startLine, int startCol, int endLine, int endCol,String statementName) {
		super(offset,length, startLine, startCol, endLine, endCol );
		this.statementName = statementName;
	}
	
	 
	/**
	 * @return the statement name
	 */
	public String getStatementName() {
		return statementName;
	}
	

	 
}
