/*
 * Creates a server profile for a connection profile that is already known, so the wizard shows
 * only the name page. Overriding getConnectionProfile makes the inherited finish logic use the
 * given connection rather than a page selection.
 */
package com.ibm.datatools.server.profile.framework.ui.wizard;

import com.ibm.datatools.server.profile.framework.ui.wizard.pages.NewServerProfileWizardNamePage;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class ConnectionNodeNewServerProfileWizard extends NewServerProfileWizard {

	private IConnectionProfile connProfile;
	public ConnectionNodeNewServerProfileWizard(IConnectionProfile connProfile) {
		this.connProfile = connProfile;
	}
	
	
	
	@Override
	public void addPages() {
		// No connection page is added. The parent's connectionPage stays unset, and its
		// getConnectionProfile is never reached here.
		profileNamePage = new NewServerProfileWizardNamePage("profileNamePage");
		this.addPage(profileNamePage);
	}



	@Override
	public IConnectionProfile getConnectionProfile() {
		return this.connProfile;
	}


}
