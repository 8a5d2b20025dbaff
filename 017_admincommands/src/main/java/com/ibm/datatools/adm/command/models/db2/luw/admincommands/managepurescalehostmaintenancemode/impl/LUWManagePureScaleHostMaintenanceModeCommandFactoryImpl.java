/*
 * Creates instances of this package's model classes and converts its one enum data type to and
 * from text, acting as the EMF EFactory for the maintenance-mode command model. Callers obtain a
 * factory through init, which prefers the instance registered in the global EPackage registry
 * under the package namespace URI. create dispatches classifier ids 0 to 2 to the three typed
 * create methods, which can reach the protected constructors of the implementation classes because
 * they share this package. createFromString and convertToString dispatch id 3 to the enum helpers
 * and reject every other data type.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUW105ManagePureScaleHostMaintenanceModeCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeActions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class LUWManagePureScaleHostMaintenanceModeCommandFactoryImpl
		extends EFactoryImpl implements LUWManagePureScaleHostMaintenanceModeCommandFactory {

	/**
	 * A registered factory is returned as is. If the lookup or the cast throws, the exception is
	 * logged through EcorePlugin, and, as with a missing entry, a new factory that the registry
	 * does not hold is returned.
	 */
	public static LUWManagePureScaleHostMaintenanceModeCommandFactory init() {
		try {
			LUWManagePureScaleHostMaintenanceModeCommandFactory theLUWManagePureScaleHostMaintenanceModeCommandFactory = (LUWManagePureScaleHostMaintenanceModeCommandFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode"); //$NON-NLS-1$ 
			if (theLUWManagePureScaleHostMaintenanceModeCommandFactory != null) {
				return theLUWManagePureScaleHostMaintenanceModeCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWManagePureScaleHostMaintenanceModeCommandFactoryImpl();
	}

	public LUWManagePureScaleHostMaintenanceModeCommandFactoryImpl() {
		super();
	}

	/**
	 * Id 0 builds the command, 1 the base attributes, and 2 the LUW105 attributes. Any other id,
	 * including 3 for the enum data type, throws IllegalArgumentException naming the class.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createLUWManagePureScaleHostMaintenanceModeCommand();
			case 1: return createLUWManagePureScaleHostMaintenanceModeCommandAttributes();
			case 2: return createLUW105ManagePureScaleHostMaintenanceModeCommandAttributes();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Only id 3, the actions enum, has a text form here; any other data type throws
	 * IllegalArgumentException.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 3: // LUWManagePureScaleHostMaintenanceModeActions
				return createLUWManagePureScaleHostMaintenanceModeActionsFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 3: // LUWManagePureScaleHostMaintenanceModeActions
				return convertLUWManagePureScaleHostMaintenanceModeActionsToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Each typed create method returns a new object with every feature at its default. For
	 * example, a new command has maintainClusterManager true and maintenanceAction ENTER.
	 */
	public LUWManagePureScaleHostMaintenanceModeCommand createLUWManagePureScaleHostMaintenanceModeCommand() {
		LUWManagePureScaleHostMaintenanceModeCommandImpl luwManagePureScaleHostMaintenanceModeCommand = new LUWManagePureScaleHostMaintenanceModeCommandImpl();
		return luwManagePureScaleHostMaintenanceModeCommand;
	}

	public LUWManagePureScaleHostMaintenanceModeCommandAttributes createLUWManagePureScaleHostMaintenanceModeCommandAttributes() {
		LUWManagePureScaleHostMaintenanceModeCommandAttributesImpl luwManagePureScaleHostMaintenanceModeCommandAttributes = new LUWManagePureScaleHostMaintenanceModeCommandAttributesImpl();
		return luwManagePureScaleHostMaintenanceModeCommandAttributes;
	}

	public LUW105ManagePureScaleHostMaintenanceModeCommandAttributes createLUW105ManagePureScaleHostMaintenanceModeCommandAttributes() {
		LUW105ManagePureScaleHostMaintenanceModeCommandAttributesImpl luw105ManagePureScaleHostMaintenanceModeCommandAttributes = new LUW105ManagePureScaleHostMaintenanceModeCommandAttributesImpl();
		return luw105ManagePureScaleHostMaintenanceModeCommandAttributes;
	}

	public LUWManagePureScaleHostMaintenanceModeActions createLUWManagePureScaleHostMaintenanceModeActionsFromString(EDataType eDataType, String initialValue) {
		// get looks the text up among the enum's values. A null result is turned into an
		// IllegalArgumentException that names both the rejected text and the data type.
		LUWManagePureScaleHostMaintenanceModeActions result = LUWManagePureScaleHostMaintenanceModeActions.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	public String convertLUWManagePureScaleHostMaintenanceModeActionsToString(EDataType eDataType, Object instanceValue) {
		// Null maps to null rather than throwing; any other object is rendered with toString,
		// without a type check.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWManagePureScaleHostMaintenanceModeCommandPackage getLUWManagePureScaleHostMaintenanceModeCommandPackage() {
		// getEPackage is inherited from EFactoryImpl, and the cast expects this factory to be
		// attached to the maintenance-mode package.
		return (LUWManagePureScaleHostMaintenanceModeCommandPackage)getEPackage();
	}

	@Deprecated
	public static LUWManagePureScaleHostMaintenanceModeCommandPackage getPackage() {
		return LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE;
	}

} //LUWManagePureScaleHostMaintenanceModeCommandFactoryImpl
