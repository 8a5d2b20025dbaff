package com.ibm.datatools.dsoe.common.ui.widget;

import com.ibm.datatools.dsoe.common.util.BeanUtils;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The viewer sorter of a table: sorts by the clicked column, up then down, keeping the selection.
 * 
 * This sorter enables and supports sort by column, sort ascending/descending,
 * it invokes setSelection() to make sure selected rows remain after sorting.
 * 
 * Applicable for table control (BaseTreeViewerSorter does the same for trees).
 */
public class BaseTableViewerSorter extends ViewerSorter {

    /**
     * the column index, the sorting would based on this column index
     */
    transient private int colIndex = 0;

    /**
     * sort column
     */
    transient private TableColumn sortColumn;

    /**
     * is multi selection or not
     */
    transient private boolean isMultiSel = false;

    /**
     * tableview object
     */
    private TableViewer tableView;

    /**
     * Sorter method, which will be invoked by framework. OOTB method
     */
    public int compare(Viewer viewer, Object e1, Object e2) {

        // With no sort column set on the table, all elements compare equal and the content order is
        // kept.
        Table table = tableView.getTable();

        if (table.getSortColumn() == null) {
            return 0;
        } else {
            // The column index is recomputed only when the sort column object changes.
            this.colIndex = getColIndex(table.getSortColumn());
            int direction = getDirection(table.getSortDirection());

            IBaseLabelProvider labelProvider = this.tableView.getLabelProvider();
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
                CellLabelProvider clp = this.tableView.getLabelProvider(this.colIndex);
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
    public BaseTableViewerSorter(TableViewer tableView) {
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
    public BaseTableViewerSorter(TableViewer tableView, int[] colIndex) {
        this.tableView = tableView;
        // Multi-selection is read once, from the table style at construction.
        this.isMultiSel = (tableView.getTable().getStyle() & SWT.MULTI) != 0 ? true : false;
        // A null array binds every column present at construction. Columns added later get no sort
        // listener.
        if (colIndex == null) {
            colIndex = new int[tableView.getTable().getColumnCount()];
            for (int i = 0; i < tableView.getTable().getColumnCount(); i++) {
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

        Table table = this.tableView.getTable();

        for (int i = 0; i < cols.length; i++) {
            TableColumn column = table.getColumn(cols[i]);
            column.addSelectionListener(new SelectionAdapter() {
                // Selection and checked state are saved before refresh reorders the table and
                // restored afterwards.
                public void widgetSelected(SelectionEvent e) {
                    StructuredSelection selection = null;
                    Object[] checkedObjs = null;
                    selection = (StructuredSelection) tableView.getSelection();
                    // On single-selection checkbox tables, all checks are cleared before the
                    // refresh and the saved elements are checked again after it.
                    if (!isMultiSel && tableView instanceof CheckboxTableViewer) {
                        checkedObjs = ((CheckboxTableViewer) tableView).getCheckedElements();
                        ((CheckboxTableViewer) tableView).setAllChecked(false);
                    }
                    // The first click sorts UP, and later clicks toggle the table's current
                    // direction. This happens even when a different column is clicked.
                    int direction = tableView.getTable().getSortDirection();
                    if (direction == SWT.NONE) {
                        direction = SWT.UP;
                    } else {
                        direction = direction == SWT.UP ? SWT.DOWN : SWT.UP;
                    }
                    tableView.getTable().setSortDirection(direction);
                    tableView.getTable().setSortColumn((TableColumn) e.getSource());
                    tableView.refresh();
                    // Selection is restored through the viewer and also on the table items via
                    // TableViewerHelper.
                    if (selection != null) {
                        tableView.setSelection(selection);
                        TableViewerHelper.selectTablebyData(tableView.getTable(), selection.toArray());
                    }

                    if (checkedObjs != null) {
                        ((CheckboxTableViewer) tableView).setCheckedElements(checkedObjs);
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
    private int getColIndex(TableColumn newSortColumn) {
        if (newSortColumn != this.sortColumn) {
            this.sortColumn = newSortColumn;
            this.colIndex = TableViewerHelper.getColumnIndex(this.tableView.getTable(), newSortColumn);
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
