/*
 * A single-page wizard that asks which constraint kinds to index and, on finish, runs
 * GenerateIndexes over the tables it was given.
 */
package com.ibm.datatools.project.internal.ui.wizard.GenerateIndexes;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.wizard.Wizard;

public class GenerateIndexesWizard extends Wizard
{
  private List<Table> selectionList = new ArrayList<Table>();
  private GenerateIndexesWizardPage generateIndexesWizardPage;

  public GenerateIndexesWizard(List<Table> selectionList)
  {
    this.selectionList = selectionList;
    setNeedsProgressMonitor(true);
    setWindowTitle(ResourceLoader.DATATOOLS_PROJECT_UI_GENERATE_INDEXES_WIZARD_TITLE);        
  }

  public void addPages()
  {
    generateIndexesWizardPage = new GenerateIndexesWizardPage();
    addPage(generateIndexesWizardPage);
  }

  public boolean performFinish() {
    // Options are read from the page while its controls still exist. Generation runs before the
    // list is cleared, because GenerateIndexes holds this same list. Both finish and cancel empty
    // the caller's list.
    GenerateIndexes generateIndexes = new GenerateIndexes(selectionList, generateIndexesWizardPage.generateIndexesOptions());
    generateIndexes.generateIndexesForConstraints();
    selectionList.clear();
    return true;
  }

  public boolean performCancel() {
    selectionList.clear();
    return true;
  }
}
