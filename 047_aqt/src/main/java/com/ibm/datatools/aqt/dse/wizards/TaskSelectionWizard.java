/*
 * A single-page wizard that lets the user pick a trigger task and keeps the chosen name once
 * Finish succeeds. The page is built in the constructor and added in addPages, and finishing is
 * allowed only when that page reports itself complete.
 */
package com.ibm.datatools.aqt.dse.wizards;

import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AdminTask;
import com.ibm.datatools.aqt.dse.DSEMessages;

import org.eclipse.jface.wizard.Wizard;

/** Wizard to select a trigger task. */
public class TaskSelectionWizard extends Wizard {

  private TaskSelectionWizardPage taskSelectionWizardPage;
  private String mTriggerTaskName;

  public TaskSelectionWizard(final AcceleratorCategory accelCat, final String triggerTaskName,
      final AdminTask editTask) {

    super();
    this.taskSelectionWizardPage = new TaskSelectionWizardPage(accelCat, triggerTaskName, editTask);
    this.setWindowTitle(DSEMessages.TaskSelectionWizard_SELECT_TASK);
  }

  @Override
  public void addPages() {
    this.addPage(this.taskSelectionWizardPage);
  }

  @Override
  public boolean canFinish() {
    return this.taskSelectionWizardPage.isPageComplete();
  }

  @Override
  public boolean performFinish() {
    if (this.canFinish()) {

      // The name is copied only on a successful finish, so getTriggerTaskName returns null after a
      // cancel or before Finish.
      this.mTriggerTaskName = this.taskSelectionWizardPage.getTriggerTaskName();
      return true;
    }
    return false;
  }

  public String getTriggerTaskName() {
    return this.mTriggerTaskName;
  }

}
