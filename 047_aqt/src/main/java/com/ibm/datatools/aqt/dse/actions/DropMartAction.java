/*
 * Drops one or more deployed marts chosen in a viewer, after the user confirms in a message box.
 * updateSelection decides whether the action is offered. run collects the selected marts and words
 * the confirmation for one mart or for several. On confirmation it hands the whole array to a
 * single DropMartJob, which runs in the background as a user job.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.jobs.DropMartJob;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

public class DropMartAction extends SelectionListenerAction
{
  public DropMartAction(String text)
  {
    super(text);
  }

  protected boolean updateSelection(IStructuredSelection selection)
  {
    // When the base check passes, the action is enabled only if every selected element is a
    // DeployedMart, so one element of another type disables it.
    if (super.updateSelection(selection)) {
      Object[] elements = selection.toArray();
      for (Object o : elements) {
        if (!(o instanceof DeployedMart)) {
          return false;
        }
      }
      return true;
    }

    return true;
  }

  public void run()
  {
    IStructuredSelection selection = getStructuredSelection();
    if (selection.isEmpty()) {
      return;
    }
    Object[] elements = selection.toArray();
    DeployedMart[] marts = new DeployedMart[elements.length];
    for (int i = 0; i < elements.length; i++) {
      if ((elements[i] instanceof DeployedMart)) {
        marts[i] = ((DeployedMart)elements[i]);
      }
    }

    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    // question icon with OK and Cancel buttons
    MessageBox verifyChoice = new MessageBox(shell, 292);

    // Two or more marts get the generic multi-mart texts; exactly one mart gets its name bound
    // into both the message and the title.
    if (marts.length > 1) {
      verifyChoice.setMessage(DSEMessages.DropMartAction_VerifyDropMultipleMarts);
      verifyChoice.setText(DSEMessages.DropMartAction_DROP_MULTIPLE_DATA_MARTS);
      verifyChoice.setText(DSEMessages.DropMartAction_DROP_MULTIPLE_DATA_MARTS);
    }
    else {
      verifyChoice.setMessage(NLS.bind(DSEMessages.DropMartAction_ConfirmDrop, marts[0].getName()));

      verifyChoice.setText(NLS.bind(DSEMessages.DropMartAction_DROP_MART, marts[0].getName()));
    }

    // Only the OK answer, returned as 32, starts the drop; Cancel or closing the box leaves
    // everything untouched.
    if (32 == verifyChoice.open())
    {
      Job dropJob = null;
      // Several marts share one job, which is flagged with setMultiple; a single mart gets a
      // progress title that names it.
      if (marts.length > 1) {
        dropJob = new DropMartJob(DSEMessages.DropMartJob_DroppingMultipleMarts, marts);
        ((DropMartJob)dropJob).setMultiple();
      } else {
        dropJob = new DropMartJob(NLS.bind(DSEMessages.RemoveAcceleratorJob_DroppingMartProgress, marts[0].getName()), marts);
      }

      // setUser(true) marks the job as started by the user, so its progress is shown to the user.
      dropJob.setUser(true);
      dropJob.schedule();
    }
  }
}
