/*
 * Builds the objects and converts the two enumeration data types of the manage-HADR command model
 * as an EMF factory. Callers get the shared instance through init, which prefers the factory
 * already registered for the package's namespace URI. The generic create, createFromString and
 * convertToString entry points switch on a classifier ID and forward to the typed methods below,
 * so their case numbers must stay in step with the IDs the package gives each classifier. Because
 * the model constructors are protected, code outside this package makes model objects through this
 * factory.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class LUWManageHADRCommandFactoryImpl extends EFactoryImpl implements LUWManageHADRCommandFactory {
	
	/**
	 * Looks up the factory registered under the package's namespace URI and returns it when found;
	 * if something of another type is registered, the cast throws into the catch. A null lookup,
	 * or any exception (logged to the Ecore plugin log, not rethrown), falls through to a new
	 * unregistered instance, so callers always get a usable factory.
	 */
	public static LUWManageHADRCommandFactory init() {
		try {
			LUWManageHADRCommandFactory theLUWManageHADRCommandFactory = (LUWManageHADRCommandFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr"); //$NON-NLS-1$ 
			if (theLUWManageHADRCommandFactory != null) {
				return theLUWManageHADRCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWManageHADRCommandFactoryImpl();
	}

	public LUWManageHADRCommandFactoryImpl() {
		super();
	}

	/**
	 * Maps classifier IDs 0 to 5 onto the six concrete model classes; any other ID raises
	 * IllegalArgumentException naming the class.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createLUWManageHADRCommand();
			case 1: return createLUWManageHADRCommandAttributes();
			case 2: return createLUWManageHADRCommandDatabaseAttributes();
			case 3: return createLUWManageHADRDatabase();
			case 4: return createLUWManageHADRPrimaryDatabase();
			case 5: return createLUWManageHADRStandbyDatabase();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Only IDs 6 and 7, the pair-state and connection-status enumerations, can be parsed from
	 * text; any other data type raises IllegalArgumentException.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 6:
				return createLUWHADRPairStateEnumFromString(eDataType, initialValue);
			case 7:
				return createLUWHADRConnectionStatusEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Mirrors createFromString for the same two IDs and rejects other data types the same way.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 6:
				return convertLUWHADRPairStateEnumToString(eDataType, instanceValue);
			case 7:
				return convertLUWHADRConnectionStatusEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Each create method returns a fresh instance with default values; nothing is cached or shared
	 * between calls.
	 */
	public LUWManageHADRCommand createLUWManageHADRCommand() {
		LUWManageHADRCommandImpl luwManageHADRCommand = new LUWManageHADRCommandImpl();
		return luwManageHADRCommand;
	}

	public LUWManageHADRCommandAttributes createLUWManageHADRCommandAttributes() {
		LUWManageHADRCommandAttributesImpl luwManageHADRCommandAttributes = new LUWManageHADRCommandAttributesImpl();
		return luwManageHADRCommandAttributes;
	}

	public LUWManageHADRCommandDatabaseAttributes createLUWManageHADRCommandDatabaseAttributes() {
		LUWManageHADRCommandDatabaseAttributesImpl luwManageHADRCommandDatabaseAttributes = new LUWManageHADRCommandDatabaseAttributesImpl();
		return luwManageHADRCommandDatabaseAttributes;
	}

	public LUWManageHADRDatabase createLUWManageHADRDatabase() {
		LUWManageHADRDatabaseImpl luwManageHADRDatabase = new LUWManageHADRDatabaseImpl();
		return luwManageHADRDatabase;
	}

	public LUWManageHADRPrimaryDatabase createLUWManageHADRPrimaryDatabase() {
		LUWManageHADRPrimaryDatabaseImpl luwManageHADRPrimaryDatabase = new LUWManageHADRPrimaryDatabaseImpl();
		return luwManageHADRPrimaryDatabase;
	}

	public LUWManageHADRStandbyDatabase createLUWManageHADRStandbyDatabase() {
		LUWManageHADRStandbyDatabaseImpl luwManageHADRStandbyDatabase = new LUWManageHADRStandbyDatabaseImpl();
		return luwManageHADRStandbyDatabase;
	}

	/**
	 * LUWHADRPairStateEnum.get resolves the text to an enumerator; a null result, for text
	 * matching none of them, becomes IllegalArgumentException, so a bad value never turns into a
	 * null attribute.
	 */
	public LUWHADRPairStateEnum createLUWHADRPairStateEnumFromString(EDataType eDataType, String initialValue) {
		LUWHADRPairStateEnum result = LUWHADRPairStateEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * A null value converts to null instead of the text "null"; otherwise the enumerator's own
	 * toString supplies the text.
	 */
	public String convertLUWHADRPairStateEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same lookup and rejection rule as for the pair-state enumeration, applied to
	 * connection-status values.
	 */
	public LUWHADRConnectionStatusEnum createLUWHADRConnectionStatusEnumFromString(EDataType eDataType, String initialValue) {
		LUWHADRConnectionStatusEnum result = LUWHADRConnectionStatusEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	public String convertLUWHADRConnectionStatusEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Typed view of the package this factory is attached to through EFactoryImpl.getEPackage; the
	 * cast assumes that package is the manage-HADR one.
	 */
	public LUWManageHADRCommandPackage getLUWManageHADRCommandPackage() {
		return (LUWManageHADRCommandPackage)getEPackage();
	}

	/**
	 * Marked deprecated; returns the package singleton directly rather than the package this
	 * instance is attached to.
	 */
	@Deprecated
	public static LUWManageHADRCommandPackage getPackage() {
		return LUWManageHADRCommandPackage.eINSTANCE;
	}

}
