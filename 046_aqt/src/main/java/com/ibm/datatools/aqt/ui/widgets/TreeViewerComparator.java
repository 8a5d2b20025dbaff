/*
 * Sorts a tree viewer by one column, switching between ascending and descending on each header
 * click. Unlike the table version it never returns to unsorted: after descending the next click
 * goes back to ascending. The state is kept in the tree's sort column and direction, and mDesc
 * mirrors the direction. setSortColumn is public, so code can apply the same step without a header
 * click.
 */
package com.ibm.datatools.aqt.ui.widgets;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class TreeViewerComparator extends ViewerComparator implements Listener
{
    private final TreeViewerColumn mColumn;
    protected boolean mDesc;
    
    public TreeViewerComparator(TreeViewerColumn column)
    {
        super();
        mColumn = column;
        mDesc = false;
        column.getColumn().addListener(SWT.Selection, this);
    }
    
    @Override
    public void handleEvent(Event theEvent)
    {
        setSortColumn();
    }
    
    /**
     * Each call advances one step: another or no sort column becomes this column ascending,
     * ascending becomes descending, and descending becomes ascending.
     */
    public void setSortColumn() {
        TreeViewer viewer = (TreeViewer) mColumn.getViewer();
        Tree table = viewer.getTree();
        TreeColumn column = mColumn.getColumn();
        if (table.getSortColumn() != column)
        {
            table.setSortColumn(column);
            table.setSortDirection(SWT.UP);
            mDesc = false;
            // Installing the comparator re-sorts the tree, so no refresh is needed on this path.
            viewer.setComparator(this);
        }
        else
        {
            if (table.getSortDirection() == SWT.UP)
            {
                table.setSortDirection(SWT.DOWN);
                mDesc = true;
                // The comparator is already installed, so the viewer must be refreshed to re-sort
                // after the direction flips.
                viewer.refresh();
            }
            else
            {
                table.setSortDirection(SWT.UP);
                mDesc = false;
                viewer.refresh();
            }
        }
    }
    
}
