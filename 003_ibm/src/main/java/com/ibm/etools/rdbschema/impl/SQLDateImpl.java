package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLDate;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>SQLDate</b></em>'.
 * @generated
 */
public class SQLDateImpl extends SQLTemporalTypeImpl implements SQLDate {
	/**
	 * @generated
	 */
	public SQLDateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_DATE;
	}

} //SQLDateImpl
