/*
 * Deploys the routine shown in a routine form editor, a new-routine form editor or a PL/SQL
 * package editor. run() takes the current routine and dirty state from whichever editor the
 * constructor stored, then calls run(boolean). That method first resolves unsaved changes with a
 * Yes/No/Cancel prompt. It then reconnects the routine's project connection profile and, if the
 * profile is connected, builds a deploy wizard for a one-element routine list and opens it in a
 * dialog. If the profile is working offline it shows an error instead.
 */
package com.ibm.datatools.routine.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DeployWizardSelectionProviderRegistry;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizard;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.IRoutineDeployWizard;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.editors.PLSQLPackageFormEditor;
import com.ibm.datatools.routine.editors.forms.NewRoutineFormEditor;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.routines.editors.forms.RoutineFormEditor;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.oracle.OraclePackage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class DeployFromEditorAction extends Action{

	/**
	 * Replaced by the editor's current routine on every run(), so the value passed to a
	 * constructor only matters when run(boolean) is called directly.
	 */
	private Routine routine;
	/**
	 * At most one of these three editor fields is set by any constructor; run() checks them in
	 * declaration order and uses the first non-null one.
	 */
	private RoutineFormEditor feditor;
	private NewRoutineFormEditor newfeditor;
	private PLSQLPackageFormEditor plsqleditor;

	/**
	 * Only sets the label; no editor is stored, so run() finds every editor field null and does
	 * nothing.
	 */
	public DeployFromEditorAction(RoutineEditor editor){
		super(RoutinesMessages.EDITOR_DEPLOY_ACTION);

	}

	public DeployFromEditorAction(RoutineFormEditor feditor,DB2Routine routine){
		super(RoutinesMessages.EDITOR_DEPLOY_ACTION);
		this.routine = routine;
		this.feditor = feditor;
	}

	public DeployFromEditorAction(NewRoutineFormEditor feditor,DB2Routine routine){
		super(RoutinesMessages.EDITOR_DEPLOY_ACTION);
		this.routine = routine;
		this.newfeditor = feditor;
	}

	public DeployFromEditorAction(PLSQLPackageFormEditor feditor,OraclePackage routine){
		this.plsqleditor = feditor;
		this.routine = routine;
	}

	public void run(){
		if(feditor != null){
			routine = feditor.getRoutine();
			run(feditor.isDirty());
		} else if(newfeditor != null){
			routine = newfeditor.getRoutine();
			run(newfeditor.isDirty());
		} else if(plsqleditor != null){
			routine = plsqleditor.getRoutine();
			run(plsqleditor.isDirty());
		}
	}

	public void run(boolean isDirty) {
		int returnCode = -1;
		if(isDirty){
			String[] buttonLabels = {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL};
			String msg ;
			// The prompt text depends on the routine type: user-defined functions and stored
			// procedures get fixed messages, while an Oracle package gets a message with its name
			// bound in.
			if(routine instanceof DB2UserDefinedFunction) {
				msg = RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_UDF_DIRTY_MSG;
			} else if(routine instanceof OraclePackage) {
				msg =  NLS.bind(PLSQLMessages.DEPLOY_EDITOR_MSGDIALOG_PKGS_DIRTY_MSG, new Object[]{routine.getName()});
			} else {
				msg = RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_SP_DIRTY_MSG;
			}
			MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
					RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_TITLE, null, msg,
					MessageDialog.QUESTION, buttonLabels, 0);
			// Return codes follow the button order: 0 is Yes (save), 1 is No (revert), 2 is
			// Cancel; closing the dialog returns -1 and, like Cancel, stops the deployment.
			returnCode = msgDialog.open();
			// Yes saves through whichever editor is set, passing a null progress monitor, before
			// deployment goes on with the saved model.
			if(returnCode == 0){
				if(feditor != null){
					feditor.doSave(null);
				}
				if(newfeditor != null){
					newfeditor.doSave(null);
				}
				if(plsqleditor != null) {
					plsqleditor.doSave(null);
				}
			} else if(returnCode == 1) {
				if(newfeditor != null) {
					newfeditor.revertToLastSave();
				}
				if(plsqleditor != null) {
					plsqleditor.revertToLastSave();
				}
			} else {
				return;
			}
		}
		// The deploy wizards all take a list, which here always holds just this one routine.
		List<Routine>routines = new ArrayList<Routine>();
		routines.add(routine);
		// The profile comes from the project the routine belongs to, so a routine outside any data
		// project has no profile to deploy to.
		IProject project = ProjectHelper.getProject(routine);
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
		// Display.getCurrent() is null off the UI thread, so this method must run on the UI
		// thread.
		Shell shell = Display.getCurrent().getActiveShell();
		// Reconnecting before the isConnected check gives a disconnected profile a chance to come
		// back, so the user need not connect by hand first.
		ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell);
		ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile);

			// When the profile is neither connected nor offline, for example after a failed
			// reconnect, the method ends without a dialog or a message.
			if (ConnectionProfileUtility.isConnected(profile)) {

				Wizard wizard = null;
				if(routine instanceof OraclePackage) {
					// Package wizards come from a registry keyed by connection and are initialised
					// reflectively through a public Init(List, IConnectionProfile, boolean,
					// boolean) method; if that method is missing the error is only printed and the
					// wizard opens uninitialised.
					// the deploy wizard selection registry gives a package's deploy wizard (its providers of routine type
					// PACKAGE, by the connection's product)
					wizard = (Wizard) DeployWizardSelectionProviderRegistry.INSTANCE.getProvider(conInfo.getConnectionProfile(), routine);
					// No provider registered for this connection and package means there is
					// nothing to open, so the action ends silently.
					if (wizard == null) return;

					Method init;
					try {
						init = wizard.getClass().getMethod("Init", List.class, IConnectionProfile.class, boolean.class, boolean.class);
						try {
							init.invoke(wizard, routines, conInfo.getConnectionProfile(), true, false );
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}

					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					}
				}
				else
				{
					//check for vendor specific deploy wizard
					if (routine.getLanguage().equalsIgnoreCase("PL/SQL"))
					{
						// A PL/SQL routine uses a vendor wizard chosen for the profile and
						// routine; when none is registered wizard stays null and no dialog
						// opens.
						IRoutineDeployWizard dwizard = DeployWizardSelectionProviderRegistry.INSTANCE.getProvider(conInfo.getConnectionProfile(), routine);
						if (dwizard != null)
							dwizard.Init(routines, conInfo.getConnectionProfile(),  true, false);
						wizard = (Wizard)dwizard;
					}
					else
						wizard = new DeployWizard(routines, conInfo, true, false);
				}

				// Reached with null only on the PL/SQL path when no vendor wizard is registered.
				if (wizard == null) return;
				// Makes the dialog include a progress monitor area that the wizard can report
				// deployment progress to.
				wizard.setNeedsProgressMonitor(true);
				WizardDialog dialog = new WizardDialog(shell, (IWizard) wizard);
				dialog.setMinimumPageSize(300,350);
				// The dialog's shell exists only after create(), so the title must be set between
				// create() and open().
				dialog.create();
				dialog.getShell().setText(DeployUIPluginMessages.DEPLOY_TITLE);
				dialog.open();

			} else if (ConnectionProfileUtility.isWorkingOffline(profile)) {
				// An offline profile cannot deploy, so the user is told why nothing happened.
				MessageDialog.openError(Display.getCurrent().getActiveShell(), DeployUIPluginMessages.DEPLOY_CONNECTION_ERROR, DeployUIPluginMessages.DEPLOY_OFFLINE_ERROR);
			}
	}

}
