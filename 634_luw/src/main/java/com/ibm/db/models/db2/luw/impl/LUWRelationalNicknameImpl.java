package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWRelationalNickname;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUWRelationalNickname</b></em>'.
 * @generated
 */
public class LUWRelationalNicknameImpl extends LUWNicknameImpl implements LUWRelationalNickname {
	/**
	 * @generated
	 */
	public LUWRelationalNicknameImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_RELATIONAL_NICKNAME;
	}

} //LUWRelationalNicknameImpl
