package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * Checked tree that keeps a record of checked leaves for each root, keyed by item text. The record
 * lets check state survive filtering, which hides items from the tree.
 */
public class TextFilterContainerCheckedTreeViewer extends ContainerCheckedTreeViewer {

  private final TreeViewerTextFilter treeViewerTextFilter;

  private final Class<?> rootClass;
  private final Class<?> leafClass;

  /**
   * Hash backup for all checked nodes in the tree view the key value is the
   * root node name and the arraylist value are the checked child node name of
   * relevant root node
   */
  private HashMap<String, ArrayList<String>> backupCheckstate = new HashMap<String, ArrayList<String>>();
  /**
   * Hash backup for all the numbers of the child nodes,which is just the
   * tables' number in the relevant schema
   */
  private HashMap<String, Integer> backupTableCount = new HashMap<String, Integer>();

  /**
   * The constructor.
   * 
   * @param parent
   * @param treeViewerTextFilter
   *          the tree viewer filter this tree is connected to
   * @param rootClass
   * @param leafClass
   */
  public TextFilterContainerCheckedTreeViewer(Composite parent, TreeViewerTextFilter treeViewerTextFilter, Class<?> rootClass, Class<?> leafClass) {
    super(parent);
    this.treeViewerTextFilter = treeViewerTextFilter;
    this.rootClass = rootClass;
    this.leafClass = leafClass;

    addCheckStateListener(new ICheckStateListener() {
      public void checkStateChanged(CheckStateChangedEvent event) {
        // With the filter off, the superclass's own container logic is enough. With it on, only
        // the visible children get propagated and recorded.
        if (!TextFilterContainerCheckedTreeViewer.this.treeViewerTextFilter.isFilterEnabled()) return;

        TreeItem rootItems[] = ((Tree) getControl()).getItems();
        for (int i = 0, n = rootItems.length; i < n; i++) {
          TreeItem item = rootItems[i];
          // Items are matched by identity against the event element, so only the root that was
          // clicked is handled.
          if (item.getData() == event.getElement()) {
            TreeItem childrenItems[] = item.getItems();
            for (int j = 0, m = childrenItems.length; j < m; j++) {
              TreeItem grandItem = childrenItems[j];
              setBackupChecked(item.getText(), grandItem.getText(), event.getChecked());
              setChecked(grandItem, event.getChecked());
            }

          }
        }
      }
    });

  }

  /**
   * The whole tree is refreshed like the root state
   * 
   * @param input
   *          the new input of this viewer, or <code>null</code> if there is
   *          none
   * @param oldInput
   *          the old input element, or <code>null</code> if there was previously
   *          no input
   */
  @Override
  public void inputChanged(Object input, Object oldInput) {
    super.inputChanged(input, oldInput);
    // Expanding everything first creates the child TreeItems, so the counts read below are
    // complete. Collapsing afterwards restores the folded view.
    expandAll();
    collapseAll();

    TreeItem rootItems[] = ((Tree) getControl()).getItems();
    for (int i = 0, n = rootItems.length; i < n; i++) {
      setChecked(rootItems[i].getData(), true);
    }

    // the table number backup at each schema
    backupTableCount = new HashMap<String, Integer>();
    TreeItem rootnodes[] = ((Tree) getControl()).getItems();
    for (int i = 0, n = rootnodes.length; i < n; i++) {
      TreeItem item = rootnodes[i];
      // Child counts are keyed by root text and taken while the filter is in its current state.
      // setting new input with the filter on therefore records only the matching children.
      backupTableCount.put(item.getText(), new Integer(item.getItems().length));
    }

  }

  public int getBackupLeafCount() {
    int backupcount = 0;
    for (Iterator<ArrayList<String>> iterator = backupCheckstate.values().iterator(); iterator.hasNext();) {
      ArrayList<String> childList = iterator.next();
      backupcount += childList.size();
    }
    return backupcount;
  }

  /**
   * Returns true only if the record actually changed. When the last child of a root is removed,
   * the root key is removed too, so a key is present only when that root has at least one checked
   * child.
   */
  public boolean setBackupChecked(String rootname, String childname, boolean ischecked) {
    ArrayList<String> backupchild = backupCheckstate.get(rootname);
    if (!ischecked) {
      if (backupchild == null) return false;
      boolean removeresult = backupchild.remove(childname);
      if (backupchild.isEmpty()) backupCheckstate.remove(rootname);
      return removeresult;
    }
    if (backupchild == null) {
      backupchild = new ArrayList<String>();
      backupCheckstate.put(rootname, backupchild);
    }
    if (backupchild.contains(childname)) return false;
    backupchild.add(childname);
    return true;
  }

