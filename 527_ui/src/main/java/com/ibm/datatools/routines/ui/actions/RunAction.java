package com.ibm.datatools.routines.ui.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.routines.core.ui.dialogs.run.ICompletionListener;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.dialog.PLSQLPackageElementsDialog;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Editor action that runs the routine file after saving changes, checking the build state and
 * connecting.
 */
public class RunAction extends RoutineAction implements IRoutineEditorAction {

    /**
     * Listeners are added to every RunRoutine this action creates, in the order they were
     * registered.
     */
    private List<ICompletionListener> listeners = new ArrayList<ICompletionListener>();

	public void run() {
		// Stops when the dirty editor is not dealt with.
		if (!super.dealWithDirtyEditor(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_)) {
			return;
		}

		IConnectionProfile profile = RoutinePersistenceHelper.getConnProfile(routineFile);
		DB2Version version = DB2Version.getSharedInstance(profile);
		
		Shell shell = RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();

		if(!prepareRunRoutine(routineFile, profile, version, shell)) {
			return;
		}

		// The routine model is loaded only after preparation succeeds.
		routine = RoutineModelHelper.getModel(routineFile);
		RoutinePersistenceHelper.RoutineType routineType = RoutinePersistenceHelper.getRoutineType(routineFile);
		// For a PL/SQL package the user picks one procedure or function; routine becomes null if
		// nothing is picked.
		if (routineType.isOf(RoutinePersistenceHelper.RoutineType.PLSQLPACKAGE))
			routine = getRoutineFromPKG(routine, profile, shell);

		RunRoutine runRoutine = getRunRoutineObject(routine, profile);

		// A null runRoutine means the package picker was cancelled or left empty, so nothing runs.
		if(runRoutine != null)
		{
			runRoutine.showRunView(shell);
		}
	}

	/**
	 * @param file
	 * @param profile
	 * @param version
	 * @param shell
	 * @return true, if succeed
	 * 
	 * <pre>
	 * do preparation before running, including:
	 *    1.pop up message dialog if this routine is not build
	 *    2.try reestablish connection
	 *    3.check routine local and server sync state
	 */
	public boolean prepareRunRoutine(IFile file, IConnectionProfile profile,
			DB2Version version, Shell shell) {
		// A missing or unparseable build property counts as not built, since Boolean.valueOf gives
		// false for anything but "true".
		if (!Boolean.valueOf(RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD))) {
			String[] buttonLabels = { IDialogConstants.OK_LABEL };
			MessageDialog msgDialog = new MessageDialog(RoutinesUIPlugin
					.getDefault().getWorkbench().getActiveWorkbenchWindow()
					.getShell(), RoutinesMessages.EDITOR_DEPLOY_RUN_UI_, null,
					RoutinesMessages.EDITOR_SP_RUN_WARNING,
					MessageDialog.INFORMATION, buttonLabels, 0);
			msgDialog.open();
			return false;
		}

		// need to check synchronization before run
		// make sure there are valid profile and connection
		if (!ConnectionProfileUIUtility.reestablishConnection(profile, true,
				false, shell))
			return false;
		// The local and server synchronization state is checked only for UNO versions.
		if (version.isUNO()) {
			if (!super.checkRoutineSynState(routineFile, profile)) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Returns the routine picked from the package's elements, or null when the elements cannot
	 * be loaded, the dialog is not confirmed with return code 0 or nothing is selected.
	 */
	protected Routine getRoutineFromPKG(Routine pkg, IConnectionProfile profile, Shell shell) {
		IRoutineServices services = ServicesAPI.getServices(RoutinesUtility.getConnectionInfo(profile), pkg);
		Collection<Routine> rc = null;
		try {
			// If loading from the server fails, the error is logged and shown, and the picker is
			// not opened.
			rc = services.getRoutineListFromServer();
		} catch (Exception e) {
			RoutinesUILog.error("com.ibm.datatools.routines.ui", e);
			MessageDialog.openError(shell, RoutinesMessages.MSG_ERROR, e.getMessage());
			return null;
		}
		PLSQLPackageElementsDialog picker = new PLSQLPackageElementsDialog(shell, 2, pkg, rc, true);

		int action = picker.open();
		int s = picker.getSelectedIndex();
		Routine routine = null;
		int udfs = picker.getUDFSelectionIndex();
		if (action == 0 && (s > -1 || udfs > -1)) {
			// A stored procedure selection wins over a function selection.
			if (s > -1)
				routine = picker.getSP(s);
			else
				routine = picker.getUDF(udfs);
		}
		return routine;
	}

	/**
	 * Returns null when routine is null.
	 */
	public RunRoutine getRunRoutineObject(Routine routine, IConnectionProfile profile) {
		RunRoutine runRt = null;
		if (routine != null) {
			ConnectionInfo connectionInfo = RoutinesUtility
					.getConnectionInfo(profile);
	
			// run
			runRt = new RunRoutine(routine, connectionInfo, connectionInfo.getSharedConnection());
            if(!listeners.isEmpty()){
    			int length=listeners.size();
    			for(int i = 0; i < length; i ++){
    				runRt.addCompletionListener(listeners.get(i));
    			}
    		}
		}
		return runRt;
	}
    
    /*
     * used to call back when run finished.
     */
	public void addCompletionListener(ICompletionListener listener) {
		listeners.add(listener);
	}
}
