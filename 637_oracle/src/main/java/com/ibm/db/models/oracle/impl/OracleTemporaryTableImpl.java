package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTemporaryTable;
import org.eclipse.datatools.modelbase.sql.tables.impl.TemporaryTableImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>OracleTemporaryTable</b></em>'.
 * @generated
 */
public class OracleTemporaryTableImpl extends TemporaryTableImpl implements OracleTemporaryTable {
	/**
	 * @generated
	 */
	public OracleTemporaryTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_TEMPORARY_TABLE;
	}

} //OracleTemporaryTableImpl
