package com.ibm.etools.sqlquery.impl;

import com.ibm.etools.sqlquery.RDBView;
import com.ibm.etools.sqlquery.SQLQuery;
import com.ibm.etools.sqlquery.SQLQueryFactory;
import com.ibm.etools.sqlquery.SQLQueryPackage;
import com.ibm.etools.sqlquery.SQLStatement;
import com.ibm.etools.sqlquery.SQLTransientColumn;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class SQLQueryFactoryImpl extends EFactoryImpl implements SQLQueryFactory {
	public static SQLQueryFactory init() {
		try {
			SQLQueryFactory theSQLQueryFactory = (SQLQueryFactory)EPackage.Registry.INSTANCE.getEFactory(SQLQueryPackage.eNS_URI);
			if (theSQLQueryFactory != null) {
				return theSQLQueryFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SQLQueryFactoryImpl();
	}

	public SQLQueryFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case SQLQueryPackage.SQL_STATEMENT: return createSQLStatement();
			case SQLQueryPackage.SQL_QUERY: return createSQLQuery();
			case SQLQueryPackage.RDB_VIEW: return createRDBView();
			case SQLQueryPackage.SQL_TRANSIENT_COLUMN: return createSQLTransientColumn();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public SQLStatement createSQLStatement() {
		SQLStatementImpl sqlStatement = new SQLStatementImpl();
		return sqlStatement;
	}

	public SQLQuery createSQLQuery() {
		SQLQueryImpl sqlQuery = new SQLQueryImpl();
		return sqlQuery;
	}

	public RDBView createRDBView() {
		RDBViewImpl rdbView = new RDBViewImpl();
		return rdbView;
	}

	public SQLTransientColumn createSQLTransientColumn() {
		SQLTransientColumnImpl sqlTransientColumn = new SQLTransientColumnImpl();
		return sqlTransientColumn;
	}

	public SQLQueryPackage getSQLQueryPackage() {
		return (SQLQueryPackage)getEPackage();
	}

} //SQLQueryFactoryImpl
