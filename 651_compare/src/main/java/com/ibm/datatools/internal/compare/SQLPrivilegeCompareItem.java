package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItemDescriptor;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.emf.ecore.EObject;

/**
 * A privilege granted on an SQL object, shown under the object's privileges; named by its action
 * and grantee, e.g. "SELECT (USER1)".
 */
public class SQLPrivilegeCompareItem extends VirtualPropertiesDescendantCompareItem {

	public SQLPrivilegeCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	public String getName() {
		Privilege p = (Privilege) (getLeft() != null ? getLeft() : getRight());
		if (p == null) {
			return super.getName();
		}
		String grantee = p.getGrantee() == null ? "" : p.getGrantee().getName(); //$NON-NLS-1$
		return p.getAction() + " (" + grantee + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
