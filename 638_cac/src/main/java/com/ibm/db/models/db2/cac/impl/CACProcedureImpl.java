package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACProcedure;
import com.ibm.db.models.db2.impl.DB2ProcedureImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CACProcedure</b></em>'.
 * @generated
 */
public class CACProcedureImpl extends DB2ProcedureImpl implements CACProcedure {
	/**
	 * @generated
	 */
	public CACProcedureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_PROCEDURE;
	}

} //CACProcedureImpl
