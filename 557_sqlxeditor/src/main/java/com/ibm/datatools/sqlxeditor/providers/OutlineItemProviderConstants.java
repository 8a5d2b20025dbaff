/*
 * Integer codes for outline item kinds: six SQL statement kinds numbered 1 to 6, a statement-list
 * code 7 and an XQuery function code 10.
 */
package com.ibm.datatools.sqlxeditor.providers;

public interface OutlineItemProviderConstants {
	
	int SQL_STATEMENT_TYPE_SELECT = 1;
	int SQL_STATEMENT_TYPE_INSERT = 2;
	int SQL_STATEMENT_TYPE_UPDATE = 3;
	int SQL_STATEMENT_TYPE_DELETE = 4;
	int SQL_STATEMENT_TYPE_FULLSELECT = 5;
	int SQL_STATEMENT_TYPE_WITH = 6;
	int SQL_STATEMENTLIST = 7;
	int XQUERY_FUNCTION = 10;
}
