package com.ibm.db.models.dimensional.impl;

import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.DimensionalPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Bridge</b></em>'.
 * @generated
 */
public class BridgeImpl extends ClassificationImpl implements Bridge {
	/**
	 * @generated
	 */
	public BridgeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DimensionalPackage.Literals.BRIDGE;
	}

} //BridgeImpl
