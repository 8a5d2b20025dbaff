/*
 * Adds the routine open in the editor to a deployment group through a wizard. run first refuses
 * files whose project name starts with a dot, then lets the inherited dirty-editor handling save
 * or cancel, then loads the routine model from the inherited routineFile and wraps it in an
 * artifact of the matching kind. That artifact goes into a one-element list that seeds the
 * add-to-group wizard.
 */
package com.ibm.datatools.deployment.provider.routines.action;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.ui.wizard.AddArtifactsToDeploymentGroupWizard;
import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.deployment.provider.routines.model.ModelFactory;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.ui.actions.RoutineAction;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.impl.UserDefinedFunctionImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * Add a Routine to a Deployment Group from the Routine Editor page.
 */
public class AddToDeploymentGroupInEditorAction extends RoutineAction {

	public void run() {
		
		/* If tmp file, don't add it to a deployment group */
		if (checkTmpFile()) {
			// checkTmpFile is true when the project name begins with ".", for example ".tmpProj".
			// Such files get an error dialog with an empty title, and nothing else happens.
			MessageDialog.openError(
					Display.getCurrent().getActiveShell(), "",
					ProviderMessages.AddToDeploymentGroup_ADD_OUT_ROUTINE_FAILED);
			return;
		}

		// A false result ends the action without opening the wizard, so an editor that could not
		// be dealt with never reaches deployment.
		if (!super.dealWithDirtyEditor(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_)) {
			return;
		}
		
		AddArtifactsToDeploymentGroupWizard wizard = null;
		List<IDeployArtifact> artifacts = new ArrayList<IDeployArtifact>(1);
		IRoutineArtifact artifact = null;
		Routine routine = RoutineModelHelper.getModel(routineFile);

		// The order of checks picks the artifact kind. A routine matching none of the three types
		// leaves artifact null, and the action ends without any message.
		if (routine instanceof DB2Procedure) {
			artifact = ModelFactory.eINSTANCE.createIStoredProcedureArtifact();
		} else if (routine instanceof UserDefinedFunctionImpl) {
			artifact = ModelFactory.eINSTANCE.createIUDFArtifact();
		} else if (routine instanceof OraclePackage) {
			artifact = ModelFactory.eINSTANCE.createIPLSQLPackageArtifact();
		}
		
		if (artifact != null)
		{
			// The workspace-relative full path is stored, so the artifact refers to the file by
			// its workspace location rather than its file-system location.
			artifact.setFilePath(routineFile.getFullPath().toString());
			artifact.setLanguage(routine.getLanguage());
			artifact.setProjectName(ProjectHelper.getProject(routineFile).getName());
			artifact.setName(routine.getName());
			artifacts.add(artifact);
			wizard = new AddArtifactsToDeploymentGroupWizard(artifacts);

			WizardDialog dialog = new WizardDialog(Display.getCurrent()
					.getActiveShell(), wizard);

			// create builds the dialog's controls before open shows it.
			dialog.create();
			dialog.open();
		}

	}

	
	/**
	 * Whether the routine file lives in a temporary (hidden) project.
	 */
	protected boolean checkTmpFile() {
		IProject project = ProjectHelper.getProject(routineFile);

		// Only the leading dot decides; any other project name returns false.
		if (project.getName().startsWith(".")) {
			return true;
		}
		return false;

	}

}
