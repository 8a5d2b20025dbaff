/*
 * Abstract base for the workload wizard pages, giving them read access to the owning wizard's
 * workload, source map, subsystem and scheduler flag. Each accessor casts getWizard() to
 * WorkloadWizard, so a page must belong to that wizard before they are called.
 */
package com.ibm.datatools.dsoe.ui.wcc.wizard;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.DynamicWizardPage;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;

/**
 * Super page for all wizard pages.
 * 
 */
public abstract class WorkloadWizardPage extends DynamicWizardPage {

  protected WorkloadWizardPage(String pageName, String title, ImageDescriptor titleImage) {
    super(pageName, title, titleImage);
  }

  /*
   * 
   * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
   */
  @Override
  public void createControl(Composite parent) {
    super.createControl(parent);
    OSCWizardDialog dialog = (OSCWizardDialog) this.getContainer();
  }

  /**
   * Fills in the step first, so the button update and default-button hook see the page's new
   * state.
   */
  protected void refresh() {
    doFillInStep();
    getContainer().updateButtons();
    setDefaultButton();
  }

  /**
   * Empty hook that subclasses may override.
   */
  protected void setDefaultButton() {}

  /**
   * 
   * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
   */
  @Override
  public void setVisible(boolean visible) {
    super.setVisible(visible);
  }

  /**
   * Gets the workload
   * 
   * @return the workload of the wizard
   */
  protected Workload getWorkload() {
    return ((WorkloadWizard) getWizard()).workload;
  }

  /**
   * Gets the sources
   * 
   * @return the sources of the wizard's workload
   */
  protected Map getSources() {
    // Returns the wizard's own map reference, so changes made through it show in the wizard.
    return ((WorkloadWizard) getWizard()).sources;
  }

  protected Subsystem getSubsystem() {
    return ((WorkloadWizard) getWizard()).subsystem;
  }

  protected boolean isAdminSchedulerEnabled() {
    return ((WorkloadWizard) getWizard()).isAdminSchedulerEnabled;
  }
}
