package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadReplaceModeDictionaryOptionEnum;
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
public class LUW95LoadCommandFactoryImpl extends EFactoryImpl implements LUW95LoadCommandFactory {
	public static LUW95LoadCommandFactory init() {
		try {
			LUW95LoadCommandFactory theLUW95LoadCommandFactory = (LUW95LoadCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW95LoadCommandPackage.eNS_URI);
			if (theLUW95LoadCommandFactory != null) {
				return theLUW95LoadCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW95LoadCommandFactoryImpl();
	}

	public LUW95LoadCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND: return createLUW95LoadCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUW95LoadCommandPackage.LUW_LOAD_REPLACE_MODE_DICTIONARY_OPTION_ENUM:
				return createLUWLoadReplaceModeDictionaryOptionEnumFromString(eDataType, initialValue);
			case LUW95LoadCommandPackage.LUW_LOAD_GENERIC_MODIFIER_CONSTANT:
				return createLUWLoadGenericModifierConstantFromString(eDataType, initialValue);
			case LUW95LoadCommandPackage.LUW_LOAD_ASCDEL_MODIFIER_CONSTANT:
				return createLUWLoadASCDELModifierConstantFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUW95LoadCommandPackage.LUW_LOAD_REPLACE_MODE_DICTIONARY_OPTION_ENUM:
				return convertLUWLoadReplaceModeDictionaryOptionEnumToString(eDataType, instanceValue);
			case LUW95LoadCommandPackage.LUW_LOAD_GENERIC_MODIFIER_CONSTANT:
				return convertLUWLoadGenericModifierConstantToString(eDataType, instanceValue);
			case LUW95LoadCommandPackage.LUW_LOAD_ASCDEL_MODIFIER_CONSTANT:
				return convertLUWLoadASCDELModifierConstantToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUW95LoadCommand createLUW95LoadCommand() {
		LUW95LoadCommandImpl luw95LoadCommand = new LUW95LoadCommandImpl();
		return luw95LoadCommand;
	}

	public LUWLoadReplaceModeDictionaryOptionEnum createLUWLoadReplaceModeDictionaryOptionEnumFromString(EDataType eDataType, String initialValue) {
		LUWLoadReplaceModeDictionaryOptionEnum result = LUWLoadReplaceModeDictionaryOptionEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWLoadReplaceModeDictionaryOptionEnumToString(EDataType eDataType, Object instanceValue) {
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

	public LUW95LoadCommandPackage getLUW95LoadCommandPackage() {
		return (LUW95LoadCommandPackage)getEPackage();
	}

} //LUW95LoadCommandFactoryImpl
