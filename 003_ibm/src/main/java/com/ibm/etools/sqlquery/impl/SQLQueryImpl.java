package com.ibm.etools.sqlquery.impl;

import com.ibm.etools.sqlquery.SQLQuery;
import com.ibm.etools.sqlquery.SQLQueryPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>SQLQuery</b></em>'.
 * @generated
 */
public class SQLQueryImpl extends SQLStatementImpl implements SQLQuery {
	/**
	 * @generated
	 */
	public SQLQueryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQueryPackage.Literals.SQL_QUERY;
	}

	/**
	 * The query's SQL text.
	 * @generated NOT
	 */
	@Override
	public String toString() {
		return getSQLText();
	}

} //SQLQueryImpl
