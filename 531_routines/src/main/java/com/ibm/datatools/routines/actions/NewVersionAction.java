package com.ibm.datatools.routines.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.wizard.NewVersionWizard;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * New Version... on a native SQL procedure of a development project (DB2 for z/OS V9 and later):
 * the new version wizard on a copy of the procedure, on the project's connection. Written from
 * RoutineActions, which offers it on native SQL procedures only (as updateSelection does here).
 */
public class NewVersionAction extends Actions {

	public NewVersionAction() {
		this(RoutinesMessages.NewVersionWizard_project_action);
	}

	public NewVersionAction(String text) {
		super(text);
	}

	public void run() {
		DB2Procedure sp = getNativeSQLProcedure(getSelection());
		if (sp == null) {
			return;
		}
		IProject project = ProjectHelper.getProject(sp);
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
		if (!ConnectionProfileUtility.isConnected(profile)) {
			ConnectionProfileUIUtility.reestablishConnection(profile, true, false);
		}
		if (ConnectionProfileUtility.isConnected(profile)) {
			NewVersionWizard wizard = new NewVersionWizard(project, profile, sp);
			new WizardDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), wizard).open();
		}
	}

	/** Enabled on one SQL procedure that its connection builds as a native SQL procedure. */
	public boolean updateSelection(IStructuredSelection selection) {
		return getNativeSQLProcedure(selection) != null;
	}

	// the procedure of the one selected routine node when it is a native SQL procedure
	private static DB2Procedure getNativeSQLProcedure(IStructuredSelection selection) {
		if (selection == null || selection.size() != 1 || !(selection.getFirstElement() instanceof IRoutineNode)) {
			return null;
		}
		Routine r = ((IRoutineNode) selection.getFirstElement()).getRoutine();
		if (!(r instanceof DB2Procedure) || !"SQL".equals(r.getLanguage())) { //$NON-NLS-1$
			return null;
		}
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(r);
		return conInfo != null && Utility.isNativeSQLSP((DB2Procedure) r, conInfo) ? (DB2Procedure) r : null;
	}
}
