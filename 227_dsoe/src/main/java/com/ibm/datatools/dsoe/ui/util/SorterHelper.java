/*
 * Links each column header of a TableViewer to a DirectionViewerSorter at the same index in the
 * sorters array. Clicking a new header sorts by that column with direction 1 and an up arrow.
 * Clicking the active header again reverses both the sorter and the arrow. After each click the
 * viewer refreshes and the optional update listener is called.
 */
package com.ibm.datatools.dsoe.ui.util;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * This helper class assists in adding sorter directions of the columns of table view.
 * 
 */
public class SorterHelper
{
    /**
     * Constructor
     * 
     * @param viewer
     * @param sorters
     */
    public SorterHelper(TableViewer viewer, DirectionViewerSorter[] sorters)
    {
        // Delegates with a null listener, so clicks only re-sort and refresh the viewer.
        this(viewer, sorters, null);
    }

    /**
     * Constructor
     * 
     * @param viewer
     * @param sorters
     * @param updateListener
     */
    public SorterHelper(TableViewer viewer, DirectionViewerSorter[] sorters,
            UpdateTableViewListener updateListener)
    {
        this.viewer = viewer;
        this.table = viewer.getTable();
        this.sorters = sorters;
        this.updateListener = updateListener;
    }

    /**
     * Link a sorter for a column
     */
    public void linkSorter()
    {
        // Wires only the columns that exist at call time; sorters must hold an entry for each of
        // those column indices.
        TableColumn[] columns = table.getColumns();
        for (int i = 0; i < columns.length; i++)
        {
            // The loop index is copied into a final local so each listener captures its own
            // column.
            final int j = i;
            columns[i].addSelectionListener(new SelectionAdapter()
            {
                public void widgetSelected(SelectionEvent e)
                {
                    // The cast expects the viewer's current sorter to be null or a
                    // DirectionViewerSorter.
                    DirectionViewerSorter currentSorter = (DirectionViewerSorter) viewer.getSorter();
                    process(currentSorter, sorters[j], columns[j]);
                }
            });
        }
    }

    // ////////private methods///////////
    private void process(DirectionViewerSorter currentSorter, DirectionViewerSorter newSorter,
            TableColumn newColumn)
    {
        // Clicking the active column again reverses its sorter and flips the header arrow between
        // SWT.UP and SWT.DOWN.
        if (newSorter.equals(currentSorter))
        {
            newSorter.reverseDirection();

            if (table.getSortDirection() == SWT.UP)
            {
                table.setSortDirection(SWT.DOWN);
            }
            else
            {
                table.setSortDirection(SWT.UP);
            }
            viewer.setSorter(newSorter);

        }
        else
        {
            // A newly chosen column always starts at direction 1 with an up arrow; the old sorter
            // is reset to 1 so it also starts fresh when chosen again.
            newSorter.setDirection(1);
            viewer.setSorter(newSorter);
            table.setSortDirection(SWT.UP);
            table.setSortColumn(newColumn);
            if (currentSorter != null)
            {
                currentSorter.setDirection(1);
            }
        }
        // Refreshes so the rows are re-sorted, then calls the listener, if one was given, with the
        // viewer.
        viewer.refresh();
        if (updateListener != null)
        {
            updateListener.refresh(viewer);
        }

    }

    protected TableViewer viewer;

    protected Table table;

    protected DirectionViewerSorter[] sorters;

    protected UpdateTableViewListener updateListener;

    /**
     * Callback run after every header-driven re-sort.
     */
    public interface UpdateTableViewListener
    {
        public void refresh(TableViewer viewer);
    }

}
