package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLBoolean;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>SQLBoolean</b></em>'.
 * @generated
 */
public class SQLBooleanImpl extends RDBPredefinedTypeImpl implements SQLBoolean {
	/**
	 * @generated
	 */
	public SQLBooleanImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_BOOLEAN;
	}

} //SQLBooleanImpl
