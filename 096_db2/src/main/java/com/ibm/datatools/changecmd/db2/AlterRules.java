package com.ibm.datatools.changecmd.db2;

import com.ibm.dbtools.common.compare.CompareItemWrapper;

import java.util.Map;

/**
 * AlterRules is the interface prototype for determination of an ALTER operation
 */
public abstract interface AlterRules {
	/**
	 * Every check takes the same pair, the source table map and the compared item wrapper, and
	 * answers one ALTER kind. Nothing in this interface stops more than one check from returning
	 * true for the same item, so callers choose the order in which they ask.
	 */
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	//	Method declaration
	/**
	 * isAlterDatabase provides the logic for determining whether the change command
	 * is for a databae alter statement.
	 */
	public boolean isAlterDatabase(Map p_srcTable, CompareItemWrapper p_wrapperItem);

	/**
	 * isAlterTablespace provides the logic for determining whether the change command
	 * is for a tablespace alter statement.
	 */
	public boolean isAlterTablespace(Map p_srcTable, CompareItemWrapper p_wrapperItem);

	/**
	 * isAlterTable provides the logic for determining whether the change command
	 * is for a table alter statement.
	 */
	public boolean isAlterTable(Map p_srcTable, CompareItemWrapper p_wrapperItem);

	/**
	 * isAlterBufferpool provides the logic for determining whether the change command
	 * is for a bufferpool alter statement.
	 */
	public boolean isAlterBufferpool(Map p_srcTable, CompareItemWrapper p_wrapperItem);

	/**
	 * isAlterColumn provides the logic for determining whether the change command
	 * is for a column alter statement.
	 */
	public boolean isAlterColumn(Map p_srcTable, CompareItemWrapper p_wrapperItem);

	/**
	 * isAlterIndex provides the logic for determining whether the change command
	 * is for a index alter statement.
	 */
	public boolean isAlterIndex(Map p_srcTable, CompareItemWrapper p_wrapperItem);

}
