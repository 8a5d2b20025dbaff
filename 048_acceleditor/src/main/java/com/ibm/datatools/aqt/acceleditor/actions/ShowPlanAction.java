/*
 * Retrieves the access plan for one selected query and shows it in the plan viewer. run fetches
 * the data with SQLTextAndPlanRunnable inside a progress dialog that cannot be cancelled. It then
 * reads the runnable's results in priority order: an explain zip if present, otherwise the parsed
 * plan XML. An error dialog appears when neither is available and no error has already been
 * reported.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.jobs.SQLTextAndPlanEnum;
import com.ibm.datatools.aqt.acceleditor.jobs.SQLTextAndPlanRunnable;
import com.ibm.datatools.aqt.apg.plan.parser.PlanUtilities2;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.QQueryShortInformation;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * This is the action to open the plan viewer for the query plan specified using
 * the planID.
 * 
 */
public class ShowPlanAction extends AccelEditorAction {

	/** Context menu on this accelerator */
	private final AbstractAccelerator accelerator;
	/** The connection profile to database */
	private final IConnectionProfile profile;

	/**
	 * Constructor
	 * 
	 * @param text  The text of this action
	 * @param accelerator The accelerator for this action
	 * @param profile The connection profile associated with this action
	 */
	public ShowPlanAction(String text, AbstractAccelerator accelerator, IConnectionProfile profile) {
		super(text);
		this.setImageDescriptor(ImageProvider.getImageDescriptor("Plan"));
		this.accelerator = accelerator;
		this.profile = profile;
	}

	@Override
	public void run() {
		IStructuredSelection selection = getStructuredSelection();
		// Precondition: there is only one plan id to get SQL text
		if (selection.size() != 1 || !(selection.getFirstElement() instanceof QQueryShortInformation)) {
			return;
		}
		// The plan ID arrives as text, so a non-numeric value makes parseInt throw
		// NumberFormatException before any dialog opens.
		int planID = Integer.parseInt(((QQueryShortInformation) selection.getFirstElement()).getPlanID());
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
		SQLTextAndPlanRunnable runnable = new SQLTextAndPlanRunnable(this.accelerator, this.profile,
				planID, SQLTextAndPlanEnum.PLAN);
		boolean failure = false;
		try {
			// Runs forked so the UI stays responsive; the false argument disables cancelling.
			dialog.run(true, false, runnable);
		} catch (InvocationTargetException e) {
			Throwable cause = (null == e.getCause()) ? e : e.getCause();
			IStatus status;
			// A CoreException keeps its own status, while other causes are wrapped in an error
			// status, so both are shown and logged the same way.
			if (cause instanceof CoreException) {
				status = ((CoreException) cause).getStatus();
			} else {
				status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor",
						cause.getLocalizedMessage(), cause);
			}
			StatusManager.getManager().handle(status, StatusManager.SHOW | StatusManager.LOG);
			// Records that the user has already seen an error, so the generic error dialog below
			// is not shown a second time.
			failure = true;
		} catch (InterruptedException e) {
			Throwable cause = (null == e.getCause()) ? e : e.getCause();
			StatusManager.getManager().handle(
					new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor",
							cause.getLocalizedMessage(), cause), StatusManager.SHOW | StatusManager.LOG);
			failure = true;
		}

		// Results are read even after a failure, and whatever the runnable has set is still used.
		byte[] explainZip = runnable.getExplainZipAsByteArray();
		if (explainZip != null) {
			// An explain zip takes precedence: it is loaded into a viewer session, and the parsed
			// XML is never consulted.
			PlanUtilities2.openAPGViewer().setSessionId(
					PlanUtilities2.loadZip(new ByteArrayInputStream(explainZip)));
			return;
		}
		// Reported only as information; processing continues with the parsed XML.
		if (runnable.isFixTableInformationsProblem()) {
			StatusManager.getManager().handle(
					new DwaStatus(IStatus.INFO, "com.ibm.datatools.aqt.acceleditor",
							com.ibm.datatools.aqt.acceleditor.editor.Messages.SQLMonitoring_RetrievePlanInfoDialog_Msg),
					StatusManager.SHOW | StatusManager.LOG);
		}
		String content = runnable.getPlanParsedApgXml();
		if (content == null) {
			if (!failure) {
				MessageDialog.openError(shell,
						com.ibm.datatools.aqt.acceleditor.editor.Messages.SQLMonitoring_RetrievePlanErrorDialog_Title,
						com.ibm.datatools.aqt.acceleditor.editor.Messages.SQLMonitoring_RetrievePlanErrorDialog_Msg);
			}
		} else {
			PlanUtilities2.openAPGViewer(content);
		}

	}

}
