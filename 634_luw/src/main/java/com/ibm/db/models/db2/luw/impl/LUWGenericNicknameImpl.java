package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWGenericNickname;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUWGenericNickname</b></em>'.
 * @generated
 */
public class LUWGenericNicknameImpl extends LUWNicknameImpl implements LUWGenericNickname {
	/**
	 * @generated
	 */
	public LUWGenericNicknameImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_GENERIC_NICKNAME;
	}

} //LUWGenericNicknameImpl
