package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.db2.impl.DB2ExtendedOptionsImpl;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OracleModelPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>OracleExtendedOption</b></em>'.
 * @generated
 */
public class OracleExtendedOptionImpl extends DB2ExtendedOptionsImpl implements OracleExtendedOption {
	/**
	 * @generated
	 */
	public OracleExtendedOptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_EXTENDED_OPTION;
	}

} //OracleExtendedOptionImpl
