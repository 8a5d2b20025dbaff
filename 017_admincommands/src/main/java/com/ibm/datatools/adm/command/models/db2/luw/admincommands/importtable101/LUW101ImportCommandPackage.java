/*
 * Package interface that identifies the importtable101 model by name, namespace URI and prefix,
 * and exposes its single enum classifier.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.impl.LUW101ImportCommandPackageImpl;

import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

public interface LUW101ImportCommandPackage extends EPackage {
	String eNAME = "importtable101";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101";

	String eNS_PREFIX = "LUW101ImportTable";

	LUW101ImportCommandPackage eINSTANCE = LUW101ImportCommandPackageImpl.init();

	/**
	 * Classifier ID of the modifier enum; the factory switches on this 0 to choose its string
	 * conversions.
	 */
	int LUW_IMPORT_GENERIC_MODIFIER_CONSTANT = 0;

	EEnum getLUWImportGenericModifierConstant();

	LUW101ImportCommandFactory getLUW101ImportCommandFactory();

	public interface Literals {
		/**
		 * Resolved through eINSTANCE when Literals is first loaded.
		 */
		EEnum LUW_IMPORT_GENERIC_MODIFIER_CONSTANT = LUW101ImportCommandPackage.eINSTANCE
				.getLUWImportGenericModifierConstant();
	}
}
