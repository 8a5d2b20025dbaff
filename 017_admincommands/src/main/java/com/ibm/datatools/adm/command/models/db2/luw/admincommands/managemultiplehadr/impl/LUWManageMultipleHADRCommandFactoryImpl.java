/*
 * Builds the model objects of the manage-multiple-HADR command package for EMF. init returns the
 * factory registered for this package's namespace URI when there is one, and otherwise a new
 * instance. Reflective callers go through create, which picks a typed create method from the
 * EClass's classifier ID. Each typed method returns a new implementation object with no container.
 * The typed package accessor casts the package this factory holds, while the deprecated static one
 * reads the package singleton directly.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class LUWManageMultipleHADRCommandFactoryImpl extends EFactoryImpl implements LUWManageMultipleHADRCommandFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static LUWManageMultipleHADRCommandFactory init() {
		// Checking the global package registry first means callers share the factory already
		// registered for this package, not a separate copy.
		try {
			LUWManageMultipleHADRCommandFactory theLUWManageMultipleHADRCommandFactory = (LUWManageMultipleHADRCommandFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr"); 
			// A null result means nothing is registered under that URI, so control falls through
			// to build a fresh factory.
			if (theLUWManageMultipleHADRCommandFactory != null) {
				return theLUWManageMultipleHADRCommandFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup or a failed cast to the typed interface is logged to the Ecore
			// plugin log and not rethrown, so init still returns a usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// The fallback instance is not placed in the registry by this code.
		return new LUWManageMultipleHADRCommandFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public LUWManageMultipleHADRCommandFactoryImpl() {
		super();
	}

	/**
	 * Only the classifier ID is read, so each case number must match the position of its EClass in
	 * the package's classifier list.
	 */
	public EObject create(EClass eClass) {
		// classifier IDs of the package, in model order
		switch (eClass.getClassifierID()) {
			case 0: return createLUWManageMultipleHADRCommand();
			case 1: return createLUWManageMultipleHADRPrimaryDatabase();
			case 2: return createLUWManageMultipleHADRStandbyDatabase();
			case 3: return createLUWManageMultipleHADRCommandDatabaseAttributes();
			case 4: return createLUWManageMultipleHADRCommandAttributes();
			case 5: return createLUWManageMultipleHADRCommandPrimaryDatabaseAttributes();
			case 6: return createLUWManageMultipleHADRCommandStandbyDatabaseAttributes();
			default:
				// Any ID outside 0 to 6, for example 7, ends here, and the EClass's name is put in
				// the exception message.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed create method builds a new, empty implementation object with no container; the
	 * caller must attach it where it belongs.
	 */
	public LUWManageMultipleHADRCommand createLUWManageMultipleHADRCommand() {
		// The implementation constructors are protected, and this call compiles because the
		// factory is in the same package.
		LUWManageMultipleHADRCommandImpl luwManageMultipleHADRCommand = new LUWManageMultipleHADRCommandImpl();
		return luwManageMultipleHADRCommand;
	}

	public LUWManageMultipleHADRPrimaryDatabase createLUWManageMultipleHADRPrimaryDatabase() {
		LUWManageMultipleHADRPrimaryDatabaseImpl luwManageMultipleHADRPrimaryDatabase = new LUWManageMultipleHADRPrimaryDatabaseImpl();
		return luwManageMultipleHADRPrimaryDatabase;
	}

	public LUWManageMultipleHADRStandbyDatabase createLUWManageMultipleHADRStandbyDatabase() {
		LUWManageMultipleHADRStandbyDatabaseImpl luwManageMultipleHADRStandbyDatabase = new LUWManageMultipleHADRStandbyDatabaseImpl();
		return luwManageMultipleHADRStandbyDatabase;
	}

	public LUWManageMultipleHADRCommandDatabaseAttributes createLUWManageMultipleHADRCommandDatabaseAttributes() {
		LUWManageMultipleHADRCommandDatabaseAttributesImpl luwManageMultipleHADRCommandDatabaseAttributes = new LUWManageMultipleHADRCommandDatabaseAttributesImpl();
		return luwManageMultipleHADRCommandDatabaseAttributes;
	}

	public LUWManageMultipleHADRCommandAttributes createLUWManageMultipleHADRCommandAttributes() {
		LUWManageMultipleHADRCommandAttributesImpl luwManageMultipleHADRCommandAttributes = new LUWManageMultipleHADRCommandAttributesImpl();
		return luwManageMultipleHADRCommandAttributes;
	}

	public LUWManageMultipleHADRCommandPrimaryDatabaseAttributes createLUWManageMultipleHADRCommandPrimaryDatabaseAttributes() {
		LUWManageMultipleHADRCommandPrimaryDatabaseAttributesImpl luwManageMultipleHADRCommandPrimaryDatabaseAttributes = new LUWManageMultipleHADRCommandPrimaryDatabaseAttributesImpl();
		return luwManageMultipleHADRCommandPrimaryDatabaseAttributes;
	}

	public LUWManageMultipleHADRCommandStandbyDatabaseAttributes createLUWManageMultipleHADRCommandStandbyDatabaseAttributes() {
		LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl luwManageMultipleHADRCommandStandbyDatabaseAttributes = new LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl();
		return luwManageMultipleHADRCommandStandbyDatabaseAttributes;
	}

	public LUWManageMultipleHADRCommandPackage getLUWManageMultipleHADRCommandPackage() {
		// The result is the package held by this factory, cast to the typed interface.
		return (LUWManageMultipleHADRCommandPackage)getEPackage();
	}

	/**
	 * Reads the package singleton without needing a factory instance.
	 */
	@Deprecated
	public static LUWManageMultipleHADRCommandPackage getPackage() {
		return LUWManageMultipleHADRCommandPackage.eINSTANCE;
	}

} //LUWManageMultipleHADRCommandFactoryImpl
