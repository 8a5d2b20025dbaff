/*
 * A selection-driven workbench action that, once the user confirms a yes/no question dialog,
 * schedules a ClearTraceJob for exactly one selected Accelerator. Enablement is decided in
 * updateSelection, and run re-checks the selection type before it opens the prompt.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

public class ClearTraceAction extends BaseSelectionListenerAction {

	private static final String COPYRIGHT = "*************************************************************\n" +
	"Licensed Materials - Property of Example Vendor\n" +
	"5697-DA7\n" +
	"(C) Copyright Example Vendor 2010, 2017.\n" +
	"US Government Users Restricted Rights -\n" +
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
	"Contract with Example Vendor\n" +
	"*************************************************************";
	
	/**
	 * Starts disabled; the selection-listener base class re-enables it through updateSelection
	 * when the selection changes.
	 */
	public ClearTraceAction() {
		super(DSEMessages.ClearTraceAction_ClearTrace);
		setEnabled(false);
	}

	@Override
	protected boolean updateSelection(IStructuredSelection selection)
	{
		// Enabled only when the base check passes and the selection holds exactly one element that
		// is an Accelerator; an empty or multiple selection disables it.
		if (super.updateSelection(selection)
				&& selection.size()==1
				&& selection.getFirstElement() instanceof Accelerator)
		{
			return true;
		}
		return false;
	}

	public void run()
	{
		// The selection is checked again here, because run can be invoked while the selection is
		// no longer a single Accelerator; in that case nothing happens.
		if (getStructuredSelection().getFirstElement() instanceof Accelerator)
		{
			Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			MessageDialog dlg = new MessageDialog(shell,
					DSEMessages.ClearTraceAction_DialogTitle,
					null, // accept the default window icon
					DSEMessages.ClearTraceAction_DialogMessage,
					MessageDialog.QUESTION,
					new String[] { IDialogConstants.YES_LABEL,
								   IDialogConstants.NO_LABEL },
					0); // yes is the default
			// index 0 is the yes button
			if(dlg.open()==0)
			{
				Accelerator accelerator = (Accelerator)getStructuredSelection().getFirstElement();
				// The job takes its name from the action's label text, and the job uses that name
				// for its progress task and for the CallerName parameter.
				ClearTraceJob job = new ClearTraceJob(getText(), accelerator);
				// Marking the job as a user job makes the workbench show its progress to the user.
				job.setUser(true);
				job.schedule();
			}
		}
	}
}
