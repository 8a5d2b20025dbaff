package com.ibm.db.models.dimensional.impl;

import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Outrigger;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Outrigger</b></em>'.
 * @generated
 */
public class OutriggerImpl extends ClassificationImpl implements Outrigger {
	/**
	 * @generated
	 */
	public OutriggerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DimensionalPackage.Literals.OUTRIGGER;
	}

} //OutriggerImpl
