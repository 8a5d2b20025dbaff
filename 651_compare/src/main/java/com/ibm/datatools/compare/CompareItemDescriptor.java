package com.ibm.datatools.compare;

import org.eclipse.emf.ecore.EObject;

/**
 * Describes one comparable property: how to read its value from an object and how to make the
 * compare item that shows a difference in it.
 */
public interface CompareItemDescriptor {

	/** @return the value compared for data; equal values on both sides mean no difference */
	public Object getValue(EObject data);

	public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor);
}
