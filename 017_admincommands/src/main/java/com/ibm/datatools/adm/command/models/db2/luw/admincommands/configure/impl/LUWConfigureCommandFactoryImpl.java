package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterApplyToPartitionMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterMetadata;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterRange;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterTreeColumnIndex;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureTargetPartitionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWDatabaseParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWRegistryParameter;

import java.util.Map;

import org.eclipse.emf.common.util.EList;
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
public class LUWConfigureCommandFactoryImpl extends EFactoryImpl implements LUWConfigureCommandFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LUWConfigureCommandFactory init() {
		try {
			LUWConfigureCommandFactory theLUWConfigureCommandFactory = (LUWConfigureCommandFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure"); 
			if (theLUWConfigureCommandFactory != null) {
				return theLUWConfigureCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWConfigureCommandFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWConfigureCommandFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 1: return createLUWConfigureInstanceCommand();
			case 2: return createLUWConfigureDatabaseCommand();
			case 3: return createLUWConfigureCommandAttributes();
			case 4: return createLUWConfigurationParameter();
			case 5: return createLUWConfigurationParameterAttributes();
			case 6: return createLUWConfigurationParameterRange();
			case 7: return createLUWDatabaseParameter();
			case 8: return (EObject)createLUWConfigureParameterList();
			case 9: return (EObject)createLUWConfigurationParameterAttributesList();
			case 10: return (EObject)createLUWConfigureParameterCategoryAttributesList();
			case 11: return createLUWRegistryParameter();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 12:
				return createLUWConfigurationParameterTypeFromString(eDataType, initialValue);
			case 13:
				return createLUWConfigurationParameterMetadataFromString(eDataType, initialValue);
			case 14:
				return createLUWConfigurationParameterTreeColumnIndexFromString(eDataType, initialValue);
			case 15:
				return createLUWConfigurationParameterApplyToPartitionModeFromString(eDataType, initialValue);
			case 16:
				return createLUWConfigureTargetPartitionTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 12:
				return convertLUWConfigurationParameterTypeToString(eDataType, instanceValue);
			case 13:
				return convertLUWConfigurationParameterMetadataToString(eDataType, instanceValue);
			case 14:
				return convertLUWConfigurationParameterTreeColumnIndexToString(eDataType, instanceValue);
			case 15:
				return convertLUWConfigurationParameterApplyToPartitionModeToString(eDataType, instanceValue);
			case 16:
				return convertLUWConfigureTargetPartitionTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUWConfigureInstanceCommand createLUWConfigureInstanceCommand() {
		LUWConfigureInstanceCommandImpl luwConfigureInstanceCommand = new LUWConfigureInstanceCommandImpl();
		return luwConfigureInstanceCommand;
	}

	public LUWConfigureDatabaseCommand createLUWConfigureDatabaseCommand() {
		LUWConfigureDatabaseCommandImpl luwConfigureDatabaseCommand = new LUWConfigureDatabaseCommandImpl();
		return luwConfigureDatabaseCommand;
	}

	public LUWConfigureCommandAttributes createLUWConfigureCommandAttributes() {
		LUWConfigureCommandAttributesImpl luwConfigureCommandAttributes = new LUWConfigureCommandAttributesImpl();
		return luwConfigureCommandAttributes;
	}

	public LUWConfigurationParameter createLUWConfigurationParameter() {
		LUWConfigurationParameterImpl luwConfigurationParameter = new LUWConfigurationParameterImpl();
		return luwConfigurationParameter;
	}

	public LUWConfigurationParameterAttributes createLUWConfigurationParameterAttributes() {
		LUWConfigurationParameterAttributesImpl luwConfigurationParameterAttributes = new LUWConfigurationParameterAttributesImpl();
		return luwConfigurationParameterAttributes;
	}

	public LUWConfigurationParameterRange createLUWConfigurationParameterRange() {
		LUWConfigurationParameterRangeImpl luwConfigurationParameterRange = new LUWConfigurationParameterRangeImpl();
		return luwConfigurationParameterRange;
	}

	public LUWDatabaseParameter createLUWDatabaseParameter() {
		LUWDatabaseParameterImpl luwDatabaseParameter = new LUWDatabaseParameterImpl();
		return luwDatabaseParameter;
	}

	public Map.Entry<String, EList<LUWConfigurationParameter>> createLUWConfigureParameterList() {
		LUWConfigureParameterListImpl luwConfigureParameterList = new LUWConfigureParameterListImpl();
		return luwConfigureParameterList;
	}

	public Map.Entry<String, LUWConfigurationParameterAttributes> createLUWConfigurationParameterAttributesList() {
		LUWConfigurationParameterAttributesListImpl luwConfigurationParameterAttributesList = new LUWConfigurationParameterAttributesListImpl();
		return luwConfigurationParameterAttributesList;
	}

	public Map.Entry<String, EList<String>> createLUWConfigureParameterCategoryAttributesList() {
		LUWConfigureParameterCategoryAttributesListImpl luwConfigureParameterCategoryAttributesList = new LUWConfigureParameterCategoryAttributesListImpl();
		return luwConfigureParameterCategoryAttributesList;
	}

	public LUWRegistryParameter createLUWRegistryParameter() {
		LUWRegistryParameterImpl luwRegistryParameter = new LUWRegistryParameterImpl();
		return luwRegistryParameter;
	}

	public LUWConfigurationParameterType createLUWConfigurationParameterTypeFromString(EDataType eDataType, String initialValue) {
		LUWConfigurationParameterType result = LUWConfigurationParameterType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWConfigurationParameterTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWConfigurationParameterMetadata createLUWConfigurationParameterMetadataFromString(EDataType eDataType, String initialValue) {
		LUWConfigurationParameterMetadata result = LUWConfigurationParameterMetadata.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWConfigurationParameterMetadataToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWConfigurationParameterTreeColumnIndex createLUWConfigurationParameterTreeColumnIndexFromString(EDataType eDataType, String initialValue) {
		LUWConfigurationParameterTreeColumnIndex result = LUWConfigurationParameterTreeColumnIndex.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWConfigurationParameterTreeColumnIndexToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWConfigurationParameterApplyToPartitionMode createLUWConfigurationParameterApplyToPartitionModeFromString(EDataType eDataType, String initialValue) {
		LUWConfigurationParameterApplyToPartitionMode result = LUWConfigurationParameterApplyToPartitionMode.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWConfigurationParameterApplyToPartitionModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWConfigureTargetPartitionType createLUWConfigureTargetPartitionTypeFromString(EDataType eDataType, String initialValue) {
		LUWConfigureTargetPartitionType result = LUWConfigureTargetPartitionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWConfigureTargetPartitionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWConfigureCommandPackage getLUWConfigureCommandPackage() {
		return (LUWConfigureCommandPackage)getEPackage();
	}

	@Deprecated
	public static LUWConfigureCommandPackage getPackage() {
		return LUWConfigureCommandPackage.eINSTANCE;
	}

} // LUWConfigureCommandFactoryImpl
