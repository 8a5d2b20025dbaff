package com.ibm.db.models.db2.ddl.luw.commands;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.db2.ddl.luw.commands.DDLLUWCmdPackage
 * @generated
 */
public interface DDLLUWCmdFactory extends EFactory {
	DDLLUWCmdFactory eINSTANCE = com.ibm.db.models.db2.ddl.luw.commands.impl.DDLLUWCmdFactoryImpl.init();

	LuwCreateDatabaseStatement createLuwCreateDatabaseStatement();

	LuwDropDatabaseStatement createLuwDropDatabaseStatement();

	DDLLUWCmdPackage getDDLLUWCmdPackage();

} //DDLLUWCmdFactory
