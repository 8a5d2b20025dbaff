/*
 * Package flavour of the list-task thread: it asks the user for a schedule through a dialog,
 * creates a comparison session for the thread's workload, and hands the base class that session's
 * background processor. promptUserInput either records the chosen timestamp and notify flag or
 * marks the run as cancelled.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.service;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wapc.common.api.Session;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.ComparisonWorkload;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackageComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PkgCompSession;
import com.ibm.datatools.dsoe.wapc.ui.result.service.AbstractListTaskThread;
import com.ibm.datatools.dsoe.wapc.ui.result.view.DefineCompareTaskDialog;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;

import org.eclipse.jface.window.Window;

public class ListTaskThread extends AbstractListTaskThread {

	public ListTaskThread() {

	}

	public ListTaskThread(WorkloadSubsystem sub, Workload workload) {
		super(sub, workload);
	}

	@Override
	protected Session createNewSession() throws DSOEException {
		// Requires the inherited facade to be a PackageComparisonFacade; the comparison workload
		// is looked up by the workload's name on the current connection.
		ComparisonWorkload comparisonWorkload = ((PackageComparisonFacade) this.facade)
				.getComparisonWorkload(this.connection, this.workload.getName());
		Session targetSession = comparisonWorkload.createSession();
		return targetSession;
	}

	public void promptUserInput() {
		DefineCompareTaskDialog dialog = new DefineCompareTaskDialog(GUIUtil.getShell(),
				this.subsystem);
		if (dialog.open() == Window.OK) {
			this.timestamp = dialog.getScheduleTimestamp();
			this.notify = dialog.notify;
		} else {
			this.userCanceled = true;
		}
	}

	@Override
	protected WorkloadProcessor getBackgroundWorkloadProcessor(Session session) {
		// Expects a PkgCompSession, because the cast fails on any other session type.
		return ((PkgCompSession) session).getBackGroundProcessor();
	}

}
