package com.ibm.datatools.sqlj.wizard;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedStatementPage;

import org.eclipse.swt.widgets.Composite;

/**
 * This Page creates the SQL Statement Wizard Page
 */
public class SQLJStatementPage extends SQLWizardEmbeddedStatementPage {

	// flag to indicate if this page should be included
	private boolean pageIncluded = true;

	public SQLJStatementPage() {
		super("sql_statement_page"); //$NON-NLS-1$
	}

	public void createControl(Composite parent) {
		super.createControl(parent);
		setDescription(ResourceHandler.SQLStatementPage_description);
	}

	/**
	 * Checks if the page is complete
	 */
	public boolean isPageComplete() {
		if (!isPageIncluded())
			return true;
		boolean ret = true;
		// Assumes the wizard implements ISQLJWizard. Any other wizard raises a ClassCastException
		// here.
		SQLJSelectStatementPage selectPage = ((ISQLJWizard) getWizard())
				.getSelectStatementPage();
		if (!selectPage.isUseExisting())
			ret = super.isPageComplete();
		return ret;
	}

	/**
	 * @return Returns the pageIncluded.
	 */
	public boolean isPageIncluded() {
		return pageIncluded;
	}

	/**
	 * @param pageIncluded
	 *            The pageIncluded to set.
	 */
	public void setPageIncluded(boolean pageIncluded) {
		this.pageIncluded = pageIncluded;
	}
}
