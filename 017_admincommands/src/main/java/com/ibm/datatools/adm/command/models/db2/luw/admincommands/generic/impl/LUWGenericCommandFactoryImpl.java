package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWBackupRestoreCommandConstants;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWCreateDatabaseOnPathEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedContainerTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRStandbyIsolationLevelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIXFModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import java.util.Map;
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
public class LUWGenericCommandFactoryImpl extends EFactoryImpl implements LUWGenericCommandFactory {
	public static LUWGenericCommandFactory init() {
		try {
			LUWGenericCommandFactory theLUWGenericCommandFactory = (LUWGenericCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWGenericCommandPackage.eNS_URI);
			if (theLUWGenericCommandFactory != null) {
				return theLUWGenericCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWGenericCommandFactoryImpl();
	}

	public LUWGenericCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWGenericCommandPackage.LUW_GENERIC_COMMAND: return createLUWGenericCommand();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES: return createLUWImportLoadCommandAttributes();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION: return createLUWImportLoadXMLSchemaInformation();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_COMMON_FEATURES: return createLUWImportLoadCommonFeatures();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY: return (EObject)createLUWImportLoadModifiersMapEntry();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS: return createLUWImportLoadMethodDetails();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_DEL_METHOD_COLUMN_DETAILS: return createLUWImportLoadDelMethodColumnDetails();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS: return createLUWImportLoadAscMethodColumnDetails();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_IXF_METHOD_COLUMN_DETAILS: return createLUWImportLoadIxfMethodColumnDetails();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS: return createLUWImportLoadMethodColumnDetails();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS: return createLUWImportLoadMethodLColumnNumbers();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS: return createLUWImportLoadXMLValidationDetails();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS: return createLUWImportLoadXMLValidationXDSDetails();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_SCHEMAS_MAP_ENTRY: return (EObject)createLUWImportLoadXMLValidationSchemasMapEntry();
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_TABLESPACE_CONTAINER: return createLUWDatabaseManagedTablespaceContainer();
			case LUWGenericCommandPackage.LUW_LOAD_COPY_OPTIONS: return createLUWLoadCopyOptions();
			case LUWGenericCommandPackage.LUW_NATIVE_ENCRYPT_OPTIONS: return createLUWNativeEncryptOptions();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_TYPE_ENUM:
				return createLUWImportLoadMethodTypeEnumFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_PARSE_ENUM:
				return createLUWImportLoadXMLParseEnumFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATE_ENUM:
				return createLUWImportLoadXMLValidateEnumFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_CONTAINER_TYPE_ENUM:
				return createLUWDatabaseManagedContainerTypeEnumFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUWHADR_DATABASE_ROLE:
				return createLUWHADRDatabaseRoleFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUWHADR_SYNCHRONIZATION_MODE:
				return createLUWHADRSynchronizationModeFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUW_DATABASE_LOGGING_TYPE:
				return createLUWDatabaseLoggingTypeFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUW_BACKUP_RESTORE_COMMAND_CONSTANTS:
				return createLUWBackupRestoreCommandConstantsFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUW_LOAD_COPY_MEDIA_TYPE:
				return createLUWLoadCopyMediaTypeFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUW_QUIESCED_INSTANCE_ACCESS_TYPE:
				return createLUWQuiescedInstanceAccessTypeFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_GENERIC_MODIFIER_CONSTANT:
				return createLUWImportLoadGenericModifierConstantFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASCDEL_MODIFIER_CONSTANT:
				return createLUWImportLoadASCDELModifierConstantFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_MODIFIER_CONSTANT:
				return createLUWImportLoadASCModifierConstantFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_DEL_MODIFIER_CONSTANT:
				return createLUWImportLoadDELModifierConstantFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_IXF_MODIFIER_CONSTANT:
				return createLUWImportLoadIXFModifierConstantFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUW_CREATE_DATABASE_ON_PATH_ENUM:
				return createLUWCreateDatabaseOnPathEnumFromString(eDataType, initialValue);
			case LUWGenericCommandPackage.LUWHADR_STANDBY_ISOLATION_LEVEL_ENUM:
				return createLUWHADRStandbyIsolationLevelEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_TYPE_ENUM:
				return convertLUWImportLoadMethodTypeEnumToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_PARSE_ENUM:
				return convertLUWImportLoadXMLParseEnumToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATE_ENUM:
				return convertLUWImportLoadXMLValidateEnumToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUW_DATABASE_MANAGED_CONTAINER_TYPE_ENUM:
				return convertLUWDatabaseManagedContainerTypeEnumToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUWHADR_DATABASE_ROLE:
				return convertLUWHADRDatabaseRoleToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUWHADR_SYNCHRONIZATION_MODE:
				return convertLUWHADRSynchronizationModeToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUW_DATABASE_LOGGING_TYPE:
				return convertLUWDatabaseLoggingTypeToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUW_BACKUP_RESTORE_COMMAND_CONSTANTS:
				return convertLUWBackupRestoreCommandConstantsToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUW_LOAD_COPY_MEDIA_TYPE:
				return convertLUWLoadCopyMediaTypeToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUW_QUIESCED_INSTANCE_ACCESS_TYPE:
				return convertLUWQuiescedInstanceAccessTypeToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_GENERIC_MODIFIER_CONSTANT:
				return convertLUWImportLoadGenericModifierConstantToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASCDEL_MODIFIER_CONSTANT:
				return convertLUWImportLoadASCDELModifierConstantToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_MODIFIER_CONSTANT:
				return convertLUWImportLoadASCModifierConstantToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_DEL_MODIFIER_CONSTANT:
				return convertLUWImportLoadDELModifierConstantToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_IXF_MODIFIER_CONSTANT:
				return convertLUWImportLoadIXFModifierConstantToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUW_CREATE_DATABASE_ON_PATH_ENUM:
				return convertLUWCreateDatabaseOnPathEnumToString(eDataType, instanceValue);
			case LUWGenericCommandPackage.LUWHADR_STANDBY_ISOLATION_LEVEL_ENUM:
				return convertLUWHADRStandbyIsolationLevelEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUWGenericCommand createLUWGenericCommand() {
		LUWGenericCommandImpl luwGenericCommand = new LUWGenericCommandImpl();
		return luwGenericCommand;
	}

	public LUWImportLoadCommandAttributes createLUWImportLoadCommandAttributes() {
		LUWImportLoadCommandAttributesImpl luwImportLoadCommandAttributes = new LUWImportLoadCommandAttributesImpl();
		return luwImportLoadCommandAttributes;
	}

	public LUWImportLoadXMLSchemaInformation createLUWImportLoadXMLSchemaInformation() {
		LUWImportLoadXMLSchemaInformationImpl luwImportLoadXMLSchemaInformation = new LUWImportLoadXMLSchemaInformationImpl();
		return luwImportLoadXMLSchemaInformation;
	}

	public LUWImportLoadCommonFeatures createLUWImportLoadCommonFeatures() {
		LUWImportLoadCommonFeaturesImpl luwImportLoadCommonFeatures = new LUWImportLoadCommonFeaturesImpl();
		return luwImportLoadCommonFeatures;
	}

	public Map.Entry<String, String> createLUWImportLoadModifiersMapEntry() {
		LUWImportLoadModifiersMapEntryImpl luwImportLoadModifiersMapEntry = new LUWImportLoadModifiersMapEntryImpl();
		return luwImportLoadModifiersMapEntry;
	}

	public LUWImportLoadMethodDetails createLUWImportLoadMethodDetails() {
		LUWImportLoadMethodDetailsImpl luwImportLoadMethodDetails = new LUWImportLoadMethodDetailsImpl();
		return luwImportLoadMethodDetails;
	}

	public LUWImportLoadDelMethodColumnDetails createLUWImportLoadDelMethodColumnDetails() {
		LUWImportLoadDelMethodColumnDetailsImpl luwImportLoadDelMethodColumnDetails = new LUWImportLoadDelMethodColumnDetailsImpl();
		return luwImportLoadDelMethodColumnDetails;
	}

	public LUWImportLoadAscMethodColumnDetails createLUWImportLoadAscMethodColumnDetails() {
		LUWImportLoadAscMethodColumnDetailsImpl luwImportLoadAscMethodColumnDetails = new LUWImportLoadAscMethodColumnDetailsImpl();
		return luwImportLoadAscMethodColumnDetails;
	}

	public LUWImportLoadIxfMethodColumnDetails createLUWImportLoadIxfMethodColumnDetails() {
		LUWImportLoadIxfMethodColumnDetailsImpl luwImportLoadIxfMethodColumnDetails = new LUWImportLoadIxfMethodColumnDetailsImpl();
		return luwImportLoadIxfMethodColumnDetails;
	}

	public LUWImportLoadMethodColumnDetails createLUWImportLoadMethodColumnDetails() {
		LUWImportLoadMethodColumnDetailsImpl luwImportLoadMethodColumnDetails = new LUWImportLoadMethodColumnDetailsImpl();
		return luwImportLoadMethodColumnDetails;
	}

	public LUWImportLoadMethodLColumnNumbers createLUWImportLoadMethodLColumnNumbers() {
		LUWImportLoadMethodLColumnNumbersImpl luwImportLoadMethodLColumnNumbers = new LUWImportLoadMethodLColumnNumbersImpl();
		return luwImportLoadMethodLColumnNumbers;
	}

	public LUWImportLoadXMLValidationDetails createLUWImportLoadXMLValidationDetails() {
		LUWImportLoadXMLValidationDetailsImpl luwImportLoadXMLValidationDetails = new LUWImportLoadXMLValidationDetailsImpl();
		return luwImportLoadXMLValidationDetails;
	}

	public LUWImportLoadXMLValidationXDSDetails createLUWImportLoadXMLValidationXDSDetails() {
		LUWImportLoadXMLValidationXDSDetailsImpl luwImportLoadXMLValidationXDSDetails = new LUWImportLoadXMLValidationXDSDetailsImpl();
		return luwImportLoadXMLValidationXDSDetails;
	}

	public Map.Entry<String, String> createLUWImportLoadXMLValidationSchemasMapEntry() {
		LUWImportLoadXMLValidationSchemasMapEntryImpl luwImportLoadXMLValidationSchemasMapEntry = new LUWImportLoadXMLValidationSchemasMapEntryImpl();
		return luwImportLoadXMLValidationSchemasMapEntry;
	}

	public LUWDatabaseManagedTablespaceContainer createLUWDatabaseManagedTablespaceContainer() {
		LUWDatabaseManagedTablespaceContainerImpl luwDatabaseManagedTablespaceContainer = new LUWDatabaseManagedTablespaceContainerImpl();
		return luwDatabaseManagedTablespaceContainer;
	}

	public LUWLoadCopyOptions createLUWLoadCopyOptions() {
		LUWLoadCopyOptionsImpl luwLoadCopyOptions = new LUWLoadCopyOptionsImpl();
		return luwLoadCopyOptions;
	}

	public LUWNativeEncryptOptions createLUWNativeEncryptOptions() {
		LUWNativeEncryptOptionsImpl luwNativeEncryptOptions = new LUWNativeEncryptOptionsImpl();
		return luwNativeEncryptOptions;
	}

	public LUWImportLoadMethodTypeEnum createLUWImportLoadMethodTypeEnumFromString(EDataType eDataType, String initialValue) {
		LUWImportLoadMethodTypeEnum result = LUWImportLoadMethodTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportLoadMethodTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportLoadXMLParseEnum createLUWImportLoadXMLParseEnumFromString(EDataType eDataType, String initialValue) {
		LUWImportLoadXMLParseEnum result = LUWImportLoadXMLParseEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportLoadXMLParseEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportLoadXMLValidateEnum createLUWImportLoadXMLValidateEnumFromString(EDataType eDataType, String initialValue) {
		LUWImportLoadXMLValidateEnum result = LUWImportLoadXMLValidateEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportLoadXMLValidateEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWDatabaseManagedContainerTypeEnum createLUWDatabaseManagedContainerTypeEnumFromString(EDataType eDataType, String initialValue) {
		LUWDatabaseManagedContainerTypeEnum result = LUWDatabaseManagedContainerTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWDatabaseManagedContainerTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWHADRDatabaseRole createLUWHADRDatabaseRoleFromString(EDataType eDataType, String initialValue) {
		LUWHADRDatabaseRole result = LUWHADRDatabaseRole.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWHADRDatabaseRoleToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWHADRSynchronizationMode createLUWHADRSynchronizationModeFromString(EDataType eDataType, String initialValue) {
		LUWHADRSynchronizationMode result = LUWHADRSynchronizationMode.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWHADRSynchronizationModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWDatabaseLoggingType createLUWDatabaseLoggingTypeFromString(EDataType eDataType, String initialValue) {
		LUWDatabaseLoggingType result = LUWDatabaseLoggingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWDatabaseLoggingTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWBackupRestoreCommandConstants createLUWBackupRestoreCommandConstantsFromString(EDataType eDataType, String initialValue) {
		LUWBackupRestoreCommandConstants result = LUWBackupRestoreCommandConstants.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWBackupRestoreCommandConstantsToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWLoadCopyMediaType createLUWLoadCopyMediaTypeFromString(EDataType eDataType, String initialValue) {
		LUWLoadCopyMediaType result = LUWLoadCopyMediaType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadCopyMediaTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWQuiescedInstanceAccessType createLUWQuiescedInstanceAccessTypeFromString(EDataType eDataType, String initialValue) {
		LUWQuiescedInstanceAccessType result = LUWQuiescedInstanceAccessType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWQuiescedInstanceAccessTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportLoadGenericModifierConstant createLUWImportLoadGenericModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWImportLoadGenericModifierConstant result = LUWImportLoadGenericModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportLoadGenericModifierConstantToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportLoadASCDELModifierConstant createLUWImportLoadASCDELModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWImportLoadASCDELModifierConstant result = LUWImportLoadASCDELModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportLoadASCDELModifierConstantToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportLoadASCModifierConstant createLUWImportLoadASCModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWImportLoadASCModifierConstant result = LUWImportLoadASCModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportLoadASCModifierConstantToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportLoadDELModifierConstant createLUWImportLoadDELModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWImportLoadDELModifierConstant result = LUWImportLoadDELModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportLoadDELModifierConstantToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportLoadIXFModifierConstant createLUWImportLoadIXFModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWImportLoadIXFModifierConstant result = LUWImportLoadIXFModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportLoadIXFModifierConstantToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWCreateDatabaseOnPathEnum createLUWCreateDatabaseOnPathEnumFromString(EDataType eDataType, String initialValue) {
		LUWCreateDatabaseOnPathEnum result = LUWCreateDatabaseOnPathEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWCreateDatabaseOnPathEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWHADRStandbyIsolationLevelEnum createLUWHADRStandbyIsolationLevelEnumFromString(EDataType eDataType, String initialValue) {
		LUWHADRStandbyIsolationLevelEnum result = LUWHADRStandbyIsolationLevelEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWHADRStandbyIsolationLevelEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWGenericCommandPackage getLUWGenericCommandPackage() {
		return (LUWGenericCommandPackage)getEPackage();
	}

} //LUWGenericCommandFactoryImpl
