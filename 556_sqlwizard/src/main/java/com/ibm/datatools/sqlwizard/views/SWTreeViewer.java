/*
 * Tree viewer that treats every element as expandable, so each node gets an expand control
 * whatever its children; input changes go straight to TreeViewer.
 */
package com.ibm.datatools.sqlwizard.views;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Tree;

public class SWTreeViewer extends TreeViewer {

    public SWTreeViewer(Tree tree) {
        super(tree);
    }

    public boolean isExpandable(Object element) {
        return true;
    }

    public void inputChanged(Object input, Object oldInput) {
        super.inputChanged(input, oldInput);
    }
}
