package com.ibm.etools.sqlquery;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.etools.sqlquery.SQLQueryPackage
 * @generated
 */
public interface SQLQueryFactory extends EFactory {
	SQLQueryFactory eINSTANCE = com.ibm.etools.sqlquery.impl.SQLQueryFactoryImpl.init();

	SQLStatement createSQLStatement();

	SQLQuery createSQLQuery();

	RDBView createRDBView();

	SQLTransientColumn createSQLTransientColumn();

	SQLQueryPackage getSQLQueryPackage();

} //SQLQueryFactory
