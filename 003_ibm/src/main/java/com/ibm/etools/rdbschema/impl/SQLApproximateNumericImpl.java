package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLApproximateNumeric;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>SQLApproximateNumeric</b></em>'.
 * @generated
 */
public class SQLApproximateNumericImpl extends SQLNumericTypesImpl implements SQLApproximateNumeric {
	/**
	 * @generated
	 */
	public SQLApproximateNumericImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_APPROXIMATE_NUMERIC;
	}

} //SQLApproximateNumericImpl
