package com.ibm.datatools.sqlj.wizard;

import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedMethodPage;

public class SQLJMethodPage extends SQLWizardEmbeddedMethodPage {
	private boolean pageIncluded = true;	

	public SQLJMethodPage(String aName, boolean needStatementType, boolean needConnectionPage) {
		super(aName, needStatementType, needConnectionPage);		
	}
	
	public boolean isPageComplete() {
		if (!isPageIncluded()) return true;
		// Always complete when the existing option is chosen
		if (((ISQLJWizard)getWizard()).getSelectStatementPage().isUseExisting()) return true;
		return super.isPageComplete();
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
