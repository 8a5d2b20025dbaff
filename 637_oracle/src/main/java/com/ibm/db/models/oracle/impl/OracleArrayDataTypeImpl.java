package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleArrayDataType;
import com.ibm.db.models.oracle.OracleModelPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.ArrayDataTypeImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>OracleArrayDataType</b></em>'.
 * @generated
 */
public class OracleArrayDataTypeImpl extends ArrayDataTypeImpl implements OracleArrayDataType {
	/**
	 * @generated
	 */
	public OracleArrayDataTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_ARRAY_DATA_TYPE;
	}

} //OracleArrayDataTypeImpl
