package com.ibm.db.models.db2.ddl.luw.util;

import com.ibm.db.models.db2.ddl.AlterStatement;
import com.ibm.db.models.db2.ddl.ConnectStatement;
import com.ibm.db.models.db2.ddl.CreateStatement;
import com.ibm.db.models.db2.ddl.DDLStatement;
import com.ibm.db.models.db2.ddl.DropStatement;
import com.ibm.db.models.db2.ddl.GrantStatement;
import com.ibm.db.models.db2.ddl.RevokeStatement;
import com.ibm.db.models.db2.ddl.luw.CommitStatement;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwAlterTableStatement;
import com.ibm.db.models.db2.ddl.luw.LuwAlterUserMappingStatement;
import com.ibm.db.models.db2.ddl.luw.LuwAlterViewStatement;
import com.ibm.db.models.db2.ddl.luw.LuwArgumentOptionElement;
import com.ibm.db.models.db2.ddl.luw.LuwColumnDefinition;
import com.ibm.db.models.db2.ddl.luw.LuwConnectStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateAstWithColumnElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateFunctionStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreatePLSQLPackageBodyStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreatePLSQLPackageStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateProcedureStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateServerStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateSummaryWithColumnElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTableAsQueryElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTableLikeElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTableStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTriggerStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateUserMappingStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDMLStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropAliasStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropDistinctTypeStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropFunctionStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropIndexStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropTableStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropTriggerStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropTypeStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropViewStatement;
import com.ibm.db.models.db2.ddl.luw.LuwFlushPackageStatement;
import com.ibm.db.models.db2.ddl.luw.LuwGrantStatement;
import com.ibm.db.models.db2.ddl.luw.LuwInsertStatement;
import com.ibm.db.models.db2.ddl.luw.LuwObjectNameElement;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageBodyFunction;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageBodyProcedure;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageProtoFunction;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageProtoProcedure;
import com.ibm.db.models.db2.ddl.luw.LuwParamElement;
import com.ibm.db.models.db2.ddl.luw.LuwRenameStatement;
import com.ibm.db.models.db2.ddl.luw.LuwReturnElement;
import com.ibm.db.models.db2.ddl.luw.LuwRevokeStatement;
import com.ibm.db.models.db2.ddl.luw.LuwRoutineSpecElement;
import com.ibm.db.models.db2.ddl.luw.LuwSpanElement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class DDLLUWSwitch<T> extends Switch<T> {
	protected static DDLLUWPackage modelPackage;

	public DDLLUWSwitch() {
		if (modelPackage == null) {
			modelPackage = DDLLUWPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT: {
				LuwTwoPartNameElement luwTwoPartNameElement = (LuwTwoPartNameElement)theEObject;
				T result = caseLuwTwoPartNameElement(luwTwoPartNameElement);
				if (result == null) result = caseSQLObject(luwTwoPartNameElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_SPAN_ELEMENT: {
				LuwSpanElement luwSpanElement = (LuwSpanElement)theEObject;
				T result = caseLuwSpanElement(luwSpanElement);
				if (result == null) result = caseDDLStatement(luwSpanElement);
				if (result == null) result = caseSQLStatementDefault(luwSpanElement);
				if (result == null) result = caseSQLObject(luwSpanElement);
				if (result == null) result = caseSQLStatement(luwSpanElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.COMMIT_STATEMENT: {
				CommitStatement commitStatement = (CommitStatement)theEObject;
				T result = caseCommitStatement(commitStatement);
				if (result == null) result = caseDDLStatement(commitStatement);
				if (result == null) result = caseSQLStatementDefault(commitStatement);
				if (result == null) result = caseSQLObject(commitStatement);
				if (result == null) result = caseSQLStatement(commitStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_FLUSH_PACKAGE_STATEMENT: {
				LuwFlushPackageStatement luwFlushPackageStatement = (LuwFlushPackageStatement)theEObject;
				T result = caseLuwFlushPackageStatement(luwFlushPackageStatement);
				if (result == null) result = caseDDLStatement(luwFlushPackageStatement);
				if (result == null) result = caseSQLStatementDefault(luwFlushPackageStatement);
				if (result == null) result = caseSQLObject(luwFlushPackageStatement);
				if (result == null) result = caseSQLStatement(luwFlushPackageStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_INSERT_STATEMENT: {
				LuwInsertStatement luwInsertStatement = (LuwInsertStatement)theEObject;
				T result = caseLuwInsertStatement(luwInsertStatement);
				if (result == null) result = caseDDLStatement(luwInsertStatement);
				if (result == null) result = caseSQLStatementDefault(luwInsertStatement);
				if (result == null) result = caseSQLObject(luwInsertStatement);
				if (result == null) result = caseSQLStatement(luwInsertStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_DML_STATEMENT: {
				LuwDMLStatement luwDMLStatement = (LuwDMLStatement)theEObject;
				T result = caseLuwDMLStatement(luwDMLStatement);
				if (result == null) result = caseDDLStatement(luwDMLStatement);
				if (result == null) result = caseSQLStatementDefault(luwDMLStatement);
				if (result == null) result = caseSQLObject(luwDMLStatement);
				if (result == null) result = caseSQLStatement(luwDMLStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_RENAME_STATEMENT: {
				LuwRenameStatement luwRenameStatement = (LuwRenameStatement)theEObject;
				T result = caseLuwRenameStatement(luwRenameStatement);
				if (result == null) result = caseDDLStatement(luwRenameStatement);
				if (result == null) result = caseSQLStatementDefault(luwRenameStatement);
				if (result == null) result = caseSQLObject(luwRenameStatement);
				if (result == null) result = caseSQLStatement(luwRenameStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_CONNECT_STATEMENT: {
				LuwConnectStatement luwConnectStatement = (LuwConnectStatement)theEObject;
				T result = caseLuwConnectStatement(luwConnectStatement);
				if (result == null) result = caseConnectStatement(luwConnectStatement);
				if (result == null) result = caseDDLStatement(luwConnectStatement);
				if (result == null) result = caseSQLStatementDefault(luwConnectStatement);
				if (result == null) result = caseSQLObject(luwConnectStatement);
				if (result == null) result = caseSQLStatement(luwConnectStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT: {
				LuwObjectNameElement luwObjectNameElement = (LuwObjectNameElement)theEObject;
				T result = caseLuwObjectNameElement(luwObjectNameElement);
				if (result == null) result = caseSQLObject(luwObjectNameElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT: {
				LuwRoutineSpecElement luwRoutineSpecElement = (LuwRoutineSpecElement)theEObject;
				T result = caseLuwRoutineSpecElement(luwRoutineSpecElement);
				if (result == null) result = caseSQLObject(luwRoutineSpecElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_GRANT_STATEMENT: {
				LuwGrantStatement luwGrantStatement = (LuwGrantStatement)theEObject;
				T result = caseLuwGrantStatement(luwGrantStatement);
				if (result == null) result = caseGrantStatement(luwGrantStatement);
				if (result == null) result = caseDDLStatement(luwGrantStatement);
				if (result == null) result = caseSQLStatementDefault(luwGrantStatement);
				if (result == null) result = caseSQLObject(luwGrantStatement);
				if (result == null) result = caseSQLStatement(luwGrantStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_REVOKE_STATEMENT: {
				LuwRevokeStatement luwRevokeStatement = (LuwRevokeStatement)theEObject;
				T result = caseLuwRevokeStatement(luwRevokeStatement);
				if (result == null) result = caseRevokeStatement(luwRevokeStatement);
				if (result == null) result = caseDDLStatement(luwRevokeStatement);
				if (result == null) result = caseSQLStatementDefault(luwRevokeStatement);
				if (result == null) result = caseSQLObject(luwRevokeStatement);
				if (result == null) result = caseSQLStatement(luwRevokeStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_CREATE_AST_WITH_COLUMN_ELEMENT: {
				LuwCreateAstWithColumnElement luwCreateAstWithColumnElement = (LuwCreateAstWithColumnElement)theEObject;
				T result = caseLuwCreateAstWithColumnElement(luwCreateAstWithColumnElement);
				if (result == null) result = caseSQLObject(luwCreateAstWithColumnElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT: {
				LuwCreateSummaryWithColumnElement luwCreateSummaryWithColumnElement = (LuwCreateSummaryWithColumnElement)theEObject;
				T result = caseLuwCreateSummaryWithColumnElement(luwCreateSummaryWithColumnElement);
				if (result == null) result = caseSQLObject(luwCreateSummaryWithColumnElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT: {
				LuwCreateTableAsQueryElement luwCreateTableAsQueryElement = (LuwCreateTableAsQueryElement)theEObject;
				T result = caseLuwCreateTableAsQueryElement(luwCreateTableAsQueryElement);
				if (result == null) result = caseSQLObject(luwCreateTableAsQueryElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_CREATE_TABLE_LIKE_ELEMENT: {
				LuwCreateTableLikeElement luwCreateTableLikeElement = (LuwCreateTableLikeElement)theEObject;
				T result = caseLuwCreateTableLikeElement(luwCreateTableLikeElement);
				if (result == null) result = caseSQLObject(luwCreateTableLikeElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT: {
				LuwCreateTableStatement luwCreateTableStatement = (LuwCreateTableStatement)theEObject;
				T result = caseLuwCreateTableStatement(luwCreateTableStatement);
				if (result == null) result = caseCreateStatement(luwCreateTableStatement);
				if (result == null) result = caseDDLStatement(luwCreateTableStatement);
				if (result == null) result = caseSQLStatementDefault(luwCreateTableStatement);
				if (result == null) result = caseSQLObject(luwCreateTableStatement);
				if (result == null) result = caseSQLStatement(luwCreateTableStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_ALTER_TABLE_STATEMENT: {
				LuwAlterTableStatement luwAlterTableStatement = (LuwAlterTableStatement)theEObject;
				T result = caseLuwAlterTableStatement(luwAlterTableStatement);
				if (result == null) result = caseAlterStatement(luwAlterTableStatement);
				if (result == null) result = caseDDLStatement(luwAlterTableStatement);
				if (result == null) result = caseSQLStatementDefault(luwAlterTableStatement);
				if (result == null) result = caseSQLObject(luwAlterTableStatement);
				if (result == null) result = caseSQLStatement(luwAlterTableStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_DROP_TABLE_STATEMENT: {
				LuwDropTableStatement luwDropTableStatement = (LuwDropTableStatement)theEObject;
				T result = caseLuwDropTableStatement(luwDropTableStatement);
				if (result == null) result = caseDropStatement(luwDropTableStatement);
				if (result == null) result = caseDDLStatement(luwDropTableStatement);
				if (result == null) result = caseSQLStatementDefault(luwDropTableStatement);
				if (result == null) result = caseSQLObject(luwDropTableStatement);
				if (result == null) result = caseSQLStatement(luwDropTableStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_ALTER_VIEW_STATEMENT: {
				LuwAlterViewStatement luwAlterViewStatement = (LuwAlterViewStatement)theEObject;
				T result = caseLuwAlterViewStatement(luwAlterViewStatement);
				if (result == null) result = caseAlterStatement(luwAlterViewStatement);
				if (result == null) result = caseDDLStatement(luwAlterViewStatement);
				if (result == null) result = caseSQLStatementDefault(luwAlterViewStatement);
				if (result == null) result = caseSQLObject(luwAlterViewStatement);
				if (result == null) result = caseSQLStatement(luwAlterViewStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_DROP_VIEW_STATEMENT: {
				LuwDropViewStatement luwDropViewStatement = (LuwDropViewStatement)theEObject;
				T result = caseLuwDropViewStatement(luwDropViewStatement);
				if (result == null) result = caseDropStatement(luwDropViewStatement);
				if (result == null) result = caseDDLStatement(luwDropViewStatement);
				if (result == null) result = caseSQLStatementDefault(luwDropViewStatement);
				if (result == null) result = caseSQLObject(luwDropViewStatement);
				if (result == null) result = caseSQLStatement(luwDropViewStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_DROP_ALIAS_STATEMENT: {
				LuwDropAliasStatement luwDropAliasStatement = (LuwDropAliasStatement)theEObject;
				T result = caseLuwDropAliasStatement(luwDropAliasStatement);
				if (result == null) result = caseDropStatement(luwDropAliasStatement);
				if (result == null) result = caseDDLStatement(luwDropAliasStatement);
				if (result == null) result = caseSQLStatementDefault(luwDropAliasStatement);
				if (result == null) result = caseSQLObject(luwDropAliasStatement);
				if (result == null) result = caseSQLStatement(luwDropAliasStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_DROP_FUNCTION_STATEMENT: {
				LuwDropFunctionStatement luwDropFunctionStatement = (LuwDropFunctionStatement)theEObject;
				T result = caseLuwDropFunctionStatement(luwDropFunctionStatement);
				if (result == null) result = caseDropStatement(luwDropFunctionStatement);
				if (result == null) result = caseDDLStatement(luwDropFunctionStatement);
				if (result == null) result = caseSQLStatementDefault(luwDropFunctionStatement);
				if (result == null) result = caseSQLObject(luwDropFunctionStatement);
				if (result == null) result = caseSQLStatement(luwDropFunctionStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_DROP_TRIGGER_STATEMENT: {
				LuwDropTriggerStatement luwDropTriggerStatement = (LuwDropTriggerStatement)theEObject;
				T result = caseLuwDropTriggerStatement(luwDropTriggerStatement);
				if (result == null) result = caseDropStatement(luwDropTriggerStatement);
				if (result == null) result = caseDDLStatement(luwDropTriggerStatement);
				if (result == null) result = caseSQLStatementDefault(luwDropTriggerStatement);
				if (result == null) result = caseSQLObject(luwDropTriggerStatement);
				if (result == null) result = caseSQLStatement(luwDropTriggerStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_DROP_INDEX_STATEMENT: {
				LuwDropIndexStatement luwDropIndexStatement = (LuwDropIndexStatement)theEObject;
				T result = caseLuwDropIndexStatement(luwDropIndexStatement);
				if (result == null) result = caseDropStatement(luwDropIndexStatement);
				if (result == null) result = caseDDLStatement(luwDropIndexStatement);
				if (result == null) result = caseSQLStatementDefault(luwDropIndexStatement);
				if (result == null) result = caseSQLObject(luwDropIndexStatement);
				if (result == null) result = caseSQLStatement(luwDropIndexStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_DROP_TYPE_STATEMENT: {
				LuwDropTypeStatement luwDropTypeStatement = (LuwDropTypeStatement)theEObject;
				T result = caseLuwDropTypeStatement(luwDropTypeStatement);
				if (result == null) result = caseDropStatement(luwDropTypeStatement);
				if (result == null) result = caseDDLStatement(luwDropTypeStatement);
				if (result == null) result = caseSQLStatementDefault(luwDropTypeStatement);
				if (result == null) result = caseSQLObject(luwDropTypeStatement);
				if (result == null) result = caseSQLStatement(luwDropTypeStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_DROP_DISTINCT_TYPE_STATEMENT: {
				LuwDropDistinctTypeStatement luwDropDistinctTypeStatement = (LuwDropDistinctTypeStatement)theEObject;
				T result = caseLuwDropDistinctTypeStatement(luwDropDistinctTypeStatement);
				if (result == null) result = caseDropStatement(luwDropDistinctTypeStatement);
				if (result == null) result = caseDDLStatement(luwDropDistinctTypeStatement);
				if (result == null) result = caseSQLStatementDefault(luwDropDistinctTypeStatement);
				if (result == null) result = caseSQLObject(luwDropDistinctTypeStatement);
				if (result == null) result = caseSQLStatement(luwDropDistinctTypeStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_CREATE_SERVER_STATEMENT: {
				LuwCreateServerStatement luwCreateServerStatement = (LuwCreateServerStatement)theEObject;
				T result = caseLuwCreateServerStatement(luwCreateServerStatement);
				if (result == null) result = caseCreateStatement(luwCreateServerStatement);
				if (result == null) result = caseDDLStatement(luwCreateServerStatement);
				if (result == null) result = caseSQLStatementDefault(luwCreateServerStatement);
				if (result == null) result = caseSQLObject(luwCreateServerStatement);
				if (result == null) result = caseSQLStatement(luwCreateServerStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_CREATE_USER_MAPPING_STATEMENT: {
				LuwCreateUserMappingStatement luwCreateUserMappingStatement = (LuwCreateUserMappingStatement)theEObject;
				T result = caseLuwCreateUserMappingStatement(luwCreateUserMappingStatement);
				if (result == null) result = caseCreateStatement(luwCreateUserMappingStatement);
				if (result == null) result = caseDDLStatement(luwCreateUserMappingStatement);
				if (result == null) result = caseSQLStatementDefault(luwCreateUserMappingStatement);
				if (result == null) result = caseSQLObject(luwCreateUserMappingStatement);
				if (result == null) result = caseSQLStatement(luwCreateUserMappingStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_ALTER_USER_MAPPING_STATEMENT: {
				LuwAlterUserMappingStatement luwAlterUserMappingStatement = (LuwAlterUserMappingStatement)theEObject;
				T result = caseLuwAlterUserMappingStatement(luwAlterUserMappingStatement);
				if (result == null) result = caseAlterStatement(luwAlterUserMappingStatement);
				if (result == null) result = caseDDLStatement(luwAlterUserMappingStatement);
				if (result == null) result = caseSQLStatementDefault(luwAlterUserMappingStatement);
				if (result == null) result = caseSQLObject(luwAlterUserMappingStatement);
				if (result == null) result = caseSQLStatement(luwAlterUserMappingStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_COLUMN_DEFINITION: {
				LuwColumnDefinition luwColumnDefinition = (LuwColumnDefinition)theEObject;
				T result = caseLuwColumnDefinition(luwColumnDefinition);
				if (result == null) result = caseSQLObject(luwColumnDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_PARAM_ELEMENT: {
				LuwParamElement luwParamElement = (LuwParamElement)theEObject;
				T result = caseLuwParamElement(luwParamElement);
				if (result == null) result = caseSQLObject(luwParamElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_ARGUMENT_OPTION_ELEMENT: {
				LuwArgumentOptionElement luwArgumentOptionElement = (LuwArgumentOptionElement)theEObject;
				T result = caseLuwArgumentOptionElement(luwArgumentOptionElement);
				if (result == null) result = caseSQLObject(luwArgumentOptionElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_RETURN_ELEMENT: {
				LuwReturnElement luwReturnElement = (LuwReturnElement)theEObject;
				T result = caseLuwReturnElement(luwReturnElement);
				if (result == null) result = caseSQLObject(luwReturnElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT: {
				LuwCreateProcedureStatement luwCreateProcedureStatement = (LuwCreateProcedureStatement)theEObject;
				T result = caseLuwCreateProcedureStatement(luwCreateProcedureStatement);
				if (result == null) result = caseCreateStatement(luwCreateProcedureStatement);
				if (result == null) result = caseDDLStatement(luwCreateProcedureStatement);
				if (result == null) result = caseSQLStatementDefault(luwCreateProcedureStatement);
				if (result == null) result = caseSQLObject(luwCreateProcedureStatement);
				if (result == null) result = caseSQLStatement(luwCreateProcedureStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT: {
				LuwCreateFunctionStatement luwCreateFunctionStatement = (LuwCreateFunctionStatement)theEObject;
				T result = caseLuwCreateFunctionStatement(luwCreateFunctionStatement);
				if (result == null) result = caseCreateStatement(luwCreateFunctionStatement);
				if (result == null) result = caseDDLStatement(luwCreateFunctionStatement);
				if (result == null) result = caseSQLStatementDefault(luwCreateFunctionStatement);
				if (result == null) result = caseSQLObject(luwCreateFunctionStatement);
				if (result == null) result = caseSQLStatement(luwCreateFunctionStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_CREATE_TRIGGER_STATEMENT: {
				LuwCreateTriggerStatement luwCreateTriggerStatement = (LuwCreateTriggerStatement)theEObject;
				T result = caseLuwCreateTriggerStatement(luwCreateTriggerStatement);
				if (result == null) result = caseCreateStatement(luwCreateTriggerStatement);
				if (result == null) result = caseDDLStatement(luwCreateTriggerStatement);
				if (result == null) result = caseSQLStatementDefault(luwCreateTriggerStatement);
				if (result == null) result = caseSQLObject(luwCreateTriggerStatement);
				if (result == null) result = caseSQLStatement(luwCreateTriggerStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_PROTO_PROCEDURE: {
				LuwPLSQLPackageProtoProcedure luwPLSQLPackageProtoProcedure = (LuwPLSQLPackageProtoProcedure)theEObject;
				T result = caseLuwPLSQLPackageProtoProcedure(luwPLSQLPackageProtoProcedure);
				if (result == null) result = caseSQLObject(luwPLSQLPackageProtoProcedure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_PROTO_FUNCTION: {
				LuwPLSQLPackageProtoFunction luwPLSQLPackageProtoFunction = (LuwPLSQLPackageProtoFunction)theEObject;
				T result = caseLuwPLSQLPackageProtoFunction(luwPLSQLPackageProtoFunction);
				if (result == null) result = caseSQLObject(luwPLSQLPackageProtoFunction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_BODY_PROCEDURE: {
				LuwPLSQLPackageBodyProcedure luwPLSQLPackageBodyProcedure = (LuwPLSQLPackageBodyProcedure)theEObject;
				T result = caseLuwPLSQLPackageBodyProcedure(luwPLSQLPackageBodyProcedure);
				if (result == null) result = caseSQLObject(luwPLSQLPackageBodyProcedure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_BODY_FUNCTION: {
				LuwPLSQLPackageBodyFunction luwPLSQLPackageBodyFunction = (LuwPLSQLPackageBodyFunction)theEObject;
				T result = caseLuwPLSQLPackageBodyFunction(luwPLSQLPackageBodyFunction);
				if (result == null) result = caseSQLObject(luwPLSQLPackageBodyFunction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT: {
				LuwCreatePLSQLPackageStatement luwCreatePLSQLPackageStatement = (LuwCreatePLSQLPackageStatement)theEObject;
				T result = caseLuwCreatePLSQLPackageStatement(luwCreatePLSQLPackageStatement);
				if (result == null) result = caseCreateStatement(luwCreatePLSQLPackageStatement);
				if (result == null) result = caseDDLStatement(luwCreatePLSQLPackageStatement);
				if (result == null) result = caseSQLStatementDefault(luwCreatePLSQLPackageStatement);
				if (result == null) result = caseSQLObject(luwCreatePLSQLPackageStatement);
				if (result == null) result = caseSQLStatement(luwCreatePLSQLPackageStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_BODY_STATEMENT: {
				LuwCreatePLSQLPackageBodyStatement luwCreatePLSQLPackageBodyStatement = (LuwCreatePLSQLPackageBodyStatement)theEObject;
				T result = caseLuwCreatePLSQLPackageBodyStatement(luwCreatePLSQLPackageBodyStatement);
				if (result == null) result = caseCreateStatement(luwCreatePLSQLPackageBodyStatement);
				if (result == null) result = caseDDLStatement(luwCreatePLSQLPackageBodyStatement);
				if (result == null) result = caseSQLStatementDefault(luwCreatePLSQLPackageBodyStatement);
				if (result == null) result = caseSQLObject(luwCreatePLSQLPackageBodyStatement);
				if (result == null) result = caseSQLStatement(luwCreatePLSQLPackageBodyStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLuwTwoPartNameElement(LuwTwoPartNameElement object) {
		return null;
	}

	public T caseLuwSpanElement(LuwSpanElement object) {
		return null;
	}

	public T caseCommitStatement(CommitStatement object) {
		return null;
	}

	public T caseLuwFlushPackageStatement(LuwFlushPackageStatement object) {
		return null;
	}

	public T caseLuwInsertStatement(LuwInsertStatement object) {
		return null;
	}

	public T caseLuwDMLStatement(LuwDMLStatement object) {
		return null;
	}

	public T caseLuwRenameStatement(LuwRenameStatement object) {
		return null;
	}

	public T caseLuwConnectStatement(LuwConnectStatement object) {
		return null;
	}

	public T caseLuwObjectNameElement(LuwObjectNameElement object) {
		return null;
	}

	public T caseLuwRoutineSpecElement(LuwRoutineSpecElement object) {
		return null;
	}

	public T caseLuwGrantStatement(LuwGrantStatement object) {
		return null;
	}

	public T caseLuwRevokeStatement(LuwRevokeStatement object) {
		return null;
	}

	public T caseLuwCreateAstWithColumnElement(LuwCreateAstWithColumnElement object) {
		return null;
	}

	public T caseLuwCreateSummaryWithColumnElement(LuwCreateSummaryWithColumnElement object) {
		return null;
	}

	public T caseLuwCreateTableAsQueryElement(LuwCreateTableAsQueryElement object) {
		return null;
	}

	public T caseLuwCreateTableLikeElement(LuwCreateTableLikeElement object) {
		return null;
	}

	public T caseLuwCreateTableStatement(LuwCreateTableStatement object) {
		return null;
	}

	public T caseLuwAlterTableStatement(LuwAlterTableStatement object) {
		return null;
	}

	public T caseLuwDropTableStatement(LuwDropTableStatement object) {
		return null;
	}

	public T caseLuwAlterViewStatement(LuwAlterViewStatement object) {
		return null;
	}

	public T caseLuwDropViewStatement(LuwDropViewStatement object) {
		return null;
	}

	public T caseLuwDropAliasStatement(LuwDropAliasStatement object) {
		return null;
	}

	public T caseLuwDropFunctionStatement(LuwDropFunctionStatement object) {
		return null;
	}

	public T caseLuwDropTriggerStatement(LuwDropTriggerStatement object) {
		return null;
	}

	public T caseLuwDropIndexStatement(LuwDropIndexStatement object) {
		return null;
	}

	public T caseLuwDropTypeStatement(LuwDropTypeStatement object) {
		return null;
	}

	public T caseLuwDropDistinctTypeStatement(LuwDropDistinctTypeStatement object) {
		return null;
	}

	public T caseLuwCreateServerStatement(LuwCreateServerStatement object) {
		return null;
	}

	public T caseLuwCreateUserMappingStatement(LuwCreateUserMappingStatement object) {
		return null;
	}

	public T caseLuwAlterUserMappingStatement(LuwAlterUserMappingStatement object) {
		return null;
	}

	public T caseLuwColumnDefinition(LuwColumnDefinition object) {
		return null;
	}

	public T caseLuwParamElement(LuwParamElement object) {
		return null;
	}

	public T caseLuwArgumentOptionElement(LuwArgumentOptionElement object) {
		return null;
	}

	public T caseLuwReturnElement(LuwReturnElement object) {
		return null;
	}

	public T caseLuwCreateProcedureStatement(LuwCreateProcedureStatement object) {
		return null;
	}

	public T caseLuwCreateFunctionStatement(LuwCreateFunctionStatement object) {
		return null;
	}

	public T caseLuwCreateTriggerStatement(LuwCreateTriggerStatement object) {
		return null;
	}

	public T caseLuwPLSQLPackageProtoProcedure(LuwPLSQLPackageProtoProcedure object) {
		return null;
	}

	public T caseLuwPLSQLPackageProtoFunction(LuwPLSQLPackageProtoFunction object) {
		return null;
	}

	public T caseLuwPLSQLPackageBodyProcedure(LuwPLSQLPackageBodyProcedure object) {
		return null;
	}

	public T caseLuwPLSQLPackageBodyFunction(LuwPLSQLPackageBodyFunction object) {
		return null;
	}

	public T caseLuwCreatePLSQLPackageStatement(LuwCreatePLSQLPackageStatement object) {
		return null;
	}

	public T caseLuwCreatePLSQLPackageBodyStatement(LuwCreatePLSQLPackageBodyStatement object) {
		return null;
	}

	public T caseSQLObject(SQLObject object) {
		return null;
	}

	public T caseDDLStatement(DDLStatement object) {
		return null;
	}

	public T caseSQLStatementDefault(SQLStatementDefault object) {
		return null;
	}

	public T caseSQLStatement(SQLStatement object) {
		return null;
	}

	public T caseConnectStatement(ConnectStatement object) {
		return null;
	}

	public T caseGrantStatement(GrantStatement object) {
		return null;
	}

	public T caseRevokeStatement(RevokeStatement object) {
		return null;
	}

	public T caseCreateStatement(CreateStatement object) {
		return null;
	}

	public T caseAlterStatement(AlterStatement object) {
		return null;
	}

	public T caseDropStatement(DropStatement object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //DDLLUWSwitch
