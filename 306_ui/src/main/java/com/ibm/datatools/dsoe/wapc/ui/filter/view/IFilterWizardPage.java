package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import com.ibm.datatools.dsoe.wapc.ui.filter.model.BasePostFilter;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * A wizard page that can be cleared, filled from a post-filter model and enabled or disabled as a
 * whole.
 */
public interface IFilterWizardPage extends IWizardPage {

	public void cleanData();

	public void fillData(BasePostFilter model);

	public void setEnabled(boolean enable);

	/**
	 * Gets the status of each column, which indicates which is selected
	 * 
	 * @param column
	 * @return
	 */
	public boolean[] getColumnCheckStatus(int column);
}
