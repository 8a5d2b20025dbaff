package com.ibm.db.models.dimensional.impl;

import com.ibm.db.models.dimensional.DegenerateDimension;
import com.ibm.db.models.dimensional.DimensionalPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DegenerateDimension</b></em>'.
 * @generated
 */
public class DegenerateDimensionImpl extends ClassificationImpl implements DegenerateDimension {
	/**
	 * @generated
	 */
	public DegenerateDimensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DimensionalPackage.Literals.DEGENERATE_DIMENSION;
	}

} //DegenerateDimensionImpl
