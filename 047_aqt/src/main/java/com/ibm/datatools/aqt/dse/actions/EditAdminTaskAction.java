/*
 * Opens the schedule-task wizard to edit one administration task of a mart, but refuses when other
 * tasks depend on it. setMart must be called before run, because run reads the mart's tasks and
 * its accelerator's category. run pairs the selected task with the task it belongs to and asks
 * ATSUtility for dependents across all tasks of the category. It then either shows an error
 * listing those dependents or opens ScheduleTaskWizard with the one or two tasks.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.AdminTask;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.MartTask;
import com.ibm.datatools.aqt.dse.utilities.ATSUtility;
import com.ibm.datatools.aqt.dse.wizards.ScheduleTaskWizard;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

public class EditAdminTaskAction extends SelectionListenerAction
{
  /**
   * Mart whose tasks are edited; it stays null until setMart is called.
   */
  private DeployedMart mMart = null;



  public EditAdminTaskAction(String text)
  {
    super(text);
  }

  public void setMart(DeployedMart mart)
  {
    mMart = mart;
  }

  protected boolean updateSelection(IStructuredSelection selection)
  {
    if (super.updateSelection(selection)) {
      // Enabled only when exactly one element is selected; the element's type is checked only in
      // run, which throws if it is not an AdminTask.
      if (selection.size() == 1) return true;

    }

    return false;
  }

  public void run()
  {
    IStructuredSelection selection = getStructuredSelection();
    Object o = selection.getFirstElement();
    if (!(o instanceof AdminTask)) {
      throw new RuntimeException("Invalid selected type: " + o.getClass().getName());
    }



    AdminTask[] selectedTasks = (AdminTask[])null;
    AdminTask task = (AdminTask)o;
    // A task that the selected one belongs to is edited together with it, so the wizard receives
    // both halves of such a pair.
    AdminTask belongTask = ATSUtility.getBelongingTask(task, mMart.getAllTasks());

    if (belongTask == null) {
      selectedTasks = new AdminTask[] { task };
    }
    else {
      selectedTasks = new AdminTask[2];
      // When the selected task is of type DISABLE it goes first; otherwise the belonging task
      // comes first and the selected task second.
      if (MartTask.getTaskType(task) == MartTask.DISABLE) {
        selectedTasks[0] = task;
        selectedTasks[1] = belongTask;
      }
      else {
        selectedTasks[0] = belongTask;
        selectedTasks[1] = task;
      }
    }

    // Dependents are searched among all tasks of the accelerator category, not only among those of
    // this mart.
    AdminTask[] allTasks = mMart.getAccelerator().getParent().getAllTasks();
    AdminTask[] dependentTasks = (AdminTask[])null;
    // For a pair, the second task is passed as the first argument and the first task as the
    // second; a single task is checked with null as its partner.
    if (selectedTasks.length > 1)
      dependentTasks = ATSUtility.getDependentTasks(selectedTasks[1], selectedTasks[0], allTasks);
    else {
      dependentTasks = ATSUtility.getDependentTasks(selectedTasks[0], null, allTasks);
    }

    // Any dependent task blocks the edit: the user gets an error that names each dependent by its
    // external name, and the wizard is not opened.
    if ((dependentTasks != null) && (dependentTasks.length > 0)) {
      StringBuilder builder = new StringBuilder(AqtErrorMessages.AQT00048I);

      for (AdminTask parent : dependentTasks) {
        builder.append("\n - ").append(MartTask.getExternalNameStatic(parent.getTaskName()));
      }

      MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Error", builder.toString());

      return;
    }

    ScheduleTaskWizard startWizard = new ScheduleTaskWizard(mMart, selectedTasks);
    WizardDialog startDlg = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), startWizard);

    startDlg.open();
  }
}
