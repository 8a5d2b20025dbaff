package com.ibm.etools.sqlquery.impl;

import com.ibm.etools.rdbschema.impl.RDBAbstractColumnImpl;
import com.ibm.etools.sqlquery.SQLQueryPackage;
import com.ibm.etools.sqlquery.SQLTransientColumn;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>SQLTransientColumn</b></em>'.
 * @generated
 */
public class SQLTransientColumnImpl extends RDBAbstractColumnImpl implements SQLTransientColumn {
	/**
	 * @generated
	 */
	public SQLTransientColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQueryPackage.Literals.SQL_TRANSIENT_COLUMN;
	}

} //SQLTransientColumnImpl
