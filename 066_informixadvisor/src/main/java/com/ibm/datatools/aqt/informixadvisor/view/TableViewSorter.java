package com.ibm.datatools.aqt.informixadvisor.view;

import com.ibm.datatools.aqt.informixadvisor.model.Query;
import com.ibm.datatools.aqt.informixadvisor.model.QueryGroup;
import com.ibm.datatools.aqt.informixadvisor.view.composites.QueryTableLabelProvider;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Tree;

/**
 * 
 * Class responsible for sorting data in views containing query trees.
 * 
 */
public class TableViewSorter extends ViewerSorter {
    private final QueryTableLabelProvider labelProvider1 = new QueryTableLabelProvider(false, false);
    private static final int ASCENDING = 0;
    private static final int DESCENDING = 1;
    /**
     * mColumn starts at 0 and mDirection at ascending, so the first click on column 0 counts as
     * the same column and sorts descending.
     */
    private int mColumn;
    private int mDirection;

    /**
     * Initiates sorting of specified column in the tree table; a new column is sorted ascending,
     * the same column again toggles the direction
     * @param tree tree table to sort
     * @param column number of selected column
     */
    public void doSort(Tree tree, int column) {
        tree.setSortColumn(tree.getColumn(column));

        if (column == mColumn) {
            // same column as last sort; toggle the direction
            mDirection = 1 - mDirection;
            int dir = (mDirection == ASCENDING) ? SWT.UP : SWT.DOWN;
            tree.setSortDirection(dir);
        } else {
            // new column; do an ascending sort
            mColumn = column;
            mDirection = ASCENDING;
            tree.setSortDirection(SWT.UP);
        }
    }

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        int rc = 0;
        // Null elements sort last when ascending and first when descending, because the flip below
        // also applies to them.
        if (e1 == null) {
            rc = 1;
        } else if (e2 == null) {
            rc = -1;
        } else if ((e1 instanceof Query && e2 instanceof Query)
                || (e1 instanceof QueryGroup && e2 instanceof QueryGroup)) {
            String column1 = labelProvider1.getColumnText(e1, mColumn);
            String column2 = labelProvider1.getColumnText(e2, mColumn);
            // When both texts parse as doubles they are compared as numbers, so "9" sorts before
            // "10". Otherwise they are compared as case-insensitive text.
            boolean isNumber1 = isNumber(column1);
            boolean isNumber2 = isNumber(column2);
            if (isNumber1 && isNumber2) {
                // The difference is mapped to -1, 0 or 1 rather than cast to int, so a gap of 0.25
                // still orders the rows instead of truncating to 0.
                double difference = Double.parseDouble(column1) - Double.parseDouble(column2);
                if (difference > 0) {
                    rc = 1;
                } else if (difference < 0) {
                    rc = -1;
                }
            } else {
                rc = column1.compareToIgnoreCase(column2);
            }
        } else if (e1 instanceof Comparable[] && e2 instanceof Comparable[]) {
            // sort arrays
            rc = ((Comparable[]) e1)[mColumn].compareTo(((Comparable[]) e2)[mColumn]);
        } else {
            // fall back to the default comparison
            rc = super.compare(viewer, e1, e2);
        }

        // If descending order, flip the direction
        if (mDirection == DESCENDING) {
            rc = -rc;
        }

        return rc;
    }

    /**
     * Checks if the argument is a number
     */
    protected boolean isNumber(final String value) {
        try {
            // Any parse failure counts as not a number, including the NullPointerException thrown
            // for null.
            Double.parseDouble(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
