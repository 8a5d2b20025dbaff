package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsFactory;
import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwAddDBPartitionNumCommand;
import com.ibm.db.models.db2.luw.commands.LuwBindCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParm;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParmNameEnum;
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
public class CommandsFactoryImpl extends EFactoryImpl implements CommandsFactory {
	public static CommandsFactory init() {
		try {
			CommandsFactory theCommandsFactory = (CommandsFactory)EPackage.Registry.INSTANCE.getEFactory(CommandsPackage.eNS_URI);
			if (theCommandsFactory != null) {
				return theCommandsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CommandsFactoryImpl();
	}

	public CommandsFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case CommandsPackage.TWO_PART_NAME: return createTwoPartName();
			case CommandsPackage.LUW_IMPORT_INSERT_COLUMNS: return createLuwImportInsertColumns();
			case CommandsPackage.LUW_EXPORT_COMMAND: return createLuwExportCommand();
			case CommandsPackage.LUW_HPU_COMMAND: return createLuwHPUCommand();
			case CommandsPackage.LUW_IMPORT_COMMAND: return createLuwImportCommand();
			case CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM: return createLuwDB2LoadCommandParm();
			case CommandsPackage.LUW_DB2_LOAD_COMMAND: return createLuwDB2LoadCommand();
			case CommandsPackage.UPDATE_COMMAND_OPTION: return createUpdateCommandOption();
			case CommandsPackage.LUW_UPDATE_COMMAND: return createLuwUpdateCommand();
			case CommandsPackage.LUW_QUIESCE_COMMAND: return createLuwQuiesceCommand();
			case CommandsPackage.LUW_UN_QUIESCE_COMMAND: return createLuwUnQuiesceCommand();
			case CommandsPackage.LUW_RUNSTATS_COMMAND: return createLuwRunstatsCommand();
			case CommandsPackage.LUW_RE_ORG_COMMAND: return createLuwReOrgCommand();
			case CommandsPackage.LUW_BIND_COMMAND: return createLuwBindCommand();
			case CommandsPackage.LUW_REBIND_COMMAND: return createLuwRebindCommand();
			case CommandsPackage.LUW_ADD_DB_PARTITION_NUM_COMMAND: return createLuwAddDBPartitionNumCommand();
			case CommandsPackage.LUW_DROP_DB_PARTITION_NUM_COMMAND: return createLuwDropDBPartitionNumCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM_NAME_ENUM:
				return createLuwDB2LoadCommandParmNameEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM_NAME_ENUM:
				return convertLuwDB2LoadCommandParmNameEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public TwoPartName createTwoPartName() {
		TwoPartNameImpl twoPartName = new TwoPartNameImpl();
		return twoPartName;
	}

	public LuwImportInsertColumns createLuwImportInsertColumns() {
		LuwImportInsertColumnsImpl luwImportInsertColumns = new LuwImportInsertColumnsImpl();
		return luwImportInsertColumns;
	}

	public LuwExportCommand createLuwExportCommand() {
		LuwExportCommandImpl luwExportCommand = new LuwExportCommandImpl();
		return luwExportCommand;
	}

	public LuwHPUCommand createLuwHPUCommand() {
		LuwHPUCommandImpl luwHPUCommand = new LuwHPUCommandImpl();
		return luwHPUCommand;
	}

	public LuwImportCommand createLuwImportCommand() {
		LuwImportCommandImpl luwImportCommand = new LuwImportCommandImpl();
		return luwImportCommand;
	}

	public LuwDB2LoadCommandParm createLuwDB2LoadCommandParm() {
		LuwDB2LoadCommandParmImpl luwDB2LoadCommandParm = new LuwDB2LoadCommandParmImpl();
		return luwDB2LoadCommandParm;
	}

	public LuwDB2LoadCommand createLuwDB2LoadCommand() {
		LuwDB2LoadCommandImpl luwDB2LoadCommand = new LuwDB2LoadCommandImpl();
		return luwDB2LoadCommand;
	}

	public UpdateCommandOption createUpdateCommandOption() {
		UpdateCommandOptionImpl updateCommandOption = new UpdateCommandOptionImpl();
		return updateCommandOption;
	}

	public LuwUpdateCommand createLuwUpdateCommand() {
		LuwUpdateCommandImpl luwUpdateCommand = new LuwUpdateCommandImpl();
		return luwUpdateCommand;
	}

	public LuwQuiesceCommand createLuwQuiesceCommand() {
		LuwQuiesceCommandImpl luwQuiesceCommand = new LuwQuiesceCommandImpl();
		return luwQuiesceCommand;
	}

	public LuwUnQuiesceCommand createLuwUnQuiesceCommand() {
		LuwUnQuiesceCommandImpl luwUnQuiesceCommand = new LuwUnQuiesceCommandImpl();
		return luwUnQuiesceCommand;
	}

	public LuwRunstatsCommand createLuwRunstatsCommand() {
		LuwRunstatsCommandImpl luwRunstatsCommand = new LuwRunstatsCommandImpl();
		return luwRunstatsCommand;
	}

	public LuwReOrgCommand createLuwReOrgCommand() {
		LuwReOrgCommandImpl luwReOrgCommand = new LuwReOrgCommandImpl();
		return luwReOrgCommand;
	}

	public LuwBindCommand createLuwBindCommand() {
		LuwBindCommandImpl luwBindCommand = new LuwBindCommandImpl();
		return luwBindCommand;
	}

	public LuwRebindCommand createLuwRebindCommand() {
		LuwRebindCommandImpl luwRebindCommand = new LuwRebindCommandImpl();
		return luwRebindCommand;
	}

	public LuwAddDBPartitionNumCommand createLuwAddDBPartitionNumCommand() {
		LuwAddDBPartitionNumCommandImpl luwAddDBPartitionNumCommand = new LuwAddDBPartitionNumCommandImpl();
		return luwAddDBPartitionNumCommand;
	}

	public LuwDropDBPartitionNumCommand createLuwDropDBPartitionNumCommand() {
		LuwDropDBPartitionNumCommandImpl luwDropDBPartitionNumCommand = new LuwDropDBPartitionNumCommandImpl();
		return luwDropDBPartitionNumCommand;
	}

	public LuwDB2LoadCommandParmNameEnum createLuwDB2LoadCommandParmNameEnumFromString(EDataType eDataType, String initialValue) {
		LuwDB2LoadCommandParmNameEnum result = LuwDB2LoadCommandParmNameEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLuwDB2LoadCommandParmNameEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CommandsPackage getCommandsPackage() {
		return (CommandsPackage)getEPackage();
	}

} //CommandsFactoryImpl
