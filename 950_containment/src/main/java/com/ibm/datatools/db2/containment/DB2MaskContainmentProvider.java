/*
 * Tells the containment service that a column mask belongs to its schema, sits in the schema's
 * masks list and is in the DB2MASK group.
 */
package com.ibm.datatools.db2.containment;

import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelPackage;
import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A column mask: in its schema's masks.
 */
public class DB2MaskContainmentProvider extends AbstractContainmentProvider {

	public EObject getContainer(EObject obj) {
		// The cast means only DB2Mask objects may reach this provider; any other kind throws
		// ClassCastException.
		return ((DB2Mask) obj).getSchema();
	}

	public EStructuralFeature getContainmentFeature(EObject obj) {
		return DB2ModelPackage.eINSTANCE.getDB2Schema_Masks();
	}

	public String getGroupId(EObject obj) {
		return DB2GroupID.DB2MASK;
	}
}
