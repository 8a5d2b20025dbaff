package com.ibm.etools.sqlquery.util;

import com.ibm.etools.rdbschema.RDBAbstractColumn;
import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBDocumentRoot;
import com.ibm.etools.rdbschema.RDBField;
import com.ibm.etools.rdbschema.RDBMember;
import com.ibm.etools.sqlquery.RDBView;
import com.ibm.etools.sqlquery.SQLQuery;
import com.ibm.etools.sqlquery.SQLQueryPackage;
import com.ibm.etools.sqlquery.SQLStatement;
import com.ibm.etools.sqlquery.SQLTransientColumn;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class SQLQuerySwitch<T> extends Switch<T> {
	protected static SQLQueryPackage modelPackage;

	public SQLQuerySwitch() {
		if (modelPackage == null) {
			modelPackage = SQLQueryPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case SQLQueryPackage.SQL_STATEMENT: {
				SQLStatement sqlStatement = (SQLStatement)theEObject;
				T result = caseSQLStatement(sqlStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SQLQueryPackage.SQL_QUERY: {
				SQLQuery sqlQuery = (SQLQuery)theEObject;
				T result = caseSQLQuery(sqlQuery);
				if (result == null) result = caseSQLStatement(sqlQuery);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SQLQueryPackage.RDB_VIEW: {
				RDBView rdbView = (RDBView)theEObject;
				T result = caseRDBView(rdbView);
				if (result == null) result = caseRDBAbstractTable(rdbView);
				if (result == null) result = caseRDBDocumentRoot(rdbView);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SQLQueryPackage.SQL_TRANSIENT_COLUMN: {
				SQLTransientColumn sqlTransientColumn = (SQLTransientColumn)theEObject;
				T result = caseSQLTransientColumn(sqlTransientColumn);
				if (result == null) result = caseRDBAbstractColumn(sqlTransientColumn);
				if (result == null) result = caseRDBMember(sqlTransientColumn);
				if (result == null) result = caseRDBField(sqlTransientColumn);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseSQLStatement(SQLStatement object) {
		return null;
	}

	public T caseSQLQuery(SQLQuery object) {
		return null;
	}

	public T caseRDBView(RDBView object) {
		return null;
	}

	public T caseSQLTransientColumn(SQLTransientColumn object) {
		return null;
	}

	public T caseRDBAbstractTable(RDBAbstractTable object) {
		return null;
	}

	public T caseRDBDocumentRoot(RDBDocumentRoot object) {
		return null;
	}

	public T caseRDBAbstractColumn(RDBAbstractColumn object) {
		return null;
	}

	public T caseRDBMember(RDBMember object) {
		return null;
	}

	public T caseRDBField(RDBField object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //SQLQuerySwitch
