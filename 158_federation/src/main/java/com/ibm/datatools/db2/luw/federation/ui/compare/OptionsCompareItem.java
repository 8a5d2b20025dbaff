/*
 * Non-leaf group item that ServerCompareProvider fills with the per-option difference items,
 * sorted by name, and attaches to the server item only when at least one option differs.
 */
package com.ibm.datatools.db2.luw.federation.ui.compare;

import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.internal.compare.AbstractCompareItem;

import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;

public class OptionsCompareItem  extends AbstractCompareItem {

	/**
	 * Display name taken from the federation UI resource constant.
	 */
	private static final String OPTIONS = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_COMPARE_OPTIONS;

	protected OptionsCompareItem(CompareItemDescriptor desc, EObject left,
			EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
		children = new LinkedList();
	}

	public String getName() {
		return OPTIONS;
	}

	public boolean isLeaf() {
		return false;
	}
}
