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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class DDLLUWAdapterFactory extends AdapterFactoryImpl {
	protected static DDLLUWPackage modelPackage;

	public DDLLUWAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DDLLUWPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected DDLLUWSwitch<Adapter> modelSwitch =
		new DDLLUWSwitch<Adapter>() {
			@Override
			public Adapter caseLuwTwoPartNameElement(LuwTwoPartNameElement object) {
				return createLuwTwoPartNameElementAdapter();
			}
			@Override
			public Adapter caseLuwSpanElement(LuwSpanElement object) {
				return createLuwSpanElementAdapter();
			}
			@Override
			public Adapter caseCommitStatement(CommitStatement object) {
				return createCommitStatementAdapter();
			}
			@Override
			public Adapter caseLuwFlushPackageStatement(LuwFlushPackageStatement object) {
				return createLuwFlushPackageStatementAdapter();
			}
			@Override
			public Adapter caseLuwInsertStatement(LuwInsertStatement object) {
				return createLuwInsertStatementAdapter();
			}
			@Override
			public Adapter caseLuwDMLStatement(LuwDMLStatement object) {
				return createLuwDMLStatementAdapter();
			}
			@Override
			public Adapter caseLuwRenameStatement(LuwRenameStatement object) {
				return createLuwRenameStatementAdapter();
			}
			@Override
			public Adapter caseLuwConnectStatement(LuwConnectStatement object) {
				return createLuwConnectStatementAdapter();
			}
			@Override
			public Adapter caseLuwObjectNameElement(LuwObjectNameElement object) {
				return createLuwObjectNameElementAdapter();
			}
			@Override
			public Adapter caseLuwRoutineSpecElement(LuwRoutineSpecElement object) {
				return createLuwRoutineSpecElementAdapter();
			}
			@Override
			public Adapter caseLuwGrantStatement(LuwGrantStatement object) {
				return createLuwGrantStatementAdapter();
			}
			@Override
			public Adapter caseLuwRevokeStatement(LuwRevokeStatement object) {
				return createLuwRevokeStatementAdapter();
			}
			@Override
			public Adapter caseLuwCreateAstWithColumnElement(LuwCreateAstWithColumnElement object) {
				return createLuwCreateAstWithColumnElementAdapter();
			}
			@Override
			public Adapter caseLuwCreateSummaryWithColumnElement(LuwCreateSummaryWithColumnElement object) {
				return createLuwCreateSummaryWithColumnElementAdapter();
			}
			@Override
			public Adapter caseLuwCreateTableAsQueryElement(LuwCreateTableAsQueryElement object) {
				return createLuwCreateTableAsQueryElementAdapter();
			}
			@Override
			public Adapter caseLuwCreateTableLikeElement(LuwCreateTableLikeElement object) {
				return createLuwCreateTableLikeElementAdapter();
			}
			@Override
			public Adapter caseLuwCreateTableStatement(LuwCreateTableStatement object) {
				return createLuwCreateTableStatementAdapter();
			}
			@Override
			public Adapter caseLuwAlterTableStatement(LuwAlterTableStatement object) {
				return createLuwAlterTableStatementAdapter();
			}
			@Override
			public Adapter caseLuwDropTableStatement(LuwDropTableStatement object) {
				return createLuwDropTableStatementAdapter();
			}
			@Override
			public Adapter caseLuwAlterViewStatement(LuwAlterViewStatement object) {
				return createLuwAlterViewStatementAdapter();
			}
			@Override
			public Adapter caseLuwDropViewStatement(LuwDropViewStatement object) {
				return createLuwDropViewStatementAdapter();
			}
			@Override
			public Adapter caseLuwDropAliasStatement(LuwDropAliasStatement object) {
				return createLuwDropAliasStatementAdapter();
			}
			@Override
			public Adapter caseLuwDropFunctionStatement(LuwDropFunctionStatement object) {
				return createLuwDropFunctionStatementAdapter();
			}
			@Override
			public Adapter caseLuwDropTriggerStatement(LuwDropTriggerStatement object) {
				return createLuwDropTriggerStatementAdapter();
			}
			@Override
			public Adapter caseLuwDropIndexStatement(LuwDropIndexStatement object) {
				return createLuwDropIndexStatementAdapter();
			}
			@Override
			public Adapter caseLuwDropTypeStatement(LuwDropTypeStatement object) {
				return createLuwDropTypeStatementAdapter();
			}
			@Override
			public Adapter caseLuwDropDistinctTypeStatement(LuwDropDistinctTypeStatement object) {
				return createLuwDropDistinctTypeStatementAdapter();
			}
			@Override
			public Adapter caseLuwCreateServerStatement(LuwCreateServerStatement object) {
				return createLuwCreateServerStatementAdapter();
			}
			@Override
			public Adapter caseLuwCreateUserMappingStatement(LuwCreateUserMappingStatement object) {
				return createLuwCreateUserMappingStatementAdapter();
			}
			@Override
			public Adapter caseLuwAlterUserMappingStatement(LuwAlterUserMappingStatement object) {
				return createLuwAlterUserMappingStatementAdapter();
			}
			@Override
			public Adapter caseLuwColumnDefinition(LuwColumnDefinition object) {
				return createLuwColumnDefinitionAdapter();
			}
			@Override
			public Adapter caseLuwParamElement(LuwParamElement object) {
				return createLuwParamElementAdapter();
			}
			@Override
			public Adapter caseLuwArgumentOptionElement(LuwArgumentOptionElement object) {
				return createLuwArgumentOptionElementAdapter();
			}
			@Override
			public Adapter caseLuwReturnElement(LuwReturnElement object) {
				return createLuwReturnElementAdapter();
			}
			@Override
			public Adapter caseLuwCreateProcedureStatement(LuwCreateProcedureStatement object) {
				return createLuwCreateProcedureStatementAdapter();
			}
			@Override
			public Adapter caseLuwCreateFunctionStatement(LuwCreateFunctionStatement object) {
				return createLuwCreateFunctionStatementAdapter();
			}
			@Override
			public Adapter caseLuwCreateTriggerStatement(LuwCreateTriggerStatement object) {
				return createLuwCreateTriggerStatementAdapter();
			}
			@Override
			public Adapter caseLuwPLSQLPackageProtoProcedure(LuwPLSQLPackageProtoProcedure object) {
				return createLuwPLSQLPackageProtoProcedureAdapter();
			}
			@Override
			public Adapter caseLuwPLSQLPackageProtoFunction(LuwPLSQLPackageProtoFunction object) {
				return createLuwPLSQLPackageProtoFunctionAdapter();
			}
			@Override
			public Adapter caseLuwPLSQLPackageBodyProcedure(LuwPLSQLPackageBodyProcedure object) {
				return createLuwPLSQLPackageBodyProcedureAdapter();
			}
			@Override
			public Adapter caseLuwPLSQLPackageBodyFunction(LuwPLSQLPackageBodyFunction object) {
				return createLuwPLSQLPackageBodyFunctionAdapter();
			}
			@Override
			public Adapter caseLuwCreatePLSQLPackageStatement(LuwCreatePLSQLPackageStatement object) {
				return createLuwCreatePLSQLPackageStatementAdapter();
			}
			@Override
			public Adapter caseLuwCreatePLSQLPackageBodyStatement(LuwCreatePLSQLPackageBodyStatement object) {
				return createLuwCreatePLSQLPackageBodyStatementAdapter();
			}
			@Override
			public Adapter caseSQLObject(SQLObject object) {
				return createSQLObjectAdapter();
			}
			@Override
			public Adapter caseDDLStatement(DDLStatement object) {
				return createDDLStatementAdapter();
			}
			@Override
			public Adapter caseSQLStatementDefault(SQLStatementDefault object) {
				return createSQLStatementDefaultAdapter();
			}
			@Override
			public Adapter caseSQLStatement(SQLStatement object) {
				return createSQLStatementAdapter();
			}
			@Override
			public Adapter caseConnectStatement(ConnectStatement object) {
				return createConnectStatementAdapter();
			}
			@Override
			public Adapter caseGrantStatement(GrantStatement object) {
				return createGrantStatementAdapter();
			}
			@Override
			public Adapter caseRevokeStatement(RevokeStatement object) {
				return createRevokeStatementAdapter();
			}
			@Override
			public Adapter caseCreateStatement(CreateStatement object) {
				return createCreateStatementAdapter();
			}
			@Override
			public Adapter caseAlterStatement(AlterStatement object) {
				return createAlterStatementAdapter();
			}
			@Override
			public Adapter caseDropStatement(DropStatement object) {
				return createDropStatementAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createLuwTwoPartNameElementAdapter() {
		return null;
	}

	public Adapter createLuwSpanElementAdapter() {
		return null;
	}

	public Adapter createCommitStatementAdapter() {
		return null;
	}

	public Adapter createLuwFlushPackageStatementAdapter() {
		return null;
	}

	public Adapter createLuwInsertStatementAdapter() {
		return null;
	}

	public Adapter createLuwDMLStatementAdapter() {
		return null;
	}

	public Adapter createLuwRenameStatementAdapter() {
		return null;
	}

	public Adapter createLuwConnectStatementAdapter() {
		return null;
	}

	public Adapter createLuwObjectNameElementAdapter() {
		return null;
	}

	public Adapter createLuwRoutineSpecElementAdapter() {
		return null;
	}

	public Adapter createLuwGrantStatementAdapter() {
		return null;
	}

	public Adapter createLuwRevokeStatementAdapter() {
		return null;
	}

	public Adapter createLuwCreateAstWithColumnElementAdapter() {
		return null;
	}

	public Adapter createLuwCreateSummaryWithColumnElementAdapter() {
		return null;
	}

	public Adapter createLuwCreateTableAsQueryElementAdapter() {
		return null;
	}

	public Adapter createLuwCreateTableLikeElementAdapter() {
		return null;
	}

	public Adapter createLuwCreateTableStatementAdapter() {
		return null;
	}

	public Adapter createLuwAlterTableStatementAdapter() {
		return null;
	}

	public Adapter createLuwDropTableStatementAdapter() {
		return null;
	}

	public Adapter createLuwAlterViewStatementAdapter() {
		return null;
	}

	public Adapter createLuwDropViewStatementAdapter() {
		return null;
	}

	public Adapter createLuwDropAliasStatementAdapter() {
		return null;
	}

	public Adapter createLuwDropFunctionStatementAdapter() {
		return null;
	}

	public Adapter createLuwDropTriggerStatementAdapter() {
		return null;
	}

	public Adapter createLuwDropIndexStatementAdapter() {
		return null;
	}

	public Adapter createLuwDropTypeStatementAdapter() {
		return null;
	}

	public Adapter createLuwDropDistinctTypeStatementAdapter() {
		return null;
	}

	public Adapter createLuwCreateServerStatementAdapter() {
		return null;
	}

	public Adapter createLuwCreateUserMappingStatementAdapter() {
		return null;
	}

	public Adapter createLuwAlterUserMappingStatementAdapter() {
		return null;
	}

	public Adapter createLuwColumnDefinitionAdapter() {
		return null;
	}

	public Adapter createLuwParamElementAdapter() {
		return null;
	}

	public Adapter createLuwArgumentOptionElementAdapter() {
		return null;
	}

	public Adapter createLuwReturnElementAdapter() {
		return null;
	}

	public Adapter createLuwCreateProcedureStatementAdapter() {
		return null;
	}

	public Adapter createLuwCreateFunctionStatementAdapter() {
		return null;
	}

	public Adapter createLuwCreateTriggerStatementAdapter() {
		return null;
	}

	public Adapter createLuwPLSQLPackageProtoProcedureAdapter() {
		return null;
	}

	public Adapter createLuwPLSQLPackageProtoFunctionAdapter() {
		return null;
	}

	public Adapter createLuwPLSQLPackageBodyProcedureAdapter() {
		return null;
	}

	public Adapter createLuwPLSQLPackageBodyFunctionAdapter() {
		return null;
	}

	public Adapter createLuwCreatePLSQLPackageStatementAdapter() {
		return null;
	}

	public Adapter createLuwCreatePLSQLPackageBodyStatementAdapter() {
		return null;
	}

	public Adapter createSQLObjectAdapter() {
		return null;
	}

	public Adapter createDDLStatementAdapter() {
		return null;
	}

	public Adapter createSQLStatementDefaultAdapter() {
		return null;
	}

	public Adapter createSQLStatementAdapter() {
		return null;
	}

	public Adapter createConnectStatementAdapter() {
		return null;
	}

	public Adapter createGrantStatementAdapter() {
		return null;
	}

	public Adapter createRevokeStatementAdapter() {
		return null;
	}

	public Adapter createCreateStatementAdapter() {
		return null;
	}

	public Adapter createAlterStatementAdapter() {
		return null;
	}

	public Adapter createDropStatementAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //DDLLUWAdapterFactory
