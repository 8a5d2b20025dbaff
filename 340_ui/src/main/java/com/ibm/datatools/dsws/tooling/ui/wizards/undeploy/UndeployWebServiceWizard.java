package com.ibm.datatools.dsws.tooling.ui.wizards.undeploy;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizard;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.WebServiceSelectionPage;

import java.util.ArrayList;

/**
 * Undeploy on the Web Services folder: the project's web services to undeploy, checked in a list (those deployed
 * checked first); Finish keeps the choice (getSelectedList), which the action undeploys.
 */
public class UndeployWebServiceWizard extends AbstractDSWSWizard {

	private final ArrayList<WebServiceFolder> available;

	private final ArrayList<WebServiceFolder> selectedList = new ArrayList<WebServiceFolder>();

	private WebServiceSelectionPage page;

	public UndeployWebServiceWizard(ArrayList<WebServiceFolder> available) {
		this.available = available;
		setWindowTitle(DSWSToolingUIMessages.UndeployWebServiceWizardSelectionPage_TITLE);
		setDefaultPageImageDescriptor(DSWSToolingUI.getDefault().getImageDescriptor("undeploy_wizard")); //$NON-NLS-1$
	}

	public void addPages() {
		page = new WebServiceSelectionPage(this, "UndeployWebServicePage"); //$NON-NLS-1$
		page.setTitle(DSWSToolingUIMessages.UndeployWebServiceWizardSelectionPage_TITLE);
		page.setDescription(DSWSToolingUIMessages.UndeployWebServiceWizardSelectionPage_SELECT_QUESTION);
		ArrayList<WebServiceFolder> deployed = new ArrayList<WebServiceFolder>();
		for (WebServiceFolder service : available) {
			if (service.getMetadata().isDeployed()) {
				deployed.add(service);
			}
		}
		page.setServices(available, deployed);
		addPage(page);
	}

	public boolean performFinish() {
		selectedList.clear();
		selectedList.addAll(page.getSelectedWebServices());
		return true;
	}

	/** The web services chosen at Finish; none when the wizard was cancelled. */
	public ArrayList<WebServiceFolder> getSelectedList() {
		return selectedList;
	}
}
