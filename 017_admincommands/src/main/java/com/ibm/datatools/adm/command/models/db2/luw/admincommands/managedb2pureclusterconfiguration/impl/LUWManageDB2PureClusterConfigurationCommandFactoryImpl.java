package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationOptions;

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
public class LUWManageDB2PureClusterConfigurationCommandFactoryImpl extends EFactoryImpl implements LUWManageDB2PureClusterConfigurationCommandFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LUWManageDB2PureClusterConfigurationCommandFactory init() {
		try {
			LUWManageDB2PureClusterConfigurationCommandFactory theLUWManageDB2PureClusterConfigurationCommandFactory = (LUWManageDB2PureClusterConfigurationCommandFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration"); 
			if (theLUWManageDB2PureClusterConfigurationCommandFactory != null) {
				return theLUWManageDB2PureClusterConfigurationCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWManageDB2PureClusterConfigurationCommandFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWManageDB2PureClusterConfigurationCommandFactoryImpl() {
		super();
	}

	// Classifier IDs: 0 command, 1 command attributes, 2 LUW105 command attributes, 3 LUW105 command
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createLUWManageDB2PureClusterConfigurationCommand();
			case 1: return createLUWManageDB2PureClusterConfigurationCommandAttributes();
			case 2: return createLUW105ManageDB2PureClusterConfigurationCommandAttributes();
			case 3: return createLUW105ManageDB2PureClusterConfigurationCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	// Classifier ID 4: the options data type
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 4:
				return createLUWManageDB2PureClusterConfigurationOptionsFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 4:
				return convertLUWManageDB2PureClusterConfigurationOptionsToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUWManageDB2PureClusterConfigurationCommand createLUWManageDB2PureClusterConfigurationCommand() {
		LUWManageDB2PureClusterConfigurationCommandImpl luwManageDB2PureClusterConfigurationCommand = new LUWManageDB2PureClusterConfigurationCommandImpl();
		return luwManageDB2PureClusterConfigurationCommand;
	}

	public LUWManageDB2PureClusterConfigurationCommandAttributes createLUWManageDB2PureClusterConfigurationCommandAttributes() {
		LUWManageDB2PureClusterConfigurationCommandAttributesImpl luwManageDB2PureClusterConfigurationCommandAttributes = new LUWManageDB2PureClusterConfigurationCommandAttributesImpl();
		return luwManageDB2PureClusterConfigurationCommandAttributes;
	}

	public LUW105ManageDB2PureClusterConfigurationCommandAttributes createLUW105ManageDB2PureClusterConfigurationCommandAttributes() {
		LUW105ManageDB2PureClusterConfigurationCommandAttributesImpl luw105ManageDB2PureClusterConfigurationCommandAttributes = new LUW105ManageDB2PureClusterConfigurationCommandAttributesImpl();
		return luw105ManageDB2PureClusterConfigurationCommandAttributes;
	}

	public LUW105ManageDB2PureClusterConfigurationCommand createLUW105ManageDB2PureClusterConfigurationCommand() {
		LUW105ManageDB2PureClusterConfigurationCommandImpl luw105ManageDB2PureClusterConfigurationCommand = new LUW105ManageDB2PureClusterConfigurationCommandImpl();
		return luw105ManageDB2PureClusterConfigurationCommand;
	}

	public LUWManageDB2PureClusterConfigurationOptions createLUWManageDB2PureClusterConfigurationOptionsFromString(EDataType eDataType, String initialValue) {
		LUWManageDB2PureClusterConfigurationOptions result = LUWManageDB2PureClusterConfigurationOptions.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWManageDB2PureClusterConfigurationOptionsToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWManageDB2PureClusterConfigurationCommandPackage getLUWManageDB2PureClusterConfigurationCommandPackage() {
		return (LUWManageDB2PureClusterConfigurationCommandPackage)getEPackage();
	}

	@Deprecated
	public static LUWManageDB2PureClusterConfigurationCommandPackage getPackage() {
		return LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE;
	}

} //LUWManageDB2PureClusterConfigurationCommandFactoryImpl
