/*
 * An abstract wizard page that shows a tree of checkable items, which a subclass fills through
 * populateTree, and the options for the chosen table space. The user either adds each table to
 * that table space or creates one table space per table from a name prefix, and can set an update
 * checkbox. Checking an item cascades down to all its descendants and up through its ancestors.
 * After each change the page is complete only while at least one item is checked. The wizard reads
 * the results through getSelectedTables, which keeps only items whose data is a Table, and through
 * the option getters.
 */
package com.ibm.datatools.storage.ui.wizards.applytablespace;

import com.ibm.datatools.internal.core.util.ITableSpaceUtility;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public abstract class SelectTablesAndOptionsWizardPage extends WizardPage
{
  private Tree availableTablesTree;
  private Button createRadio;
  private Button addRadio;
  protected Button updateTablespaceCheckBox;
  private Label prefixLabel;
  private Label updateTablespaceLabel;
  private Text prefixText;
  /**
   * Mirrors the update checkbox. It changes only through the checkbox listener, or through a
   * subclass, since it is protected.
   */
  protected boolean isUpdateTablespace = false;
  /**
   * Stays null unless a subclass sets it. getTableSpaceUtility returns it as is, and the wizard
   * passes it on to the finish runnable.
   */
  protected ITableSpaceUtility tsUtil = null;

  /**
   * Kept in a field so that the handler can remove and re-add itself.
   */
  private Listener availableTablesTreeSelectionListener;
  protected IStructuredSelection selection;
  protected String TABLE_SELECTION_OPEN_PAREN = Messages.SelectTablesAndOptionsWizardPage_TABLE_SELECTION_OPEN_PAREN;
  protected String TABLE_SELECTION_CLOSE_PAREN = Messages.SelectTablesAndOptionsWizardPage_TABLE_SELECTION_CLOSE_PAREN;

  public SelectTablesAndOptionsWizardPage(String pageName, IStructuredSelection selection)
  {
    super(pageName);
    this.selection = selection;
    setTitle(Messages.SelectTablesAndOptionsWizardPage_TITLE);
    setDescription(Messages.SelectTablesAndOptionsWizardPage_DESCRIPTION);
  }

  public void createControl(Composite parent)
  {
    Composite container = new Composite(parent, 0);
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    container.setLayout(layout);

    PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.datatools.storage.ui.apply_ts_options");

    Group group = new Group(container, 0);
    group.setText(Messages.SelectTablesAndOptionsWizardPage_GROUP);
    GridData gd = new GridData(1808);
    group.setLayoutData(gd);

    layout = new GridLayout();
    layout.numColumns = 2;
    group.setLayout(layout);

    this.availableTablesTree = new Tree(group, 2084);
    gd = new GridData(1808);

    this.availableTablesTree.setLayoutData(gd);

    this.availableTablesTreeSelectionListener = new Listener() {
      public void handleEvent(Event event) {
        // Only events whose detail is 32 go on; any other event on the tree changes no check
        // state.
        if (event.detail != 32) {
          return;
        }
        // The listener is detached while the cascade changes check states and reattached
        // afterwards, so that its own changes do not re-enter the handler.
        SelectTablesAndOptionsWizardPage.this.availableTablesTree.removeListener(13, SelectTablesAndOptionsWizardPage.this.availableTablesTreeSelectionListener);

        // The clicked item's new state is copied to all of its descendants, and the next step then
        // recomputes its ancestors.
        SelectTablesAndOptionsWizardPage.this.checkAllTreeItems(((TreeItem)event.item).getItems(), ((TreeItem)event.item).getChecked());

        SelectTablesAndOptionsWizardPage.this.updateParentCheckState((TreeItem)event.item);

        SelectTablesAndOptionsWizardPage.this.availableTablesTree.addListener(13, SelectTablesAndOptionsWizardPage.this.availableTablesTreeSelectionListener);

        // The completeness check must run after the cascade, because it counts the checked items.
        SelectTablesAndOptionsWizardPage.this.setPageComplete(SelectTablesAndOptionsWizardPage.this.validatePage());
      }
    };
    this.availableTablesTree.addListener(13, this.availableTablesTreeSelectionListener);

    Composite buttonComposite = new Composite(group, 0);
    layout = new GridLayout();
    layout.numColumns = 1;
    layout.verticalSpacing = 5;
    buttonComposite.setLayout(layout);

    gd = new GridData(1042);
    buttonComposite.setLayoutData(gd);

    Button selectAllUnassignedButton = new Button(buttonComposite, 0);
    selectAllUnassignedButton.setText(Messages.SelectTablesAndOptionsWizardPage_SELECT_ALL_UNASSIGNED_BUTTON);
    gd = new GridData(770);
    selectAllUnassignedButton.setLayoutData(gd);
    selectAllUnassignedButton.addListener(13, new Listener()
    {
      public void handleEvent(Event event) {
        // This only adds checks: items that are already checked stay checked, and assigned tables
        // are not cleared.
        SelectTablesAndOptionsWizardPage.this.checkAllUnassignedTreeItems(SelectTablesAndOptionsWizardPage.this.availableTablesTree.getItems());
        SelectTablesAndOptionsWizardPage.this.setPageComplete(SelectTablesAndOptionsWizardPage.this.validatePage());
      }
    });
    Button selectAllButton = new Button(buttonComposite, 0);
    selectAllButton.setText(Messages.SelectTablesAndOptionsWizardPage_SELECT_ALL_BUTTON);
    gd = new GridData(770);
    selectAllButton.setLayoutData(gd);
    selectAllButton.addListener(13, new Listener()
    {
      public void handleEvent(Event event)
      {
        SelectTablesAndOptionsWizardPage.this.checkAllTreeItems(SelectTablesAndOptionsWizardPage.this.availableTablesTree.getItems(), true);
        SelectTablesAndOptionsWizardPage.this.setPageComplete(SelectTablesAndOptionsWizardPage.this.validatePage());
      }
    });
    Button deselectAllButton = new Button(buttonComposite, 0);
    deselectAllButton.setText(Messages.SelectTablesAndOptionsWizardPage_DESELECT_ALL_BUTTON);
    gd = new GridData(770);
    deselectAllButton.setLayoutData(gd);
    deselectAllButton.addListener(13, new Listener()
    {
      public void handleEvent(Event event) {
        SelectTablesAndOptionsWizardPage.this.checkAllTreeItems(SelectTablesAndOptionsWizardPage.this.availableTablesTree.getItems(), false);
        SelectTablesAndOptionsWizardPage.this.setPageComplete(SelectTablesAndOptionsWizardPage.this.validatePage());
      }
    });
    Composite radioButtonComposite = new Composite(container, 0);
    layout = new GridLayout();
    layout.numColumns = 2;
    radioButtonComposite.setLayout(layout);
    radioButtonComposite.setLayoutData(new GridData());

    this.addRadio = new Button(radioButtonComposite, 16);
    gd = new GridData(768);
    gd.horizontalSpan = 2;
    this.addRadio.setLayoutData(gd);
    this.addRadio.setText(Messages.SelectTablesAndOptionsWizardPage_ADD_RADIO);

    this.createRadio = new Button(radioButtonComposite, 16);
    gd = new GridData(768);
    gd.horizontalSpan = 2;
    this.createRadio.setLayoutData(gd);
    this.createRadio.setText(Messages.SelectTablesAndOptionsWizardPage_CREATE_RADIO);
    // SWT also sends a selection event to a radio button when it loses its selection, so this one
    // listener disables the prefix widgets again when Add is chosen.
    this.createRadio.addListener(13, new Listener()
    {
      public void handleEvent(Event event) {
        SelectTablesAndOptionsWizardPage.this.enablePrefixWidgets(SelectTablesAndOptionsWizardPage.this.createRadio.getSelection());
      }
    });
    this.prefixLabel = new Label(radioButtonComposite, 0);
    gd = new GridData();
    gd.horizontalIndent = 20;
    this.prefixLabel.setLayoutData(gd);
    this.prefixLabel.setText(Messages.SelectTablesAndOptionsWizardPage_TABLE_SPACE_PREFIX_LABEL);

    this.prefixText = new Text(radioButtonComposite, 2048);
    gd = new GridData(768);
    this.prefixText.setLayoutData(gd);

    Composite updateTablespaceComposite = new Composite(container, 0);
    layout = new GridLayout();
    layout.numColumns = 2;
    updateTablespaceComposite.setLayout(layout);
    updateTablespaceComposite.setLayoutData(new GridData());

    this.updateTablespaceCheckBox = new Button(updateTablespaceComposite, 32);
    // Starts disabled, and nothing in this class enables it, so only a subclass can make it
    // usable.
    this.updateTablespaceCheckBox.setEnabled(false);
    gd = new GridData();
    this.updateTablespaceCheckBox.setLayoutData(gd);
    // The flag follows the checkbox's selection state.
    this.updateTablespaceCheckBox.addListener(13, new Listener() {
      public void handleEvent(Event event) {
        SelectTablesAndOptionsWizardPage.this.isUpdateTablespace = SelectTablesAndOptionsWizardPage.this.updateTablespaceCheckBox.getSelection();
      }
    });
    this.updateTablespaceLabel = new Label(updateTablespaceComposite, 0);
    gd = new GridData();
    this.updateTablespaceLabel.setLayoutData(gd);
    this.updateTablespaceLabel.setText(Messages.SelectTablesAndOptionsWizardPage_TABLE_SPACE_UPDATE_LABEL);

    setControl(container);
    // Add is the default, so createRadio is unselected and the prefix label and text start
    // disabled.
    this.addRadio.setSelection(true);
    enablePrefixWidgets(this.createRadio.getSelection());

    // The tree is filled after setControl. The subclass hook then runs on a filled tree, before
    // the first completeness check.
    populateTree(this.availableTablesTree);

    initializeUpdateTableSpaceOption();

    // If populateTree checks nothing, the page starts incomplete and Finish stays disabled.
    setPageComplete(validatePage());
  }

  /**
   * An empty hook that subclasses override to set up the update checkbox or isUpdateTablespace.
   */
  protected void initializeUpdateTableSpaceOption()
  {
  }

  /**
   * Walks up to the root. Each parent is checked only when every one of its children is checked.
   * For example, with children A checked and B unchecked, the parent is unchecked; checking B
   * checks the parent, and then the grandparent is recomputed. A top-level item has no parent, so
   * nothing happens.
   */
  private void updateParentCheckState(TreeItem item)
  {
    if (item.getParentItem() != null) {
      boolean allChildrenChecked = true;
      TreeItem parent = item.getParentItem();
      TreeItem[] children = parent.getItems();
      for (int index = 0; index < children.length; index++)
      {
        if (children[index].getChecked() == true) {
          continue;
        }
        allChildrenChecked = false;
        break;
      }

      parent.setChecked(allChildrenChecked);
      updateParentCheckState(parent);
    }
  }

  /**
   * Sets the state depth-first on every item and all of its descendants. An empty array does
   * nothing.
   */
  private void checkAllTreeItems(TreeItem[] treeItems, boolean checked)
  {
    int tableItemCount = treeItems.length;
    for (int index = 0; index < tableItemCount; index++) {
      treeItems[index].setChecked(checked);
      checkAllTreeItems(treeItems[index].getItems(), checked);
    }
  }

  /**
   * Children are handled before the call to updateParentCheckState, so the check states settle
   * from the bottom up. An item that is not a Table is never checked directly, but it becomes
   * checked when all of its children end up checked.
   */
  private void checkAllUnassignedTreeItems(TreeItem[] treeItems)
  {
    int tableItemCount = treeItems.length;
    for (int index = 0; index < tableItemCount; index++) {
      if ((treeItems[index].getData() instanceof Table) && (!isTableAssigned(treeItems[index].getData())))
      {
        treeItems[index].setChecked(true);
      }
      checkAllUnassignedTreeItems(treeItems[index].getItems());
      updateParentCheckState(treeItems[index]);
    }
  }

  protected abstract void populateTree(Tree paramTree);

  protected abstract boolean isTableAssigned(Object paramObject);

  private boolean validatePage()
  {
    return isSelectionValid();
  }

  /**
   * Any checked item counts, including items whose data is not a Table, so the page can be
   * complete while getSelectedTables returns an empty array.
   */
  private boolean isSelectionValid()
  {
    boolean isValid = true;
    Vector selectedItems = getAllCheckedItems(this.availableTablesTree.getItems());

    if (selectedItems.size() < 1) {
      isValid = false;
    }
    return isValid;
  }

  /**
   * Collects items in pre-order, each checked parent before its checked descendants, and builds a
   * new Vector at every level. Unchecked items are still searched for checked children.
   */
  private Vector getAllCheckedItems(TreeItem[] treeItems)
  {
    Vector checkedItems = new Vector();
    int tableItemCount = treeItems.length;
    for (int index = 0; index < tableItemCount; index++) {
      if (treeItems[index].getChecked()) {
        checkedItems.add(treeItems[index]);
      }
      checkedItems.addAll(getAllCheckedItems(treeItems[index].getItems()));
    }
    return checkedItems;
  }

  /**
   * Keeps only items whose data is a Table, in tree pre-order. When nothing qualifies it returns
   * an empty array, not null.
   */
  public Table[] getSelectedTables() {
    Table[] selectedTables = (Table[])null;
    Vector selectedTablesCollection = new Vector();
    Iterator checkedItems = getAllCheckedItems(this.availableTablesTree.getItems()).iterator();
    while (checkedItems.hasNext()) {
      TreeItem checkedItem = (TreeItem)checkedItems.next();
      if (!(checkedItem.getData() instanceof Table)) {
        continue;
      }
      selectedTablesCollection.add(checkedItem.getData());
    }

    selectedTables = new Table[selectedTablesCollection.size()];
    selectedTablesCollection.copyInto(selectedTables);
    return selectedTables;
  }

  /**
   * Returns the empty string in add mode. In create mode it returns the text exactly as typed,
   * with no trimming or check.
   */
  public String getTablespacePrefix() {
    String prefix = "";
    if (isCreateForEachTableSelected()) {
      prefix = this.prefixText.getText();
    }
    return prefix;
  }

  public boolean isCreateForEachTableSelected() {
    return this.createRadio.getSelection();
  }

  public boolean isAddEachTableSelected() {
    return this.addRadio.getSelection();
  }

  public void dispose()
  {
  }

  private void enablePrefixWidgets(boolean enabled)
  {
    this.prefixLabel.setEnabled(enabled);
    this.prefixText.setEnabled(enabled);
  }

  public boolean isUpdateTablespace() {
    return this.isUpdateTablespace;
  }

  public ITableSpaceUtility getTableSpaceUtility() {
    return this.tsUtil;
  }
}
