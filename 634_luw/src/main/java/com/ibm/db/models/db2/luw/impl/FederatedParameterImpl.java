package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.FederatedParameter;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.datatools.modelbase.sql.routines.impl.ParameterImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>FederatedParameter</b></em>'.
 * @generated
 */
public class FederatedParameterImpl extends ParameterImpl implements FederatedParameter {
	/**
	 * @generated
	 */
	public FederatedParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.FEDERATED_PARAMETER;
	}

} //FederatedParameterImpl
