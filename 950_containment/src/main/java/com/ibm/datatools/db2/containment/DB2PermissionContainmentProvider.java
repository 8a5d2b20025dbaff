/*
 * Tells the containment service that a row permission belongs to its schema, sits in the schema's
 * permissions list and is in the DB2PERMISSION group.
 */
package com.ibm.datatools.db2.containment;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;
import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A row permission: in its schema's permissions.
 */
public class DB2PermissionContainmentProvider extends AbstractContainmentProvider {

	public EObject getContainer(EObject obj) {
		// The cast means only DB2Permission objects may reach this provider; any other kind throws
		// ClassCastException.
		return ((DB2Permission) obj).getSchema();
	}

	public EStructuralFeature getContainmentFeature(EObject obj) {
		return DB2ModelPackage.eINSTANCE.getDB2Schema_Permissions();
	}

	public String getGroupId(EObject obj) {
		return DB2GroupID.DB2PERMISSION;
	}
}
