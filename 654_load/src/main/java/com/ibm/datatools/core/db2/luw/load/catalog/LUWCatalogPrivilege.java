package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.impl.PrivilegeImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;

/**
 * A privilege read from the catalog's authority views.
 */
public class LUWCatalogPrivilege extends PrivilegeImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	/** The database of the grantee, or of the grantor when there is no grantee. */
	public Database getCatalogDatabase() {
		if (getGrantee() != null && getGrantee().getDatabase() != null)
			return getGrantee().getDatabase();
		return getGrantor() == null ? null : getGrantor().getDatabase();
	}

	/**
	 * Records on the privilege, in its PRIVILEGE_PROPERTY annotation, whether the system granted it.
	 */
	public static void setAsSystemGranted(Privilege privilege, boolean value) {
		EAnnotation eAnnotation = privilege.getEAnnotation("PRIVILEGE_PROPERTY"); //$NON-NLS-1$
		if (eAnnotation == null) {
			eAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
			eAnnotation.setSource("PRIVILEGE_PROPERTY"); //$NON-NLS-1$
			privilege.getEAnnotations().add(eAnnotation);
		}
		eAnnotation.getDetails().put("PRIVILEGE_SYSTEM_GRANT", Boolean.toString(value)); //$NON-NLS-1$
	}
}
