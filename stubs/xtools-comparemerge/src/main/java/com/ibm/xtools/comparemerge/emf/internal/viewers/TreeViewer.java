// Stand-in for com.ibm.xtools.comparemerge.emf.internal.viewers.TreeViewer of the compare-merge framework (another
// product, not served): the tree of a merge pane, a JFace tree viewer.
package com.ibm.xtools.comparemerge.emf.internal.viewers;

import org.eclipse.swt.widgets.Composite;

public class TreeViewer extends org.eclipse.jface.viewers.TreeViewer {

	public TreeViewer(Composite parent, int style) {
		super(parent, style);
	}
}
