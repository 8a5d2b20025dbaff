package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgDictionaryActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgMethodType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes;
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
public class LUWReorgCommandFactoryImpl extends EFactoryImpl implements LUWReorgCommandFactory {
	public static LUWReorgCommandFactory init() {
		try {
			LUWReorgCommandFactory theLUWReorgCommandFactory = (LUWReorgCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWReorgCommandPackage.eNS_URI);
			if (theLUWReorgCommandFactory != null) {
				return theLUWReorgCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWReorgCommandFactoryImpl();
	}

	public LUWReorgCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWReorgCommandPackage.LUW_REORG_TABLE_COMMAND: return createLUWReorgTableCommand();
			case LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES: return createLUWReorgCommandAttributes();
			case LUWReorgCommandPackage.LUW_REORG_TABLE_COMMAND_ATTRIBUTES: return createLUWReorgTableCommandAttributes();
			case LUWReorgCommandPackage.LUW_REORG_INDEX_COMMAND_ATTRIBUTES: return createLUWReorgIndexCommandAttributes();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUWReorgCommandPackage.LUW_REORG_METHOD_TYPE:
				return createLUWReorgMethodTypeFromString(eDataType, initialValue);
			case LUWReorgCommandPackage.LUW_REORG_ACCESS_TYPE:
				return createLUWReorgAccessTypeFromString(eDataType, initialValue);
			case LUWReorgCommandPackage.LUW_REORG_TABLE_ACTION_TYPE:
				return createLUWReorgTableActionTypeFromString(eDataType, initialValue);
			case LUWReorgCommandPackage.LUW_REORG_DICTIONARY_ACTION_TYPE:
				return createLUWReorgDictionaryActionTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUWReorgCommandPackage.LUW_REORG_METHOD_TYPE:
				return convertLUWReorgMethodTypeToString(eDataType, instanceValue);
			case LUWReorgCommandPackage.LUW_REORG_ACCESS_TYPE:
				return convertLUWReorgAccessTypeToString(eDataType, instanceValue);
			case LUWReorgCommandPackage.LUW_REORG_TABLE_ACTION_TYPE:
				return convertLUWReorgTableActionTypeToString(eDataType, instanceValue);
			case LUWReorgCommandPackage.LUW_REORG_DICTIONARY_ACTION_TYPE:
				return convertLUWReorgDictionaryActionTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUWReorgTableCommand createLUWReorgTableCommand() {
		LUWReorgTableCommandImpl luwReorgTableCommand = new LUWReorgTableCommandImpl();
		return luwReorgTableCommand;
	}

	public LUWReorgCommandAttributes createLUWReorgCommandAttributes() {
		LUWReorgCommandAttributesImpl luwReorgCommandAttributes = new LUWReorgCommandAttributesImpl();
		return luwReorgCommandAttributes;
	}

	public LUWReorgTableCommandAttributes createLUWReorgTableCommandAttributes() {
		LUWReorgTableCommandAttributesImpl luwReorgTableCommandAttributes = new LUWReorgTableCommandAttributesImpl();
		return luwReorgTableCommandAttributes;
	}

	public LUWReorgIndexCommandAttributes createLUWReorgIndexCommandAttributes() {
		LUWReorgIndexCommandAttributesImpl luwReorgIndexCommandAttributes = new LUWReorgIndexCommandAttributesImpl();
		return luwReorgIndexCommandAttributes;
	}

	public LUWReorgMethodType createLUWReorgMethodTypeFromString(EDataType eDataType, String initialValue) {
		LUWReorgMethodType result = LUWReorgMethodType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWReorgMethodTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWReorgAccessType createLUWReorgAccessTypeFromString(EDataType eDataType, String initialValue) {
		LUWReorgAccessType result = LUWReorgAccessType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWReorgAccessTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWReorgTableActionType createLUWReorgTableActionTypeFromString(EDataType eDataType, String initialValue) {
		LUWReorgTableActionType result = LUWReorgTableActionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWReorgTableActionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWReorgDictionaryActionType createLUWReorgDictionaryActionTypeFromString(EDataType eDataType, String initialValue) {
		LUWReorgDictionaryActionType result = LUWReorgDictionaryActionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWReorgDictionaryActionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWReorgCommandPackage getLUWReorgCommandPackage() {
		return (LUWReorgCommandPackage)getEPackage();
	}

} //LUWReorgCommandFactoryImpl
