package com.ibm.db.models.db2.luw.commands.util;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwAddDBPartitionNumCommand;
import com.ibm.db.models.db2.luw.commands.LuwBindCommand;
import com.ibm.db.models.db2.luw.commands.LuwCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParm;
import com.ibm.db.models.db2.luw.commands.LuwDropDBPartitionNumCommand;
import com.ibm.db.models.db2.luw.commands.LuwExportCommand;
import com.ibm.db.models.db2.luw.commands.LuwHPUCommand;
import com.ibm.db.models.db2.luw.commands.LuwImportCommand;
import com.ibm.db.models.db2.luw.commands.LuwImportInsertColumns;
import com.ibm.db.models.db2.luw.commands.LuwQuiesceCommand;
import com.ibm.db.models.db2.luw.commands.LuwReOrgCommand;
import com.ibm.db.models.db2.luw.commands.LuwRebindCommand;
import com.ibm.db.models.db2.luw.commands.LuwRunstatsCommand;
import com.ibm.db.models.db2.luw.commands.LuwUnQuiesceCommand;
import com.ibm.db.models.db2.luw.commands.LuwUpdateCommand;
import com.ibm.db.models.db2.luw.commands.TwoPartName;
import com.ibm.db.models.db2.luw.commands.UpdateCommandOption;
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
public class CommandsSwitch<T> extends Switch<T> {
	protected static CommandsPackage modelPackage;

