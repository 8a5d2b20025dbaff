/*
 * Maps each filter operator to the SQL keyword or symbol that E2EBaseFilter writes between column
 * and values; toString returns that same text.
 */
package com.ibm.datatools.perf.repository.api.end2end;

import java.text.MessageFormat;

public enum E2EFilterOperator {
	
	EQUAL ( "=" ),
	NOTEQUAL ( "<>" ),
	LIKE ( "LIKE" ),
	NOTLIKE	( "NOT LIKE" ),
	IN ( "IN" ),
	NOTIN ( "NOT IN" ),
	
	;
	
	private final static MessageFormat SQL_FORMAT = new MessageFormat( "{0} {1} {2}" );
	
	private final String sqlConstruct;
	
	private E2EFilterOperator( String _sqlConstruct ) {
		this.sqlConstruct = _sqlConstruct;
	}
	

	public final String getSqlConstruct() { return this.sqlConstruct; }
	
	
	/**
	 * Example: NOTEQUAL with "E2ECC_ID" and "5" yields "E2ECC_ID <> 5".
	 */
	public final String createSqlWhereStatementPart( String columnName, String filterValue ) {
		return SQL_FORMAT.format( new Object[]{ columnName, this.getSqlConstruct(), filterValue } );
	}
	
	
	@Override
	public String toString() {
		return this.getSqlConstruct();
	}

}
