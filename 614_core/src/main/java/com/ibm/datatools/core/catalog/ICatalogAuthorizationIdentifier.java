package com.ibm.datatools.core.catalog;

import org.eclipse.emf.common.util.EList;

/**
 * An authorization identifier (user, group, role) loaded from a database catalog, which can read
 * from the catalog the privileges granted to it.
 * It is the data tools platform's IBM enablement's {@link org.eclipse.datatools.enablement.ibm.catalog.ICatalogAuthorizationIdentifier}.
 */
public interface ICatalogAuthorizationIdentifier extends org.eclipse.datatools.enablement.ibm.catalog.ICatalogAuthorizationIdentifier {

	/** The privileges (Privilege) that the catalog records as granted to the identifier. */
	EList getCatalogReceivedPrivileges();
}
