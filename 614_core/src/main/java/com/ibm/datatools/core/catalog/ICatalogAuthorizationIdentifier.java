package com.ibm.datatools.core.catalog;

import org.eclipse.emf.common.util.EList;

/**
 * An authorization identifier (user, group, role) loaded from a database catalog, which can read
 * from the catalog the privileges granted to it.
 */
public interface ICatalogAuthorizationIdentifier {

	/** The privileges (Privilege) that the catalog records as granted to the identifier. */
	EList getCatalogReceivedPrivileges();
}
