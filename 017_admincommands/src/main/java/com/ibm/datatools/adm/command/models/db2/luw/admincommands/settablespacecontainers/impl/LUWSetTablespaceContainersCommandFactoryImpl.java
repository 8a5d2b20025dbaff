package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * @generated
 * An implementation of the model <b>Factory</b>.
 */
public class LUWSetTablespaceContainersCommandFactoryImpl extends EFactoryImpl implements LUWSetTablespaceContainersCommandFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
 	public static LUWSetTablespaceContainersCommandFactory init() {
		try {
			LUWSetTablespaceContainersCommandFactory theLUWSetTablespaceContainersCommandFactory = (LUWSetTablespaceContainersCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWSetTablespaceContainersCommandPackage.eNS_URI);
			if (theLUWSetTablespaceContainersCommandFactory != null) {
				return theLUWSetTablespaceContainersCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWSetTablespaceContainersCommandFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWSetTablespaceContainersCommandFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND: return createLUWSetTablespaceContainersCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUWSetTablespaceContainersCommandPackage.LUW_ROLL_FORWARD_CONTAINER_OPERATIONS_ENUM:
				return createLUWRollForwardContainerOperationsEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUWSetTablespaceContainersCommandPackage.LUW_ROLL_FORWARD_CONTAINER_OPERATIONS_ENUM:
				return convertLUWRollForwardContainerOperationsEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public LUWSetTablespaceContainersCommand createLUWSetTablespaceContainersCommand() {
		LUWSetTablespaceContainersCommandImpl luwSetTablespaceContainersCommand = new LUWSetTablespaceContainersCommandImpl();
		return luwSetTablespaceContainersCommand;
	}

	/**
	 * @generated
	 */
	public LUWRollForwardContainerOperationsEnum createLUWRollForwardContainerOperationsEnumFromString(EDataType eDataType, String initialValue) {
		LUWRollForwardContainerOperationsEnum result = LUWRollForwardContainerOperationsEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertLUWRollForwardContainerOperationsEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public LUWSetTablespaceContainersCommandPackage getLUWSetTablespaceContainersCommandPackage() {
		return (LUWSetTablespaceContainersCommandPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	 @Deprecated
	 public static LUWSetTablespaceContainersCommandPackage getPackage() {
		return LUWSetTablespaceContainersCommandPackage.eINSTANCE;
	}

} // LUWSetTablespaceContainersCommandFactoryImpl
