package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWModuleType;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUWModuleType</b></em>'.
 * @generated
 */
public abstract class LUWModuleTypeImpl extends LUWModuleObjectImpl implements LUWModuleType {
	/**
	 * @generated
	 */
	public LUWModuleTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_MODULE_TYPE;
	}

} //LUWModuleTypeImpl
