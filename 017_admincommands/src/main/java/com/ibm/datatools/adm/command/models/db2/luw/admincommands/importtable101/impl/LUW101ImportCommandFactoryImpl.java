/*
 * Creates and converts values for the importtable101 model. The model defines no classes, so
 * create rejects every EClass. Its one data type, the generic modifier enum, is read from and
 * written to strings through its literal. Classifier IDs come from LUW101ImportCommandPackage, and
 * any other ID is rejected with IllegalArgumentException.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.LUW101ImportCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.LUW101ImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.LUWImportGenericModifierConstant;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class LUW101ImportCommandFactoryImpl extends EFactoryImpl implements LUW101ImportCommandFactory {
	/**
	 * Looks up a factory registered under the model's namespace URI first, so a shared instance is
	 * reused. If none is found, or the lookup throws (the exception is logged), a new factory is
	 * returned.
	 */
	public static LUW101ImportCommandFactory init() {
		try {
			LUW101ImportCommandFactory theLUW101ImportCommandFactory = (LUW101ImportCommandFactory) EPackage.Registry.INSTANCE
					.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101"); 
			if (theLUW101ImportCommandFactory != null) {
				return theLUW101ImportCommandFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW101ImportCommandFactoryImpl();
	}

	public LUW101ImportCommandFactoryImpl() {
		super();
	}

	@Override public EObject create(EClass eClass) {
		// No case arms exist, so every classifier ID reaches the default branch and throws.
		switch (eClass.getClassifierID()) {
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$ 
		}
	}

	@Override public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case LUW101ImportCommandPackage.LUW_IMPORT_GENERIC_MODIFIER_CONSTANT:
			return createLUWImportGenericModifierConstantFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case LUW101ImportCommandPackage.LUW_IMPORT_GENERIC_MODIFIER_CONSTANT:
			return convertLUWImportGenericModifierConstantToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Unlike LUWImportGenericModifierConstant.get, which returns null on a miss, this method
	 * throws: "periodmissing" yields PERIOD_MISSING, while "PERIOD_MISSING" throws.
	 */
	public LUWImportGenericModifierConstant createLUWImportGenericModifierConstantFromString(EDataType eDataType, String initialValue) {
		LUWImportGenericModifierConstant result = LUWImportGenericModifierConstant.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	public String convertLUWImportGenericModifierConstantToString(EDataType eDataType, Object instanceValue) {
		// Null stays null; any other object gives its toString, which for the enum is the literal,
		// the same form createFromString accepts.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public LUW101ImportCommandPackage getLUW101ImportCommandPackage() {
		return (LUW101ImportCommandPackage) getEPackage();
	}

	@Deprecated
	public static LUW101ImportCommandPackage getPackage() {
		return LUW101ImportCommandPackage.eINSTANCE;
	}
}
