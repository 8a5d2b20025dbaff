/*
 * Loads a single non-virtual deployed mart through a wizard and a background LoadMartJob. The
 * LoadOrUpdate value given to the constructor is passed to the wizard when it opens. After the
 * wizard finishes with OK, the task chosen on its starting page and the chosen lock mode decide
 * what is scheduled. The nested enum pairs each mode with a display text and a checkbox value
 * taken from DSEMessages.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.composites.LoadMartLockModeComposite;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.VirtualDeployedMart;
import com.ibm.datatools.aqt.dse.wizards.LoadOrUpdateWizard;
import com.ibm.datatools.aqt.dse.wizards.LoadOrUpdateWizardPageTaskDefinition;
import com.ibm.datatools.aqt.martmodel.utilities.sp.LoadMartJob;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

public class LoadOrUpdateAction extends SelectionListenerAction
{
  /**
   * Mode handed to the wizard when it opens; the finish task read from the starting page after the
   * wizard closes decides what actually runs.
   */
  private LoadOrUpdate loadOrUpdate;

  public LoadOrUpdateAction(String text, LoadOrUpdate choice)
  {
    super(text);
    this.loadOrUpdate = choice;
  }

  public void run()
  {
    IStructuredSelection selection = getStructuredSelection();
    // If the first selected element is not a deployed mart, run does nothing.
    if (!(selection.getFirstElement() instanceof DeployedMart)) {
      return;
    }

    DeployedMart newMart = (DeployedMart)selection.getFirstElement();

    // The connection profile and the database come from the accelerator's category, so the load
    // job targets the category that the mart belongs to.
    AbstractAccelerator acc = newMart.getAccelerator();
    AcceleratorCategory cat = acc.getParent();
    Database vdmAdapterDMDB = cat.getParent();
    IConnectionProfile db2Dst = cat.getProfile();






    LoadOrUpdateWizard wizard = new LoadOrUpdateWizard(this.loadOrUpdate, 
      (DeployedMart)getStructuredSelection().getFirstElement(), newMart.getName());

    WizardDialog wizardDialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
    wizardDialog.open();

    // A return code of 0 is the JFace OK code; Cancel or closing the dialog schedules nothing.
    if (wizardDialog.getReturnCode() == 0) {
      LoadMartLockModeComposite.LockModes lockMode = wizard.getLockMode();
      // The starting page must be a LoadOrUpdateWizardPageTaskDefinition, because its finish task
      // is read through this cast.
      LoadOrUpdate finishTask = ((LoadOrUpdateWizardPageTaskDefinition)wizard.getStartingPage()).getFinishTask();


      if (finishTask == LoadOrUpdate.LOAD) {
        // The lock mode is converted to its stored-procedure value before it reaches the job,
        // which is scheduled as a user job.
        Job loadJob = new LoadMartJob(newMart.getName(), acc.getName(), db2Dst, vdmAdapterDMDB, lockMode.getSPValue(), false);
        loadJob.setUser(true);
        loadJob.schedule();
      } else if (finishTask == LoadOrUpdate.UPDATE) {
        MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Not yet implemented", "Not yet implemented");
      }
    }
  }

  protected boolean updateSelection(IStructuredSelection selection)
  {
    if (super.updateSelection(selection)) {
      // Enabled only when the selection holds exactly one DeployedMart that is not a
      // VirtualDeployedMart.
      if ((selection.size() == 1) && 
        ((selection.getFirstElement() instanceof DeployedMart)) && 
        (!(selection.getFirstElement() instanceof VirtualDeployedMart))) return true;

    }

    return false;
  }

  /**
   * Each mode carries the text shown to users and the value used for its checkbox.
   */
  public static enum LoadOrUpdate
  {
    LOAD(DSEMessages.LOADORUPDATE_ACTION_LOAD_HUMANREADABLE, DSEMessages.LOADORUPDATE_ACTION_LOAD_CHECKBOXVALUE), 
    UPDATE(DSEMessages.LOADORUPDATE_ACTION_UPDATE_HUMANREADABLE, DSEMessages.LOADORUPDATE_ACTION_UPDATE_CHECKBOXVALUE);

    private String humanReadable;
    private String checkBoxValue;

    private LoadOrUpdate(String hrTxt, String cbTxt) {
      this.humanReadable = hrTxt;
      this.checkBoxValue = cbTxt;
    }

    public String getCheckBoxValue() {
      return this.checkBoxValue;
    }

    public String getHumanReadable() {
      return this.humanReadable;
    }
  }
}
