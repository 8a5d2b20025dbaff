package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLExactNumeric;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>SQLExactNumeric</b></em>'.
 * @generated
 */
public class SQLExactNumericImpl extends SQLNumericTypesImpl implements SQLExactNumeric {
	/**
	 * @generated
	 */
	public SQLExactNumericImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_EXACT_NUMERIC;
	}

} //SQLExactNumericImpl
