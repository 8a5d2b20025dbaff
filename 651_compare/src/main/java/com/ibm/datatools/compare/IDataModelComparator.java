package com.ibm.datatools.compare;

import org.eclipse.emf.ecore.EObject;

/**
 * Contributed (extension point com.ibm.datatools.compare.dataModelComparator) for an EClass: compares
 * two objects of that class in place of the generic comparison.
 */
public interface IDataModelComparator {

	/** @return the difference between the objects, or null if there is none */
	public CompareItem compare(EObject left, EObject right, EObject ancestor);

	public CompareItem compare(EObject left, EObject right, EObject ancestor, boolean filter);
}
