package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.impl.LUWRebindCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * Package for LUW REBIND admin command model.
 */
public interface LUWRebindCommandPackage extends EPackage {

	
	String eNAME = "rebind";

	/**
	 * Must stay equal to the URI string that the factory's init() looks up in the package
	 * registry.
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind";

	String eNS_PREFIX = "LUWRebind";
	
	/**
	 * Created when this interface loads. The Literals constants below read it, so touching them
	 * initializes the package.
	 */
	LUWRebindCommandPackage eINSTANCE = LUWRebindCommandPackageImpl.init();

	
	/***                  Classes           ***/

	int LUW_REBIND_COMMAND = 0;

	/* Features */
	int LUW_REBIND_COMMAND__ANNOTATIONS = 0;

	int LUW_REBIND_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * Feature IDs continue the numbering of the inherited generic command features. eGet, eSet,
	 * eUnset and eIsSet switch on these values.
	 */
	int LUW_REBIND_COMMAND__PARTITIONS = 3;

	int LUW_REBIND_COMMAND__RESOLVE_TYPE = 4;

	int LUW_REBIND_COMMAND__REOPT_TYPE = 5;

	/**
	 * One past the highest feature ID (5), so it must grow if a feature is added.
	 */
	int LUW_REBIND_COMMAND_FEATURE_COUNT = 6;

	
	/***                  Enumerations           ***/

	int LUW_RESOLVE_TYPE = 1;

	/**
	 * Classifier IDs that the factory compares against getClassifierID(). Changing one breaks
	 * string conversion for that enum.
	 */
	int LUW_REOPT_TYPE = 2;
	

	/**
	 * @return factory class that produces instances of this package
	 */
	LUWRebindCommandFactory getLUWRebindCommandFactory();

	
	/**
	 * @return class that describes REBIND command model
	 */
	EClass getLUWRebindCommand();

	
	/**
	 * @return resolve type attribute
	 */
	EAttribute getLUWRebindCommand_ResolveType();

	/**
	 * @return reopt type attribute
	 */
	EAttribute getLUWRebindCommand_ReoptType();

	/**
	 * @return resolve type enumeration
	 */
	EEnum getLUWResolveType();

	/**
	 * @return reopt type enumeration
	 */
	EEnum getLUWReoptType();

	
	/**
	 * Literals for REBIND command model.
	 */
	interface Literals {

		/**
		 * Class that describes REBIND command model
		 */
		EClass LUW_REBIND_COMMAND = LUWRebindCommandPackage.eINSTANCE.getLUWRebindCommand();

		/**
		 * Resolve type attribute
		 */
		EAttribute LUW_REBIND_COMMAND__RESOLVE_TYPE = LUWRebindCommandPackage.eINSTANCE.getLUWRebindCommand_ResolveType();

		/**
		 * Reopt type attribute
		 */
		EAttribute LUW_REBIND_COMMAND__REOPT_TYPE = LUWRebindCommandPackage.eINSTANCE.getLUWRebindCommand_ReoptType();

		/**
		 * Resolve type enumeration
		 */
		EEnum LUW_RESOLVE_TYPE = LUWRebindCommandPackage.eINSTANCE.getLUWResolveType();

		/**
		 * Reopt type enumeration
		 */
		EEnum LUW_REOPT_TYPE = LUWRebindCommandPackage.eINSTANCE.getLUWReoptType();

	}
	
}
