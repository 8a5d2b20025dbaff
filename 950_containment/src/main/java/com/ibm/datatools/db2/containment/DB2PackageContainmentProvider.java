/*
 * Tells the containment service that a DB2 package belongs to its schema, sits in the schema's
 * packages list and is in the DB2PACKAGE group.
 */
package com.ibm.datatools.db2.containment;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Package;
import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A DB2 package: in its schema's packages.
 */
public class DB2PackageContainmentProvider extends AbstractContainmentProvider {

	public EObject getContainer(EObject obj) {
		// The cast means only DB2Package objects may reach this provider; any other kind throws
		// ClassCastException.
		return ((DB2Package) obj).getSchema();
	}

	public EStructuralFeature getContainmentFeature(EObject obj) {
		return DB2ModelPackage.eINSTANCE.getDB2Schema_Packages();
	}

	public String getGroupId(EObject obj) {
		return DB2GroupID.DB2PACKAGE;
	}
}
