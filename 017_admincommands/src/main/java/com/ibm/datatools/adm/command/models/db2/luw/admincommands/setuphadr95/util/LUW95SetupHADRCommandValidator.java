package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.util.LUWSetupHADRCommandValidator;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommandPackage;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommandPackage
 * @generated
 */
public class LUW95SetupHADRCommandValidator extends EObjectValidator {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final LUW95SetupHADRCommandValidator INSTANCE = new LUW95SetupHADRCommandValidator();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;
	
	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;
	
	/**
	 * Validator of the base setup HADR command model.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 */
	protected LUWSetupHADRCommandValidator luwSetupHADRCommandValidator = LUWSetupHADRCommandValidator.INSTANCE;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EPackage getEPackage() {
		return LUW95SetupHADRCommandPackage.eINSTANCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			// LUW95 Setup HADR Command
			case 0:
				return validateLUW95SetupHADRCommand((LUW95SetupHADRCommand)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates the LUW95SetupHADRCommand constraint.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUW95SetupHADRCommand(LUW95SetupHADRCommand luw95SetupHADRCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luw95SetupHADRCommand, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luw95SetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luw95SetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luw95SetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luw95SetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luw95SetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luw95SetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luw95SetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luw95SetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= luwSetupHADRCommandValidator.validateLUWSetupHADRCommand_primaryHADRServiceNotEmpty(luw95SetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= luwSetupHADRCommandValidator.validateLUWSetupHADRCommand_standbyHADRServiceNotEmpty(luw95SetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= luwSetupHADRCommandValidator.validateLUWSetupHADRCommand_isTimeOutValid(luw95SetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= luwSetupHADRCommandValidator.validateLUWSetupHADRCommand_isStandbyValid(luw95SetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUW95SetupHADRCommand_isPeerWindowSizeValid(luw95SetupHADRCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates the isPeerWindowSizeValid constraint of '<em>LUW95 Setup HADR Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUW95SetupHADRCommand_isPeerWindowSizeValid(LUW95SetupHADRCommand luw95SetupHADRCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean isPeerWindowSizeValid =
			// the property cannot be less than zero 
			luw95SetupHADRCommand.getPeerWindowSize() < 0 ? false : true;
			
		if (isPeerWindowSizeValid)
		{
			return true;
		}
		else
		{
			if (diagnostics != null)
			{
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "isPeerWindowSizeValid", getObjectLabel(luw95SetupHADRCommand, context) },
						 new Object[] { luw95SetupHADRCommand },
						 context));
			}
			return false;
		}
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}

}
