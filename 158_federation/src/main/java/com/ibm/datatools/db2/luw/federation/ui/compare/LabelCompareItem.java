/*
 * Leaf compare item shown when two servers' labels differ, named by the Messages.LABEL string and
 * created by the label descriptor in ServerPropertyFactory.
 */
package com.ibm.datatools.db2.luw.federation.ui.compare;

import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.internal.compare.AbstractCompareItem;

import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;

public class LabelCompareItem extends AbstractCompareItem {

	protected LabelCompareItem(CompareItemDescriptor desc, EObject left,
			EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
		// Starts empty; a leaf never gets children.
		children = new LinkedList();
	}

	public String getName() {
		return Messages.LABEL;
	}

	public boolean isLeaf() {
		return true;
	}

}
