package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWGenericWrapper;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUWGenericWrapper</b></em>'.
 * @generated
 */
public class LUWGenericWrapperImpl extends LUWWrapperImpl implements LUWGenericWrapper {
	/**
	 * @generated
	 */
	public LUWGenericWrapperImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_GENERIC_WRAPPER;
	}

} //LUWGenericWrapperImpl
