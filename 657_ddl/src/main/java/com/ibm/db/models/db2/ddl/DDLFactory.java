package com.ibm.db.models.db2.ddl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.db2.ddl.DDLPackage
 * @generated
 */
public interface DDLFactory extends EFactory {
	DDLFactory eINSTANCE = com.ibm.db.models.db2.ddl.impl.DDLFactoryImpl.init();

	SQLSourceInfo createSQLSourceInfo();

	DDLPackage getDDLPackage();

} //DDLFactory
