package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItemDescriptor;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.emf.ecore.EObject;

/**
 * A privilege an authorization id received, shown under its received privileges; named by its
 * action and object, e.g. "SELECT (T1)".
 */
public class AuthIdReceivedPrivilegeCompareItem extends VirtualPropertiesDescendantCompareItem {

	public AuthIdReceivedPrivilegeCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	public String getName() {
		Privilege p = (Privilege) (getLeft() != null ? getLeft() : getRight());
		if (p == null) {
			return super.getName();
		}
		String object = p.getObject() == null ? "" : p.getObject().getName(); //$NON-NLS-1$
		return p.getAction() + " (" + object + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
