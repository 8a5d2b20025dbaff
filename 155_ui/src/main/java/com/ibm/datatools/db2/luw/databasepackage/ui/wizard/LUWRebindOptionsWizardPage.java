/*
 * Bind options page for LUW. The options area holds only the LUW general composite. The
 * package-element tree is left empty, and any selection in it is rejected, so options apply only
 * to whole packages.
 */
package com.ibm.datatools.db2.luw.databasepackage.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.RebindOptionsWizardPage;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

@SuppressWarnings("restriction")
public class LUWRebindOptionsWizardPage extends RebindOptionsWizardPage {

  public LUWRebindOptionsWizardPage(String pageName, IStructuredSelection selection) {
    super(pageName, selection);
  }

  /**
   * Gives the composite a one-column grid layout and fills it with the general page, which
   * stretches both ways. The inherited generalComp field keeps the composite for later use by the
   * base page.
   */
  protected void createBindOptioinsArea2(Composite composite){
    composite.setLayout(new GridLayout());

    generalComp = new LUWRebindPackagePageGeneral(this, composite, SWT.NONE);
    GridData gridData = new GridData(GridData.FILL_BOTH);
    generalComp.setLayoutData(gridData);
  }


  @Override
  protected void populateTree(Tree tree) {
    // LUW does not allow any selection at the package element level
  }

  /**
   * Always false, so the base page never accepts a tree selection as valid.
   */
  @Override
  protected boolean isSelectionValid(TreeItem[] items) {
    // LUW does not allow any selection at the package element level
    return false;
  }


}
