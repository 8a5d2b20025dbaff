/*
 * Deploys the routine of a routine editor by opening a deploy wizard, after asking whether to save
 * unsaved edits. There are two flows, each tied to one constructor. run() uses the RoutineEditor
 * from the first constructor and resolves the connection from the routine. run(boolean) uses the
 * RoutineFormEditor and routine from the second constructor and first re-establishes the
 * connection of the routine's project profile. Both choose the wizard the same way: PL/SQL
 * routines get one from the provider registry, others get a DeployWizard, and the wizard opens in
 * a dialog with progress monitoring and a fixed minimum size.
 */
package com.ibm.datatools.routines.editors.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DeployWizardSelectionProviderRegistry;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizard;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.IRoutineDeployWizard;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.routines.editors.forms.RoutineFormEditor;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This class is the action class for deploy db2 routine (including UDFs and SPs).
 * It opens the deploy wizard for the routine of the editor, after offering to
 * save unsaved changes.
 *
 */
public class OpenVEFromEditorAction extends Action {

	/**
	 * Set only by the first constructor; feditor and the initial routine are set only by the
	 * second.
	 */
	private RoutineEditor editor;
	
	private DB2Routine routine;
	
	private RoutineFormEditor feditor;
	/**
	 * @param editor
	 * 		the routine editor the action is invoked from.
	 */
	public OpenVEFromEditorAction(RoutineEditor editor) {
		super(RoutinesMessages.ACTION_MANAGEJARS);
		this.editor = editor;
	}
	
	public OpenVEFromEditorAction(RoutineFormEditor feditor, DB2Routine routine) {
		super(RoutinesMessages.ACTION_MANAGEJARS);
		this.routine = routine;		
		this.feditor = feditor;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// An action built with the second constructor has no editor, so run() returns here at
		// once.
		if (this.editor == null) {
			return;
		}
		
		// The routine is re-read from the editor on every run.
		routine = this.editor.getRoutine();		
				
		if(this.editor.isDirty()){
			String[] buttonLabels ={
					IDialogConstants.YES_LABEL, // 0
					IDialogConstants.NO_LABEL, 
					IDialogConstants.CANCEL_LABEL };
			String msg = null;
			// The dirty prompt wording depends on whether the routine is a UDF; any other routine
			// gets the stored procedure message.
			if(this.editor.getRoutine() instanceof DB2UserDefinedFunction){
				msg = RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_UDF_DIRTY_MSG;
			}else{
				msg = RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_SP_DIRTY_MSG;
			}
			
			// open() returns the index of the pressed button in buttonLabels: 0 is Yes, 1 is No
			// and 2 is Cancel.
			MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault()
						.getWorkbench().getActiveWorkbenchWindow().getShell(), 
						RoutinesMessages.ACTION_MANAGEJARS, 
						null, 
						msg, 							
						MessageDialog.QUESTION, 
						buttonLabels, 0);
			int returnCode =  msgDialog.open();
			// Yes saves first, No deploys the unsaved state, and Cancel or closing the dialog
			// aborts.
			if(returnCode == 0){ //Yes
				// The save runs with no progress monitor and completes before deployment
				// continues.
				this.editor.doSave(null);
			}else if(returnCode != 1){ //Cancel or closed
				return;
			}	
		}

		// The wizards take a list of routines; here it always holds exactly one.
		List routines = new ArrayList();
		routines.add(routine);

		// When no connection info can be resolved, nothing opens and no message is shown.
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
		
		if(conInfo != null){
			Wizard wizard = null;
				if(!(routine instanceof Routine))// UDT
					wizard = new DeployWizard(routines, conInfo, true, false);
				else // SP
					if(((Routine)routine).getLanguage().equalsIgnoreCase("PL/SQL")) //$NON-NLS-1$
					{
						// The registry picks the wizard from the profile and the routine; the
						// provider's object must be a Wizard subclass for the cast below to
						// succeed.
						IRoutineDeployWizard dwizard = 
							DeployWizardSelectionProviderRegistry
								.INSTANCE
								.getProvider(conInfo.getConnectionProfile(), routine);
						if (dwizard != null) {
							dwizard.Init(routines, conInfo.getConnectionProfile(), true, false);
						}							
						// If no provider matches, there is no wizard to open.
						if (dwizard == null) {
							return;
						}
						wizard = (Wizard) dwizard;
					}
					else wizard = new DeployWizard(routines, conInfo, true, false);

					// Progress monitoring lets the deploy run report progress inside the dialog.
					wizard.setNeedsProgressMonitor(true);
				
				WizardDialog dialog = new WizardDialog(
						PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow()
						.getActivePage()
						.getWorkbenchWindow()
						.getShell(), wizard); 
				
				// create() must come before getShell(), because the dialog's shell exists only
				// after creation.
				dialog.setMinimumPageSize(300, 350);
				dialog.create();
				dialog.getShell().setText(
						DeployUIPluginMessages.DEPLOY_TITLE);
				dialog.open();
		}
	}

	/**
	 * The dirty state comes from the caller rather than from an editor, and saving goes through
	 * feditor.
	 */
	public void run(boolean isDirty){
		if (isDirty){
				String[] buttonLabels ={
						IDialogConstants.YES_LABEL, // 0
						IDialogConstants.NO_LABEL, 
						IDialogConstants.CANCEL_LABEL };
				String msg = null;
				if(this.routine instanceof DB2UserDefinedFunction){
					msg = RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_UDF_DIRTY_MSG;
				}else{
					msg = RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_SP_DIRTY_MSG;
				}
				
				MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault()
							.getWorkbench().getActiveWorkbenchWindow().getShell(), 
							RoutinesMessages.ACTION_MANAGEJARS, 
							null, 
							msg, 							
							MessageDialog.QUESTION, 
							buttonLabels, 0);
				int returnCode =  msgDialog.open();
				if(returnCode == 0){ //Yes
					this.feditor.doSave(null);
				}else if(returnCode != 1){ //Cancel or closed
					return;
				}	
		}
		List routines = new ArrayList();
		routines.add(routine);

		// The profile comes from the routine's project; reestablishConnection may prompt on the
		// active shell, and the connection info is read only after it returns.
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
		Shell shell = Display.getCurrent().getActiveShell();
		ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell);
		ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile);
		
		// The wizard opens only if the profile is connected after the reconnect attempt; otherwise
		// the method returns silently.
		if( ConnectionProfileUtility.isConnected(profile) ) {
			Wizard wizard = null;
			
			if(!(routine instanceof Routine))// UDT
				wizard = new DeployWizard(routines, conInfo, true, false);
			else // SP
				if(((Routine)routine).getLanguage().equalsIgnoreCase("PL/SQL")) //$NON-NLS-1$
				{
					IRoutineDeployWizard dwizard = 
						DeployWizardSelectionProviderRegistry
							.INSTANCE
							.getProvider(conInfo.getConnectionProfile(), routine);
					if (dwizard != null) {
						dwizard.Init(routines, conInfo.getConnectionProfile(), true, false);
					}							
					if (dwizard == null) {
						return;
					}
					wizard = (Wizard) dwizard;
				}
				else wizard = new DeployWizard(routines, conInfo, true, false);
				wizard.setNeedsProgressMonitor(true);
			
			// The dialog is parented to the current display's active shell, the same one used for
			// the reconnect.
			WizardDialog dialog = new WizardDialog(shell, wizard); 
			
			dialog.setMinimumPageSize(300, 350);
			dialog.create();
			dialog.getShell().setText(
					DeployUIPluginMessages.DEPLOY_TITLE);
			dialog.open();
		}
	}
}
