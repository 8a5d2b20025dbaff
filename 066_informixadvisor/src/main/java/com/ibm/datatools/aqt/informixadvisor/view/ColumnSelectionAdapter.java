package com.ibm.datatools.aqt.informixadvisor.view;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * 
 * Class providing adapter for GUI widget to select the column in tree table.
 * Provides reaction to table sorting needs.
 * 
 */
public class ColumnSelectionAdapter extends SelectionAdapter {
    protected int mColIndex;
    protected TreeViewer tableViewerInProp;

    /**
     * @param colIndex
     *            column's index to select
     * @param tableViewerInProp
     *            instance of a TreeViewer with selectable column
     */
    public ColumnSelectionAdapter(int colIndex, TreeViewer tableViewerInProp) {
        super();
        this.mColIndex = colIndex;
        this.tableViewerInProp = tableViewerInProp;
    }

    /**
     * The cast assumes the viewer's sorter is a TableViewSorter, so any other sorter makes clicks
     * fail. doSort only records the column and direction, so the refresh is what reorders the
     * rows.
     */
    @Override
    public void widgetSelected(SelectionEvent e) {
        // set the new sort criteria, causes re-sort
        ((TableViewSorter) tableViewerInProp.getSorter()).doSort(
                tableViewerInProp.getTree(), mColIndex);

        // refresh the view
        tableViewerInProp.refresh();
    }
}
