package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.DDLPackage;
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
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class DDLLUWPackageImpl extends EPackageImpl implements DDLLUWPackage {
	private EClass luwTwoPartNameElementEClass = null;

	private EClass luwSpanElementEClass = null;

	private EClass commitStatementEClass = null;

	private EClass luwFlushPackageStatementEClass = null;

	private EClass luwInsertStatementEClass = null;

	private EClass luwDMLStatementEClass = null;

	private EClass luwRenameStatementEClass = null;

	private EClass luwConnectStatementEClass = null;

	private EClass luwObjectNameElementEClass = null;

	private EClass luwRoutineSpecElementEClass = null;

	private EClass luwGrantStatementEClass = null;

	private EClass luwRevokeStatementEClass = null;

	private EClass luwCreateAstWithColumnElementEClass = null;

	private EClass luwCreateSummaryWithColumnElementEClass = null;

	private EClass luwCreateTableAsQueryElementEClass = null;

	private EClass luwCreateTableLikeElementEClass = null;

	private EClass luwCreateTableStatementEClass = null;

	private EClass luwAlterTableStatementEClass = null;

	private EClass luwDropTableStatementEClass = null;

	private EClass luwAlterViewStatementEClass = null;

	private EClass luwDropViewStatementEClass = null;

	private EClass luwDropAliasStatementEClass = null;

	private EClass luwDropFunctionStatementEClass = null;

	private EClass luwDropTriggerStatementEClass = null;

	private EClass luwDropIndexStatementEClass = null;

	private EClass luwDropTypeStatementEClass = null;

	private EClass luwDropDistinctTypeStatementEClass = null;

	private EClass luwCreateServerStatementEClass = null;

	private EClass luwCreateUserMappingStatementEClass = null;

	private EClass luwAlterUserMappingStatementEClass = null;

	private EClass luwColumnDefinitionEClass = null;

	private EClass luwParamElementEClass = null;

	private EClass luwArgumentOptionElementEClass = null;

	private EClass luwReturnElementEClass = null;

	private EClass luwCreateProcedureStatementEClass = null;

	private EClass luwCreateFunctionStatementEClass = null;

	private EClass luwCreateTriggerStatementEClass = null;

	private EClass luwPLSQLPackageProtoProcedureEClass = null;

	private EClass luwPLSQLPackageProtoFunctionEClass = null;

	private EClass luwPLSQLPackageBodyProcedureEClass = null;

	private EClass luwPLSQLPackageBodyFunctionEClass = null;

	private EClass luwCreatePLSQLPackageStatementEClass = null;

	private EClass luwCreatePLSQLPackageBodyStatementEClass = null;

	private EEnum luwRenameObjectEnumerationEEnum = null;

	private EEnum luwObjectNameEnumerationEEnum = null;

	private DDLLUWPackageImpl() {
		super(eNS_URI, DDLLUWFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static DDLLUWPackage init() {
		if (isInited) return (DDLLUWPackage)EPackage.Registry.INSTANCE.getEPackage(DDLLUWPackage.eNS_URI);

		// Obtain or create and register package
		DDLLUWPackageImpl theDDLLUWPackage = (DDLLUWPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DDLLUWPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DDLLUWPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLSchemaPackage.eINSTANCE.eClass();
		DDLPackage.eINSTANCE.eClass();
		EcorePackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDDLLUWPackage.createPackageContents();

		// Initialize created meta-data
		theDDLLUWPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDDLLUWPackage.freeze();

		EPackage.Registry.INSTANCE.put(DDLLUWPackage.eNS_URI, theDDLLUWPackage);
		return theDDLLUWPackage;
	}

	public EClass getLuwTwoPartNameElement() {
		return luwTwoPartNameElementEClass;
	}

	public EAttribute getLuwTwoPartNameElement_Schema() {
		return (EAttribute)luwTwoPartNameElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLuwTwoPartNameElement_SqlSourceInfo() {
		return (EReference)luwTwoPartNameElementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLuwSpanElement() {
		return luwSpanElementEClass;
	}

	public EClass getCommitStatement() {
		return commitStatementEClass;
	}

	public EClass getLuwFlushPackageStatement() {
		return luwFlushPackageStatementEClass;
	}

	public EClass getLuwInsertStatement() {
		return luwInsertStatementEClass;
	}

	public EClass getLuwDMLStatement() {
		return luwDMLStatementEClass;
	}

	public EReference getLuwDMLStatement_EObjectValue() {
		return (EReference)luwDMLStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwRenameStatement() {
		return luwRenameStatementEClass;
	}

	public EAttribute getLuwRenameStatement_ObjectType() {
		return (EAttribute)luwRenameStatementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLuwRenameStatement_From() {
		return (EReference)luwRenameStatementEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLuwRenameStatement_To() {
		return (EReference)luwRenameStatementEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLuwConnectStatement() {
		return luwConnectStatementEClass;
	}

	public EClass getLuwObjectNameElement() {
		return luwObjectNameElementEClass;
	}

	public EAttribute getLuwObjectNameElement_ObjectType() {
		return (EAttribute)luwObjectNameElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLuwObjectNameElement_DatatypeName() {
		return (EReference)luwObjectNameElementEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLuwObjectNameElement_EObjectValue() {
		return (EReference)luwObjectNameElementEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLuwRoutineSpecElement() {
		return luwRoutineSpecElementEClass;
	}

	public EReference getLuwRoutineSpecElement_RoutineName() {
		return (EReference)luwRoutineSpecElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLuwRoutineSpecElement_TypeName() {
		return (EReference)luwRoutineSpecElementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLuwGrantStatement() {
		return luwGrantStatementEClass;
	}

	public EReference getLuwGrantStatement_ObjName() {
		return (EReference)luwGrantStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwRevokeStatement() {
		return luwRevokeStatementEClass;
	}

	public EReference getLuwRevokeStatement_ObjName() {
		return (EReference)luwRevokeStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwCreateAstWithColumnElement() {
		return luwCreateAstWithColumnElementEClass;
	}

	public EReference getLuwCreateAstWithColumnElement_TableName() {
		return (EReference)luwCreateAstWithColumnElementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwCreateSummaryWithColumnElement() {
		return luwCreateSummaryWithColumnElementEClass;
	}

	public EReference getLuwCreateSummaryWithColumnElement_TableName() {
		return (EReference)luwCreateSummaryWithColumnElementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwCreateTableAsQueryElement() {
		return luwCreateTableAsQueryElementEClass;
	}

	public EReference getLuwCreateTableAsQueryElement_SummaryTable() {
		return (EReference)luwCreateTableAsQueryElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLuwCreateTableAsQueryElement_Table() {
		return (EReference)luwCreateTableAsQueryElementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLuwCreateTableLikeElement() {
		return luwCreateTableLikeElementEClass;
	}

	public EReference getLuwCreateTableLikeElement_Table() {
		return (EReference)luwCreateTableLikeElementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwCreateTableStatement() {
		return luwCreateTableStatementEClass;
	}

	public EReference getLuwCreateTableStatement_TableName() {
		return (EReference)luwCreateTableStatementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLuwCreateTableStatement_QueryTable() {
		return (EReference)luwCreateTableStatementEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLuwCreateTableStatement_Table() {
		return (EReference)luwCreateTableStatementEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLuwAlterTableStatement() {
		return luwAlterTableStatementEClass;
	}

	public EReference getLuwAlterTableStatement_TableName() {
		return (EReference)luwAlterTableStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwDropTableStatement() {
		return luwDropTableStatementEClass;
	}

	public EReference getLuwDropTableStatement_TableName() {
		return (EReference)luwDropTableStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwAlterViewStatement() {
		return luwAlterViewStatementEClass;
	}

	public EReference getLuwAlterViewStatement_ViewName() {
		return (EReference)luwAlterViewStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwDropViewStatement() {
		return luwDropViewStatementEClass;
	}

	public EReference getLuwDropViewStatement_ViewName() {
		return (EReference)luwDropViewStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwDropAliasStatement() {
		return luwDropAliasStatementEClass;
	}

	public EReference getLuwDropAliasStatement_AliasName() {
		return (EReference)luwDropAliasStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwDropFunctionStatement() {
		return luwDropFunctionStatementEClass;
	}

	public EReference getLuwDropFunctionStatement_FuncName() {
		return (EReference)luwDropFunctionStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwDropTriggerStatement() {
		return luwDropTriggerStatementEClass;
	}

	public EReference getLuwDropTriggerStatement_TriggerName() {
		return (EReference)luwDropTriggerStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwDropIndexStatement() {
		return luwDropIndexStatementEClass;
	}

	public EReference getLuwDropIndexStatement_IndexName() {
		return (EReference)luwDropIndexStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwDropTypeStatement() {
		return luwDropTypeStatementEClass;
	}

	public EReference getLuwDropTypeStatement_TypeName() {
		return (EReference)luwDropTypeStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwDropDistinctTypeStatement() {
		return luwDropDistinctTypeStatementEClass;
	}

	public EReference getLuwDropDistinctTypeStatement_TypeName() {
		return (EReference)luwDropDistinctTypeStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwCreateServerStatement() {
		return luwCreateServerStatementEClass;
	}

	public EClass getLuwCreateUserMappingStatement() {
		return luwCreateUserMappingStatementEClass;
	}

	public EClass getLuwAlterUserMappingStatement() {
		return luwAlterUserMappingStatementEClass;
	}

	public EClass getLuwColumnDefinition() {
		return luwColumnDefinitionEClass;
	}

	public EReference getLuwColumnDefinition_DataType() {
		return (EReference)luwColumnDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLuwColumnDefinition_UdtDataType() {
		return (EReference)luwColumnDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLuwParamElement() {
		return luwParamElementEClass;
	}

	public EReference getLuwParamElement_ArgType() {
		return (EReference)luwParamElementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwArgumentOptionElement() {
		return luwArgumentOptionElementEClass;
	}

	public EAttribute getLuwArgumentOptionElement_Option() {
		return (EAttribute)luwArgumentOptionElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLuwArgumentOptionElement_ArgType() {
		return (EReference)luwArgumentOptionElementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLuwReturnElement() {
		return luwReturnElementEClass;
	}

	public EAttribute getLuwReturnElement_ValueType() {
		return (EAttribute)luwReturnElementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwCreateProcedureStatement() {
		return luwCreateProcedureStatementEClass;
	}

	public EReference getLuwCreateProcedureStatement_ProcName() {
		return (EReference)luwCreateProcedureStatementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLuwCreateProcedureStatement_Args() {
		return (EReference)luwCreateProcedureStatementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLuwCreateFunctionStatement() {
		return luwCreateFunctionStatementEClass;
	}

	public EReference getLuwCreateFunctionStatement_FuncName() {
		return (EReference)luwCreateFunctionStatementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLuwCreateFunctionStatement_Args() {
		return (EReference)luwCreateFunctionStatementEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLuwCreateFunctionStatement_Return() {
		return (EReference)luwCreateFunctionStatementEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLuwCreateTriggerStatement() {
		return luwCreateTriggerStatementEClass;
	}

	public EReference getLuwCreateTriggerStatement_TriggerName() {
		return (EReference)luwCreateTriggerStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwPLSQLPackageProtoProcedure() {
		return luwPLSQLPackageProtoProcedureEClass;
	}

	public EReference getLuwPLSQLPackageProtoProcedure_ProcedureStmt() {
		return (EReference)luwPLSQLPackageProtoProcedureEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwPLSQLPackageProtoFunction() {
		return luwPLSQLPackageProtoFunctionEClass;
	}

	public EReference getLuwPLSQLPackageProtoFunction_FunctionStmt() {
		return (EReference)luwPLSQLPackageProtoFunctionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwPLSQLPackageBodyProcedure() {
		return luwPLSQLPackageBodyProcedureEClass;
	}

	public EReference getLuwPLSQLPackageBodyProcedure_ProcedureStmt() {
		return (EReference)luwPLSQLPackageBodyProcedureEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwPLSQLPackageBodyFunction() {
		return luwPLSQLPackageBodyFunctionEClass;
	}

	public EReference getLuwPLSQLPackageBodyFunction_FunctionStmt() {
		return (EReference)luwPLSQLPackageBodyFunctionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwCreatePLSQLPackageStatement() {
		return luwCreatePLSQLPackageStatementEClass;
	}

	public EReference getLuwCreatePLSQLPackageStatement_PkgName() {
		return (EReference)luwCreatePLSQLPackageStatementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLuwCreatePLSQLPackageStatement_PrototypeList() {
		return (EReference)luwCreatePLSQLPackageStatementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLuwCreatePLSQLPackageBodyStatement() {
		return luwCreatePLSQLPackageBodyStatementEClass;
	}

	public EReference getLuwCreatePLSQLPackageBodyStatement_PkgName() {
		return (EReference)luwCreatePLSQLPackageBodyStatementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLuwCreatePLSQLPackageBodyStatement_PkgBodyList() {
		return (EReference)luwCreatePLSQLPackageBodyStatementEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getLuwRenameObjectEnumeration() {
		return luwRenameObjectEnumerationEEnum;
	}

	public EEnum getLuwObjectNameEnumeration() {
		return luwObjectNameEnumerationEEnum;
	}

	public DDLLUWFactory getDDLLUWFactory() {
		return (DDLLUWFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		luwTwoPartNameElementEClass = createEClass(LUW_TWO_PART_NAME_ELEMENT);
		createEAttribute(luwTwoPartNameElementEClass, LUW_TWO_PART_NAME_ELEMENT__SCHEMA);
		createEReference(luwTwoPartNameElementEClass, LUW_TWO_PART_NAME_ELEMENT__SQL_SOURCE_INFO);

		luwSpanElementEClass = createEClass(LUW_SPAN_ELEMENT);

		commitStatementEClass = createEClass(COMMIT_STATEMENT);

		luwFlushPackageStatementEClass = createEClass(LUW_FLUSH_PACKAGE_STATEMENT);

		luwInsertStatementEClass = createEClass(LUW_INSERT_STATEMENT);

		luwDMLStatementEClass = createEClass(LUW_DML_STATEMENT);
		createEReference(luwDMLStatementEClass, LUW_DML_STATEMENT__E_OBJECT_VALUE);

		luwRenameStatementEClass = createEClass(LUW_RENAME_STATEMENT);
		createEAttribute(luwRenameStatementEClass, LUW_RENAME_STATEMENT__OBJECT_TYPE);
		createEReference(luwRenameStatementEClass, LUW_RENAME_STATEMENT__FROM);
		createEReference(luwRenameStatementEClass, LUW_RENAME_STATEMENT__TO);

		luwConnectStatementEClass = createEClass(LUW_CONNECT_STATEMENT);

		luwObjectNameElementEClass = createEClass(LUW_OBJECT_NAME_ELEMENT);
		createEAttribute(luwObjectNameElementEClass, LUW_OBJECT_NAME_ELEMENT__OBJECT_TYPE);
		createEReference(luwObjectNameElementEClass, LUW_OBJECT_NAME_ELEMENT__DATATYPE_NAME);
		createEReference(luwObjectNameElementEClass, LUW_OBJECT_NAME_ELEMENT__E_OBJECT_VALUE);

		luwRoutineSpecElementEClass = createEClass(LUW_ROUTINE_SPEC_ELEMENT);
		createEReference(luwRoutineSpecElementEClass, LUW_ROUTINE_SPEC_ELEMENT__ROUTINE_NAME);
		createEReference(luwRoutineSpecElementEClass, LUW_ROUTINE_SPEC_ELEMENT__TYPE_NAME);

		luwGrantStatementEClass = createEClass(LUW_GRANT_STATEMENT);
		createEReference(luwGrantStatementEClass, LUW_GRANT_STATEMENT__OBJ_NAME);

		luwRevokeStatementEClass = createEClass(LUW_REVOKE_STATEMENT);
		createEReference(luwRevokeStatementEClass, LUW_REVOKE_STATEMENT__OBJ_NAME);

		luwCreateAstWithColumnElementEClass = createEClass(LUW_CREATE_AST_WITH_COLUMN_ELEMENT);
		createEReference(luwCreateAstWithColumnElementEClass, LUW_CREATE_AST_WITH_COLUMN_ELEMENT__TABLE_NAME);

		luwCreateSummaryWithColumnElementEClass = createEClass(LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT);
		createEReference(luwCreateSummaryWithColumnElementEClass, LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT__TABLE_NAME);

		luwCreateTableAsQueryElementEClass = createEClass(LUW_CREATE_TABLE_AS_QUERY_ELEMENT);
		createEReference(luwCreateTableAsQueryElementEClass, LUW_CREATE_TABLE_AS_QUERY_ELEMENT__SUMMARY_TABLE);
		createEReference(luwCreateTableAsQueryElementEClass, LUW_CREATE_TABLE_AS_QUERY_ELEMENT__TABLE);

		luwCreateTableLikeElementEClass = createEClass(LUW_CREATE_TABLE_LIKE_ELEMENT);
		createEReference(luwCreateTableLikeElementEClass, LUW_CREATE_TABLE_LIKE_ELEMENT__TABLE);

		luwCreateTableStatementEClass = createEClass(LUW_CREATE_TABLE_STATEMENT);
		createEReference(luwCreateTableStatementEClass, LUW_CREATE_TABLE_STATEMENT__TABLE_NAME);
		createEReference(luwCreateTableStatementEClass, LUW_CREATE_TABLE_STATEMENT__QUERY_TABLE);
		createEReference(luwCreateTableStatementEClass, LUW_CREATE_TABLE_STATEMENT__TABLE);

		luwAlterTableStatementEClass = createEClass(LUW_ALTER_TABLE_STATEMENT);
		createEReference(luwAlterTableStatementEClass, LUW_ALTER_TABLE_STATEMENT__TABLE_NAME);

		luwDropTableStatementEClass = createEClass(LUW_DROP_TABLE_STATEMENT);
		createEReference(luwDropTableStatementEClass, LUW_DROP_TABLE_STATEMENT__TABLE_NAME);

		luwAlterViewStatementEClass = createEClass(LUW_ALTER_VIEW_STATEMENT);
		createEReference(luwAlterViewStatementEClass, LUW_ALTER_VIEW_STATEMENT__VIEW_NAME);

		luwDropViewStatementEClass = createEClass(LUW_DROP_VIEW_STATEMENT);
		createEReference(luwDropViewStatementEClass, LUW_DROP_VIEW_STATEMENT__VIEW_NAME);

		luwDropAliasStatementEClass = createEClass(LUW_DROP_ALIAS_STATEMENT);
		createEReference(luwDropAliasStatementEClass, LUW_DROP_ALIAS_STATEMENT__ALIAS_NAME);

		luwDropFunctionStatementEClass = createEClass(LUW_DROP_FUNCTION_STATEMENT);
		createEReference(luwDropFunctionStatementEClass, LUW_DROP_FUNCTION_STATEMENT__FUNC_NAME);

		luwDropTriggerStatementEClass = createEClass(LUW_DROP_TRIGGER_STATEMENT);
		createEReference(luwDropTriggerStatementEClass, LUW_DROP_TRIGGER_STATEMENT__TRIGGER_NAME);

		luwDropIndexStatementEClass = createEClass(LUW_DROP_INDEX_STATEMENT);
		createEReference(luwDropIndexStatementEClass, LUW_DROP_INDEX_STATEMENT__INDEX_NAME);

		luwDropTypeStatementEClass = createEClass(LUW_DROP_TYPE_STATEMENT);
		createEReference(luwDropTypeStatementEClass, LUW_DROP_TYPE_STATEMENT__TYPE_NAME);

		luwDropDistinctTypeStatementEClass = createEClass(LUW_DROP_DISTINCT_TYPE_STATEMENT);
		createEReference(luwDropDistinctTypeStatementEClass, LUW_DROP_DISTINCT_TYPE_STATEMENT__TYPE_NAME);

		luwCreateServerStatementEClass = createEClass(LUW_CREATE_SERVER_STATEMENT);

		luwCreateUserMappingStatementEClass = createEClass(LUW_CREATE_USER_MAPPING_STATEMENT);

		luwAlterUserMappingStatementEClass = createEClass(LUW_ALTER_USER_MAPPING_STATEMENT);

		luwColumnDefinitionEClass = createEClass(LUW_COLUMN_DEFINITION);
		createEReference(luwColumnDefinitionEClass, LUW_COLUMN_DEFINITION__DATA_TYPE);
		createEReference(luwColumnDefinitionEClass, LUW_COLUMN_DEFINITION__UDT_DATA_TYPE);

		luwParamElementEClass = createEClass(LUW_PARAM_ELEMENT);
		createEReference(luwParamElementEClass, LUW_PARAM_ELEMENT__ARG_TYPE);

		luwArgumentOptionElementEClass = createEClass(LUW_ARGUMENT_OPTION_ELEMENT);
		createEAttribute(luwArgumentOptionElementEClass, LUW_ARGUMENT_OPTION_ELEMENT__OPTION);
		createEReference(luwArgumentOptionElementEClass, LUW_ARGUMENT_OPTION_ELEMENT__ARG_TYPE);

		luwReturnElementEClass = createEClass(LUW_RETURN_ELEMENT);
		createEAttribute(luwReturnElementEClass, LUW_RETURN_ELEMENT__VALUE_TYPE);

		luwCreateProcedureStatementEClass = createEClass(LUW_CREATE_PROCEDURE_STATEMENT);
		createEReference(luwCreateProcedureStatementEClass, LUW_CREATE_PROCEDURE_STATEMENT__PROC_NAME);
		createEReference(luwCreateProcedureStatementEClass, LUW_CREATE_PROCEDURE_STATEMENT__ARGS);

		luwCreateFunctionStatementEClass = createEClass(LUW_CREATE_FUNCTION_STATEMENT);
		createEReference(luwCreateFunctionStatementEClass, LUW_CREATE_FUNCTION_STATEMENT__FUNC_NAME);
		createEReference(luwCreateFunctionStatementEClass, LUW_CREATE_FUNCTION_STATEMENT__ARGS);
		createEReference(luwCreateFunctionStatementEClass, LUW_CREATE_FUNCTION_STATEMENT__RETURN);

		luwCreateTriggerStatementEClass = createEClass(LUW_CREATE_TRIGGER_STATEMENT);
		createEReference(luwCreateTriggerStatementEClass, LUW_CREATE_TRIGGER_STATEMENT__TRIGGER_NAME);

		luwPLSQLPackageProtoProcedureEClass = createEClass(LUW_PLSQL_PACKAGE_PROTO_PROCEDURE);
		createEReference(luwPLSQLPackageProtoProcedureEClass, LUW_PLSQL_PACKAGE_PROTO_PROCEDURE__PROCEDURE_STMT);

		luwPLSQLPackageProtoFunctionEClass = createEClass(LUW_PLSQL_PACKAGE_PROTO_FUNCTION);
		createEReference(luwPLSQLPackageProtoFunctionEClass, LUW_PLSQL_PACKAGE_PROTO_FUNCTION__FUNCTION_STMT);

		luwPLSQLPackageBodyProcedureEClass = createEClass(LUW_PLSQL_PACKAGE_BODY_PROCEDURE);
		createEReference(luwPLSQLPackageBodyProcedureEClass, LUW_PLSQL_PACKAGE_BODY_PROCEDURE__PROCEDURE_STMT);

		luwPLSQLPackageBodyFunctionEClass = createEClass(LUW_PLSQL_PACKAGE_BODY_FUNCTION);
		createEReference(luwPLSQLPackageBodyFunctionEClass, LUW_PLSQL_PACKAGE_BODY_FUNCTION__FUNCTION_STMT);

		luwCreatePLSQLPackageStatementEClass = createEClass(LUW_CREATE_PLSQL_PACKAGE_STATEMENT);
		createEReference(luwCreatePLSQLPackageStatementEClass, LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PKG_NAME);
		createEReference(luwCreatePLSQLPackageStatementEClass, LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PROTOTYPE_LIST);

		luwCreatePLSQLPackageBodyStatementEClass = createEClass(LUW_CREATE_PLSQL_PACKAGE_BODY_STATEMENT);
		createEReference(luwCreatePLSQLPackageBodyStatementEClass, LUW_CREATE_PLSQL_PACKAGE_BODY_STATEMENT__PKG_NAME);
		createEReference(luwCreatePLSQLPackageBodyStatementEClass, LUW_CREATE_PLSQL_PACKAGE_BODY_STATEMENT__PKG_BODY_LIST);

		// Create enums
		luwRenameObjectEnumerationEEnum = createEEnum(LUW_RENAME_OBJECT_ENUMERATION);
		luwObjectNameEnumerationEEnum = createEEnum(LUW_OBJECT_NAME_ENUMERATION);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);
		DDLPackage theDDLPackage = (DDLPackage)EPackage.Registry.INSTANCE.getEPackage(DDLPackage.eNS_URI);
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		SQLDataTypesPackage theSQLDataTypesPackage = (SQLDataTypesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLDataTypesPackage.eNS_URI);

		// Add supertypes to classes
		luwTwoPartNameElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwSpanElementEClass.getESuperTypes().add(theDDLPackage.getDDLStatement());
		commitStatementEClass.getESuperTypes().add(theDDLPackage.getDDLStatement());
		luwFlushPackageStatementEClass.getESuperTypes().add(theDDLPackage.getDDLStatement());
		luwInsertStatementEClass.getESuperTypes().add(theDDLPackage.getDDLStatement());
		luwDMLStatementEClass.getESuperTypes().add(theDDLPackage.getDDLStatement());
		luwRenameStatementEClass.getESuperTypes().add(theDDLPackage.getDDLStatement());
		luwConnectStatementEClass.getESuperTypes().add(theDDLPackage.getConnectStatement());
		luwObjectNameElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwRoutineSpecElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwGrantStatementEClass.getESuperTypes().add(theDDLPackage.getGrantStatement());
		luwRevokeStatementEClass.getESuperTypes().add(theDDLPackage.getRevokeStatement());
		luwCreateAstWithColumnElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwCreateSummaryWithColumnElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwCreateTableAsQueryElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwCreateTableLikeElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwCreateTableStatementEClass.getESuperTypes().add(theDDLPackage.getCreateStatement());
		luwAlterTableStatementEClass.getESuperTypes().add(theDDLPackage.getAlterStatement());
		luwDropTableStatementEClass.getESuperTypes().add(theDDLPackage.getDropStatement());
		luwAlterViewStatementEClass.getESuperTypes().add(theDDLPackage.getAlterStatement());
		luwDropViewStatementEClass.getESuperTypes().add(theDDLPackage.getDropStatement());
		luwDropAliasStatementEClass.getESuperTypes().add(theDDLPackage.getDropStatement());
		luwDropFunctionStatementEClass.getESuperTypes().add(theDDLPackage.getDropStatement());
		luwDropTriggerStatementEClass.getESuperTypes().add(theDDLPackage.getDropStatement());
		luwDropIndexStatementEClass.getESuperTypes().add(theDDLPackage.getDropStatement());
		luwDropTypeStatementEClass.getESuperTypes().add(theDDLPackage.getDropStatement());
		luwDropDistinctTypeStatementEClass.getESuperTypes().add(theDDLPackage.getDropStatement());
		luwCreateServerStatementEClass.getESuperTypes().add(theDDLPackage.getCreateStatement());
		luwCreateUserMappingStatementEClass.getESuperTypes().add(theDDLPackage.getCreateStatement());
		luwAlterUserMappingStatementEClass.getESuperTypes().add(theDDLPackage.getAlterStatement());
		luwColumnDefinitionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwParamElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwArgumentOptionElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwReturnElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwCreateProcedureStatementEClass.getESuperTypes().add(theDDLPackage.getCreateStatement());
		luwCreateFunctionStatementEClass.getESuperTypes().add(theDDLPackage.getCreateStatement());
		luwCreateTriggerStatementEClass.getESuperTypes().add(theDDLPackage.getCreateStatement());
		luwPLSQLPackageProtoProcedureEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwPLSQLPackageProtoFunctionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwPLSQLPackageBodyProcedureEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwPLSQLPackageBodyFunctionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwCreatePLSQLPackageStatementEClass.getESuperTypes().add(theDDLPackage.getCreateStatement());
		luwCreatePLSQLPackageBodyStatementEClass.getESuperTypes().add(theDDLPackage.getCreateStatement());

		// Initialize classes and features; add operations and parameters
		initEClass(luwTwoPartNameElementEClass, LuwTwoPartNameElement.class, "LuwTwoPartNameElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLuwTwoPartNameElement_Schema(), ecorePackage.getEString(), "schema", null, 0, 1, LuwTwoPartNameElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwTwoPartNameElement_SqlSourceInfo(), theDDLPackage.getSQLSourceInfo(), null, "sqlSourceInfo", null, 0, 1, LuwTwoPartNameElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwSpanElementEClass, LuwSpanElement.class, "LuwSpanElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(commitStatementEClass, CommitStatement.class, "CommitStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwFlushPackageStatementEClass, LuwFlushPackageStatement.class, "LuwFlushPackageStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwInsertStatementEClass, LuwInsertStatement.class, "LuwInsertStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwDMLStatementEClass, LuwDMLStatement.class, "LuwDMLStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwDMLStatement_EObjectValue(), theEcorePackage.getEObject(), null, "eObjectValue", null, 0, 1, LuwDMLStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwRenameStatementEClass, LuwRenameStatement.class, "LuwRenameStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLuwRenameStatement_ObjectType(), this.getLuwRenameObjectEnumeration(), "objectType", "TABLE", 0, 1, LuwRenameStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwRenameStatement_From(), this.getLuwTwoPartNameElement(), null, "from", null, 0, 1, LuwRenameStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwRenameStatement_To(), this.getLuwTwoPartNameElement(), null, "to", null, 0, 1, LuwRenameStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwConnectStatementEClass, LuwConnectStatement.class, "LuwConnectStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwObjectNameElementEClass, LuwObjectNameElement.class, "LuwObjectNameElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLuwObjectNameElement_ObjectType(), this.getLuwObjectNameEnumeration(), "objectType", "TABLE", 0, 1, LuwObjectNameElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwObjectNameElement_DatatypeName(), this.getLuwTwoPartNameElement(), null, "datatypeName", null, 0, 1, LuwObjectNameElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwObjectNameElement_EObjectValue(), theEcorePackage.getEObject(), null, "eObjectValue", null, 0, 1, LuwObjectNameElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwRoutineSpecElementEClass, LuwRoutineSpecElement.class, "LuwRoutineSpecElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwRoutineSpecElement_RoutineName(), this.getLuwTwoPartNameElement(), null, "routineName", null, 0, 1, LuwRoutineSpecElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwRoutineSpecElement_TypeName(), this.getLuwTwoPartNameElement(), null, "typeName", null, 0, 1, LuwRoutineSpecElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwGrantStatementEClass, LuwGrantStatement.class, "LuwGrantStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwGrantStatement_ObjName(), this.getLuwObjectNameElement(), null, "objName", null, 0, 1, LuwGrantStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwRevokeStatementEClass, LuwRevokeStatement.class, "LuwRevokeStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwRevokeStatement_ObjName(), this.getLuwObjectNameElement(), null, "objName", null, 0, 1, LuwRevokeStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwCreateAstWithColumnElementEClass, LuwCreateAstWithColumnElement.class, "LuwCreateAstWithColumnElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwCreateAstWithColumnElement_TableName(), this.getLuwTwoPartNameElement(), null, "tableName", null, 0, 1, LuwCreateAstWithColumnElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwCreateSummaryWithColumnElementEClass, LuwCreateSummaryWithColumnElement.class, "LuwCreateSummaryWithColumnElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwCreateSummaryWithColumnElement_TableName(), this.getLuwTwoPartNameElement(), null, "tableName", null, 0, 1, LuwCreateSummaryWithColumnElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwCreateTableAsQueryElementEClass, LuwCreateTableAsQueryElement.class, "LuwCreateTableAsQueryElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwCreateTableAsQueryElement_SummaryTable(), this.getLuwCreateSummaryWithColumnElement(), null, "summaryTable", null, 0, 1, LuwCreateTableAsQueryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwCreateTableAsQueryElement_Table(), this.getLuwCreateAstWithColumnElement(), null, "table", null, 0, 1, LuwCreateTableAsQueryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwCreateTableLikeElementEClass, LuwCreateTableLikeElement.class, "LuwCreateTableLikeElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwCreateTableLikeElement_Table(), this.getLuwCreateAstWithColumnElement(), null, "table", null, 0, 1, LuwCreateTableLikeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwCreateTableStatementEClass, LuwCreateTableStatement.class, "LuwCreateTableStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwCreateTableStatement_TableName(), this.getLuwTwoPartNameElement(), null, "tableName", null, 0, 1, LuwCreateTableStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwCreateTableStatement_QueryTable(), this.getLuwCreateTableAsQueryElement(), null, "queryTable", null, 0, 1, LuwCreateTableStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwCreateTableStatement_Table(), this.getLuwCreateTableLikeElement(), null, "table", null, 0, 1, LuwCreateTableStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwAlterTableStatementEClass, LuwAlterTableStatement.class, "LuwAlterTableStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwAlterTableStatement_TableName(), this.getLuwTwoPartNameElement(), null, "tableName", null, 0, 1, LuwAlterTableStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDropTableStatementEClass, LuwDropTableStatement.class, "LuwDropTableStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwDropTableStatement_TableName(), this.getLuwTwoPartNameElement(), null, "tableName", null, 0, 1, LuwDropTableStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwAlterViewStatementEClass, LuwAlterViewStatement.class, "LuwAlterViewStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwAlterViewStatement_ViewName(), this.getLuwTwoPartNameElement(), null, "viewName", null, 0, 1, LuwAlterViewStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDropViewStatementEClass, LuwDropViewStatement.class, "LuwDropViewStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwDropViewStatement_ViewName(), this.getLuwTwoPartNameElement(), null, "viewName", null, 0, 1, LuwDropViewStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDropAliasStatementEClass, LuwDropAliasStatement.class, "LuwDropAliasStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwDropAliasStatement_AliasName(), this.getLuwTwoPartNameElement(), null, "aliasName", null, 0, 1, LuwDropAliasStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDropFunctionStatementEClass, LuwDropFunctionStatement.class, "LuwDropFunctionStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwDropFunctionStatement_FuncName(), this.getLuwTwoPartNameElement(), null, "funcName", null, 0, 1, LuwDropFunctionStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDropTriggerStatementEClass, LuwDropTriggerStatement.class, "LuwDropTriggerStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwDropTriggerStatement_TriggerName(), this.getLuwTwoPartNameElement(), null, "triggerName", null, 0, 1, LuwDropTriggerStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDropIndexStatementEClass, LuwDropIndexStatement.class, "LuwDropIndexStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwDropIndexStatement_IndexName(), this.getLuwTwoPartNameElement(), null, "indexName", null, 0, 1, LuwDropIndexStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDropTypeStatementEClass, LuwDropTypeStatement.class, "LuwDropTypeStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwDropTypeStatement_TypeName(), this.getLuwTwoPartNameElement(), null, "typeName", null, 0, 1, LuwDropTypeStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDropDistinctTypeStatementEClass, LuwDropDistinctTypeStatement.class, "LuwDropDistinctTypeStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwDropDistinctTypeStatement_TypeName(), this.getLuwTwoPartNameElement(), null, "typeName", null, 0, 1, LuwDropDistinctTypeStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwCreateServerStatementEClass, LuwCreateServerStatement.class, "LuwCreateServerStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwCreateUserMappingStatementEClass, LuwCreateUserMappingStatement.class, "LuwCreateUserMappingStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwAlterUserMappingStatementEClass, LuwAlterUserMappingStatement.class, "LuwAlterUserMappingStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwColumnDefinitionEClass, LuwColumnDefinition.class, "LuwColumnDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwColumnDefinition_DataType(), theSQLDataTypesPackage.getDataType(), null, "dataType", null, 0, 1, LuwColumnDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwColumnDefinition_UdtDataType(), this.getLuwTwoPartNameElement(), null, "udtDataType", null, 0, 1, LuwColumnDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwParamElementEClass, LuwParamElement.class, "LuwParamElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwParamElement_ArgType(), this.getLuwColumnDefinition(), null, "argType", null, 0, 1, LuwParamElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwArgumentOptionElementEClass, LuwArgumentOptionElement.class, "LuwArgumentOptionElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLuwArgumentOptionElement_Option(), theDDLPackage.getOptionTypeEnumeration(), "option", "IN", 0, 1, LuwArgumentOptionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwArgumentOptionElement_ArgType(), this.getLuwColumnDefinition(), null, "argType", null, 0, 1, LuwArgumentOptionElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwReturnElementEClass, LuwReturnElement.class, "LuwReturnElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLuwReturnElement_ValueType(), theDDLPackage.getOptionTypeEnumeration(), "valueType", "IN", 0, 1, LuwReturnElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwCreateProcedureStatementEClass, LuwCreateProcedureStatement.class, "LuwCreateProcedureStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwCreateProcedureStatement_ProcName(), this.getLuwTwoPartNameElement(), null, "procName", null, 0, 1, LuwCreateProcedureStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwCreateProcedureStatement_Args(), theEcorePackage.getEObject(), null, "args", null, 0, -1, LuwCreateProcedureStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwCreateFunctionStatementEClass, LuwCreateFunctionStatement.class, "LuwCreateFunctionStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwCreateFunctionStatement_FuncName(), this.getLuwTwoPartNameElement(), null, "funcName", null, 0, 1, LuwCreateFunctionStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwCreateFunctionStatement_Args(), theEcorePackage.getEObject(), null, "args", null, 0, -1, LuwCreateFunctionStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwCreateFunctionStatement_Return(), this.getLuwReturnElement(), null, "return", null, 0, 1, LuwCreateFunctionStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwCreateTriggerStatementEClass, LuwCreateTriggerStatement.class, "LuwCreateTriggerStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwCreateTriggerStatement_TriggerName(), this.getLuwTwoPartNameElement(), null, "triggerName", null, 0, 1, LuwCreateTriggerStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwPLSQLPackageProtoProcedureEClass, LuwPLSQLPackageProtoProcedure.class, "LuwPLSQLPackageProtoProcedure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwPLSQLPackageProtoProcedure_ProcedureStmt(), this.getLuwCreateProcedureStatement(), null, "procedureStmt", null, 0, 1, LuwPLSQLPackageProtoProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwPLSQLPackageProtoFunctionEClass, LuwPLSQLPackageProtoFunction.class, "LuwPLSQLPackageProtoFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwPLSQLPackageProtoFunction_FunctionStmt(), this.getLuwCreateFunctionStatement(), null, "functionStmt", null, 0, 1, LuwPLSQLPackageProtoFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwPLSQLPackageBodyProcedureEClass, LuwPLSQLPackageBodyProcedure.class, "LuwPLSQLPackageBodyProcedure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwPLSQLPackageBodyProcedure_ProcedureStmt(), this.getLuwCreateProcedureStatement(), null, "procedureStmt", null, 0, 1, LuwPLSQLPackageBodyProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwPLSQLPackageBodyFunctionEClass, LuwPLSQLPackageBodyFunction.class, "LuwPLSQLPackageBodyFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwPLSQLPackageBodyFunction_FunctionStmt(), this.getLuwCreateFunctionStatement(), null, "functionStmt", null, 0, 1, LuwPLSQLPackageBodyFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwCreatePLSQLPackageStatementEClass, LuwCreatePLSQLPackageStatement.class, "LuwCreatePLSQLPackageStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwCreatePLSQLPackageStatement_PkgName(), this.getLuwTwoPartNameElement(), null, "pkgName", null, 0, 1, LuwCreatePLSQLPackageStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwCreatePLSQLPackageStatement_PrototypeList(), theEcorePackage.getEObject(), null, "prototypeList", null, 0, -1, LuwCreatePLSQLPackageStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwCreatePLSQLPackageBodyStatementEClass, LuwCreatePLSQLPackageBodyStatement.class, "LuwCreatePLSQLPackageBodyStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwCreatePLSQLPackageBodyStatement_PkgName(), this.getLuwTwoPartNameElement(), null, "pkgName", null, 0, 1, LuwCreatePLSQLPackageBodyStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwCreatePLSQLPackageBodyStatement_PkgBodyList(), theEcorePackage.getEObject(), null, "pkgBodyList", null, 0, -1, LuwCreatePLSQLPackageBodyStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(luwRenameObjectEnumerationEEnum, LuwRenameObjectEnumeration.class, "LuwRenameObjectEnumeration");
		addEEnumLiteral(luwRenameObjectEnumerationEEnum, LuwRenameObjectEnumeration.TABLE_LITERAL);
		addEEnumLiteral(luwRenameObjectEnumerationEEnum, LuwRenameObjectEnumeration.INDEX_LITERAL);

		initEEnum(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.class, "LuwObjectNameEnumeration");
		addEEnumLiteral(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.TABLE_LITERAL);
		addEEnumLiteral(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.INDEX_LITERAL);
		addEEnumLiteral(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.DATABASE_LITERAL);
		addEEnumLiteral(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.SCHEMA_LITERAL);
		addEEnumLiteral(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.PACKAGE_LITERAL);
		addEEnumLiteral(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.SEQUENCE_LITERAL);
		addEEnumLiteral(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.TABLESPACE_LITERAL);
		addEEnumLiteral(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.FUNCTION_LITERAL);
		addEEnumLiteral(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.SPECIFIC_FUNCTION_LITERAL);
		addEEnumLiteral(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.PROCEDURE_LITERAL);
		addEEnumLiteral(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.SPECIFIC_PROCEDURE_LITERAL);
		addEEnumLiteral(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.METHOD_LITERAL);
		addEEnumLiteral(luwObjectNameEnumerationEEnum, LuwObjectNameEnumeration.SPECIFIC_METHOD_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //DDLLUWPackageImpl
