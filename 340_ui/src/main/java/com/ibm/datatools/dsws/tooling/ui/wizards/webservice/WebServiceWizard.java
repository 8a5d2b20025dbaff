/*
 * Runs the create-or-edit wizard for a single web service, with WebServiceNamePage as its only
 * page. The constructor picks edit mode when the selected folder is a WebServiceFolder and works
 * on a clone of that service's metadata; otherwise it builds new metadata. performFinish copies
 * the page's project, name and namespace into the metadata, fills in create-only defaults, writes
 * the generator configuration and then updates the selected folder in the tree.
 */
package com.ibm.datatools.dsws.tooling.ui.wizards.webservice;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSMetadataUtil;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.AbstractDSWSFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;
import com.ibm.datatools.dsws.tooling.ui.properties.WebServicesPreferenceStore;
import com.ibm.datatools.dsws.tooling.ui.properties.WebServicesPropertyPage;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizard;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class WebServiceWizard extends AbstractDSWSWizard {

	private WebServiceNamePage namePage;	// page 1
	private String	oldName;
	private String	newName;
	private boolean currentProjectOnly = false;
	
	public WebServiceWizard() {
		if (getSelectedFolder() != null && (getSelectedFolder() instanceof WebServiceFolder)) {
			setEditMode(true);
			ToolingServiceMetadata tsm = (ToolingServiceMetadata)((WebServiceFolder) getSelectedFolder()).getMetadata();
			try{
				// A clone leaves the folder's own metadata as it is while the user edits; the
				// folder is refreshed from the edited copy in performFinish.
				tsm = (ToolingServiceMetadata)tsm.cloneIt();	
			}catch(DSWSException exc) {
				exc.printStackTrace();
			}
			
			if (tsm != null) {
				setMetadata(tsm);
			}
		} 
		else {
			try {
				// Initial metadata for a new service; performFinish later sets its project, name,
				// namespace and module path.
				ToolingServiceMetadata tsm = new ToolingServiceMetadata(null, "", "",  //$NON-NLS-1$ //$NON-NLS-2$
				                                        "APP_SERVER_WASCE_V2", //$NON-NLS-1$
														6,
				                                        "."); //$NON-NLS-1$
				setMetadata(tsm);
			} 
			catch (Exception exc) {
				String msg = NLS.bind(DSWSToolingUIMessages.WebServiceWizard_ERROR_CREATING_SERVICEMETADATA,
				                    new Object[] { exc.toString() });
				DSWSToolingUI.getDefault().handleException(msg, exc, true);
			}
		}
		
		if (isEditMode()) {
			setWindowTitle(DSWSToolingUIMessages.EDIT_WEB_SERVICE_PAGE_TITLE);
			setDefaultPageImageDescriptor(DSWSToolingUI.getDefault().getImageDescriptor("webservice_edit_wizard")); //$NON-NLS-1$
		} 
		else {
			setWindowTitle(DSWSToolingUIMessages.CREATE_WEB_SERVICE_PAGE_TITLE);
			setDefaultPageImageDescriptor(DSWSToolingUI.getDefault().getImageDescriptor("webservice_wizard")); //$NON-NLS-1$
		}
	}
	
	public void addPages() {
		namePage = new WebServiceNamePage(this, "WebServiceNamePage"); //$NON-NLS-1$
		addPage(namePage);
	}

	public boolean performFinish() {	
		IProject project = getNamePage().getSelectedProject();
		// If the project's connection check fails, the wizard stays open.
		if(!DSWSToolingUI.isConnectedErrorDialog(project)){
			return false;
		}
		ToolingServiceMetadata metadata = getMetadata();
		// This is read before the overwrite below. In edit mode the page does not mirror name
		// edits into the metadata, so this is the name from before editing; in create mode it
		// already equals the new name.
		oldName = metadata.getServiceName();
		newName = getNamePage().getServiceName();
			metadata.setProjectName(project.getName());
			metadata.setServiceName(newName);
			metadata.setNamespaceUri(getNamePage().getNamespace());

		// Create-only defaults: the global data source setting comes from the project's
		// preferences, the module path is the project's web services root plus a separator plus
		// the service name, and the remaining values come from the project properties. A failure
		// there is reported and the wizard stays open.
		if (! isEditMode()) {
			metadata.setReferenceGlobalDataSource((new WebServicesPreferenceStore(project)).isReferenceGlobalDataSource());
			metadata.setModulePath(ToolingServiceMetadata.getRootWebServicesDirectory(getNamePage().getSelectedProjectPath()) + File.separator + metadata.getServiceName());
			try{
				WebServicesPropertyPage.initMetadataFromProperties(project, metadata);
			}catch(Exception exc){
				String msg = NLS.bind(DSWSToolingUIMessages.WebServiceWizard_ERROR_CREATING_SERVICEMETADATA,
				                    new Object[] { exc.toString() });
				DSWSToolingUI.getDefault().handleException(msg, exc, true);
				return false;
			}
			
		}
		
		metadata.setDirty(true);
		metadata.writeGeneratorConfig();

		// Exceptions gathered while writing the configuration are reported and the wizard stays
		// open, so the tree is not updated.
		if (metadata.hasExceptions()) {
			processExceptions();
			return false;
		}
		// A WebServicesFolder gets a new child node that is selected and then expanded; a
		// WebServiceFolder being edited is refreshed from the metadata.
		AbstractDSWSFolder folder = getSelectedFolder();
		if (folder != null) { 
			if (folder instanceof WebServicesFolder) {
				((WebServicesFolder) folder).createWebServiceFolder(metadata, true).select();
				((WebServicesFolder) folder).expandNode();
			}
			else if (folder instanceof WebServiceFolder) {
				((WebServiceFolder) folder).updateFolder(metadata, true);
			}
		}
		return true;
	}
	
	public WebServiceNamePage getNamePage() {
		return namePage;
	}	

	/**
	 * Builds the wizard, which picks its mode from the current folder selection, opens it modally
	 * on the active shell, and returns the dialog's return code once it closes.
	 */
	public static int launch() {
		WebServiceWizard wizard = new WebServiceWizard();
		WizardDialog dialog = new WizardDialog(
				Display.getCurrent().getActiveShell(), wizard);
		dialog.open();
		return dialog.getReturnCode();
	}

	public ToolingServiceMetadata getMetadata() {
		return (ToolingServiceMetadata)super.getMetadata();
	}

	private void processExceptions() {
		DSWSMetadataUtil.processExceptions(getMetadata());
	}
	
	public String getNewName() {
		return newName;
	}

	public String getOldName() {
		return oldName;
	}
	
	public boolean isCurrentProjectOnly() {
		return currentProjectOnly;
	}
	
	/**
	 * Must be set before the page controls are created, because createProjectComposite reads it
	 * once to decide whether to disable the project chooser.
	 */
	public void setCurrentProjectOnly(boolean currentProjectOnly) {
		this.currentProjectOnly = currentProjectOnly;
	}
}
