/*
 * Opens an import wizard for each selected services folder and, once it closes, updates every web
 * service the wizard reports as imported. Each imported name is matched to a child folder by
 * service name. For a match, the default context root is copied into the J2EE generator properties
 * when that generator is in use. The metadata is then marked dirty and its generator config is
 * written. Finally the service is deployed if the parent folder has auto deploy on. Selected
 * objects that are not services folders are ignored.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSActionTask;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSTaskFactory;
import com.ibm.datatools.dsws.tooling.ui.wizards.imports.ImportWebServiceWizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Imports web services into an existing project
 */
public class ImportAction extends AbstractDSWSAction {

	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsws.tooling.ui.actions.AbstractDSWSAction#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		Object[] objects = getSelectedObjects();
		for (int i=0; i<objects.length; i++) {
			Object object = objects[i];
			if (object instanceof WebServicesFolder) {
				run((WebServicesFolder) object);
			}
		}
	}

	// Launches the import wizard, then resets the context root of each imported
	// web service and deploys it when auto deploy is enabled.
	private void run(WebServicesFolder folder) {
		String path = folder.getModulePath();
		// The wizard receives the folder's project, its module path and the folder itself.
		ImportWebServiceWizard iWSWizard = new ImportWebServiceWizard(folder.getIProject(),path,folder);
		WizardDialog dialog = new WizardDialog(DSWSToolingUI.getShell(),iWSWizard);
		dialog.create();
		// A JFace dialog blocks on open, so the imported list read next reflects what the wizard
		// has finished doing.
		dialog.open();
		
		ArrayList<String> importedWebServices = iWSWizard.getImportedWebServices();
		for (String ws : importedWebServices) {
			// The children are read after the wizard has run, so services the import just created
			// can be found among them.
			List<WebServiceFolder> wsFolders = folder.getChildren();
			WebServiceFolder wsFolder = null;
			for (WebServiceFolder f : wsFolders) {
				// The first child whose service name equals the imported name is used. A name with
				// no matching child is skipped without any update.
				if (f.getMetadata().getServiceName().equals(ws)) {
					wsFolder = f;
					break;
				}
			}
			if (wsFolder != null) {
				// context root must be initialized before a deploy task is created
				ToolingServiceMetadata metadata = wsFolder.getMetadata();
				
				String newContextRoot = metadata.getDefaultContextRoot();
				
				// set context root
				if( metadata.isArtifactGeneratorJ2EEInstance())
				{
					((J2EEArtifactGenerator)metadata.getArtifactGenerator())
						.getProperties().put("artifact.contextRoot", newContextRoot);
				}

				// The metadata is marked dirty before its config is written. The deploy below runs
				// only if isDirty still holds after that write.
				metadata.setDirty(true);
				metadata.writeGeneratorConfig();
		
				// The parent services folder's auto deploy flag decides whether each matched
				// service gets its own deploy task.
				if (folder.isAutoDeploy()) {
					if( metadata.isDirty()) {
						DSWSActionTask task = DSWSTaskFactory.createDeployActionTask(wsFolder);
						task.execute();
					}
				}
			}
		}
	}
	
	
	
}
