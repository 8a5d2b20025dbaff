/*
 * Builds the privilege tree for an authorization identifier; the private constructor keeps the
 * class static-only.
 */
package com.ibm.datatools.core.internal.ui.util;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;

public class PrivilegeTreeFactory
{
	private PrivilegeTreeFactory() {}

	public static PrivilegeTreeAuthIdNode getPrivilegeTree(AuthorizationIdentifier authId)
	{
		return new PrivilegeTreeAuthIdNode(authId);
	}
}
