/*
 * Undeploys web services chosen either one by one in the tree or through a wizard listing all
 * services in a services container. Selecting a container opens the wizard over its service
 * children and ends the scan of the selection, replacing any services collected before it.
 * Services selected one by one are confirmed first, with a single-service or multi-service
 * message. Each confirmed service is then undeployed by its own task, one after another in
 * selection order.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSActionTask;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSTaskFactory;
import com.ibm.datatools.dsws.tooling.ui.wizards.undeploy.UndeployWebServiceWizard;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;

public class UndeployAction extends AbstractDSWSAction 
{

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) 
	{
		ArrayList<WebServiceFolder> selectedList = new ArrayList<WebServiceFolder>();
		boolean launchedWizard = false;
		Object[] objs = getSelectedObjects();
		for (int i = 0; i < objs.length; i++) 
		{
			Object obj = objs[i];
			// The first container found wins: the wizard's result becomes the whole list and later
			// selected items are not looked at.
			if (obj instanceof WebServicesFolder) 
			{
				launchedWizard = true;
				selectedList =  getSelectedWebServices((WebServicesFolder) obj);
				break;
			}
			else if (obj instanceof WebServiceFolder) 
			{
				selectedList.add((WebServiceFolder) obj);
			}
		}
		final int count = selectedList.size();
		// An empty list, from an empty selection or a wizard that selected nothing, ends the
		// action without any dialog.
		if (count == 0)
		{
			return;
		}
		boolean undeploy = true;
		// The wizard already serves as confirmation, so the question dialog appears only for
		// services selected one by one.
		if (launchedWizard == false)
		{
			String title = null;
			String message = null;
			if (count == 1)
			{
				ToolingServiceMetadata metadata = selectedList.get(0).getMetadata();
				title = DSWSToolingUIMessages.WEBSERVICE_UNDEPLOY_DIALOG_TITLE;
				message = NLS.bind(DSWSToolingUIMessages.WEBSERVICE_UNDEPLOY_DIALOG_MESSAGE , new Object[] { metadata.getServiceName() } );
			}
			else if (count > 1)
			{
				title = DSWSToolingUIMessages.WEBSERVICE_MULTIPLE_UNDEPLOY_DIALOG_TITLE;
				message = NLS.bind(DSWSToolingUIMessages.WEBSERVICE_MULTIPLE_UNDEPLOY_DIALOG_MESSAGE , new Object[] { new Integer(count) } );			
			}
			undeploy = DSWSToolingUI.displayQuestionDialog(title, message);
		}
		if (undeploy)
		{
			Iterator<WebServiceFolder> itor = selectedList.iterator();
			while(itor.hasNext())
			{
				doUndeploy(itor.next());
			}
		}
	}

	/**
	 * Offers only the container's direct WebServiceFolder children in the wizard and returns the
	 * wizard's selection once the modal dialog closes.
	 */
	private ArrayList<WebServiceFolder> getSelectedWebServices(WebServicesFolder folder)
	{
		ArrayList<WebServiceFolder> availableWebServiceFolders = new ArrayList<WebServiceFolder>();
		Object[] webServicesFolders = folder.getChildren().toArray();
		for (int j = 0; j < webServicesFolders.length; j++) 
		{
			Object obj = webServicesFolders[j];
			if (obj instanceof WebServiceFolder) 
			{
				final WebServiceFolder wsfolder = (WebServiceFolder) obj;
				availableWebServiceFolders .add(wsfolder);
			}
		}
		UndeployWebServiceWizard wizard = new UndeployWebServiceWizard(availableWebServiceFolders);
		wizard.setNeedsProgressMonitor(true);
		wizard.setForcePreviousAndNextButtons(false);
		
		WizardDialog dialog = new WizardDialog(DSWSToolingUI.getShell(), wizard);
		dialog.create();
		dialog.open();
		return wizard.getSelectedList();
	}
	
	private void doUndeploy(WebServiceFolder folder)
	{
   		// Each task is built from the folder's metadata and run at once, before the next service
   		// is handled.
   		DSWSActionTask task = DSWSTaskFactory.createUndeployActionTask(folder.getMetadata());
        task.execute();
	}

    private WebServiceFolder webServiceFolder;

    
	/**
	 * @return Returns the webServiceFolder.
	 */
	private WebServiceFolder getWebServiceFolder() {
		return webServiceFolder;
	}
	
	/**
	 * @param webServiceFolder The webServiceFolder to set.
	 */
	private void setWebServiceFolder(WebServiceFolder webServiceFolder) {
		this.webServiceFolder = webServiceFolder;
	}

}
