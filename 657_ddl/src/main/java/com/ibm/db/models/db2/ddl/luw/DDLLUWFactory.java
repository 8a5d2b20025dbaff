package com.ibm.db.models.db2.ddl.luw;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.db2.ddl.luw.DDLLUWPackage
 * @generated
 */
public interface DDLLUWFactory extends EFactory {
	DDLLUWFactory eINSTANCE = com.ibm.db.models.db2.ddl.luw.impl.DDLLUWFactoryImpl.init();

	LuwTwoPartNameElement createLuwTwoPartNameElement();

	LuwSpanElement createLuwSpanElement();

	CommitStatement createCommitStatement();

	LuwFlushPackageStatement createLuwFlushPackageStatement();

	LuwInsertStatement createLuwInsertStatement();

	LuwDMLStatement createLuwDMLStatement();

	LuwRenameStatement createLuwRenameStatement();

	LuwConnectStatement createLuwConnectStatement();

	LuwObjectNameElement createLuwObjectNameElement();

	LuwRoutineSpecElement createLuwRoutineSpecElement();

	LuwGrantStatement createLuwGrantStatement();

	LuwRevokeStatement createLuwRevokeStatement();

	LuwCreateAstWithColumnElement createLuwCreateAstWithColumnElement();

	LuwCreateSummaryWithColumnElement createLuwCreateSummaryWithColumnElement();

	LuwCreateTableAsQueryElement createLuwCreateTableAsQueryElement();

	LuwCreateTableLikeElement createLuwCreateTableLikeElement();

	LuwCreateTableStatement createLuwCreateTableStatement();

	LuwAlterTableStatement createLuwAlterTableStatement();

	LuwDropTableStatement createLuwDropTableStatement();

	LuwAlterViewStatement createLuwAlterViewStatement();

	LuwDropViewStatement createLuwDropViewStatement();

	LuwDropAliasStatement createLuwDropAliasStatement();

	LuwDropFunctionStatement createLuwDropFunctionStatement();

	LuwDropTriggerStatement createLuwDropTriggerStatement();

	LuwDropIndexStatement createLuwDropIndexStatement();

	LuwDropTypeStatement createLuwDropTypeStatement();

	LuwDropDistinctTypeStatement createLuwDropDistinctTypeStatement();

	LuwCreateServerStatement createLuwCreateServerStatement();

	LuwCreateUserMappingStatement createLuwCreateUserMappingStatement();

	LuwAlterUserMappingStatement createLuwAlterUserMappingStatement();

	LuwColumnDefinition createLuwColumnDefinition();

	LuwParamElement createLuwParamElement();

	LuwArgumentOptionElement createLuwArgumentOptionElement();

	LuwReturnElement createLuwReturnElement();

	LuwCreateProcedureStatement createLuwCreateProcedureStatement();

	LuwCreateFunctionStatement createLuwCreateFunctionStatement();

	LuwCreateTriggerStatement createLuwCreateTriggerStatement();

	LuwPLSQLPackageProtoProcedure createLuwPLSQLPackageProtoProcedure();

	LuwPLSQLPackageProtoFunction createLuwPLSQLPackageProtoFunction();

	LuwPLSQLPackageBodyProcedure createLuwPLSQLPackageBodyProcedure();

	LuwPLSQLPackageBodyFunction createLuwPLSQLPackageBodyFunction();

	LuwCreatePLSQLPackageStatement createLuwCreatePLSQLPackageStatement();

	LuwCreatePLSQLPackageBodyStatement createLuwCreatePLSQLPackageBodyStatement();

	DDLLUWPackage getDDLLUWPackage();

} //DDLLUWFactory
