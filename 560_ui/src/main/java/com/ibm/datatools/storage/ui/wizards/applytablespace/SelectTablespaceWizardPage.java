/*
 * An abstract wizard page that lists table spaces in a tree filled by a subclass. The page is
 * complete when the subclass's isSelectionValid accepts the current tree selection, which is
 * checked again on every selection event. When the page is created, it preselects the item whose
 * data is the same object as the first element of the workbench selection. getSelectedTablespace
 * returns the data of the first selected item.
 */
package com.ibm.datatools.storage.ui.wizards.applytablespace;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public abstract class SelectTablespaceWizardPage extends WizardPage
{
  private Tree availableTablespacesTree;
  protected IStructuredSelection selection;

  protected SelectTablespaceWizardPage(String pageName, IStructuredSelection selection)
  {
    super(pageName);
    this.selection = selection;
    setTitle(Messages.SelectTablespaceWizardPage_TITLE);
    setDescription(Messages.SelectTablespaceWizardPage_DESCRIPTION);
  }

  public void createControl(Composite parent)
  {
    Composite container = new Composite(parent, 0);
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    container.setLayout(layout);

    PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.datatools.storage.ui.apply_ts_select");

    Label label = new Label(container, 0);
    label.setText(Messages.SelectTablespaceWizardPage_AVAILABLE_TABLESPACES_LABEL);
    label.setLayoutData(new GridData(770));
    this.availableTablespacesTree = new Tree(container, 2052);
    GridData gd = new GridData(1808);

    this.availableTablespacesTree.setLayoutData(gd);
    this.availableTablespacesTree.addListener(13, new Listener() {
      public void handleEvent(Event event) {
        SelectTablespaceWizardPage.this.setPageComplete(SelectTablespaceWizardPage.this.validatePage());
      }
    });

    setControl(container);

    // The tree must be filled before the default selection is looked up, and completeness is
    // computed last so that it sees that preselection.
    populateTree(this.availableTablespacesTree);

    setDefaultSelection();
    setPageComplete(validatePage());
  }

  private boolean validatePage()
  {
    return isSelectionValid(this.availableTablespacesTree.getSelection());
  }

  protected abstract boolean isSelectionValid(TreeItem[] paramArrayOfTreeItem);

  protected abstract void populateTree(Tree paramTree);

  private void setDefaultSelection() {
    if (this.selection != null) {
      Object selectedObject = this.selection.getFirstElement();
      // Only the first element of the workbench selection is used. If no item matches, nothing is
      // preselected.
      TreeItem match = getMatchingItem(this.availableTablespacesTree.getItems(), selectedObject);
      if (match != null) {
        this.availableTablespacesTree.setSelection(match);
      }
    }
  }

  /**
   * Compares by identity (==), not equals, searching depth-first. Once a match is found, no
   * further subtrees are searched, but later items at the same level are still compared, and a
   * later identical one replaces the match.
   */
  private TreeItem getMatchingItem(TreeItem[] treeItems, Object object) {
    TreeItem match = null;
    int tableItemCount = treeItems.length;

    for (int index = 0; index < tableItemCount; index++) {
      if (treeItems[index].getData() == object) {
        match = treeItems[index];
      }

      if (match != null) {
        continue;
      }
      match = getMatchingItem(treeItems[index].getItems(), object);
    }

    return match;
  }

  /**
   * Returns null when nothing is selected, and otherwise the data of the first selected item, cast
   * to SQLObject.
   */
  public SQLObject getSelectedTablespace() {
    SQLObject selectedTablespace = null;
    if (this.availableTablespacesTree.getSelectionCount() > 0) {
      selectedTablespace = (SQLObject)this.availableTablespacesTree.getSelection()[0].getData();
    }
    return selectedTablespace;
  }

  public void dispose()
  {
  }
}
