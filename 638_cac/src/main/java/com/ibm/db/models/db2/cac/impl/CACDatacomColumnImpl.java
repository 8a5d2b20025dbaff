package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACDatacomColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CACDatacomColumn</b></em>'.
 * @generated
 */
public class CACDatacomColumnImpl extends CACColumnImpl implements CACDatacomColumn {
	/**
	 * @generated
	 */
	public CACDatacomColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_DATACOM_COLUMN;
	}

} //CACDatacomColumnImpl
