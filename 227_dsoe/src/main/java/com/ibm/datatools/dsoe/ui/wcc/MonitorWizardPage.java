package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;
import com.ibm.datatools.dsoe.ui.util.Step;
import com.ibm.datatools.dsoe.ui.util.StepPart;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * The base class for monitor wizard page.
 * 
 * 
 *
 */
public abstract class MonitorWizardPage extends OSCWizardPage
{

  /**
   * step part.
   */
  protected StepPart step;

  /**
   * indicator label.
   */
  protected Label indicatorLabel;

  /**
   * progress bar.
   */
  protected ProgressBar bar;

  /**
   * top composite.
   */
  protected Composite top;

  /**
   * The constructor.
   * 
   * @param pageName the page name
   * @param title the title
   * @param titleImage the title image
   */
  protected MonitorWizardPage(String pageName, String title, ImageDescriptor titleImage)
  {
    super(pageName, title, titleImage);
  }

  public void createControl(Composite parent)
  {
    top = new Composite(parent, SWT.NONE);

    GridLayout layout = new GridLayout();
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    // Two columns: the step part on the left and the page content on the right.
    layout.numColumns = 2;
    top.setLayout(layout);

    step = new StepPart(top);

    // The subclass content is created after the step part so that it fills the second column.
    createContentPart(top);
    
    this.setButtonToolTip();

    setControl(top);
    Dialog.applyDialogFont(top);
    
    // This assumes the container is an OSCWizardDialog; any other container causes a
    // ClassCastException.
    OSCWizardDialog dlg = (OSCWizardDialog)this.getContainer();
    PlatformUI.getWorkbench().getHelpSystem().setHelp(dlg.getShell(), "com.ibm.datatools.dsoe.ui.create_monitor");
  }

  /**
   * Set the tool tips of the wizard buttons.
   * 
   */
  protected void setButtonToolTip()
  {
    OSCWizardDialog dlg = (OSCWizardDialog)this.getContainer();
    // Only the button fetched by the last of these three calls gets the Finish tooltip, because
    // each call overwrites button.
    Button button = dlg.getButton(14);
    button = dlg.getButton(15);
    button = dlg.getButton(16);
    if(button != null)
    {
      button.setToolTipText(OSCUIMessages.SUBSYSTEM_WIZARD_Finish_tooltip);
    }
    button = dlg.getButton(1);
    if(button != null)
    {
      button.setToolTipText(OSCUIMessages.SUBSYSTEM_WIZARD_Cancel_tooltip);
    }
  }

  /**
   * Create content part. It should be implemented by sub-class.
   * 
   * @param parent the parent composite
   */
  protected abstract void createContentPart(Composite parent);

  /**
   * Refresh the stepPart.
   * 
   */
  protected void refreshStep()
  {
    List ss = ((MonitorWizard) this.getWizard()).steps;
    Step[] steps = new Step[ss.size()];
    int index = ((MonitorWizard) this.getWizard()).visiblePages.indexOf(this);
    // A page missing from visiblePages shows no step list.
    if(index == -1)
      return;
    // step states: 1 completed, 2 current, 0 to do
    for (int j = 0; j < index; j++)
      steps[j] = new Step(1, (j + 1) + ". " + ss.get(j));
    steps[index] = new Step(2, (index + 1) + ". " + ss.get(index));
    for (int j = index + 1; j < ss.size(); j++)
      steps[j] = new Step(0, (j + 1) + ". " + ss.get(j));
    step.viewer.setInput(steps);
    step.viewer.getTable().select(index);
  }

  /**
   * Refresh the wizard.
   * 
   */
  protected void refresh()
  {
    refreshStep();
    // The buttons are refreshed on every display, so canFinish is checked again for the page now
    // shown.
    this.getContainer().updateButtons();
    this.setDefaultButton();
  }

  /**
   * Set default push button.
   * 
   **/
  protected void setDefaultButton()
  {

  }

  @Override
  public void setVisible(boolean visible)
  {
    super.setVisible(visible);
    if(visible)
    {
      // The steps and buttons are refreshed each time the page becomes visible, whether it is
      // reached by Next or by Back.
      refresh();
    }
  }

  /**
   * Get the subsystem.
   * 
   * @return the subsystem
   */
  protected Subsystem getSubsystem()
  {
    return ((MonitorWizard) this.getWizard()).subsystem;
  }
}
