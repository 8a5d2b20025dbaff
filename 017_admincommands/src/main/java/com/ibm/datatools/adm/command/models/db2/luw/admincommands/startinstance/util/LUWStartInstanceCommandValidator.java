package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc --> The validator for the model of {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand}. <!-- end-user-doc -->
 * 
 * 
 */
public class LUWStartInstanceCommandValidator extends EObjectValidator {
	/**
	 * The shared validator instance. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public static final LUWStartInstanceCommandValidator INSTANCE = new LUWStartInstanceCommandValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package. <!--
	 * begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Returns the package of this model. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 */
	protected EPackage getEPackage() {
		// The validator is bound to this package's singleton, which decides which classifiers
		// reach the validate switch.
		return LUWStartInstanceCommandPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The cases 0, 1 and 2 must match the classifier IDs of the package. Any other ID is
		// accepted without checks.
		switch (classifierID) {
		case 0:
			return validateLUWStartInstanceCommand((LUWStartInstanceCommand) value, diagnostics, context);
		case 1:
			return validateLUWStartDatabaseManagerPureScaleCommand((LUWStartDatabaseManagerPureScaleCommand) value, diagnostics, context);
		case 2:
			return validateLUWStartInstanceScopeEnum((LUWStartInstanceScopeEnum) value, diagnostics, context);
		default:
			return true;
		}
	}

	/**
	 * Validates '<em>LUW Start Instance Command</em>', including its <code>fieldsHaveRequiredValues</code> constraint. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWStartInstanceCommand(LUWStartInstanceCommand luwStartInstanceCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Circular containment is checked first and ends validation at once on failure, because
		// the later checks walk the containment tree.
		if (!validate_NoCircularContainment(luwStartInstanceCommand, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(luwStartInstanceCommand, diagnostics, context);
		// With a diagnostics chain, every remaining check runs even after a failure, so all
		// problems get reported. With null diagnostics, checking stops at the first failing check,
		// because only the boolean is needed.
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(luwStartInstanceCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(luwStartInstanceCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(luwStartInstanceCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwStartInstanceCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwStartInstanceCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwStartInstanceCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwStartInstanceCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWStartInstanceCommand_fieldsHaveRequiredValues(luwStartInstanceCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates the fieldsHaveRequiredValues constraint of '<em>LUW Start Instance Command</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWStartInstanceCommand_fieldsHaveRequiredValues(LUWStartInstanceCommand luwStartInstanceCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {

		boolean modelIsBad = false;
		
		// The name fields are checked only when starting in admin mode. Access type USER needs a
		// non-blank user name and GROUP needs a non-blank group name; any other access type
		// passes. For example, a user name of "   " trims to empty and fails.
		if (luwStartInstanceCommand.isStartInAdminMode()) {
			if (luwStartInstanceCommand.getAdminModeAccessType() == LUWQuiescedInstanceAccessType.USER && luwStartInstanceCommand.getUserNameWithAdminModeAccess().trim().isEmpty()) {
				modelIsBad = true;
			}
			else if (luwStartInstanceCommand.getAdminModeAccessType() == LUWQuiescedInstanceAccessType.GROUP && luwStartInstanceCommand.getGroupNameWithAdminModeAccess().trim().isEmpty()) {
				modelIsBad = true;
			}
		}

		if (modelIsBad) {
			if (diagnostics != null) {
				// This uses code 0 under DIAGNOSTIC_SOURCE. The message arguments are the
				// constraint name and the object's label, and the command itself is the
				// diagnostic's data. With null diagnostics, only false is returned.
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", new Object[] { "fieldsHaveRequiredValues", getObjectLabel(luwStartInstanceCommand, context) }, new Object[] { luwStartInstanceCommand }, context));
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Validates '<em>LUW Start Database Manager Pure Scale Command</em>', including the <code>fieldsHaveRequiredValues</code> constraint. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWStartDatabaseManagerPureScaleCommand(LUWStartDatabaseManagerPureScaleCommand luwStartDatabaseManagerPureScaleCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwStartDatabaseManagerPureScaleCommand, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(luwStartDatabaseManagerPureScaleCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(luwStartDatabaseManagerPureScaleCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(luwStartDatabaseManagerPureScaleCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(luwStartDatabaseManagerPureScaleCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwStartDatabaseManagerPureScaleCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwStartDatabaseManagerPureScaleCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwStartDatabaseManagerPureScaleCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwStartDatabaseManagerPureScaleCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWStartInstanceCommand_fieldsHaveRequiredValues(luwStartDatabaseManagerPureScaleCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates '<em>LUW Start Instance Scope Enum</em>'; every value is accepted.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUWStartInstanceScopeEnum(LUWStartInstanceScopeEnum luwStartInstanceScopeEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Every scope value is accepted; there is no constraint on this enum.
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public ResourceLocator getResourceLocator() {
		// Messages are looked up through the superclass's locator.
		return super.getResourceLocator();
	}

}
