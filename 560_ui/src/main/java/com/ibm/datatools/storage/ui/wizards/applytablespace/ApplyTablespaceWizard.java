/*
 * An abstract two-page wizard: one page picks a table space, the other picks tables and how they
 * are applied to it. On finish it collects every answer from both pages and passes them to a
 * runnable built by the subclass, which the wizard container then runs with a progress monitor.
 * Finish is enabled only while both pages report complete.
 */
package com.ibm.datatools.storage.ui.wizards.applytablespace;

import com.ibm.datatools.internal.core.util.ITableSpaceUtility;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public abstract class ApplyTablespaceWizard extends Wizard
  implements INewWizard
{
  private SelectTablespaceWizardPage selectTablespacePage;
  private SelectTablesAndOptionsWizardPage selectTablesAndOptionsPage;

  public ApplyTablespaceWizard(SelectTablespaceWizardPage selectPage, SelectTablesAndOptionsWizardPage selectOptionsPage)
  {
    selectTablespacePage = selectPage;
    selectTablesAndOptionsPage = selectOptionsPage;

    setWindowTitle(Messages.ApplyTablespaceWizard_TITLE);
    // This is needed so that the container shows the progress monitor used by run in
    // performFinish.
    setNeedsProgressMonitor(true);
  }

  public void addPages()
  {
    super.addPages();
    addPage(selectTablespacePage);
    addPage(selectTablesAndOptionsPage);
  }

  public abstract IRunnableWithProgress getFinishRunnable(SQLObject paramSQLObject, Table[] paramArrayOfTable, boolean paramBoolean1, String paramString, boolean paramBoolean2, ITableSpaceUtility paramITableSpaceUtility);

  public boolean performFinish()
  {
    try
    {
      // The runnable runs forked and can be cancelled. The arguments must follow
      // getFinishRunnable's order: table space, tables, create-per-table flag, prefix, update
      // flag, utility.
      getContainer().run(true, true, getFinishRunnable(selectTablespacePage.getSelectedTablespace(), selectTablesAndOptionsPage.getSelectedTables(), selectTablesAndOptionsPage.isCreateForEachTableSelected(), selectTablesAndOptionsPage.getTablespacePrefix(), selectTablesAndOptionsPage.isUpdateTablespace(), selectTablesAndOptionsPage.getTableSpaceUtility()));
    }
    catch (Exception ex) {
      // Any exception, cancellation included, is only printed, and true is still returned, so the
      // wizard closes either way.
      ex.printStackTrace();
    }
    return true;
  }

  public void init(IWorkbench workbench, IStructuredSelection selection)
  {
  }

  public boolean canFinish()
  {
    boolean canFinish = false;

    if ((selectTablespacePage.isPageComplete()) && (selectTablesAndOptionsPage.isPageComplete())) {
      canFinish = true;
    }

    return canFinish;
  }
}