  public void resetBackupChecked() {
    backupCheckstate = new HashMap<String, ArrayList<String>>();
  }

  public void updateRootItemCheckStateFromBackup(TreeItem rootItem) {
    /** refresh root node state */
    if (!rootClass.isAssignableFrom(((TreeItem) rootItem).getData().getClass())) {
      return;
    }
    ArrayList<String> childbackup = backupCheckstate.get(rootItem.getText());
    if (childbackup != null) {
      setGrayChecked(rootItem.getData(), true);
    } else {
      setGrayChecked(rootItem.getData(), false);
    }
  }

  public void updateTreeCheckStateFromBackup() {
    TreeItem rootitems[] = ((Tree) getControl()).getItems();
    for (TreeItem rootitem : rootitems) {
      // Every root is cleared first so that roots with no record do not keep a stale check.
      setGrayChecked(rootitem.getData(), false);
      rootitem.setGrayed(false);
      ArrayList<String> childbackup = backupCheckstate.get(rootitem.getText());
      if (childbackup != null) {
        setGrayChecked(rootitem.getData(), true);
        // The root shows gray when only some of its children are recorded, or whenever a filter is
        // active, because hidden children may differ. For example, 3 of 5 recorded gives gray, and
        // 5 of 5 with no filter gives a full check.
        rootitem.setGrayed(rootitem.getItems().length != childbackup.size() || treeViewerTextFilter.isFilterEnabled());

        TreeItem tableItem[] = rootitem.getItems();
        for (TreeItem item : tableItem) {

          // Leaves are matched by display text, so two leaves with the same name under one root
          // share a single record entry.
          if (childbackup.contains(item.getText())) {
            item.setChecked(true);
          } else {
            item.setChecked(false);
          }
        }
      }

    }

  }

  /**
   * Update the check state of the node
   * 
   * @param element
   *          the element
   * @see CheckboxTreeViewer
   * */
  @Override
  protected void doCheckStateChanged(Object element) {

    super.doCheckStateChanged(element);

    // findItem can return null or a non-TreeItem widget, which is why the result is type-checked
    // before the cast.
    if (findItem(element) instanceof TreeItem) {
      TreeItem item = (TreeItem) findItem(element);
      if (rootClass.isAssignableFrom(item.getData().getClass())) {
        TreeItem childItems[] = item.getItems();
        for (int i = 0, n = childItems.length; i < n; i++) {
          TreeItem childItem = childItems[i];
          // Every child of a root takes the root's new state, so checking a root records all of
          // its currently present children.
          setBackupChecked(item.getText(), childItem.getText(), item.getChecked());
        }
      } else if (leafClass.isAssignableFrom(item.getData().getClass())) {
        setBackupChecked(item.getParentItem().getText(), item.getText(), item.getChecked());
      }
    }

  }

  public String[] getUsedRootPlusleafNames() {
    /**
     * if the check items is the same as the tree, we will return the name of
     * root else, we will get one of these child
     */
    ArrayList<String> checkedNames = new ArrayList<String>();
    Set<Entry<String, ArrayList<String>>> entrySet = backupCheckstate.entrySet();
    for (Iterator<Entry<String, ArrayList<String>>> iterator = entrySet.iterator(); iterator.hasNext();) {
      Entry<String, ArrayList<String>> entry = iterator.next();
      // A root whose children are all recorded is reported by its own name alone, and otherwise
      // each leaf is reported. A root missing from backupTableCount would throw here.
      if (backupTableCount.get(entry.getKey()).intValue() == entry.getValue().size()) {
        checkedNames.add(entry.getKey());
      } else {
        for (String leafname : entry.getValue()) {
          checkedNames.add(leafname);
        }
      }
    }

    return checkedNames.toArray(new String[0]);
  }

  /**
   * @return if every schema's root and tables are are checked ,return ture else return false
   */
  public boolean isAllChecked() {
    // Every counted root must have a record, and every record must cover that root's whole child
    // count.
    if (backupCheckstate.size() != backupTableCount.size()) return false;

    for (Iterator<String> iterator = backupCheckstate.keySet().iterator(); iterator.hasNext();) {
      String key = iterator.next();
      if (backupCheckstate.get(key).size() != backupTableCount.get(key).intValue()) return false;
    }

    return true;
  }

}
