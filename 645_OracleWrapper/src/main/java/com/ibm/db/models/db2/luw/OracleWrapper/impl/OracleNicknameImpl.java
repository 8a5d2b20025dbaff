package com.ibm.db.models.db2.luw.OracleWrapper.impl;

import com.ibm.db.models.db2.luw.OracleWrapper.OracleNickname;
import com.ibm.db.models.db2.luw.OracleWrapper.OracleWrapperPackage;
import com.ibm.db.models.db2.luw.impl.LUWNicknameImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>OracleNickname</b></em>'.
 * @generated
 */
public class OracleNicknameImpl extends LUWNicknameImpl implements OracleNickname {
	/**
	 * @generated
	 */
	public OracleNicknameImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleWrapperPackage.Literals.ORACLE_NICKNAME;
	}

} //OracleNicknameImpl
