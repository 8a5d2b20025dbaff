package com.ibm.datatools.db2.luw.federation.ui.compare;

import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.internal.compare.AbstractCompareItem;

import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;

/**
 * One option of two compared servers: named by the option, its values those the descriptor reads
 * from each server.
 */
public class OptionDetailsCompareItem extends AbstractCompareItem {

	protected OptionDetailsCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
		children = new LinkedList();
	}

	public String getName() {
		return descriptor instanceof ServerPropertyFactory.OptionDetailsPropertyDescripor
				? ((ServerPropertyFactory.OptionDetailsPropertyDescripor) descriptor).getOptionName() : null;
	}

	public boolean isLeaf() {
		return true;
	}
}
