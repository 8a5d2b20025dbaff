package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACUser;
import org.eclipse.datatools.modelbase.sql.accesscontrol.impl.UserImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CACUser</b></em>'.
 * @generated
 */
public class CACUserImpl extends UserImpl implements CACUser {
	/**
	 * @generated
	 */
	public CACUserImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_USER;
	}

} //CACUserImpl
