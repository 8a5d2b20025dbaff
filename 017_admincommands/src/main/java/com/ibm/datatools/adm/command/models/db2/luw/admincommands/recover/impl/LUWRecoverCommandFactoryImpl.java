package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverDPFCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverTypeEnum;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class LUWRecoverCommandFactoryImpl extends EFactoryImpl implements LUWRecoverCommandFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public static LUWRecoverCommandFactory init() {
		try {
			LUWRecoverCommandFactory theLUWRecoverCommandFactory = (LUWRecoverCommandFactory) EPackage.Registry.INSTANCE
					.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover");
			if (theLUWRecoverCommandFactory != null) {
				return theLUWRecoverCommandFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWRecoverCommandFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public LUWRecoverCommandFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case LUWRecoverCommandPackage.LUW_RECOVER_COMMAND:
			return createLUWRecoverCommand();
		case LUWRecoverCommandPackage.LUW_RECOVER_DPF_COMMAND:
			return createLUWRecoverDPFCommand();
		case LUWRecoverCommandPackage.LUW_RECOVER_COMMAND_ATTRIBUTES:
			return createLUWRecoverCommandAttributes();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName()
					+ "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case LUWRecoverCommandPackage.LUW_RECOVER_TYPE_ENUM:
			return createLUWRecoverTypeEnumFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '"
					+ eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case LUWRecoverCommandPackage.LUW_RECOVER_TYPE_ENUM:
			return convertLUWRecoverTypeEnumToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '"
					+ eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public LUWRecoverCommand createLUWRecoverCommand() {
		LUWRecoverCommandImpl luwRecoverCommand = new LUWRecoverCommandImpl();
		return luwRecoverCommand;
	}

	/**
	 * @generated
	 */
	public LUWRecoverDPFCommand createLUWRecoverDPFCommand() {
		LUWRecoverDPFCommandImpl luwrecoverDPFCommand = new LUWRecoverDPFCommandImpl();
		return luwrecoverDPFCommand;
	}

	/**
	 * @generated
	 */
	public LUWRecoverCommandAttributes createLUWRecoverCommandAttributes() {
		LUWRecoverCommandAttributesImpl luwRecoverCommandAttributes = new LUWRecoverCommandAttributesImpl();
		return luwRecoverCommandAttributes;
	}

	/**
	 * @generated
	 */
	public LUWRecoverTypeEnum createLUWRecoverTypeEnumFromString(
			EDataType eDataType, String initialValue) {
		LUWRecoverTypeEnum result = LUWRecoverTypeEnum.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue
					+ "' is not a valid enumerator of '" + eDataType.getName()
					+ "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertLUWRecoverTypeEnumToString(EDataType eDataType,
			Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public LUWRecoverCommandPackage getLUWRecoverCommandPackage() {
		return (LUWRecoverCommandPackage) getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static LUWRecoverCommandPackage getPackage() {
		return LUWRecoverCommandPackage.eINSTANCE;
	}

} // LUWRecoverCommandFactoryImpl
