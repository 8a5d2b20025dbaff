package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLTemporalType;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>SQLTemporalType</b></em>'.
 * @generated
 */
public class SQLTemporalTypeImpl extends RDBPredefinedTypeImpl implements SQLTemporalType {
	/**
	 * @generated
	 */
	public SQLTemporalTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_TEMPORAL_TYPE;
	}

} //SQLTemporalTypeImpl
