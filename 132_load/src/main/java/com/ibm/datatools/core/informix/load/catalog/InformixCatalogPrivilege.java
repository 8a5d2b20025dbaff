/*
 * Represents a granted privilege in an Informix catalog model. Its database and connection are
 * reached through the grantee. setAsSystemGranted marks a privilege with an annotation recording
 * whether the system granted it.
 */
package com.ibm.datatools.core.informix.load.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.impl.PrivilegeImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;

/**
 * Implements the catalog privilege.
 * 
 */
public class InformixCatalogPrivilege extends PrivilegeImpl implements ICatalogObject {

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#refresh()
	 */
	@Override
	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#isSystemObject()
	 */
	public boolean isSystemObject() {
		return false;
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#getConnection()
	 */
	@Override
	public Connection getConnection() {
		Database database = getCatalogDatabase();

		return ((InformixCatalogDatabase) database).getConnection();
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#getCatalogDatabase()
	 */
	public Database getCatalogDatabase() {
		// The grantee must be set, because the database is read from it.
		return getGrantee().getDatabase();
	}

	/**
	 * Records on the privilege, as an annotation, whether it was granted by the system.
	 * 
	 * @param privilege
	 * @param value
	 */
	public static void setAsSystemGranted(Privilege privilege, boolean value) {
		// Each call adds a new annotation rather than updating an existing one, so calling it
		// twice leaves two PRIVILEGE_PROPERTY annotations on the privilege.
		EAnnotation eAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
		eAnnotation.setSource("PRIVILEGE_PROPERTY"); //$NON-NLS-1$
		// The flag is stored as the text "true" or "false" under the PRIVILEGE_SYSTEM_GRANT key.
		eAnnotation.getDetails().put("PRIVILEGE_SYSTEM_GRANT", new Boolean(value).toString()); //$NON-NLS-1$

		privilege.getEAnnotations().add(eAnnotation);
	}
}
