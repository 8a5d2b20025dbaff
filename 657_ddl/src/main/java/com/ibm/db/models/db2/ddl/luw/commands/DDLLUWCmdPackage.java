package com.ibm.db.models.db2.ddl.luw.commands;

import com.ibm.db.models.db2.ddl.DDLPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.db2.ddl.luw.commands.DDLLUWCmdFactory
 * @model kind="package"
 * @generated
 */
public interface DDLLUWCmdPackage extends EPackage {
	String eNAME = "commands";

	String eNS_URI = "http:///com/ibm/db/models/db2/ddl/luw/commands.ecore";

	String eNS_PREFIX = "luwcommands";

	DDLLUWCmdPackage eINSTANCE = com.ibm.db.models.db2.ddl.luw.commands.impl.DDLLUWCmdPackageImpl.init();

	int LUW_CREATE_DATABASE_STATEMENT = 0;

	int LUW_CREATE_DATABASE_STATEMENT__SQL_SOURCE_INFO = DDLPackage.CREATE_STATEMENT__SQL_SOURCE_INFO;

	int LUW_CREATE_DATABASE_STATEMENT_FEATURE_COUNT = DDLPackage.CREATE_STATEMENT_FEATURE_COUNT + 0;

	int LUW_DROP_DATABASE_STATEMENT = 1;

	int LUW_DROP_DATABASE_STATEMENT__SQL_SOURCE_INFO = DDLPackage.DROP_STATEMENT__SQL_SOURCE_INFO;

	int LUW_DROP_DATABASE_STATEMENT_FEATURE_COUNT = DDLPackage.DROP_STATEMENT_FEATURE_COUNT + 0;

	EClass getLuwCreateDatabaseStatement();

	EClass getLuwDropDatabaseStatement();

	DDLLUWCmdFactory getDDLLUWCmdFactory();

	interface Literals {
		EClass LUW_CREATE_DATABASE_STATEMENT = eINSTANCE.getLuwCreateDatabaseStatement();

		EClass LUW_DROP_DATABASE_STATEMENT = eINSTANCE.getLuwDropDatabaseStatement();
	}

} //DDLLUWCmdPackage
