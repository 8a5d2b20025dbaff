package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWColumnStatisticsType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWIndexStatisticsType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWNewRunstatsProfileType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsActionsType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsProfileOptionsType;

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
public class LUWRunstatsCommandFactoryImpl extends EFactoryImpl implements LUWRunstatsCommandFactory {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public static LUWRunstatsCommandFactory init() {
		try {
			LUWRunstatsCommandFactory theLUWRunstatsCommandFactory = (LUWRunstatsCommandFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats"); 
			if (theLUWRunstatsCommandFactory != null) {
				return theLUWRunstatsCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWRunstatsCommandFactoryImpl();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public LUWRunstatsCommandFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createLUWRunstatsCommand();
			case 1: return createLUWRunstatsCommandAttributes();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 2:
				return createLUWNewRunstatsProfileTypeFromString(eDataType, initialValue);
			case 3:
				return createLUWRunstatsActionsTypeFromString(eDataType, initialValue);
			case 4:
				return createLUWRunstatsProfileOptionsTypeFromString(eDataType, initialValue);
			case 5:
				return createLUWIndexStatisticsTypeFromString(eDataType, initialValue);
			case 6:
				return createLUWColumnStatisticsTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 2:
				return convertLUWNewRunstatsProfileTypeToString(eDataType, instanceValue);
			case 3:
				return convertLUWRunstatsActionsTypeToString(eDataType, instanceValue);
			case 4:
				return convertLUWRunstatsProfileOptionsTypeToString(eDataType, instanceValue);
			case 5:
				return convertLUWIndexStatisticsTypeToString(eDataType, instanceValue);
			case 6:
				return convertLUWColumnStatisticsTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public LUWRunstatsCommand createLUWRunstatsCommand() {
		LUWRunstatsCommandImpl luwRunstatsCommand = new LUWRunstatsCommandImpl();
		return luwRunstatsCommand;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public LUWRunstatsCommandAttributes createLUWRunstatsCommandAttributes() {
		LUWRunstatsCommandAttributesImpl luwRunstatsCommandAttributes = new LUWRunstatsCommandAttributesImpl();
		return luwRunstatsCommandAttributes;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public LUWColumnStatisticsType createLUWColumnStatisticsTypeFromString(EDataType eDataType, String initialValue) {
		LUWColumnStatisticsType result = LUWColumnStatisticsType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public String convertLUWColumnStatisticsTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public LUWIndexStatisticsType createLUWIndexStatisticsTypeFromString(EDataType eDataType, String initialValue) {
		LUWIndexStatisticsType result = LUWIndexStatisticsType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public String convertLUWIndexStatisticsTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public LUWRunstatsProfileOptionsType createLUWRunstatsProfileOptionsTypeFromString(EDataType eDataType, String initialValue) {
		LUWRunstatsProfileOptionsType result = LUWRunstatsProfileOptionsType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public String convertLUWRunstatsProfileOptionsTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public LUWRunstatsActionsType createLUWRunstatsActionsTypeFromString(EDataType eDataType, String initialValue) {
		LUWRunstatsActionsType result = LUWRunstatsActionsType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public String convertLUWRunstatsActionsTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public LUWNewRunstatsProfileType createLUWNewRunstatsProfileTypeFromString(EDataType eDataType, String initialValue) {
		LUWNewRunstatsProfileType result = LUWNewRunstatsProfileType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public String convertLUWNewRunstatsProfileTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public LUWRunstatsCommandPackage getLUWRunstatsCommandPackage() {
		return (LUWRunstatsCommandPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 * @deprecated
	 */
	@Deprecated
	public static LUWRunstatsCommandPackage getPackage() {
		return LUWRunstatsCommandPackage.eINSTANCE;
	}

} //LUWRunstatsCommandFactoryImpl
