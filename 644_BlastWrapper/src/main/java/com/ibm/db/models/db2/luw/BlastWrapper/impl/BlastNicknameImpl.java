package com.ibm.db.models.db2.luw.BlastWrapper.impl;

import com.ibm.db.models.db2.luw.BlastWrapper.BlastNickname;
import com.ibm.db.models.db2.luw.BlastWrapper.BlastWrapperPackage;
import com.ibm.db.models.db2.luw.impl.LUWNicknameImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>BlastNickname</b></em>'.
 * @generated
 */
public class BlastNicknameImpl extends LUWNicknameImpl implements BlastNickname {
	/**
	 * @generated
	 */
	public BlastNicknameImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return BlastWrapperPackage.Literals.BLAST_NICKNAME;
	}

} //BlastNicknameImpl
