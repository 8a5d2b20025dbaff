package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLNumericTypes;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>SQLNumericTypes</b></em>'.
 * @generated
 */
public class SQLNumericTypesImpl extends RDBPredefinedTypeImpl implements SQLNumericTypes {
	/**
	 * @generated
	 */
	public SQLNumericTypesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_NUMERIC_TYPES;
	}

} //SQLNumericTypesImpl
