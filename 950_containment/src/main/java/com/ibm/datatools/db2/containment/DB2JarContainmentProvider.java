/*
 * Tells the containment service that a DB2Jar belongs to its schema, sits in the schema's jars
 * list and is in the JAR group.
 */
package com.ibm.datatools.db2.containment;

import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2ModelPackage;
import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A Java archive installed in DB2: in its schema's jars.
 */
public class DB2JarContainmentProvider extends AbstractContainmentProvider {

	public EObject getContainer(EObject obj) {
		// The cast means only DB2Jar objects may reach this provider; any other kind throws
		// ClassCastException.
		return ((DB2Jar) obj).getSchema();
	}

	public EStructuralFeature getContainmentFeature(EObject obj) {
		return DB2ModelPackage.eINSTANCE.getDB2Schema_Jars();
	}

	public String getGroupId(EObject obj) {
		return DB2GroupID.JAR;
	}
}
