package com.ibm.datatools.dsoe.common.ui.widget;

import com.ibm.datatools.dsoe.common.util.BeanUtils;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * This is another version of viewer sorter, which targets for the tree control.
 * 
 * This sorter enables and supports sort by column, sort ascending/descending,
 * it invokes setSelection() to make sure selected rows remain after sorting.
 * 
 * Applicable for tree control.
 */
public class BaseTreeViewerSorter extends ViewerSorter {

    /**
     * the column index, the sorting would based on this column index
     */
    transient private int colIndex = 0;

    /**
     * sort column
     */
    transient private TreeColumn sortColumn;

    /**
     * is multi selection or not
     */
    transient private boolean isMultiSel = false;

    /**
     * treeview object
     */
    private TreeViewer treeView;

    /**
     * Sorter method, which will be invoked by framework. OOTB method
     */
    public int compare(Viewer viewer, Object e1, Object e2) {

        // With no sort column set on the tree, all elements compare equal and the content order is
        // kept.
        Tree tree = treeView.getTree();

        if (tree.getSortColumn() == null) {
            return 0;
        } else {
            // The column index is recomputed only when the sort column object changes.
            this.colIndex = getColIndex(tree.getSortColumn());
            int direction = getDirection(tree.getSortDirection());

            IBaseLabelProvider labelProvider = this.treeView.getLabelProvider();
            Object val1 = null;
            Object val2 = null;
            // AbstractTableLabelObjProvider is also an ITableLabelProvider, so it must be tested
            // first. That way raw column objects are compared instead of their text.
            if (labelProvider instanceof AbstractTableLabelObjProvider) {
                val1 = ((AbstractTableLabelObjProvider) labelProvider).getColumnObject(e1, this.colIndex);
                val2 = ((AbstractTableLabelObjProvider) labelProvider).getColumnObject(e2, this.colIndex);
            } else if (labelProvider instanceof ITableLabelProvider) {
                val1 = ((ITableLabelProvider) labelProvider).getColumnText(e1, this.colIndex);
                val2 = ((ITableLabelProvider) labelProvider).getColumnText(e2, this.colIndex);
            } else {
                // Otherwise the column's own cell label provider is used. Any other provider type
                // leaves the order unchanged.
                CellLabelProvider clp = this.treeView.getLabelProvider(this.colIndex);
                if (clp instanceof AbstractCellLabelObjProvider) {
                    val1 = ((AbstractCellLabelObjProvider) clp).getColumnObject(e1, this.colIndex);
                    val2 = ((AbstractCellLabelObjProvider) clp).getColumnObject(e2, this.colIndex);
                }
                else return 0;
            }

            // Multiplying by -1 for SWT.DOWN reverses the order; any other direction sorts
            // ascending.
            return BeanUtils.compareTo(val1, val2) * direction;
        }
    }

    /**
     * Constructor function. It will add related event for each column automatically
     * 
     * @param tableView
     *            table view object
     * 
     */
    public BaseTreeViewerSorter(TreeViewer tableView) {
        this(tableView, null);
    }

    /**
     * Constructor function. It will add related event for each column which is specified.
     * 
     * @param tableView
     *            table view object
     * @param colIndex
     *            the array list of columns which will be bounded with the sorting event.
     */
    public BaseTreeViewerSorter(TreeViewer tableView, int[] colIndex) {
        this.treeView = tableView;
        // Multi-selection is read once, from the tree style at construction.
        this.isMultiSel = (tableView.getTree().getStyle() & SWT.MULTI) != 0 ? true : false;
        // A null array binds every column present at construction. Columns added later get no sort
        // listener.
        if (colIndex == null) {
            colIndex = new int[tableView.getTree().getColumnCount()];
            for (int i = 0; i < tableView.getTree().getColumnCount(); i++) {
                colIndex[i] = i;
            }
        }
        addColumnListeners(colIndex);
    }

    /**
     * This is for app to invoke other method after sorter update the table list
     */
    protected void afterUpdate() {}

    /**
     * Add necessary listener for each column.
     * 
     * @param cols
     */
    private void addColumnListeners(final int[] cols) {
        if (cols == null) return;

        Tree table = this.treeView.getTree();

        for (int i = 0; i < cols.length; i++) {
            TreeColumn column = table.getColumn(cols[i]);
            column.addSelectionListener(new SelectionAdapter() {
                // Selection and checked state are saved before refresh reorders the tree and
                // restored afterwards.
                public void widgetSelected(SelectionEvent e) {
                    StructuredSelection selection = null;
                    Object[] checkedObjs = null;
                    selection = (StructuredSelection) treeView.getSelection();
                    // On single-selection checkbox trees, all checks are cleared before the
                    // refresh and the saved elements are checked again after it.
                    if (!isMultiSel && treeView instanceof CheckboxTreeViewer) {
                        checkedObjs = ((CheckboxTreeViewer) treeView).getCheckedElements();
                        ((CheckboxTreeViewer) treeView).setAllChecked(false);
                    }
                    // The first click sorts UP, and later clicks toggle the tree's current
                    // direction. This happens even when a different column is clicked.
                    int direction = treeView.getTree().getSortDirection();
                    if (direction == SWT.NONE) {
                        direction = SWT.UP;
                    } else {
                        direction = direction == SWT.UP ? SWT.DOWN : SWT.UP;
                    }
                    treeView.getTree().setSortDirection(direction);
                    treeView.getTree().setSortColumn((TreeColumn) e.getSource());
                    treeView.refresh();
                    // Selection is restored through the viewer and also on the tree items via
                    // TableViewerHelper.
                    if (selection != null) {
                        treeView.setSelection(selection);
                        TableViewerHelper.selectTreebyData(treeView.getTree(), selection.toArray());
                    }

                    if (checkedObjs != null) {
                        ((CheckboxTreeViewer) treeView).setCheckedElements(checkedObjs);
                    }
                    // Runs last, after sorting, selection and checks are all restored.
                    afterUpdate();
                }
            });
        }
    }

    /**
     * Columns are compared by identity.
     */
    private int getColIndex(TreeColumn newSortColumn) {
        if (newSortColumn != this.sortColumn) {
            this.sortColumn = newSortColumn;
            this.colIndex = TableViewerHelper.getColumnIndex(this.treeView.getTree(), newSortColumn);
        }
        return this.colIndex;
    }

    private int getDirection(int sortDirection) {
        if (sortDirection == SWT.DOWN) {
            return -1;
        } else {
            return 1;
        }
    }

}
