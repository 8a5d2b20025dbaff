package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2;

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
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage
 * @generated
 */
public class LUWConfigureLoggingCommandValidator extends EObjectValidator {
	/**
	 * The shared instance of this validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final LUWConfigureLoggingCommandValidator INSTANCE = new LUWConfigureLoggingCommandValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Creates an instance of the validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWConfigureLoggingCommandValidator() {
		super();
	}

	/**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EPackage getEPackage() {
	  return LUWConfigureLoggingCommandPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			case 0:
				return validateLUWConfigureLoggingCommand((LUWConfigureLoggingCommand)value, diagnostics, context);
			case 1:
				return validateLUWConfigureLoggingCommandAttributes((LUWConfigureLoggingCommandAttributes)value, diagnostics, context);
			case 2:
				return validateLUWLogArchMeth1((LUWLogArchMeth1)value, diagnostics, context);
			case 3:
				return validateLUWLogArchMeth2((LUWLogArchMeth2)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Returns the resource locator to be used for obtaining localized messages.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}

	/**
	 * Validates all constraints of '<em>LUW Configure Logging Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWConfigureLoggingCommand(LUWConfigureLoggingCommand luwConfigureLoggingCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwConfigureLoggingCommand, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luwConfigureLoggingCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwConfigureLoggingCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwConfigureLoggingCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwConfigureLoggingCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwConfigureLoggingCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwConfigureLoggingCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwConfigureLoggingCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwConfigureLoggingCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWConfigureLoggingCommand_activeLogPathNotEmpty(luwConfigureLoggingCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWConfigureLoggingCommand_archiveAutoAndPrimaryLogLocNotEmpty(luwConfigureLoggingCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWConfigureLoggingCommand_archiveVendorDLLPathNotEmpty(luwConfigureLoggingCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates the activeLogPathNotEmpty constraint of '<em>LUW Configure Logging Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWConfigureLoggingCommand_activeLogPathNotEmpty(LUWConfigureLoggingCommand luwConfigureLoggingCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String newLogPath = luwConfigureLoggingCommand.getNewLogPath();

		if (newLogPath != null && !newLogPath.trim().isEmpty()) {
			return true;
		}

		if (diagnostics != null) {
			diagnostics.add
				(createDiagnostic
					(Diagnostic.ERROR,
					 DIAGNOSTIC_SOURCE,
					 0,
					 "_UI_GenericConstraint_diagnostic",
					 new Object[] { "activeLogPathNotEmpty", getObjectLabel(luwConfigureLoggingCommand, context) },
					 new Object[] { luwConfigureLoggingCommand },
					 context));
		}
		return false;
	}

	/**
	 * Validates the archiveAutoAndPrimaryLogLocNotEmpty constraint of '<em>LUW Configure Logging Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWConfigureLoggingCommand_archiveAutoAndPrimaryLogLocNotEmpty(LUWConfigureLoggingCommand luwConfigureLoggingCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean isValid = true;
		if (luwConfigureLoggingCommand.getLogArchMeth1().equals(LUWLogArchMeth1.DISK)) {
			String primaryArchiveLogPath = luwConfigureLoggingCommand.getPrimaryArchiveLogPath();
			if (primaryArchiveLogPath == null || primaryArchiveLogPath.trim().isEmpty()) {
				isValid = false;
			}
		}

		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "archiveAutoAndPrimaryLogLocNotEmpty", getObjectLabel(luwConfigureLoggingCommand, context) },
						 new Object[] { luwConfigureLoggingCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the archiveVendorDLLPathNotEmpty constraint of '<em>LUW Configure Logging Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWConfigureLoggingCommand_archiveVendorDLLPathNotEmpty(LUWConfigureLoggingCommand luwConfigureLoggingCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean isValid = true;
		if (luwConfigureLoggingCommand.getLogArchMeth1().equals(LUWLogArchMeth1.VENDOR)) {
			String vendorDLLFilePath = luwConfigureLoggingCommand.getVendorDLLPath();
			if (vendorDLLFilePath == null || vendorDLLFilePath.trim().isEmpty()) {
				isValid = false;
			}
		}

		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "archiveVendorDLLPathNotEmpty", getObjectLabel(luwConfigureLoggingCommand, context) },
						 new Object[] { luwConfigureLoggingCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the defaultConstraint constraint of '<em>LUW Configure Logging Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWConfigureLoggingCommandAttributes(LUWConfigureLoggingCommandAttributes luwConfigureLoggingCommandAttributes, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwConfigureLoggingCommandAttributes, diagnostics, context);
	}

	/**
	 * Validates '<em>LUW Log Arch Meth1</em>'; every value is accepted.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWLogArchMeth1(LUWLogArchMeth1 luwLogArchMeth1, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates '<em>LUW Log Arch Meth2</em>'; every value is accepted.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWLogArchMeth2(LUWLogArchMeth2 luwLogArchMeth2, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

} //LUWConfigureLoggingCommandValidator
