package com.ibm.datatools.server.routines.plsql.actions;

import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.actions.RunAction;
import com.ibm.datatools.server.routines.plsql.dialogs.OraclePLSQLPackageElementsDialog;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * Run... on an Oracle PL/SQL package of the Data Source Explorer: the procedure or function of the
 * package to run is picked from its elements, then run as any routine of the server (its input
 * values asked, the run shown in the SQL Results view).
 */
public class RunOraclePLSQLPackageAction extends RunAction {

	/**
	 * The routines among the package's elements, in the package's order.
	 */
	private static List<Routine> getRoutines(OraclePackage pkg) {
		List<Routine> routines = new ArrayList<Routine>();
		for (Iterator<?> it = pkg.getPackageElements().iterator(); it.hasNext();) {
			Object element = it.next();
			if (element instanceof Routine) {
				routines.add((Routine) element);
			}
		}
		return routines;
	}

	public void run() {
		IStructuredSelection selection = (IStructuredSelection) Utility.getSelection();
		Object selectedObj = selection == null ? null : selection.getFirstElement();
		if (!(selectedObj instanceof OraclePackage)) {
			return;
		}
		OraclePackage pkg = (OraclePackage) selectedObj;
		Shell shell = ServerRoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
		List<Routine> routines = getRoutines(pkg);
		OraclePLSQLPackageElementsDialog picker = new OraclePLSQLPackageElementsDialog(shell,
				OraclePLSQLPackageElementsDialog.TASK_RUN, pkg, routines, true);
		if (picker.open() == Window.OK && picker.getSelectedIndex() > -1) {
			Routine routine = routines.get(picker.getSelectedIndex());
			ConnectionInfo connectionInfo = DatabaseResolver.determineConnectionInfo(pkg);
			RunRoutine runRt = new RunRoutine(routine, connectionInfo, connectionInfo.getSharedConnection());
			runRt.showRunView(shell);
		}
	}

	public boolean isEnabled() {
		IStructuredSelection selection = (IStructuredSelection) Utility.getSelection();
		return super.isEnabled() && (selection == null || selection.size() == 1);
	}
}
