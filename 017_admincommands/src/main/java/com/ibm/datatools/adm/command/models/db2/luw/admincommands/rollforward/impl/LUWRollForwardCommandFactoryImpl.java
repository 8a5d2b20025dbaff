package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardTargetObjectEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;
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
public class LUWRollForwardCommandFactoryImpl extends EFactoryImpl implements LUWRollForwardCommandFactory {
	public static LUWRollForwardCommandFactory init() {
		try {
			LUWRollForwardCommandFactory theLUWRollForwardCommandFactory = (LUWRollForwardCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWRollForwardCommandPackage.eNS_URI);
			if (theLUWRollForwardCommandFactory != null) {
				return theLUWRollForwardCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWRollForwardCommandFactoryImpl();
	}

	public LUWRollForwardCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND: return createLUWRollForwardCommand();
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES: return createLUWRollForwardCommandAttributes();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_TYPE:
				return createLUWRollForwardTypeFromString(eDataType, initialValue);
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_TARGET_OBJECT_ENUM:
				return createLUWRollForwardTargetObjectEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_TYPE:
				return convertLUWRollForwardTypeToString(eDataType, instanceValue);
			case LUWRollForwardCommandPackage.LUW_ROLL_FORWARD_TARGET_OBJECT_ENUM:
				return convertLUWRollForwardTargetObjectEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUWRollForwardCommand createLUWRollForwardCommand() {
		LUWRollForwardCommandImpl luwRollForwardCommand = new LUWRollForwardCommandImpl();
		return luwRollForwardCommand;
	}

	public LUWRollForwardCommandAttributes createLUWRollForwardCommandAttributes() {
		LUWRollForwardCommandAttributesImpl luwRollForwardCommandAttributes = new LUWRollForwardCommandAttributesImpl();
		return luwRollForwardCommandAttributes;
	}

	public LUWRollForwardType createLUWRollForwardTypeFromString(EDataType eDataType, String initialValue) {
		LUWRollForwardType result = LUWRollForwardType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWRollForwardTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWRollForwardTargetObjectEnum createLUWRollForwardTargetObjectEnumFromString(EDataType eDataType, String initialValue) {
		LUWRollForwardTargetObjectEnum result = LUWRollForwardTargetObjectEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWRollForwardTargetObjectEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWRollForwardCommandPackage getLUWRollForwardCommandPackage() {
		return (LUWRollForwardCommandPackage)getEPackage();
	}

} //LUWRollForwardCommandFactoryImpl
