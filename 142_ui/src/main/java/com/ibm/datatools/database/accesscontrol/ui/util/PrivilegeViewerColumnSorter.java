/*
 * Sorts the rows of a privilege table by one column and reverses the order on repeated header
 * clicks. A selection listener on the column header installs this sorter as the viewer's
 * comparator, with the direction chosen by whether it is already active. compare orders the pair
 * by direction, and doCompare compares the cells' label texts. When both texts are empty, it
 * compares codes derived from the cells' icons instead.
 */
package com.ibm.datatools.database.accesscontrol.ui.util;

import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;

public class PrivilegeViewerColumnSorter extends ViewerSorter {
    /**
     * Constants for sorting correctly when image
     */
    public static final String FALSE_IMMUTABLE = "0";
    /**
     * These codes are compared as strings, so "0" < "1" < "2" < "3" puts false states before true
     * ones, and immutable before mutable within each.
     */
    public static final String FALSE_MUTABLE   = "1";
    public static final String TRUE_IMMUTABLE  = "2";
    public static final String TRUE_MUTABLE    = "3";
    /**
     * Written by setSorter on whichever sorter it is given, and read by compare on every
     * comparison.
     */
    boolean                    ascending       = true;
    private TableViewerColumn  column;
    private TableViewer        viewer;
    private PrivilegeCellLabelProvider labelProvider; 

    public PrivilegeViewerColumnSorter(TableViewer viewer, TableViewerColumn column, PrivilegeCellLabelProvider labelProvider) {
        this.column = column;
        this.viewer = viewer;
        this.labelProvider = labelProvider;
        initialize();
    }

    private void initialize() {
        column.getColumn().addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (viewer.getComparator() != null) {
                    // A second click on this column reverses the direction; if another comparator
                    // or none is active, sorting starts ascending.
                    if (viewer.getComparator() == PrivilegeViewerColumnSorter.this) {
                        setSorter(PrivilegeViewerColumnSorter.this, !ascending);
                    } else {
                        setSorter(PrivilegeViewerColumnSorter.this, true);
                    }
                } else {
                    setSorter(PrivilegeViewerColumnSorter.this, true);
                }
            }
        });

    }

    public void setSorter(PrivilegeViewerColumnSorter sorter, boolean direction) {
        // The column is marked as the table's sort column before the comparator changes.
        column.getColumn().getParent().setSortColumn(column.getColumn());
        sorter.ascending = direction;
        // If the sorter is already installed, only its direction changed in place, so a refresh is
        // needed to re-sort the rows.
        if (viewer.getComparator() == sorter) {
            viewer.refresh();
        } else {
            viewer.setComparator(sorter);
        }

    }

    public int compare(Viewer viewer, Object e1, Object e2) {
        if (ascending) {
            return doCompare(viewer, e1, e2);
        } else {
            // Descending order swaps the arguments rather than negating the result.
            return doCompare(viewer, e2, e1);
        }

    }

    protected int doCompare(Viewer viewer, Object e1, Object e2) {
    	String s1 = labelProvider.getText(e1);
    	String s2 = labelProvider.getText(e2);
    	// cells without text show an icon; sort them by the icon's state
    	if (s1 == "" && s2 == "") {
	        s1 = imageToString(labelProvider.getImage(e1));
	        s2 = imageToString(labelProvider.getImage(e2));
    	}
    	// Two icon cells, one with the checkmark icon and one unchecked, give "2".compareTo("1") >
    	// 0, so the unchecked row comes first when ascending.
    	return s1.compareTo(s2);
    }
    
    private String imageToString(Image image) {
		if (image == PrivilegeCellLabelProvider.TRANSPARENT_ICON) {
			return FALSE_IMMUTABLE;
		} else if (image == PrivilegeCellLabelProvider.UNCHECKED_ICON) {
			return FALSE_MUTABLE;
		} else if (image == PrivilegeCellLabelProvider.CHECKMARK_ICON) {
			return TRUE_IMMUTABLE;
		} else if (image == PrivilegeCellLabelProvider.CHECKED_ICON) {
			return TRUE_MUTABLE;
		} else {
			// Any other image, including null, maps to BLANK.
			return PrivilegeCellLabelProvider.BLANK;
		}
    }
}
