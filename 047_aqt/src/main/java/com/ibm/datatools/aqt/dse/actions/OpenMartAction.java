/*
 * Opens a deployed mart by scheduling an OpenMartFromDSEJob with a connection profile name, an
 * accelerator name, a virtual flag and a default mart name. These values come either from the
 * five-argument constructor or, when connectionName is empty, from the mart tracked by
 * updateSelection. run clears connectionName after scheduling, so explicit values are used for one
 * run only and later runs read the current selection.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.VirtualAccelerator;
import com.ibm.datatools.aqt.dse.jobs.OpenMartFromDSEJob;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.SelectionListenerAction;

public class OpenMartAction extends SelectionListenerAction
{
  private String connectionName = "";
  private String acceleratorName = "";
  private boolean isVirtual;
  private String defaultMartName = "";
  /**
   * Mart of the current selection; updateSelection replaces it on every change, and run does
   * nothing while it is null and no explicit connection name is set.
   */
  private DeployedMart dm = (DeployedMart)getStructuredSelection().getFirstElement();

  public OpenMartAction(String text, String connectionName, String selectedAcceleratorName, boolean isVirtual, String defaultMartName) {
    this(text);
    this.connectionName = connectionName;
    this.acceleratorName = selectedAcceleratorName;
    this.defaultMartName = defaultMartName;
    this.isVirtual = isVirtual;
  }

  public OpenMartAction(String text) {
    super(text);
  }

  public void run() {
    // An empty connection name switches run to deriving every job argument from dm and its
    // accelerator.
    if (this.connectionName.equals("")) {
      if (this.dm == null) {
        return;
      }
      this.connectionName = this.dm.getAccelerator().getParent().getProfile().getName();
      this.acceleratorName = this.dm.getAccelerator().getName();
      this.defaultMartName = this.dm.getName();
      // The mart counts as virtual when its accelerator is a VirtualAccelerator.
      this.isVirtual = (this.dm.getAccelerator() instanceof VirtualAccelerator);
    }

    Job job = new OpenMartFromDSEJob(DSEMessages.OPEN_ACCELERATOR_MART, connectionName, acceleratorName, isVirtual, defaultMartName);
    job.schedule();
    // Reset so that the next run derives its arguments from the selection again.
    this.connectionName = "";
  }

  protected boolean updateSelection(IStructuredSelection selection) {
    // dm is updated before the base check, so it tracks the first element even when the action
    // ends up disabled.
    if ((selection.getFirstElement() instanceof DeployedMart))
      this.dm = ((DeployedMart)selection.getFirstElement());
    else
      this.dm = null;
    if (super.updateSelection(selection)) {
      // Enabled only when exactly one element is selected.
      if (selection.size() == 1) return true;

    }

    return false;
  }
}
