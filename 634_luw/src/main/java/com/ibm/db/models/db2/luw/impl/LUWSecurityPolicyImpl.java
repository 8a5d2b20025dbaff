package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWSecurityPolicy;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUWSecurityPolicy</b></em>'.
 * @generated
 */
public class LUWSecurityPolicyImpl extends SQLObjectImpl implements LUWSecurityPolicy {
	/**
	 * @generated
	 */
	public LUWSecurityPolicyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_SECURITY_POLICY;
	}

} //LUWSecurityPolicyImpl
