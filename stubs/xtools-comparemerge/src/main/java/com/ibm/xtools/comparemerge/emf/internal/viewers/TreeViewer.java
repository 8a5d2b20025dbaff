// Stand-in for com.ibm.xtools.comparemerge.emf.internal.viewers.TreeViewer of the compare-merge framework (another
// product, not served): the tree of a merge pane, a JFace tree viewer.
package com.ibm.xtools.comparemerge.emf.internal.viewers;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;

public class TreeViewer extends org.eclipse.jface.viewers.TreeViewer {

	public TreeViewer(Composite parent, int style) {
		super(parent, style);
	}

	public TreeViewer(Tree tree) {
		super(tree);
	}
}
