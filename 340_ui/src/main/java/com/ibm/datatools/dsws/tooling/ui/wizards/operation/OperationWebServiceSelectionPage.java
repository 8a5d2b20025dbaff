package com.ibm.datatools.dsws.tooling.ui.wizards.operation;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.WebServiceSelectionPage;
import com.ibm.datatools.project.dev.DevPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IProject;

/**
 * The operation wizard's page of the web services of the project that get the operation: those under the project's
 * Web Services folder.
 */
public class OperationWebServiceSelectionPage extends WebServiceSelectionPage {

	public OperationWebServiceSelectionPage(OperationWizard wizard, String pageName) {
		super(wizard, pageName);
		setTitle(DSWSToolingUIMessages.AddWebServiceOperationSelectionPage_Title);
		setDescription(DSWSToolingUIMessages.AddWebServiceOperationSelectionPage_Description);
	}

	public OperationWizard getWizard() {
		return (OperationWizard) super.getWizard();
	}

	/** Lists the web services of the wizard's project each time the page is shown (the project may have changed). */
	public void setVisible(boolean visible) {
		if (visible) {
			WebServicesFolder folder = findWebServicesFolder(getWizard().getWizardState().getIProject());
			List<WebServiceFolder> services = folder == null ? new ArrayList<WebServiceFolder>() : folder.getChildren();
			setServices(services, services.size() == 1 ? services : getSelectedWebServices());
		}
		super.setVisible(visible);
	}

	/**
	 * The Web Services folder of the project: the one the wizard was started from, else the one the Data Project
	 * Explorer shows for the project; null when there is none.
	 */
	private WebServicesFolder findWebServicesFolder(IProject project) {
		Object[] selected = getWizard().getWizardState().getSelectedObjects();
		if (selected != null && selected.length > 0 && selected[0] instanceof WebServicesFolder) {
			return (WebServicesFolder) selected[0];
		}
		for (Object folders : DevPlugin.getDefault().getVisibleFolders().values()) {
			for (Object folder : (Collection<?>) folders) {
				if (folder instanceof WebServicesFolder && ((WebServicesFolder) folder).getIProject().equals(project)) {
					return (WebServicesFolder) folder;
				}
			}
		}
		return null;
	}
}
