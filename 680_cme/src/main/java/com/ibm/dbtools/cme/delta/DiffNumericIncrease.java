package com.ibm.dbtools.cme.delta;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A numeric property (a length, a size ...) that is larger in the changed model.
 */
public class DiffNumericIncrease extends DiffAlter {

	public DiffNumericIncrease(PKey pkey, EStructuralFeature property, Number oldValue, Number newValue) {
		super(pkey, property, oldValue, newValue);
	}

	@Override
	public void accept(DiffVisitor visitor) {
		visitor.visitNumericIncrease(this);
	}
}
