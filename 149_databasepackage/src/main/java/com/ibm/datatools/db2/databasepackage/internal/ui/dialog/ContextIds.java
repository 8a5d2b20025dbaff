/*
 * Holds help context id constants; COLUMNS_PAGE is null, so it names no help context.
 */
package com.ibm.datatools.db2.databasepackage.internal.ui.dialog;

/**
 * Help context ids.
 */
public interface ContextIds
{
	public static final String COLUMNS_PAGE = null;
	
}
