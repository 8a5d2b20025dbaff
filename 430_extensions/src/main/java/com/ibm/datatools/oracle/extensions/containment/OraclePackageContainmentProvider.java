/*
 * Places an Oracle package in the model for the data tools' containment service. The object is
 * cast to a routine, its container is that routine's schema, it sits in the schema's routines
 * feature, and it is grouped under the Oracle package group id.
 */
package com.ibm.datatools.oracle.extensions.containment;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An Oracle package: in its schema's routines, in the group the Packages folder lists.
 */
public class OraclePackageContainmentProvider extends AbstractContainmentProvider {

	public EObject getContainer(EObject obj) {
		// Only routines can be passed here; any other object fails the cast with a
		// ClassCastException.
		return ((Routine) obj).getSchema();
	}

	public EStructuralFeature getContainmentFeature(EObject obj) {
		return SQLSchemaPackage.eINSTANCE.getSchema_Routines();
	}

	public String getGroupId(EObject obj) {
		return OracleGroupID.PACKAGE;
	}
}
