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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class SQLQueryAdapterFactory extends AdapterFactoryImpl {
	protected static SQLQueryPackage modelPackage;

	public SQLQueryAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = SQLQueryPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected SQLQuerySwitch<Adapter> modelSwitch =
		new SQLQuerySwitch<Adapter>() {
			@Override
			public Adapter caseSQLStatement(SQLStatement object) {
				return createSQLStatementAdapter();
			}
			@Override
			public Adapter caseSQLQuery(SQLQuery object) {
				return createSQLQueryAdapter();
			}
			@Override
			public Adapter caseRDBView(RDBView object) {
				return createRDBViewAdapter();
			}
			@Override
			public Adapter caseSQLTransientColumn(SQLTransientColumn object) {
				return createSQLTransientColumnAdapter();
			}
			@Override
			public Adapter caseRDBAbstractTable(RDBAbstractTable object) {
				return createRDBAbstractTableAdapter();
			}
			@Override
			public Adapter caseRDBDocumentRoot(RDBDocumentRoot object) {
				return createRDBDocumentRootAdapter();
			}
			@Override
			public Adapter caseRDBAbstractColumn(RDBAbstractColumn object) {
				return createRDBAbstractColumnAdapter();
			}
			@Override
			public Adapter caseRDBMember(RDBMember object) {
				return createRDBMemberAdapter();
			}
			@Override
			public Adapter caseRDBField(RDBField object) {
				return createRDBFieldAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createSQLStatementAdapter() {
		return null;
	}

	public Adapter createSQLQueryAdapter() {
		return null;
	}

	public Adapter createRDBViewAdapter() {
		return null;
	}

	public Adapter createSQLTransientColumnAdapter() {
		return null;
	}

	public Adapter createRDBAbstractTableAdapter() {
		return null;
	}

	public Adapter createRDBDocumentRootAdapter() {
		return null;
	}

	public Adapter createRDBAbstractColumnAdapter() {
		return null;
	}

	public Adapter createRDBMemberAdapter() {
		return null;
	}

	public Adapter createRDBFieldAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //SQLQueryAdapterFactory
