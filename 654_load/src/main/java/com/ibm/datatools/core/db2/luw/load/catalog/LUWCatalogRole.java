package com.ibm.datatools.core.db2.luw.load.catalog;

import org.eclipse.datatools.modelbase.sql.accesscontrol.impl.RoleImpl;
import org.eclipse.emf.common.util.EList;

import com.ibm.datatools.core.catalog.ICatalogAuthorizationIdentifier;

/**
 * A role of the catalog; the privileges it received on packages (SYSCAT.PACKAGEAUTH) are read when first asked for.
 */
public class LUWCatalogRole extends RoleImpl implements ICatalogAuthorizationIdentifier {

	private boolean receivedPrivilegesLoaded = false;

	public synchronized EList getCatalogReceivedPrivileges() {
		if (!receivedPrivilegesLoaded) {
			receivedPrivilegesLoaded = true;
			LUWCatalogDatabasePackage.loadReceivedPrivileges(this, "R"); //$NON-NLS-1$
		}
		return getReceivedPrivilege();
	}
}
