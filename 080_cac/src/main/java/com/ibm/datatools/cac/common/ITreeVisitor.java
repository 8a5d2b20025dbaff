package com.ibm.datatools.cac.common;

import org.eclipse.swt.widgets.TreeItem;

/**
 * What a TreeWalker does with each tree item it passes.
 */
public interface ITreeVisitor {
	void visit(TreeItem item);
}
