package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Descriptor of a whole object of an EClass: its value is the object itself, its item an
 * {@link EClassCompareItem}.
 */
public class EClassItemDescriptor implements CompareItemDescriptor {

	private EClass eClass;

	public EClassItemDescriptor(EClass eClass) {
		this.eClass = eClass;
	}

	public EClass getEClass() {
		return eClass;
	}

	public Object getValue(EObject data) {
		return data;
	}

	public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
		return new EClassCompareItem(this, left, right, ancestor);
	}
}
