package com.ibm.datatools.sqlj.wizard;

import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedPages;

/**
 * 
 * This interface defines methods for the shared
 * wizard pages.
 *
 */
public interface ISQLJWizard extends SQLWizardEmbeddedPages {

	/**
	 * Gives the shared pages access to the page that selects an existing SQL statement.
	 */
	public SQLJSelectStatementPage getSelectStatementPage();
	
}
