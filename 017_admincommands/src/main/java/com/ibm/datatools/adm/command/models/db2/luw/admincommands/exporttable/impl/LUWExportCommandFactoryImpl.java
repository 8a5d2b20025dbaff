package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierCharDelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierColDelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierDecPtEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierTimestampFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportWSFModifierEnum;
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
public class LUWExportCommandFactoryImpl extends EFactoryImpl implements LUWExportCommandFactory {
	public static LUWExportCommandFactory init() {
		try {
			LUWExportCommandFactory theLUWExportCommandFactory = (LUWExportCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWExportCommandPackage.eNS_URI);
			if (theLUWExportCommandFactory != null) {
				return theLUWExportCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWExportCommandFactoryImpl();
	}

	public LUWExportCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND: return createLUWExportCommand();
			case LUWExportCommandPackage.LUW_EXPORT_MODIFIERS_MAP_ENTRY: return (EObject)createLUWExportModifiersMapEntry();
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS: return createLUWExportMethodDetails();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUWExportCommandPackage.LUW_EXPORT_FILE_FORMAT_ENUM:
				return createLUWExportFileFormatEnumFromString(eDataType, initialValue);
			case LUWExportCommandPackage.LUW_EXPORT_WSF_MODIFIER_ENUM:
				return createLUWExportWSFModifierEnumFromString(eDataType, initialValue);
			case LUWExportCommandPackage.LUW_EXPORT_GENERIC_MODIFIER_CONSTANT:
				return createLUWExportGenericModifierConstantFromString(eDataType, initialValue);
			case LUWExportCommandPackage.LUW_EXPORT_DEL_MODIFIER_CONSTANT:
				return createLUWExportDELModifierConstantFromString(eDataType, initialValue);
			case LUWExportCommandPackage.LUW_EXPORT_DEL_MODIFIER_TIMESTAMP_FORMAT_ENUM:
				return createLUWExportDelModifierTimestampFormatEnumFromString(eDataType, initialValue);
			case LUWExportCommandPackage.LUW_EXPORT_DEL_MODIFIER_COL_DEL_ENUM:
				return createLUWExportDelModifierColDelEnumFromString(eDataType, initialValue);
			case LUWExportCommandPackage.LUW_EXPORT_DEL_MODIFIER_CHAR_DEL_ENUM:
				return createLUWExportDelModifierCharDelEnumFromString(eDataType, initialValue);
			case LUWExportCommandPackage.LUW_EXPORT_DEL_MODIFIER_DEC_PT_ENUM:
				return createLUWExportDelModifierDecPtEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUWExportCommandPackage.LUW_EXPORT_FILE_FORMAT_ENUM:
				return convertLUWExportFileFormatEnumToString(eDataType, instanceValue);
			case LUWExportCommandPackage.LUW_EXPORT_WSF_MODIFIER_ENUM:
				return convertLUWExportWSFModifierEnumToString(eDataType, instanceValue);
			case LUWExportCommandPackage.LUW_EXPORT_GENERIC_MODIFIER_CONSTANT:
				return convertLUWExportGenericModifierConstantToString(eDataType, instanceValue);
			case LUWExportCommandPackage.LUW_EXPORT_DEL_MODIFIER_CONSTANT:
				return convertLUWExportDELModifierConstantToString(eDataType, instanceValue);
			case LUWExportCommandPackage.LUW_EXPORT_DEL_MODIFIER_TIMESTAMP_FORMAT_ENUM:
				return convertLUWExportDelModifierTimestampFormatEnumToString(eDataType, instanceValue);
			case LUWExportCommandPackage.LUW_EXPORT_DEL_MODIFIER_COL_DEL_ENUM:
				return convertLUWExportDelModifierColDelEnumToString(eDataType, instanceValue);
			case LUWExportCommandPackage.LUW_EXPORT_DEL_MODIFIER_CHAR_DEL_ENUM:
				return convertLUWExportDelModifierCharDelEnumToString(eDataType, instanceValue);
			case LUWExportCommandPackage.LUW_EXPORT_DEL_MODIFIER_DEC_PT_ENUM:
				return convertLUWExportDelModifierDecPtEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUWExportCommand createLUWExportCommand() {
		LUWExportCommandImpl luwExportCommand = new LUWExportCommandImpl();
		return luwExportCommand;
	}

	public Map.Entry<String, String> createLUWExportModifiersMapEntry() {
		LUWExportModifiersMapEntryImpl luwExportModifiersMapEntry = new LUWExportModifiersMapEntryImpl();
		return luwExportModifiersMapEntry;
	}

	public LUWExportMethodDetails createLUWExportMethodDetails() {
		LUWExportMethodDetailsImpl luwExportMethodDetails = new LUWExportMethodDetailsImpl();
		return luwExportMethodDetails;
	}

	public LUWExportFileFormatEnum createLUWExportFileFormatEnumFromString(EDataType eDataType, String initialValue) {
		LUWExportFileFormatEnum result = LUWExportFileFormatEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWExportFileFormatEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWExportWSFModifierEnum createLUWExportWSFModifierEnumFromString(EDataType eDataType, String initialValue) {
		LUWExportWSFModifierEnum result = LUWExportWSFModifierEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWExportWSFModifierEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWExportGenericModifierConstant createLUWExportGenericModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWExportGenericModifierConstant result = LUWExportGenericModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWExportGenericModifierConstantToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWExportDELModifierConstant createLUWExportDELModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWExportDELModifierConstant result = LUWExportDELModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWExportDELModifierConstantToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWExportDelModifierTimestampFormatEnum createLUWExportDelModifierTimestampFormatEnumFromString(EDataType eDataType, String initialValue) {
		LUWExportDelModifierTimestampFormatEnum result = LUWExportDelModifierTimestampFormatEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWExportDelModifierTimestampFormatEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWExportDelModifierColDelEnum createLUWExportDelModifierColDelEnumFromString(EDataType eDataType, String initialValue) {
		LUWExportDelModifierColDelEnum result = LUWExportDelModifierColDelEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWExportDelModifierColDelEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWExportDelModifierCharDelEnum createLUWExportDelModifierCharDelEnumFromString(EDataType eDataType, String initialValue) {
		LUWExportDelModifierCharDelEnum result = LUWExportDelModifierCharDelEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWExportDelModifierCharDelEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWExportDelModifierDecPtEnum createLUWExportDelModifierDecPtEnumFromString(EDataType eDataType, String initialValue) {
		LUWExportDelModifierDecPtEnum result = LUWExportDelModifierDecPtEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWExportDelModifierDecPtEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWExportCommandPackage getLUWExportCommandPackage() {
		return (LUWExportCommandPackage)getEPackage();
	}

} //LUWExportCommandFactoryImpl