	public CommandsSwitch() {
		if (modelPackage == null) {
			modelPackage = CommandsPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case CommandsPackage.LUW_COMMAND: {
				LuwCommand luwCommand = (LuwCommand)theEObject;
				T result = caseLuwCommand(luwCommand);
				if (result == null) result = caseSQLStatementDefault(luwCommand);
				if (result == null) result = caseSQLObject(luwCommand);
				if (result == null) result = caseSQLStatement(luwCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.TWO_PART_NAME: {
				TwoPartName twoPartName = (TwoPartName)theEObject;
				T result = caseTwoPartName(twoPartName);
				if (result == null) result = caseSQLObject(twoPartName);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_IMPORT_INSERT_COLUMNS: {
				LuwImportInsertColumns luwImportInsertColumns = (LuwImportInsertColumns)theEObject;
				T result = caseLuwImportInsertColumns(luwImportInsertColumns);
				if (result == null) result = caseSQLObject(luwImportInsertColumns);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_EXPORT_COMMAND: {
				LuwExportCommand luwExportCommand = (LuwExportCommand)theEObject;
				T result = caseLuwExportCommand(luwExportCommand);
				if (result == null) result = caseLuwCommand(luwExportCommand);
				if (result == null) result = caseSQLStatementDefault(luwExportCommand);
				if (result == null) result = caseSQLObject(luwExportCommand);
				if (result == null) result = caseSQLStatement(luwExportCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_HPU_COMMAND: {
				LuwHPUCommand luwHPUCommand = (LuwHPUCommand)theEObject;
				T result = caseLuwHPUCommand(luwHPUCommand);
				if (result == null) result = caseLuwCommand(luwHPUCommand);
				if (result == null) result = caseSQLStatementDefault(luwHPUCommand);
				if (result == null) result = caseSQLObject(luwHPUCommand);
				if (result == null) result = caseSQLStatement(luwHPUCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_IMPORT_COMMAND: {
				LuwImportCommand luwImportCommand = (LuwImportCommand)theEObject;
				T result = caseLuwImportCommand(luwImportCommand);
				if (result == null) result = caseLuwCommand(luwImportCommand);
				if (result == null) result = caseSQLStatementDefault(luwImportCommand);
				if (result == null) result = caseSQLObject(luwImportCommand);
				if (result == null) result = caseSQLStatement(luwImportCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM: {
				LuwDB2LoadCommandParm luwDB2LoadCommandParm = (LuwDB2LoadCommandParm)theEObject;
				T result = caseLuwDB2LoadCommandParm(luwDB2LoadCommandParm);
				if (result == null) result = caseSQLObject(luwDB2LoadCommandParm);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_DB2_LOAD_COMMAND: {
				LuwDB2LoadCommand luwDB2LoadCommand = (LuwDB2LoadCommand)theEObject;
				T result = caseLuwDB2LoadCommand(luwDB2LoadCommand);
				if (result == null) result = caseLuwCommand(luwDB2LoadCommand);
				if (result == null) result = caseSQLStatementDefault(luwDB2LoadCommand);
				if (result == null) result = caseSQLObject(luwDB2LoadCommand);
				if (result == null) result = caseSQLStatement(luwDB2LoadCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.UPDATE_COMMAND_OPTION: {
				UpdateCommandOption updateCommandOption = (UpdateCommandOption)theEObject;
				T result = caseUpdateCommandOption(updateCommandOption);
				if (result == null) result = caseSQLObject(updateCommandOption);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_UPDATE_COMMAND: {
				LuwUpdateCommand luwUpdateCommand = (LuwUpdateCommand)theEObject;
				T result = caseLuwUpdateCommand(luwUpdateCommand);
				if (result == null) result = caseLuwCommand(luwUpdateCommand);
				if (result == null) result = caseSQLStatementDefault(luwUpdateCommand);
				if (result == null) result = caseSQLObject(luwUpdateCommand);
				if (result == null) result = caseSQLStatement(luwUpdateCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_QUIESCE_COMMAND: {
				LuwQuiesceCommand luwQuiesceCommand = (LuwQuiesceCommand)theEObject;
				T result = caseLuwQuiesceCommand(luwQuiesceCommand);
				if (result == null) result = caseLuwCommand(luwQuiesceCommand);
				if (result == null) result = caseSQLStatementDefault(luwQuiesceCommand);
				if (result == null) result = caseSQLObject(luwQuiesceCommand);
				if (result == null) result = caseSQLStatement(luwQuiesceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_UN_QUIESCE_COMMAND: {
				LuwUnQuiesceCommand luwUnQuiesceCommand = (LuwUnQuiesceCommand)theEObject;
				T result = caseLuwUnQuiesceCommand(luwUnQuiesceCommand);
				if (result == null) result = caseLuwCommand(luwUnQuiesceCommand);
				if (result == null) result = caseSQLStatementDefault(luwUnQuiesceCommand);
				if (result == null) result = caseSQLObject(luwUnQuiesceCommand);
				if (result == null) result = caseSQLStatement(luwUnQuiesceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_RUNSTATS_COMMAND: {
				LuwRunstatsCommand luwRunstatsCommand = (LuwRunstatsCommand)theEObject;
				T result = caseLuwRunstatsCommand(luwRunstatsCommand);
				if (result == null) result = caseLuwCommand(luwRunstatsCommand);
				if (result == null) result = caseSQLStatementDefault(luwRunstatsCommand);
				if (result == null) result = caseSQLObject(luwRunstatsCommand);
				if (result == null) result = caseSQLStatement(luwRunstatsCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_RE_ORG_COMMAND: {
				LuwReOrgCommand luwReOrgCommand = (LuwReOrgCommand)theEObject;
				T result = caseLuwReOrgCommand(luwReOrgCommand);
				if (result == null) result = caseLuwCommand(luwReOrgCommand);
				if (result == null) result = caseSQLStatementDefault(luwReOrgCommand);
				if (result == null) result = caseSQLObject(luwReOrgCommand);
				if (result == null) result = caseSQLStatement(luwReOrgCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_BIND_COMMAND: {
				LuwBindCommand luwBindCommand = (LuwBindCommand)theEObject;
				T result = caseLuwBindCommand(luwBindCommand);
				if (result == null) result = caseLuwCommand(luwBindCommand);
				if (result == null) result = caseSQLStatementDefault(luwBindCommand);
				if (result == null) result = caseSQLObject(luwBindCommand);
				if (result == null) result = caseSQLStatement(luwBindCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_REBIND_COMMAND: {
				LuwRebindCommand luwRebindCommand = (LuwRebindCommand)theEObject;
				T result = caseLuwRebindCommand(luwRebindCommand);
				if (result == null) result = caseLuwCommand(luwRebindCommand);
				if (result == null) result = caseSQLStatementDefault(luwRebindCommand);
				if (result == null) result = caseSQLObject(luwRebindCommand);
				if (result == null) result = caseSQLStatement(luwRebindCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_ADD_DB_PARTITION_NUM_COMMAND: {
				LuwAddDBPartitionNumCommand luwAddDBPartitionNumCommand = (LuwAddDBPartitionNumCommand)theEObject;
				T result = caseLuwAddDBPartitionNumCommand(luwAddDBPartitionNumCommand);
				if (result == null) result = caseLuwCommand(luwAddDBPartitionNumCommand);
				if (result == null) result = caseSQLStatementDefault(luwAddDBPartitionNumCommand);
				if (result == null) result = caseSQLObject(luwAddDBPartitionNumCommand);
				if (result == null) result = caseSQLStatement(luwAddDBPartitionNumCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CommandsPackage.LUW_DROP_DB_PARTITION_NUM_COMMAND: {
				LuwDropDBPartitionNumCommand luwDropDBPartitionNumCommand = (LuwDropDBPartitionNumCommand)theEObject;
				T result = caseLuwDropDBPartitionNumCommand(luwDropDBPartitionNumCommand);
				if (result == null) result = caseLuwCommand(luwDropDBPartitionNumCommand);
				if (result == null) result = caseSQLStatementDefault(luwDropDBPartitionNumCommand);
				if (result == null) result = caseSQLObject(luwDropDBPartitionNumCommand);
				if (result == null) result = caseSQLStatement(luwDropDBPartitionNumCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLuwCommand(LuwCommand object) {
		return null;
	}

	public T caseTwoPartName(TwoPartName object) {
		return null;
	}

	public T caseLuwImportInsertColumns(LuwImportInsertColumns object) {
		return null;
	}

	public T caseLuwExportCommand(LuwExportCommand object) {
		return null;
	}

	public T caseLuwHPUCommand(LuwHPUCommand object) {
		return null;
	}

	public T caseLuwImportCommand(LuwImportCommand object) {
		return null;
	}

	public T caseLuwDB2LoadCommandParm(LuwDB2LoadCommandParm object) {
		return null;
	}

	public T caseLuwDB2LoadCommand(LuwDB2LoadCommand object) {
		return null;
	}

	public T caseUpdateCommandOption(UpdateCommandOption object) {
		return null;
	}

	public T caseLuwUpdateCommand(LuwUpdateCommand object) {
		return null;
	}

	public T caseLuwQuiesceCommand(LuwQuiesceCommand object) {
		return null;
	}

	public T caseLuwUnQuiesceCommand(LuwUnQuiesceCommand object) {
		return null;
	}

	public T caseLuwRunstatsCommand(LuwRunstatsCommand object) {
		return null;
	}

	public T caseLuwReOrgCommand(LuwReOrgCommand object) {
		return null;
	}

	public T caseLuwBindCommand(LuwBindCommand object) {
		return null;
	}

	public T caseLuwRebindCommand(LuwRebindCommand object) {
		return null;
	}

	public T caseLuwAddDBPartitionNumCommand(LuwAddDBPartitionNumCommand object) {
		return null;
	}

	public T caseLuwDropDBPartitionNumCommand(LuwDropDBPartitionNumCommand object) {
		return null;
	}

	public T caseSQLStatementDefault(SQLStatementDefault object) {
		return null;
	}

	public T caseSQLObject(SQLObject object) {
		return null;
	}

	public T caseSQLStatement(SQLStatement object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //CommandsSwitch
