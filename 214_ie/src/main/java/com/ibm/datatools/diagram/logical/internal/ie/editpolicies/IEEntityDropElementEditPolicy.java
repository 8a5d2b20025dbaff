package com.ibm.datatools.diagram.logical.internal.ie.editpolicies;

import com.ibm.datatools.diagram.internal.er.editpolicies.ERTableDropElementEditPolicy;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * This is the drop element edit policy for IE Entity
 * 
 */
public class IEEntityDropElementEditPolicy extends ERTableDropElementEditPolicy
{
	/**
	 * @param eClass
	 * @return true if [eClass] is Attribute or a subclass thereof
	 */
	protected boolean isSupported(EClass eClass) {
		// Every dropped type that is neither Attribute nor a subclass of it is refused here.
		return LogicalDataModelPackage.eINSTANCE.getAttribute().isSuperTypeOf(eClass);
	}
}
