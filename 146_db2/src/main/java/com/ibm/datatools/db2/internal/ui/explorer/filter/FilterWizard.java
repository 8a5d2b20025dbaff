package com.ibm.datatools.db2.internal.ui.explorer.filter;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * This is the wizard for creating or modifying filters
 */
public class FilterWizard extends Wizard implements INewWizard {

  private ISelection selection;

  private FilterWizardPage page;

    /**
     * Constructor for FilterWizard
     * @param sel
     */
  public FilterWizard(ISelection sel) {
    // The selection is only stored; no page is added and finishing does nothing, so the wizard
    // opens with no content.
    super();
    selection = sel;

  }

  /**
   * No pages are added to the wizard.
   */

  public void addPages() {

    return;

  }

  /**
   * This method is called when 'Finish' button is pressed in
   * the wizard. There is nothing to do, so finishing always succeeds.
   */

  public boolean performFinish() {

    return true;

  }

  /**
   * Nothing is initialized from the workbench selection.
   * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
   */

  public void init(IWorkbench workbench, IStructuredSelection selection) {

  }

  /**
   * Page controls are built only by the superclass, which with no pages added creates none.
   */
  public void createPageControls(Composite pageContainer) {
      super.createPageControls(pageContainer);
  }

}
