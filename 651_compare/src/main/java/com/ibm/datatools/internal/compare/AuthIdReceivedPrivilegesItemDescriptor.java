package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItem;

import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * The virtual property "Received privileges" of an authorization id: the privileges granted to
 * it, each shown as an {@link AuthIdReceivedPrivilegeCompareItem}.
 */
public class AuthIdReceivedPrivilegesItemDescriptor extends VirtualPropertyItemDescriptor {

	public AuthIdReceivedPrivilegesItemDescriptor() {
		super(Messages.RECEIVED_PRIVILEGES, SQLAccessControlPackage.eINSTANCE.getAuthorizationIdentifier(),
				new EReference[] { SQLAccessControlPackage.eINSTANCE.getAuthorizationIdentifier_ReceivedPrivilege() });
	}

	public CompareItem createDescendantItem(EObject left, EObject right, EObject ancestor) {
		return new AuthIdReceivedPrivilegeCompareItem(DESCENDANT, left, right, ancestor);
	}
}
