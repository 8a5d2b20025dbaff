package com.ibm.datatools.sqlj.wizard;

import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedNotebookPage;
import com.ibm.datatools.sqlwizard.SQLWizardPagesAssist;

public class SQLJNotebookPage extends SQLWizardEmbeddedNotebookPage {
	private boolean pageIncluded = true;
	public SQLJNotebookPage() {
		super("notebook");
	}

	
	public boolean isPageComplete() {
		if (!isPageIncluded()) return true;
		// Always complete when the existing option is chosen
		boolean ret = true;
		if (!((ISQLJWizard) getWizard()).getSelectStatementPage().isUseExisting()
            && !SQLWizardPagesAssist.getInstance().isManualEdit()) {
            // Only validate the page if the SQL is not edited manually
            ret = super.isPageComplete();
        }
        return ret;
	}
	/**
	 * @return Returns the pageIncluded.
	 */
	public boolean isPageIncluded() {
		return pageIncluded;
	}
	/**
	 * @param pageIncluded The pageIncluded to set.
	 */
	public void setPageIncluded(boolean pageIncluded) {
		this.pageIncluded = pageIncluded;
	}
}
