/*
 * Project-selection page for the SQL wizard that records whether it has ever been the current
 * page; isPageVisited reports that flag.
 */
package com.ibm.datatools.sqlwizard;

import com.ibm.datatools.project.internal.dev.project.wizard.DDPNewOrExistingProjectsWizardPage;
import com.ibm.datatools.sqlwizard.plugin.Messages;

public class SQLWizardDDPExistingProjectPage extends DDPNewOrExistingProjectsWizardPage
{
	protected boolean canComplete;

	public SQLWizardDDPExistingProjectPage(String pageName)
	{
		super(pageName);
		setTitle(Messages.datatools_sqlwizard_projectPage_title);
		setMessage(Messages.datatools_sqlwizard_projectPage_description);
	}

	protected void setInfoPops()
	{
		// none for now.
	}

	public void updateButtons()
	{
		getContainer().updateButtons();
	}

	/**
	 * Sets canComplete the first time the page is current, and nothing here clears it again.
	 */
	public boolean isCurrentPage()
	{
		boolean b = super.isCurrentPage();
		if (b)
			canComplete = true;
		return b;
	}

	public boolean isPageVisited()
	{
		return canComplete;
	}
}
