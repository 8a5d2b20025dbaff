/*
 * A tree viewer over a multi-select, scrolling, bordered tree. Both composite constructors build
 * the same tree and give it a fill-both layout with 140 by 50 size hints. The Tree constructor
 * wraps a caller's control and leaves the tree field null.
 */
package com.ibm.datatools.db2.databasepackage.internal.ui.dialog;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;

public class FromTableTreeViewer  extends TreeViewer {
    /**
     * Set only by the composite constructors; it is null after the Tree constructor.
     */
    protected Tree tree;

  
    public FromTableTreeViewer(Composite composite) {
        super(new Tree(composite, SWT.MULTI|SWT.H_SCROLL|SWT.V_SCROLL|SWT.BORDER));
        tree = this.getTree();
        
        GridData treeGridData = new GridData(GridData.FILL_BOTH);		            
        treeGridData.widthHint = 140;
        treeGridData.heightHint = 50;
        tree.setLayoutData(treeGridData);
        
    }

    /**
     * Uses the given tree as is, with no layout data and no assignment to the tree field.
     */
    public FromTableTreeViewer(Tree treeControl) {
        super(treeControl);
    }

    public FromTableTreeViewer(Composite composite, int style) {
        super(new Tree(composite, SWT.MULTI|SWT.H_SCROLL|SWT.V_SCROLL|SWT.BORDER));
        tree = this.getTree();
        
        GridData treeGridData = new GridData(GridData.FILL_BOTH);		            
        treeGridData.widthHint = 140;
        treeGridData.heightHint = 50;
        tree.setLayoutData(treeGridData);
   }
}
