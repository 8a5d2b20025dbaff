package com.ibm.db.models.informix.tables;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.informix.tables.TablesPackage
 * @generated
 */
public interface TablesFactory extends EFactory {
	TablesFactory eINSTANCE = com.ibm.db.models.informix.tables.impl.TablesFactoryImpl.init();

	InformixTable createInformixTable();

	InformixFragment createInformixFragment();

	InformixExpressionFragment createInformixExpressionFragment();

	InformixTrigger createInformixTrigger();

	TablesPackage getTablesPackage();

} //TablesFactory
