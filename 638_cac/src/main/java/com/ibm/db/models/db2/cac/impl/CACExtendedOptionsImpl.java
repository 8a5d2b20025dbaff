package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACExtendedOptions;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.impl.DB2ExtendedOptionsImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CACExtendedOptions</b></em>'.
 * @generated
 */
public class CACExtendedOptionsImpl extends DB2ExtendedOptionsImpl implements CACExtendedOptions {
	/**
	 * @generated
	 */
	public CACExtendedOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_EXTENDED_OPTIONS;
	}

} //CACExtendedOptionsImpl
