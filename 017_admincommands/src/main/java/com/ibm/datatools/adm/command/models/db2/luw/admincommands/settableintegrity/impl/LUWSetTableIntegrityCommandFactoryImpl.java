package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityAccessModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCascadeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityIncrementalEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityOnlineOptionsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityStateEnum;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class LUWSetTableIntegrityCommandFactoryImpl extends EFactoryImpl implements
		LUWSetTableIntegrityCommandFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public static LUWSetTableIntegrityCommandFactory init() {
		try {
			LUWSetTableIntegrityCommandFactory theLUWSetTableIntegrityCommandFactory = (LUWSetTableIntegrityCommandFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity"); //$NON-NLS-1$ 
			if (theLUWSetTableIntegrityCommandFactory != null) {
				return theLUWSetTableIntegrityCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWSetTableIntegrityCommandFactoryImpl();
	}
	
	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWSetTableIntegrityCommandFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case 0: // command
			return createLUWSetTableIntegrityCommand();
		case 1: // command attributes
			return createLUWSetTableIntegrityCommandAttributes();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case 2: // state enum
			return createLUWSetTableIntegrityStateEnumFromString(eDataType, initialValue);
		case 3: // access mode enum
			return createLUWSetTableIntegrityAccessModeEnumFromString(eDataType, initialValue);
		case 4: // cascade enum
			return createLUWSetTableIntegrityCascadeEnumFromString(eDataType, initialValue);
		case 5: // online options enum
			return createLUWSetTableIntegrityOnlineOptionsEnumFromString(eDataType, initialValue);
		case 6: // incremental enum
			return createLUWSetTableIntegrityIncrementalEnumFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case 2: // state enum
			return convertLUWSetTableIntegrityStateEnumToString(eDataType, instanceValue);
		case 3: // access mode enum
			return convertLUWSetTableIntegrityAccessModeEnumToString(eDataType, instanceValue);
		case 4: // cascade enum
			return convertLUWSetTableIntegrityCascadeEnumToString(eDataType, instanceValue);
		case 5: // online options enum
			return convertLUWSetTableIntegrityOnlineOptionsEnumToString(eDataType, instanceValue);
		case 6: // incremental enum
			return convertLUWSetTableIntegrityIncrementalEnumToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWSetTableIntegrityCommand createLUWSetTableIntegrityCommand() {
		LUWSetTableIntegrityCommandImpl luwSetTableIntegrityCommand = new LUWSetTableIntegrityCommandImpl();
		return luwSetTableIntegrityCommand;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWSetTableIntegrityCommandAttributes createLUWSetTableIntegrityCommandAttributes() {
		LUWSetTableIntegrityCommandAttributesImpl luwSetTableIntegrityCommandAttributes = new LUWSetTableIntegrityCommandAttributesImpl();
		return luwSetTableIntegrityCommandAttributes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWSetTableIntegrityStateEnum createLUWSetTableIntegrityStateEnumFromString(
			EDataType eDataType, String initialValue) {
		LUWSetTableIntegrityStateEnum result = LUWSetTableIntegrityStateEnum.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertLUWSetTableIntegrityStateEnumToString(EDataType eDataType,
			Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWSetTableIntegrityAccessModeEnum createLUWSetTableIntegrityAccessModeEnumFromString(
			EDataType eDataType, String initialValue) {
		LUWSetTableIntegrityAccessModeEnum result = LUWSetTableIntegrityAccessModeEnum.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertLUWSetTableIntegrityAccessModeEnumToString(EDataType eDataType,
			Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWSetTableIntegrityCascadeEnum createLUWSetTableIntegrityCascadeEnumFromString(
			EDataType eDataType, String initialValue) {
		LUWSetTableIntegrityCascadeEnum result = LUWSetTableIntegrityCascadeEnum.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertLUWSetTableIntegrityCascadeEnumToString(EDataType eDataType,
			Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWSetTableIntegrityOnlineOptionsEnum createLUWSetTableIntegrityOnlineOptionsEnumFromString(
			EDataType eDataType, String initialValue) {
		LUWSetTableIntegrityOnlineOptionsEnum result = LUWSetTableIntegrityOnlineOptionsEnum.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertLUWSetTableIntegrityOnlineOptionsEnumToString(EDataType eDataType,
			Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWSetTableIntegrityIncrementalEnum createLUWSetTableIntegrityIncrementalEnumFromString(
			EDataType eDataType, String initialValue) {
		LUWSetTableIntegrityIncrementalEnum result = LUWSetTableIntegrityIncrementalEnum.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertLUWSetTableIntegrityIncrementalEnumToString(EDataType eDataType,
			Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWSetTableIntegrityCommandPackage getLUWSetTableIntegrityCommandPackage() {
		return (LUWSetTableIntegrityCommandPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static LUWSetTableIntegrityCommandPackage getPackage() {
		return LUWSetTableIntegrityCommandPackage.eINSTANCE;
	}

} //LUWSetTableIntegrityCommandFactoryImpl
