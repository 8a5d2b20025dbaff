package com.ibm.datatools.compare.ui;

import com.ibm.datatools.compare.CompareItem;

import org.eclipse.compare.structuremergeviewer.ICompareInput;

/**
 * Contributed (extension point com.ibm.datatools.compare.ui.compareInputProvider, element
 * "provider" with the compare item's class name as "item") to show the compare items of one class
 * in the compare tree with their own node.
 */
public interface ICompareInputProvider {

	/**
	 * @return the node of the item under parent, or null for the default node
	 */
	public ICompareInput getCompareInput(CompareItem item, ModelCompareInput parent, boolean leftEditable,
			boolean rightEditable);
}
