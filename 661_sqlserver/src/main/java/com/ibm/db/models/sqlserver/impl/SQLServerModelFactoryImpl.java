package com.ibm.db.models.sqlserver.impl;

import com.ibm.db.models.sqlserver.SQLServerDistinctUserDefinedType;
import com.ibm.db.models.sqlserver.SQLServerModelFactory;
import com.ibm.db.models.sqlserver.SQLServerModelPackage;
import com.ibm.db.models.sqlserver.SQLServerView;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class SQLServerModelFactoryImpl extends EFactoryImpl implements SQLServerModelFactory {
	public static SQLServerModelFactory init() {
		try {
			SQLServerModelFactory theSQLServerModelFactory = (SQLServerModelFactory)EPackage.Registry.INSTANCE.getEFactory(SQLServerModelPackage.eNS_URI);
			if (theSQLServerModelFactory != null) {
				return theSQLServerModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SQLServerModelFactoryImpl();
	}

	public SQLServerModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case SQLServerModelPackage.SQL_SERVER_DISTINCT_USER_DEFINED_TYPE: return createSQLServerDistinctUserDefinedType();
			case SQLServerModelPackage.SQL_SERVER_VIEW: return createSQLServerView();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public SQLServerDistinctUserDefinedType createSQLServerDistinctUserDefinedType() {
		SQLServerDistinctUserDefinedTypeImpl sqlServerDistinctUserDefinedType = new SQLServerDistinctUserDefinedTypeImpl();
		return sqlServerDistinctUserDefinedType;
	}

	public SQLServerView createSQLServerView() {
		SQLServerViewImpl sqlServerView = new SQLServerViewImpl();
		return sqlServerView;
	}

	public SQLServerModelPackage getSQLServerModelPackage() {
		return (SQLServerModelPackage)getEPackage();
	}

} //SQLServerModelFactoryImpl
