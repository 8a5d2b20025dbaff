/*
 * Leaf compare item for a difference in server version, created by the version descriptor in
 * ServerPropertyFactory and added under the server item by ServerCompareProvider.
 */
package com.ibm.datatools.db2.luw.federation.ui.compare;

import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.internal.compare.AbstractCompareItem;

import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;

public class VersionCompareItem  extends AbstractCompareItem {
	
	/**
	 * Display name taken once from the federation UI resources when the class loads.
	 */
	private static final String VERSION = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_COMPARE_VERSION;

	protected VersionCompareItem(CompareItemDescriptor desc, EObject left,
			EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
		children = new LinkedList();
	}

	public String getName() {
		return VERSION;
	}

	public boolean isLeaf() {
		return true;
	}

}
