package com.ibm.datatools.sqlxeditor;

import com.ibm.datatools.sqlxeditor.util.SelectConnectionProfileWizard;

/**
 * A select connection wizard interface for SQLXEditor.
 */
public interface ISQLXSelectConnectionWizard
{
	/**
	 * Gets the SQLX select connection wizard.
	 * 
	 * @return The SQLX select connection wizard
	 */
	public SelectConnectionProfileWizard getSQLSelectConnectionWizard();

}
