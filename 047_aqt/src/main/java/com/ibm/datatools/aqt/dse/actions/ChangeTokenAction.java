/*
 * Lets the user replace the token of a single selected accelerator after a yes/no confirmation,
 * then hands the work to a background job. Enablement follows the selection through
 * updateSelection. The run method repeats the type check and shows the confirmation before the
 * accelerator is flagged and the job is scheduled.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.jobs.ChangeTokenJob;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

/**
 * A working action class for changing the DWA token.
 *
 */
public class ChangeTokenAction extends BaseSelectionListenerAction {
	
	private static final String COPYRIGHT =
		"*************************************************************\n" +//$NON-NLS-1$
		"Licensed Materials - Property of IBM\n" +//$NON-NLS-1$
		"5697-DA7\n" +//$NON-NLS-1$
		"(C) Copyright IBM Corp. 2010, 2017.\n" +//$NON-NLS-1$
		"US Government Users Restricted Rights -\n" +//$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +//$NON-NLS-1$
		"Contract with IBM Corporation\n" +//$NON-NLS-1$
		"*************************************************************";//$NON-NLS-1$

	public ChangeTokenAction() {
		super(DSEMessages.ChangeTokenAction_Title);
		// Starts disabled and becomes enabled only once a selection of exactly one accelerator
		// arrives through updateSelection.
		this.setEnabled(false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		// Example: two selected accelerators give size 2, so the action stays disabled.
		return super.updateSelection(selection) && selection.size() == 1 && (selection.getFirstElement() instanceof Accelerator);
	}

	/**
	 * Get only one accelerator and start a job to update the DWA token.
	 */
	public void run() {
		IStructuredSelection  selection = getStructuredSelection();
		if(!selection.isEmpty())
		{
			Object  obj = selection.getFirstElement();
			
			if(obj != null && obj instanceof Accelerator)
			{
				Accelerator accelerator = (Accelerator)obj;

				MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
						SWT.ICON_QUESTION | SWT.YES | SWT.NO);
				mb.setText(DSEMessages.ChangeTokenAction_DialogTitle);
				mb.setMessage(DSEMessages.ChangeTokenAction_Confirmation);
				// Any answer other than Yes, including closing the box, aborts before any state is
				// changed.
				if(SWT.YES != mb.open()) {
					return;
				}
				IConnectionProfile dbProfile = accelerator.getParent().getProfile();

				// The accelerator is flagged as updating credentials before the job is scheduled,
				// so the flag is already set when the job starts.
				accelerator.setUpdatingCredentials(true);
				ChangeTokenJob job = new ChangeTokenJob(getText(), accelerator, dbProfile);
			    job.setUser(false);
			    job.schedule();
			}
		}
	}
}
