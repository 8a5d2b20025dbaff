package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameterTypes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameters;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 * @generated
 */
public class LUW95ConfigureAutomaticMaintenanceCommandFactoryImpl extends EFactoryImpl implements
		LUW95ConfigureAutomaticMaintenanceCommandFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public static LUW95ConfigureAutomaticMaintenanceCommandFactory init() {
		try {
			LUW95ConfigureAutomaticMaintenanceCommandFactory theLUW95ConfigureAutomaticMaintenanceCommandFactory =
					(LUW95ConfigureAutomaticMaintenanceCommandFactory) EPackage.Registry.INSTANCE
							.getEFactory(
									"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95"); //$NON-NLS-1$
			if (theLUW95ConfigureAutomaticMaintenanceCommandFactory != null) {
				return theLUW95ConfigureAutomaticMaintenanceCommandFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW95ConfigureAutomaticMaintenanceCommandFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public LUW95ConfigureAutomaticMaintenanceCommandFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case 0:
		return createLUW95ConfigureAutomaticMaintenanceCommand();
		case 1:
		return createLUW95ConfigureAutomaticMaintenanceParameters();
		default:
		throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case 2:
		return createLUW95ConfigureAutomaticMaintenanceParameterTypesFromString(eDataType,
		    initialValue);
		default:
		throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case 2:
		return convertLUW95ConfigureAutomaticMaintenanceParameterTypesToString(eDataType,
		    instanceValue);
		default:
		throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public LUW95ConfigureAutomaticMaintenanceCommand createLUW95ConfigureAutomaticMaintenanceCommand() {
		LUW95ConfigureAutomaticMaintenanceCommandImpl luw95ConfigureAutomaticMaintenanceCommand =
				new LUW95ConfigureAutomaticMaintenanceCommandImpl();
		return luw95ConfigureAutomaticMaintenanceCommand;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public LUW95ConfigureAutomaticMaintenanceParameters createLUW95ConfigureAutomaticMaintenanceParameters() {
		LUW95ConfigureAutomaticMaintenanceParametersImpl luw95ConfigureAutomaticMaintenanceParameters =
				new LUW95ConfigureAutomaticMaintenanceParametersImpl();
		return luw95ConfigureAutomaticMaintenanceParameters;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public LUW95ConfigureAutomaticMaintenanceParameterTypes createLUW95ConfigureAutomaticMaintenanceParameterTypesFromString(
			EDataType eDataType, String initialValue) {
		LUW95ConfigureAutomaticMaintenanceParameterTypes result = LUW95ConfigureAutomaticMaintenanceParameterTypes.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String convertLUW95ConfigureAutomaticMaintenanceParameterTypesToString(
			EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public LUW95ConfigureAutomaticMaintenanceCommandPackage getLUW95ConfigureAutomaticMaintenanceCommandPackage() {
		return (LUW95ConfigureAutomaticMaintenanceCommandPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static LUW95ConfigureAutomaticMaintenanceCommandPackage getPackage() {
		return LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE;
	}

}
