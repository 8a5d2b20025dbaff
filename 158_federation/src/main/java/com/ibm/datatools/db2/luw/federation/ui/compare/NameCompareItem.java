/*
 * Leaf compare item for a difference in server names, created by the name descriptor of
 * ServerPropertyFactory and shown under the server item with the Messages.NAME string.
 */
package com.ibm.datatools.db2.luw.federation.ui.compare;

import com.ibm.datatools.internal.compare.AbstractCompareItem;
import com.ibm.datatools.internal.compare.EClassItemDescriptor;

import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;

public class NameCompareItem extends AbstractCompareItem {

	private EObject left, right;

	protected NameCompareItem(EClassItemDescriptor desc, EObject left,
			EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
		this.left = left;
		this.right = right;
		// Empty, since a leaf holds no child items.
		children = new LinkedList();
	}

	public String getName() {
		return Messages.NAME;
	}

	public boolean isLeaf() {

		return true;
	}

}
