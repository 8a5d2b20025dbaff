package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryContext;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SQLQueryContext</b></em>'.
 * @generated
 */
public class SQLQueryContextImpl extends EObjectImpl implements SQLQueryContext {
	/**
	 * @generated
	 */
	public SQLQueryContextImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_QUERY_CONTEXT;
	}

} //SQLQueryContextImpl
