/*
 * Holds the operator-type labels JOIN, TABLE SCAN and INDEX SCAN as shared string constants.
 */
package com.ibm.datatools.dsoe.tuningreport.constants;

public class OperationType
{
	public static final String JOIN_OPERATOR = "JOIN";
	public static final String TABLE_SCAN_OPERATOR = "TABLE SCAN";
	public static final String INDEX_SCAN_OPERATOR = "INDEX SCAN";
}
