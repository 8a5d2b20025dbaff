package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadASCModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCursorMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIndexingModeTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIsolatePartitionErrorsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadNoEntryOnExceptionTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadSetIntegrityPendingCascadeTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadStatisticsCollectionTypeEnum;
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
public class LUWLoadCommandFactoryImpl extends EFactoryImpl implements LUWLoadCommandFactory {
	public static LUWLoadCommandFactory init() {
		try {
			LUWLoadCommandFactory theLUWLoadCommandFactory = (LUWLoadCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWLoadCommandPackage.eNS_URI);
			if (theLUWLoadCommandFactory != null) {
				return theLUWLoadCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWLoadCommandFactoryImpl();
	}

	public LUWLoadCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWLoadCommandPackage.LUW_LOAD_COMMAND: return createLUWLoadCommand();
			case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_DETAILS: return createLUWLoadRecoveryDetails();
			case LUWLoadCommandPackage.LUW_LOAD_COMMAND_ATTRIBUTES: return createLUWLoadCommandAttributes();
			case LUWLoadCommandPackage.LUW_LOAD_METHOD_DETAILS: return createLUWLoadMethodDetails();
			case LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS: return createLUWLoadCursorMethodColumnDetails();
			case LUWLoadCommandPackage.LUW_LOAD_PARTITION_OPTIONS: return createLUWLoadPartitionOptions();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUWLoadCommandPackage.LUW_LOAD_FILE_FORMAT_ENUM:
				return createLUWLoadFileFormatEnumFromString(eDataType, initialValue);
			case LUWLoadCommandPackage.LUW_LOAD_GENERIC_MODIFIER_CONSTANT:
				return createLUWLoadGenericModifierConstantFromString(eDataType, initialValue);
			case LUWLoadCommandPackage.LUW_LOAD_ASCDEL_MODIFIER_CONSTANT:
				return createLUWLoadASCDELModifierConstantFromString(eDataType, initialValue);
			case LUWLoadCommandPackage.LUW_LOAD_ASC_MODIFIER_CONSTANT:
				return createLUWLoadASCModifierConstantFromString(eDataType, initialValue);
			case LUWLoadCommandPackage.LUW_LOAD_MODE_ENUM:
				return createLUWLoadModeEnumFromString(eDataType, initialValue);
			case LUWLoadCommandPackage.LUW_LOAD_NO_ENTRY_ON_EXCEPTION_TYPE_ENUM:
				return createLUWLoadNoEntryOnExceptionTypeEnumFromString(eDataType, initialValue);
			case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_TYPE_ENUM:
				return createLUWLoadRecoveryTypeEnumFromString(eDataType, initialValue);
			case LUWLoadCommandPackage.LUW_LOAD_INDEXING_MODE_TYPE_ENUM:
				return createLUWLoadIndexingModeTypeEnumFromString(eDataType, initialValue);
			case LUWLoadCommandPackage.LUW_LOAD_ACCESS_TYPE_ENUM:
				return createLUWLoadAccessTypeEnumFromString(eDataType, initialValue);
			case LUWLoadCommandPackage.LUW_LOAD_SET_INTEGRITY_PENDING_CASCADE_TYPE_ENUM:
				return createLUWLoadSetIntegrityPendingCascadeTypeEnumFromString(eDataType, initialValue);
			case LUWLoadCommandPackage.LUW_LOAD_STATISTICS_COLLECTION_TYPE_ENUM:
				return createLUWLoadStatisticsCollectionTypeEnumFromString(eDataType, initialValue);
			case LUWLoadCommandPackage.LUW_LOAD_PARTITION_MODE_ENUM:
				return createLUWLoadPartitionModeEnumFromString(eDataType, initialValue);
			case LUWLoadCommandPackage.LUW_LOAD_ISOLATE_PARTITION_ERRORS_ENUM:
				return createLUWLoadIsolatePartitionErrorsEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUWLoadCommandPackage.LUW_LOAD_FILE_FORMAT_ENUM:
				return convertLUWLoadFileFormatEnumToString(eDataType, instanceValue);
			case LUWLoadCommandPackage.LUW_LOAD_GENERIC_MODIFIER_CONSTANT:
				return convertLUWLoadGenericModifierConstantToString(eDataType, instanceValue);
			case LUWLoadCommandPackage.LUW_LOAD_ASCDEL_MODIFIER_CONSTANT:
				return convertLUWLoadASCDELModifierConstantToString(eDataType, instanceValue);
			case LUWLoadCommandPackage.LUW_LOAD_ASC_MODIFIER_CONSTANT:
				return convertLUWLoadASCModifierConstantToString(eDataType, instanceValue);
			case LUWLoadCommandPackage.LUW_LOAD_MODE_ENUM:
				return convertLUWLoadModeEnumToString(eDataType, instanceValue);
			case LUWLoadCommandPackage.LUW_LOAD_NO_ENTRY_ON_EXCEPTION_TYPE_ENUM:
				return convertLUWLoadNoEntryOnExceptionTypeEnumToString(eDataType, instanceValue);
			case LUWLoadCommandPackage.LUW_LOAD_RECOVERY_TYPE_ENUM:
				return convertLUWLoadRecoveryTypeEnumToString(eDataType, instanceValue);
			case LUWLoadCommandPackage.LUW_LOAD_INDEXING_MODE_TYPE_ENUM:
				return convertLUWLoadIndexingModeTypeEnumToString(eDataType, instanceValue);
			case LUWLoadCommandPackage.LUW_LOAD_ACCESS_TYPE_ENUM:
				return convertLUWLoadAccessTypeEnumToString(eDataType, instanceValue);
			case LUWLoadCommandPackage.LUW_LOAD_SET_INTEGRITY_PENDING_CASCADE_TYPE_ENUM:
				return convertLUWLoadSetIntegrityPendingCascadeTypeEnumToString(eDataType, instanceValue);
			case LUWLoadCommandPackage.LUW_LOAD_STATISTICS_COLLECTION_TYPE_ENUM:
				return convertLUWLoadStatisticsCollectionTypeEnumToString(eDataType, instanceValue);
			case LUWLoadCommandPackage.LUW_LOAD_PARTITION_MODE_ENUM:
				return convertLUWLoadPartitionModeEnumToString(eDataType, instanceValue);
			case LUWLoadCommandPackage.LUW_LOAD_ISOLATE_PARTITION_ERRORS_ENUM:
				return convertLUWLoadIsolatePartitionErrorsEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUWLoadCommand createLUWLoadCommand() {
		LUWLoadCommandImpl luwLoadCommand = new LUWLoadCommandImpl();
		return luwLoadCommand;
	}

	public LUWLoadRecoveryDetails createLUWLoadRecoveryDetails() {
		LUWLoadRecoveryDetailsImpl luwLoadRecoveryDetails = new LUWLoadRecoveryDetailsImpl();
		return luwLoadRecoveryDetails;
	}

	public LUWLoadCommandAttributes createLUWLoadCommandAttributes() {
		LUWLoadCommandAttributesImpl luwLoadCommandAttributes = new LUWLoadCommandAttributesImpl();
		return luwLoadCommandAttributes;
	}

	public LUWLoadMethodDetails createLUWLoadMethodDetails() {
		LUWLoadMethodDetailsImpl luwLoadMethodDetails = new LUWLoadMethodDetailsImpl();
		return luwLoadMethodDetails;
	}

	public LUWLoadCursorMethodColumnDetails createLUWLoadCursorMethodColumnDetails() {
		LUWLoadCursorMethodColumnDetailsImpl luwLoadCursorMethodColumnDetails = new LUWLoadCursorMethodColumnDetailsImpl();
		return luwLoadCursorMethodColumnDetails;
	}

	public LUWLoadPartitionOptions createLUWLoadPartitionOptions() {
		LUWLoadPartitionOptionsImpl luwLoadPartitionOptions = new LUWLoadPartitionOptionsImpl();
		return luwLoadPartitionOptions;
	}

	public LUWLoadFileFormatEnum createLUWLoadFileFormatEnumFromString(EDataType eDataType, String initialValue) {
		LUWLoadFileFormatEnum result = LUWLoadFileFormatEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadFileFormatEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadGenericModifierConstant createLUWLoadGenericModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWLoadGenericModifierConstant result = LUWLoadGenericModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadGenericModifierConstantToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadASCDELModifierConstant createLUWLoadASCDELModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWLoadASCDELModifierConstant result = LUWLoadASCDELModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadASCDELModifierConstantToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadASCModifierConstant createLUWLoadASCModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWLoadASCModifierConstant result = LUWLoadASCModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadASCModifierConstantToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadModeEnum createLUWLoadModeEnumFromString(EDataType eDataType, String initialValue) {
		LUWLoadModeEnum result = LUWLoadModeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadModeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadNoEntryOnExceptionTypeEnum createLUWLoadNoEntryOnExceptionTypeEnumFromString(EDataType eDataType, String initialValue) {
		LUWLoadNoEntryOnExceptionTypeEnum result = LUWLoadNoEntryOnExceptionTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadNoEntryOnExceptionTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadRecoveryTypeEnum createLUWLoadRecoveryTypeEnumFromString(EDataType eDataType, String initialValue) {
		LUWLoadRecoveryTypeEnum result = LUWLoadRecoveryTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadRecoveryTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadIndexingModeTypeEnum createLUWLoadIndexingModeTypeEnumFromString(EDataType eDataType, String initialValue) {
		LUWLoadIndexingModeTypeEnum result = LUWLoadIndexingModeTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadIndexingModeTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadAccessTypeEnum createLUWLoadAccessTypeEnumFromString(EDataType eDataType, String initialValue) {
		LUWLoadAccessTypeEnum result = LUWLoadAccessTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadAccessTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadSetIntegrityPendingCascadeTypeEnum createLUWLoadSetIntegrityPendingCascadeTypeEnumFromString(EDataType eDataType, String initialValue) {
		LUWLoadSetIntegrityPendingCascadeTypeEnum result = LUWLoadSetIntegrityPendingCascadeTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadSetIntegrityPendingCascadeTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadStatisticsCollectionTypeEnum createLUWLoadStatisticsCollectionTypeEnumFromString(EDataType eDataType, String initialValue) {
		LUWLoadStatisticsCollectionTypeEnum result = LUWLoadStatisticsCollectionTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadStatisticsCollectionTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadPartitionModeEnum createLUWLoadPartitionModeEnumFromString(EDataType eDataType, String initialValue) {
		LUWLoadPartitionModeEnum result = LUWLoadPartitionModeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadPartitionModeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadIsolatePartitionErrorsEnum createLUWLoadIsolatePartitionErrorsEnumFromString(EDataType eDataType, String initialValue) {
		LUWLoadIsolatePartitionErrorsEnum result = LUWLoadIsolatePartitionErrorsEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadIsolatePartitionErrorsEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadCommandPackage getLUWLoadCommandPackage() {
		return (LUWLoadCommandPackage)getEPackage();
	}

} //LUWLoadCommandFactoryImpl
