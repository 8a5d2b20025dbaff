package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWGenericServer;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUWGenericServer</b></em>'.
 * @generated
 */
public class LUWGenericServerImpl extends LUWServerImpl implements LUWGenericServer {
	/**
	 * @generated
	 */
	public LUWGenericServerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_GENERIC_SERVER;
	}

} //LUWGenericServerImpl
