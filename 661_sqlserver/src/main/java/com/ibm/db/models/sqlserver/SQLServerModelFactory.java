package com.ibm.db.models.sqlserver;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.sqlserver.SQLServerModelPackage
 * @generated
 */
public interface SQLServerModelFactory extends EFactory {
	SQLServerModelFactory eINSTANCE = com.ibm.db.models.sqlserver.impl.SQLServerModelFactoryImpl.init();

	SQLServerDistinctUserDefinedType createSQLServerDistinctUserDefinedType();

	SQLServerView createSQLServerView();

	SQLServerModelPackage getSQLServerModelPackage();

} //SQLServerModelFactory
