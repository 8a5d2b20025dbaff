package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.LUW95ImportCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.LUW95ImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.LUWImportGenericModifierConstant;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 * @generated
 */
public class LUW95ImportCommandFactoryImpl extends EFactoryImpl implements
		LUW95ImportCommandFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LUW95ImportCommandFactory init() {
		try {
			LUW95ImportCommandFactory theLUW95ImportCommandFactory = (LUW95ImportCommandFactory) EPackage.Registry.INSTANCE
					.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95");
			if (theLUW95ImportCommandFactory != null) {
				return theLUW95ImportCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW95ImportCommandFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public LUW95ImportCommandFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {

		default:
			throw new IllegalArgumentException("The class '" + eClass.getName()
					+ "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case LUW95ImportCommandPackage.LUW_IMPORT_GENERIC_MODIFIER_CONSTANT:
			return createLUWImportGenericModifierConstantFromString(eDataType,
					initialValue);
		default:
			throw new IllegalArgumentException("The datatype '"
					+ eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case LUW95ImportCommandPackage.LUW_IMPORT_GENERIC_MODIFIER_CONSTANT:
			return convertLUWImportGenericModifierConstantToString(eDataType,
					instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '"
					+ eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public LUWImportGenericModifierConstant createLUWImportGenericModifierConstantFromString(
			EDataType eDataType, String initialValue) {
		LUWImportGenericModifierConstant result = LUWImportGenericModifierConstant
				.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue
					+ "' is not a valid enumerator of '" + eDataType.getName()
					+ "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String convertLUWImportGenericModifierConstantToString(
			EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public LUW95ImportCommandPackage getLUW95ImportCommandPackage() {
		return (LUW95ImportCommandPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static LUW95ImportCommandPackage getPackage() {
		return LUW95ImportCommandPackage.eINSTANCE;
	}

} //LUW95ImportCommandFactoryImpl
