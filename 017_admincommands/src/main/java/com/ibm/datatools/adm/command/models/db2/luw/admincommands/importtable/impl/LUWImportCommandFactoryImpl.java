package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommitCountTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportIXFModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum;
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
public class LUWImportCommandFactoryImpl extends EFactoryImpl implements LUWImportCommandFactory {
	public static LUWImportCommandFactory init() {
		try {
			LUWImportCommandFactory theLUWImportCommandFactory = (LUWImportCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWImportCommandPackage.eNS_URI);
			if (theLUWImportCommandFactory != null) {
				return theLUWImportCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWImportCommandFactoryImpl();
	}

	public LUWImportCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWImportCommandPackage.LUW_IMPORT_COMMAND: return createLUWImportCommand();
			case LUWImportCommandPackage.LUW_IMPORT_COMMAND_ATTRIBUTES: return createLUWImportCommandAttributes();
			case LUWImportCommandPackage.LUW_IMPORT_MODIFIERS_MAP_ENTRY: return (EObject)createLUWImportModifiersMapEntry();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUWImportCommandPackage.LUW_IMPORT_FILE_FORMAT_ENUM:
				return createLUWImportFileFormatEnumFromString(eDataType, initialValue);
			case LUWImportCommandPackage.LUW_IMPORT_ACCESS_TYPE_ENUM:
				return createLUWImportAccessTypeEnumFromString(eDataType, initialValue);
			case LUWImportCommandPackage.LUW_IMPORT_COMMIT_COUNT_TYPE_ENUM:
				return createLUWImportCommitCountTypeEnumFromString(eDataType, initialValue);
			case LUWImportCommandPackage.LUW_IMPORT_MODE_ENUM:
				return createLUWImportModeEnumFromString(eDataType, initialValue);
			case LUWImportCommandPackage.LUW_IMPORT_GENERIC_MODIFIER_CONSTANT:
				return createLUWImportGenericModifierConstantFromString(eDataType, initialValue);
			case LUWImportCommandPackage.LUW_IMPORT_ASCDEL_MODIFIER_CONSTANT:
				return createLUWImportASCDELModifierConstantFromString(eDataType, initialValue);
			case LUWImportCommandPackage.LUW_IMPORT_IXF_MODIFIER_CONSTANT:
				return createLUWImportIXFModifierConstantFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUWImportCommandPackage.LUW_IMPORT_FILE_FORMAT_ENUM:
				return convertLUWImportFileFormatEnumToString(eDataType, instanceValue);
			case LUWImportCommandPackage.LUW_IMPORT_ACCESS_TYPE_ENUM:
				return convertLUWImportAccessTypeEnumToString(eDataType, instanceValue);
			case LUWImportCommandPackage.LUW_IMPORT_COMMIT_COUNT_TYPE_ENUM:
				return convertLUWImportCommitCountTypeEnumToString(eDataType, instanceValue);
			case LUWImportCommandPackage.LUW_IMPORT_MODE_ENUM:
				return convertLUWImportModeEnumToString(eDataType, instanceValue);
			case LUWImportCommandPackage.LUW_IMPORT_GENERIC_MODIFIER_CONSTANT:
				return convertLUWImportGenericModifierConstantToString(eDataType, instanceValue);
			case LUWImportCommandPackage.LUW_IMPORT_ASCDEL_MODIFIER_CONSTANT:
				return convertLUWImportASCDELModifierConstantToString(eDataType, instanceValue);
			case LUWImportCommandPackage.LUW_IMPORT_IXF_MODIFIER_CONSTANT:
				return convertLUWImportIXFModifierConstantToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUWImportCommand createLUWImportCommand() {
		LUWImportCommandImpl luwImportCommand = new LUWImportCommandImpl();
		return luwImportCommand;
	}

	public LUWImportCommandAttributes createLUWImportCommandAttributes() {
		LUWImportCommandAttributesImpl luwImportCommandAttributes = new LUWImportCommandAttributesImpl();
		return luwImportCommandAttributes;
	}

	public Map.Entry<String, String> createLUWImportModifiersMapEntry() {
		LUWImportModifiersMapEntryImpl luwImportModifiersMapEntry = new LUWImportModifiersMapEntryImpl();
		return luwImportModifiersMapEntry;
	}

	public LUWImportFileFormatEnum createLUWImportFileFormatEnumFromString(EDataType eDataType, String initialValue) {
		LUWImportFileFormatEnum result = LUWImportFileFormatEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportFileFormatEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportAccessTypeEnum createLUWImportAccessTypeEnumFromString(EDataType eDataType, String initialValue) {
		LUWImportAccessTypeEnum result = LUWImportAccessTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportAccessTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportCommitCountTypeEnum createLUWImportCommitCountTypeEnumFromString(EDataType eDataType, String initialValue) {
		LUWImportCommitCountTypeEnum result = LUWImportCommitCountTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportCommitCountTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportModeEnum createLUWImportModeEnumFromString(EDataType eDataType, String initialValue) {
		LUWImportModeEnum result = LUWImportModeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportModeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportGenericModifierConstant createLUWImportGenericModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWImportGenericModifierConstant result = LUWImportGenericModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportGenericModifierConstantToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportASCDELModifierConstant createLUWImportASCDELModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWImportASCDELModifierConstant result = LUWImportASCDELModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportASCDELModifierConstantToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportIXFModifierConstant createLUWImportIXFModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWImportIXFModifierConstant result = LUWImportIXFModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWImportIXFModifierConstantToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWImportCommandPackage getLUWImportCommandPackage() {
		return (LUWImportCommandPackage)getEPackage();
	}

} //LUWImportCommandFactoryImpl
