/*
 * Describes the rebind97 metamodel as integer IDs and reflective accessors; the factory and the
 * command implementation switch on these IDs, so every constant here must match the order in which
 * the package builds its classes and features. The command class is classifier 0 and the
 * ApReuseType enum is classifier 1.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.impl.LUW97RebindCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

public interface LUW97RebindCommandPackage extends EPackage {
	public static final String eNAME = "rebind97";

	public static final String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97";

	public static final String eNS_PREFIX = "LUW97Rebind";

	LUW97RebindCommandPackage eINSTANCE = LUW97RebindCommandPackageImpl.init();

	/**
	 * Classifier ID the factory's create switch matches to build a command.
	 */
	int LUW97_REBIND_COMMAND = 0;

	int LUW97_REBIND_COMMAND__ANNOTATIONS = 0;

	int LUW97_REBIND_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * Feature IDs up to 5 are positions of features the command inherits from the base rebind
	 * command.
	 */
	int LUW97_REBIND_COMMAND__PARTITIONS = 3;

	int LUW97_REBIND_COMMAND__RESOLVE_TYPE = 4;

	int LUW97_REBIND_COMMAND__REOPT_TYPE = 5;

	/**
	 * The one feature added at this level sits at index 6, after the inherited ones.
	 */
	int LUW97_REBIND_COMMAND__AP_REUSE_TYPE = 6;

	/**
	 * Equals the last feature index plus one, 6 + 1 = 7, so subclasses would number their features
	 * from 7.
	 */
	int LUW97_REBIND_COMMAND_FEATURE_COUNT = 6 + 1;

	EClass getLUW97RebindCommand();

	LUW97RebindCommandFactory getLUW97RebindCommandFactory();

	/**
	 * Classifier ID the factory's string conversion switches match for the enum.
	 */
	int LUW_AP_REUSE_TYPE = 1;

	EAttribute getLUW97RebindCommand_ApReuseType();

	EEnum getLUWApReuseType();

	/**
	 * Each constant is fetched from eINSTANCE when Literals is first used, so touching it
	 * initializes the package.
	 */
	public interface Literals {
		EClass LUW97_REBIND_COMMAND = LUW97RebindCommandPackage.eINSTANCE
				.getLUW97RebindCommand();

		EAttribute LUW97_REBIND_COMMAND__AP_REUSE_TYPE = LUW97RebindCommandPackage.eINSTANCE
				.getLUW97RebindCommand_ApReuseType();

		EEnum LUW_AP_REUSE_TYPE = LUW97RebindCommandPackage.eINSTANCE
				.getLUWApReuseType();
	}

}
