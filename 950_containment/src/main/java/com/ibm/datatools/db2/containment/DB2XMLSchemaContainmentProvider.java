package com.ibm.datatools.db2.containment;

import com.ibm.db.models.db2.DB2ModelPackage;
import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An XML schema of the XML schema repository: in its schema's XSR objects.
 */
public class DB2XMLSchemaContainmentProvider extends AbstractContainmentProvider {

	public EObject getContainer(EObject obj) {
		return obj.eContainer();
	}

	public EStructuralFeature getContainmentFeature(EObject obj) {
		return DB2ModelPackage.eINSTANCE.getDB2Schema_XsrObjects();
	}

	public String getGroupId(EObject obj) {
		return DB2GroupID.XMLSCHEMA;
	}
}
