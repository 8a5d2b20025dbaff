/*
 * Containment provider that puts every object it is asked about into one fixed group.
 */
package com.ibm.datatools.logical.containment;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;

public class EntityConstraintContainmentProvider extends
		AbstractContainmentProvider {

	/**
	 * The argument is never read, so any object, even null, gets the entity-constraint group.
	 */
	public String getGroupId(EObject obj) {
		return LogicalGroupID.ENTITY_CONSTRAINT;
	}
}
