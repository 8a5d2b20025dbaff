/*
 * Enables acceleration for the selected deployed marts through a background
 * SetMartAccelerationJob. The action is offered when at least one selected mart reports that it
 * can be enabled. run converts the whole selection into a mart array and passes it to one job.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.jobs.SetMartAccelerationJob;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.SelectionListenerAction;

public class EnableMartAction extends SelectionListenerAction
{
  public EnableMartAction(String text)
  {
    super(text);
  }

  protected boolean updateSelection(IStructuredSelection selection)
  {
    // One DeployedMart that canBeEnabled anywhere in the selection is enough to enable this
    // action; other elements are ignored by this check.
    if (super.updateSelection(selection)) {
      Object[] elements = selection.toArray();
      for (Object o : elements) {
        if ((o instanceof DeployedMart)) {
          DeployedMart m = (DeployedMart)o;
          if (m.canBeEnabled()) {
            return true;
          }
        }
      }
      return false;
    }

    return false;
  }

  public void run()
  {
    StructuredSelection selection = (StructuredSelection)getStructuredSelection();
    DeployedMart[] marts = null;

    Object[] elements = selection.toArray();

    marts = new DeployedMart[elements.length];
    for (int i = 0; i < elements.length; i++) {
      if ((elements[i] instanceof DeployedMart)) {
        marts[i] = ((DeployedMart)elements[i]);
      }
    }
    Job enableJob = null;
    // Several marts share one job, which gets a generic title and is marked with setMultiple; a
    // single mart gets a log message bound with its name.
    if (marts.length > 1) {
      enableJob = new SetMartAccelerationJob(DSEMessages.EnableMartAction_EnableMultipleMarts, marts, true, true);

      ((SetMartAccelerationJob)enableJob).setMultiple();
    } else {
      DeployedMart mart = marts[0];
      String msg = NLS.bind(DSEMessages.EnableMartAction_logInfo, mart.getName());
      enableJob = new SetMartAccelerationJob(msg, marts, true, true);
    }

    // The job runs as a user job, so its progress is shown to the user.
    enableJob.setUser(true);
    enableJob.schedule();
  }
}
