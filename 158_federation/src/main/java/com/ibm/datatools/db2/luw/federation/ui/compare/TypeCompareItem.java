/*
 * Leaf compare item for a difference in server type, created by the type descriptor in
 * ServerPropertyFactory; unlike its siblings its name is a fixed literal string.
 */
package com.ibm.datatools.db2.luw.federation.ui.compare;

import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.internal.compare.AbstractCompareItem;

import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;

public class TypeCompareItem extends AbstractCompareItem {

	
	protected TypeCompareItem(CompareItemDescriptor desc, EObject left,
			EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
		children = new LinkedList();
	}

	public String getName() {
		return "Type";
	}

	public boolean isLeaf() {
		return true;
	}

}
