/*
 * Connects the filter bar to a JFace TreeViewer. setTreeViewer installs a ViewerFilter that, while
 * filtering is on, keeps an element whose own label, or any of whose children's labels, matches
 * the term through ExpressionLookup. Each filterEvent interrupts the pending refresh thread and
 * starts a new one. That thread waits 200 ms, then on the UI thread refreshes and expands the
 * tree, notifies the FilterListeners, and restores checks from the backup of a
 * TextFilterContainerCheckedTreeViewer. The select-all and deselect-all buttons check, uncheck or
 * select items depending on whether filtering is on.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.utilities.ExpressionLookup;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

public class TreeViewerTextFilter extends TextFilterComposite {

  protected ViewerFilter viewerFilter = new ViewerFilter() {

    // An element with children is kept when any direct child label matches, either the term itself
    // or the term with "*." prepended. Deeper descendants are not examined. A leaf is kept when
    // the term is empty or the prompt, or when its own label matches in either form.
    public boolean select(Viewer viewer,
        Object parentElement, Object element) {

      // With filtering off, every element is shown.
      if (!isFilterEnabled()) return true;

      if (element == null) return false;

      // The casts require a TreeViewer with an ILabelProvider and an ITreeContentProvider. Any
      // other providers cause a ClassCastException here.
      ILabelProvider labelProvider = (ILabelProvider) ((TreeViewer) (Object) viewer).getLabelProvider();
      ITreeContentProvider contentProvider = (ITreeContentProvider) ((TreeViewer) (Object) viewer).getContentProvider();
      Object[] children = contentProvider.getChildren(element);

      if (children != null && children.length != 0) {
        for (Object child : children) {
          if (ExpressionLookup.expressionAnalysis(labelProvider.getText(child), getFilterText())) {
            return true;
          }
          if (ExpressionLookup.expressionAnalysis(labelProvider.getText(child), "*." + getFilterText())) {
            return true;
          }
        }
        return false;
      }

      // This empty-term shortcut is reached only for leaves.
      if (getFilterText().equals(DEFAULT_FILTER_TEXT) || getFilterText().equals("")) {
        return true;
      }

      if (ExpressionLookup.expressionAnalysis(labelProvider.getText(element), getFilterText())) {
        return true;
      }
      if (ExpressionLookup.expressionAnalysis(labelProvider.getText(element), "*." + getFilterText())) {
        return true;
      }
      return false;
    }
  };
  /**
   * The most recently started refresh thread, replaced on each filterEvent.
   */
  protected TreeViewerRefresher treeViewerRefresher;

  protected TreeViewer treeViewer;

  public TreeViewerTextFilter(Composite parent, int style, boolean showSelectAllButtons) {
    super(parent, style, showSelectAllButtons);
    createListeners();
  }
  
  protected void createListeners() {
    // Both buttons exist only when the composite was built with showSelectAllButtons set to true.
    if ((selectAllButtonFilter != null) && (deselectAllButtonFilter != null)) {
      selectAllButtonFilter.addListener(SWT.Selection, new Listener() {
        public void handleEvent(Event e) {
          if (treeViewer == null) {
            return;
          }

          if (treeViewer instanceof TextFilterContainerCheckedTreeViewer) {
            TextFilterContainerCheckedTreeViewer textFilterTreeViewer = (TextFilterContainerCheckedTreeViewer) treeViewer;

            // Unfiltered: checking each root checks its whole subtree, because
            // ContainerCheckedTreeViewer propagates the check state to children.
            if (!isFilterEnabled()) {
              TreeItem items[] = textFilterTreeViewer.getTree().getItems();
              for (int i = 0, n = items.length; i < n; i++) {
                textFilterTreeViewer.setChecked(items[i].getData(), true);
              }
              return;
            }

            // Filtered: only the visible second-level items are checked, so hidden ones keep their
            // state. Items with no data yet are skipped.
            TreeItem items[] = textFilterTreeViewer.getTree().getItems();
            for (int i = 0, n = items.length; i < n; i++) {
              TreeItem item = items[i];
              TreeItem childItems[] = item.getItems();
              for (int m = 0, k = childItems.length; m < k; m++) {
                TreeItem childItem = childItems[m];
                if (childItem.getData() != null) textFilterTreeViewer.setChecked(childItem.getData(), true);
              }
            }

          } else {
            // Plain tree viewers get a selection instead of checks.
            setTreeViewerSelection();
          }

        }
      });

      deselectAllButtonFilter.addListener(SWT.Selection, new Listener() {
        public void handleEvent(Event e) {
          if (treeViewer == null) {
            return;
          }

          (treeViewer.getTree()).deselectAll();
          if (treeViewer instanceof TextFilterContainerCheckedTreeViewer) {
            TextFilterContainerCheckedTreeViewer textFilterTreeViewer = (TextFilterContainerCheckedTreeViewer) treeViewer;
            if (!isFilterEnabled()) {
              // Unfiltered: clears every check and the stored backup together.
              textFilterTreeViewer.setCheckedElements(new java.lang.Object[] {});
              textFilterTreeViewer.resetBackupChecked();
            } else {
              // Filtered: unchecks the visible second-level items, then recomputes each root's
              // gray-checked state from the backup.
              TreeItem items[] = textFilterTreeViewer.getTree().getItems();
              for (int i = 0, n = items.length; i < n; i++) {
                TreeItem item = items[i];
                TreeItem childItems[] = item.getItems();
                for (int m = 0, k = childItems.length; m < k; m++) {
                  textFilterTreeViewer.setChecked(childItems[m].getData(), false);
                }
                textFilterTreeViewer.updateRootItemCheckStateFromBackup(item);
              }
            }
          }
        }
      });
    }
  }

  /**
   * Roots are selected only when filtering is off. Second-level items with data are selected in
   * either case, and deeper levels never are.
   */
  private void setTreeViewerSelection() {
    ArrayList<Widget> newselection = new ArrayList<Widget>();
    TreeItem items[] = treeViewer.getTree().getItems();
    for (int i = 0, n = items.length; i < n; i++) {
      TreeItem item = items[i];
      if (!isFilterEnabled()) {
        newselection.add(item);
      }
      TreeItem childItems[] = item.getItems();
      for (int m = 0, k = childItems.length; m < k; m++) {
        TreeItem childItem = childItems[m];
        if (childItem.getData() != null) newselection.add(childItem);
      }
    }
    treeViewer.getTree().setSelection(newselection.toArray(new TreeItem[0]));
  }

  public TreeViewer getTreeViewer() {
    return treeViewer;
  }

  /**
   * Until this is called, filterEvent does nothing and the buttons return early.
   */
  public void setTreeViewer(TreeViewer treeViewer) {
    this.treeViewer = treeViewer;
    this.treeViewer.addFilter(getViewerFilter());
  }

  protected ViewerFilter getViewerFilter() {
    return viewerFilter;
  }

  @Override
  public void filterEvent() {

    if (treeViewer != null) {
      // An interrupted thread that is still sleeping ends through the empty catch below. A burst
      // of keystrokes therefore leads to one refresh, 200 ms after the last change.
      if (treeViewerRefresher != null) treeViewerRefresher.interrupt();
      treeViewerRefresher = new TreeViewerRefresher(treeViewer);
      treeViewerRefresher.start();
    }
  }

  // Delay TreeViewer refresh for a while to get the last state for checked
  // items
  protected class TreeViewerRefresher extends Thread {

    final TreeViewer treeViewer;

    public TreeViewerRefresher(TreeViewer treeViewer) {
      // Rejects a null viewer at construction, before the thread starts.
      if (treeViewer == null) throw new IllegalArgumentException(AqtWizardMessages.TreeViewerTextFilter_TreeViewerCantBeNull);
      this.treeViewer = treeViewer;
    }

    /**
     * Called only from the runnable below, so the listeners run on the UI thread after the tree is
     * refreshed.
     */
    protected void informListeners() {
      for (Iterator<FilterListener> iterator = filterListeners.iterator(); iterator.hasNext();) {
        FilterListener filterListener = iterator.next();
        filterListener.handleFilterEvent();
      }
    }

    public void run() {

      try {
        Thread.sleep(200);
        // make sure the refresh of the tree viewer is done in the UI thread
        Display.getDefault().syncExec(new Runnable() {
          public void run() {
            // Refreshing re-runs viewerFilter against the current term.
            treeViewer.refresh();
            if (isFilterEnabled()) {
              treeViewer.expandAll();
            } else {
              // Unfiltered: expands everything, collapses it, then expands only to the viewer's
              // auto-expand level, leaving the default expansion.
              treeViewer.expandAll();
              treeViewer.collapseAll();
              treeViewer.expandToLevel(treeViewer.getAutoExpandLevel());
            }
            informListeners();

            // Check states are restored last, after the refresh and expansion have rebuilt the
            // tree items.
            if(treeViewer instanceof TextFilterContainerCheckedTreeViewer) {
              ((TextFilterContainerCheckedTreeViewer)treeViewer).updateTreeCheckStateFromBackup();
            }

          }
        });

      } catch (InterruptedException e) {
      }
    }
  }

}
