package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.luw.CommitStatement;
import com.ibm.db.models.db2.ddl.luw.DDLLUWFactory;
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
import com.ibm.db.models.db2.ddl.luw.LuwObjectNameEnumeration;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageBodyFunction;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageBodyProcedure;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageProtoFunction;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageProtoProcedure;
import com.ibm.db.models.db2.ddl.luw.LuwParamElement;
import com.ibm.db.models.db2.ddl.luw.LuwRenameObjectEnumeration;
import com.ibm.db.models.db2.ddl.luw.LuwRenameStatement;
import com.ibm.db.models.db2.ddl.luw.LuwReturnElement;
import com.ibm.db.models.db2.ddl.luw.LuwRevokeStatement;
import com.ibm.db.models.db2.ddl.luw.LuwRoutineSpecElement;
import com.ibm.db.models.db2.ddl.luw.LuwSpanElement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class DDLLUWFactoryImpl extends EFactoryImpl implements DDLLUWFactory {
	public static DDLLUWFactory init() {
		try {
			DDLLUWFactory theDDLLUWFactory = (DDLLUWFactory)EPackage.Registry.INSTANCE.getEFactory(DDLLUWPackage.eNS_URI);
			if (theDDLLUWFactory != null) {
				return theDDLLUWFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DDLLUWFactoryImpl();
	}

	public DDLLUWFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT: return createLuwTwoPartNameElement();
			case DDLLUWPackage.LUW_SPAN_ELEMENT: return createLuwSpanElement();
			case DDLLUWPackage.COMMIT_STATEMENT: return createCommitStatement();
			case DDLLUWPackage.LUW_FLUSH_PACKAGE_STATEMENT: return createLuwFlushPackageStatement();
			case DDLLUWPackage.LUW_INSERT_STATEMENT: return createLuwInsertStatement();
			case DDLLUWPackage.LUW_DML_STATEMENT: return createLuwDMLStatement();
			case DDLLUWPackage.LUW_RENAME_STATEMENT: return createLuwRenameStatement();
			case DDLLUWPackage.LUW_CONNECT_STATEMENT: return createLuwConnectStatement();
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT: return createLuwObjectNameElement();
			case DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT: return createLuwRoutineSpecElement();
			case DDLLUWPackage.LUW_GRANT_STATEMENT: return createLuwGrantStatement();
			case DDLLUWPackage.LUW_REVOKE_STATEMENT: return createLuwRevokeStatement();
			case DDLLUWPackage.LUW_CREATE_AST_WITH_COLUMN_ELEMENT: return createLuwCreateAstWithColumnElement();
			case DDLLUWPackage.LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT: return createLuwCreateSummaryWithColumnElement();
			case DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT: return createLuwCreateTableAsQueryElement();
			case DDLLUWPackage.LUW_CREATE_TABLE_LIKE_ELEMENT: return createLuwCreateTableLikeElement();
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT: return createLuwCreateTableStatement();
			case DDLLUWPackage.LUW_ALTER_TABLE_STATEMENT: return createLuwAlterTableStatement();
			case DDLLUWPackage.LUW_DROP_TABLE_STATEMENT: return createLuwDropTableStatement();
			case DDLLUWPackage.LUW_ALTER_VIEW_STATEMENT: return createLuwAlterViewStatement();
			case DDLLUWPackage.LUW_DROP_VIEW_STATEMENT: return createLuwDropViewStatement();
			case DDLLUWPackage.LUW_DROP_ALIAS_STATEMENT: return createLuwDropAliasStatement();
			case DDLLUWPackage.LUW_DROP_FUNCTION_STATEMENT: return createLuwDropFunctionStatement();
			case DDLLUWPackage.LUW_DROP_TRIGGER_STATEMENT: return createLuwDropTriggerStatement();
			case DDLLUWPackage.LUW_DROP_INDEX_STATEMENT: return createLuwDropIndexStatement();
			case DDLLUWPackage.LUW_DROP_TYPE_STATEMENT: return createLuwDropTypeStatement();
			case DDLLUWPackage.LUW_DROP_DISTINCT_TYPE_STATEMENT: return createLuwDropDistinctTypeStatement();
			case DDLLUWPackage.LUW_CREATE_SERVER_STATEMENT: return createLuwCreateServerStatement();
			case DDLLUWPackage.LUW_CREATE_USER_MAPPING_STATEMENT: return createLuwCreateUserMappingStatement();
			case DDLLUWPackage.LUW_ALTER_USER_MAPPING_STATEMENT: return createLuwAlterUserMappingStatement();
			case DDLLUWPackage.LUW_COLUMN_DEFINITION: return createLuwColumnDefinition();
			case DDLLUWPackage.LUW_PARAM_ELEMENT: return createLuwParamElement();
			case DDLLUWPackage.LUW_ARGUMENT_OPTION_ELEMENT: return createLuwArgumentOptionElement();
			case DDLLUWPackage.LUW_RETURN_ELEMENT: return createLuwReturnElement();
			case DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT: return createLuwCreateProcedureStatement();
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT: return createLuwCreateFunctionStatement();
			case DDLLUWPackage.LUW_CREATE_TRIGGER_STATEMENT: return createLuwCreateTriggerStatement();
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_PROTO_PROCEDURE: return createLuwPLSQLPackageProtoProcedure();
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_PROTO_FUNCTION: return createLuwPLSQLPackageProtoFunction();
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_BODY_PROCEDURE: return createLuwPLSQLPackageBodyProcedure();
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_BODY_FUNCTION: return createLuwPLSQLPackageBodyFunction();
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT: return createLuwCreatePLSQLPackageStatement();
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_BODY_STATEMENT: return createLuwCreatePLSQLPackageBodyStatement();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DDLLUWPackage.LUW_RENAME_OBJECT_ENUMERATION:
				return createLuwRenameObjectEnumerationFromString(eDataType, initialValue);
			case DDLLUWPackage.LUW_OBJECT_NAME_ENUMERATION:
				return createLuwObjectNameEnumerationFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DDLLUWPackage.LUW_RENAME_OBJECT_ENUMERATION:
				return convertLuwRenameObjectEnumerationToString(eDataType, instanceValue);
			case DDLLUWPackage.LUW_OBJECT_NAME_ENUMERATION:
				return convertLuwObjectNameEnumerationToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LuwTwoPartNameElement createLuwTwoPartNameElement() {
		LuwTwoPartNameElementImpl luwTwoPartNameElement = new LuwTwoPartNameElementImpl();
		return luwTwoPartNameElement;
	}

	public LuwSpanElement createLuwSpanElement() {
		LuwSpanElementImpl luwSpanElement = new LuwSpanElementImpl();
		return luwSpanElement;
	}

	public CommitStatement createCommitStatement() {
		CommitStatementImpl commitStatement = new CommitStatementImpl();
		return commitStatement;
	}

	public LuwFlushPackageStatement createLuwFlushPackageStatement() {
		LuwFlushPackageStatementImpl luwFlushPackageStatement = new LuwFlushPackageStatementImpl();
		return luwFlushPackageStatement;
	}

	public LuwInsertStatement createLuwInsertStatement() {
		LuwInsertStatementImpl luwInsertStatement = new LuwInsertStatementImpl();
		return luwInsertStatement;
	}

	public LuwDMLStatement createLuwDMLStatement() {
		LuwDMLStatementImpl luwDMLStatement = new LuwDMLStatementImpl();
		return luwDMLStatement;
	}

	public LuwRenameStatement createLuwRenameStatement() {
		LuwRenameStatementImpl luwRenameStatement = new LuwRenameStatementImpl();
		return luwRenameStatement;
	}

	public LuwConnectStatement createLuwConnectStatement() {
		LuwConnectStatementImpl luwConnectStatement = new LuwConnectStatementImpl();
		return luwConnectStatement;
	}

	public LuwObjectNameElement createLuwObjectNameElement() {
		LuwObjectNameElementImpl luwObjectNameElement = new LuwObjectNameElementImpl();
		return luwObjectNameElement;
	}

	public LuwRoutineSpecElement createLuwRoutineSpecElement() {
		LuwRoutineSpecElementImpl luwRoutineSpecElement = new LuwRoutineSpecElementImpl();
		return luwRoutineSpecElement;
	}

	public LuwGrantStatement createLuwGrantStatement() {
		LuwGrantStatementImpl luwGrantStatement = new LuwGrantStatementImpl();
		return luwGrantStatement;
	}

	public LuwRevokeStatement createLuwRevokeStatement() {
		LuwRevokeStatementImpl luwRevokeStatement = new LuwRevokeStatementImpl();
		return luwRevokeStatement;
	}

	public LuwCreateAstWithColumnElement createLuwCreateAstWithColumnElement() {
		LuwCreateAstWithColumnElementImpl luwCreateAstWithColumnElement = new LuwCreateAstWithColumnElementImpl();
		return luwCreateAstWithColumnElement;
	}

	public LuwCreateSummaryWithColumnElement createLuwCreateSummaryWithColumnElement() {
		LuwCreateSummaryWithColumnElementImpl luwCreateSummaryWithColumnElement = new LuwCreateSummaryWithColumnElementImpl();
		return luwCreateSummaryWithColumnElement;
	}

	public LuwCreateTableAsQueryElement createLuwCreateTableAsQueryElement() {
		LuwCreateTableAsQueryElementImpl luwCreateTableAsQueryElement = new LuwCreateTableAsQueryElementImpl();
		return luwCreateTableAsQueryElement;
	}

	public LuwCreateTableLikeElement createLuwCreateTableLikeElement() {
		LuwCreateTableLikeElementImpl luwCreateTableLikeElement = new LuwCreateTableLikeElementImpl();
		return luwCreateTableLikeElement;
	}

	public LuwCreateTableStatement createLuwCreateTableStatement() {
		LuwCreateTableStatementImpl luwCreateTableStatement = new LuwCreateTableStatementImpl();
		return luwCreateTableStatement;
	}

	public LuwAlterTableStatement createLuwAlterTableStatement() {
		LuwAlterTableStatementImpl luwAlterTableStatement = new LuwAlterTableStatementImpl();
		return luwAlterTableStatement;
	}

	public LuwDropTableStatement createLuwDropTableStatement() {
		LuwDropTableStatementImpl luwDropTableStatement = new LuwDropTableStatementImpl();
		return luwDropTableStatement;
	}

	public LuwAlterViewStatement createLuwAlterViewStatement() {
		LuwAlterViewStatementImpl luwAlterViewStatement = new LuwAlterViewStatementImpl();
		return luwAlterViewStatement;
	}

	public LuwDropViewStatement createLuwDropViewStatement() {
		LuwDropViewStatementImpl luwDropViewStatement = new LuwDropViewStatementImpl();
		return luwDropViewStatement;
	}

	public LuwDropAliasStatement createLuwDropAliasStatement() {
		LuwDropAliasStatementImpl luwDropAliasStatement = new LuwDropAliasStatementImpl();
		return luwDropAliasStatement;
	}

	public LuwDropFunctionStatement createLuwDropFunctionStatement() {
		LuwDropFunctionStatementImpl luwDropFunctionStatement = new LuwDropFunctionStatementImpl();
		return luwDropFunctionStatement;
	}

	public LuwDropTriggerStatement createLuwDropTriggerStatement() {
		LuwDropTriggerStatementImpl luwDropTriggerStatement = new LuwDropTriggerStatementImpl();
		return luwDropTriggerStatement;
	}

	public LuwDropIndexStatement createLuwDropIndexStatement() {
		LuwDropIndexStatementImpl luwDropIndexStatement = new LuwDropIndexStatementImpl();
		return luwDropIndexStatement;
	}

	public LuwDropTypeStatement createLuwDropTypeStatement() {
		LuwDropTypeStatementImpl luwDropTypeStatement = new LuwDropTypeStatementImpl();
		return luwDropTypeStatement;
	}

	public LuwDropDistinctTypeStatement createLuwDropDistinctTypeStatement() {
		LuwDropDistinctTypeStatementImpl luwDropDistinctTypeStatement = new LuwDropDistinctTypeStatementImpl();
		return luwDropDistinctTypeStatement;
	}

	public LuwCreateServerStatement createLuwCreateServerStatement() {
		LuwCreateServerStatementImpl luwCreateServerStatement = new LuwCreateServerStatementImpl();
		return luwCreateServerStatement;
	}

	public LuwCreateUserMappingStatement createLuwCreateUserMappingStatement() {
		LuwCreateUserMappingStatementImpl luwCreateUserMappingStatement = new LuwCreateUserMappingStatementImpl();
		return luwCreateUserMappingStatement;
	}

	public LuwAlterUserMappingStatement createLuwAlterUserMappingStatement() {
		LuwAlterUserMappingStatementImpl luwAlterUserMappingStatement = new LuwAlterUserMappingStatementImpl();
		return luwAlterUserMappingStatement;
	}

	public LuwColumnDefinition createLuwColumnDefinition() {
		LuwColumnDefinitionImpl luwColumnDefinition = new LuwColumnDefinitionImpl();
		return luwColumnDefinition;
	}

	public LuwParamElement createLuwParamElement() {
		LuwParamElementImpl luwParamElement = new LuwParamElementImpl();
		return luwParamElement;
	}

	public LuwArgumentOptionElement createLuwArgumentOptionElement() {
		LuwArgumentOptionElementImpl luwArgumentOptionElement = new LuwArgumentOptionElementImpl();
		return luwArgumentOptionElement;
	}

	public LuwReturnElement createLuwReturnElement() {
		LuwReturnElementImpl luwReturnElement = new LuwReturnElementImpl();
		return luwReturnElement;
	}

	public LuwCreateProcedureStatement createLuwCreateProcedureStatement() {
		LuwCreateProcedureStatementImpl luwCreateProcedureStatement = new LuwCreateProcedureStatementImpl();
		return luwCreateProcedureStatement;
	}

	public LuwCreateFunctionStatement createLuwCreateFunctionStatement() {
		LuwCreateFunctionStatementImpl luwCreateFunctionStatement = new LuwCreateFunctionStatementImpl();
		return luwCreateFunctionStatement;
	}

	public LuwCreateTriggerStatement createLuwCreateTriggerStatement() {
		LuwCreateTriggerStatementImpl luwCreateTriggerStatement = new LuwCreateTriggerStatementImpl();
		return luwCreateTriggerStatement;
	}

	public LuwPLSQLPackageProtoProcedure createLuwPLSQLPackageProtoProcedure() {
		LuwPLSQLPackageProtoProcedureImpl luwPLSQLPackageProtoProcedure = new LuwPLSQLPackageProtoProcedureImpl();
		return luwPLSQLPackageProtoProcedure;
	}

	public LuwPLSQLPackageProtoFunction createLuwPLSQLPackageProtoFunction() {
		LuwPLSQLPackageProtoFunctionImpl luwPLSQLPackageProtoFunction = new LuwPLSQLPackageProtoFunctionImpl();
		return luwPLSQLPackageProtoFunction;
	}

	public LuwPLSQLPackageBodyProcedure createLuwPLSQLPackageBodyProcedure() {
		LuwPLSQLPackageBodyProcedureImpl luwPLSQLPackageBodyProcedure = new LuwPLSQLPackageBodyProcedureImpl();
		return luwPLSQLPackageBodyProcedure;
	}

	public LuwPLSQLPackageBodyFunction createLuwPLSQLPackageBodyFunction() {
		LuwPLSQLPackageBodyFunctionImpl luwPLSQLPackageBodyFunction = new LuwPLSQLPackageBodyFunctionImpl();
		return luwPLSQLPackageBodyFunction;
	}

	public LuwCreatePLSQLPackageStatement createLuwCreatePLSQLPackageStatement() {
		LuwCreatePLSQLPackageStatementImpl luwCreatePLSQLPackageStatement = new LuwCreatePLSQLPackageStatementImpl();
		return luwCreatePLSQLPackageStatement;
	}

	public LuwCreatePLSQLPackageBodyStatement createLuwCreatePLSQLPackageBodyStatement() {
		LuwCreatePLSQLPackageBodyStatementImpl luwCreatePLSQLPackageBodyStatement = new LuwCreatePLSQLPackageBodyStatementImpl();
		return luwCreatePLSQLPackageBodyStatement;
	}

	public LuwRenameObjectEnumeration createLuwRenameObjectEnumerationFromString(EDataType eDataType, String initialValue) {
		LuwRenameObjectEnumeration result = LuwRenameObjectEnumeration.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLuwRenameObjectEnumerationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LuwObjectNameEnumeration createLuwObjectNameEnumerationFromString(EDataType eDataType, String initialValue) {
		LuwObjectNameEnumeration result = LuwObjectNameEnumeration.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLuwObjectNameEnumerationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DDLLUWPackage getDDLLUWPackage() {
		return (DDLLUWPackage)getEPackage();
	}

} //DDLLUWFactoryImpl
