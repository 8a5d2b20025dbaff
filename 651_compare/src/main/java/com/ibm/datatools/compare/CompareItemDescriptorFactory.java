package com.ibm.datatools.compare;

import org.eclipse.emf.ecore.EObject;

/**
 * Contributed (extension point com.ibm.datatools.compare.compareItemDescriptorFactory) for an
 * EClass: gives the extra properties compared for objects of that class.
 */
public interface CompareItemDescriptorFactory {

	public CompareItemDescriptor[] getCompareItemDescriptor(EObject ancestor, EObject left, EObject right);
}
